package util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class IntentHelper {

    /**
     * Opens the system's details page of the given app.
     */
    public static Intent createAppDetailIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
