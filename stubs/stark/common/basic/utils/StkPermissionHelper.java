// Stand-in for the base framework's permission helper over Android runtime permissions.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    /** The app's name for reading the device's pictures and videos. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private static int sRequestSeq;

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /** Calls back at once when every permission is held; otherwise asks through the foreground activity. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : mapPermissions(mPermissions)) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (mCallback != null) mCallback.onGranted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof ComponentActivity)) return;
        if (!TextUtils.isEmpty(mDesc)) {
            Toast.makeText(top, mDesc, Toast.LENGTH_LONG).show();
        }
        ACallback callback = mCallback;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) top).getActivityResultRegistry().register(
                "stk_permission_" + (sRequestSeq++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    boolean granted = !result.isEmpty() && !result.containsValue(false);
                    if (granted && callback != null) callback.onGranted();
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private static List<String> mapPermissions(String[] permissions) {
        List<String> ret = new ArrayList<>();
        for (String p : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(p)) {
                ret.add(p);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ret.add(Manifest.permission.READ_MEDIA_IMAGES);
                ret.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                ret.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q the gallery copy is written as a file in the public Pictures folder.
                    ret.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        return ret;
    }
}
