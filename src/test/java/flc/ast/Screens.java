package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelectActivity;
import flc.ast.view.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests do as a user would: wait for background work, lay out and tap views, read the
 * toast, make photos and answer the media picker.
 */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Measures and lays out a view (and its children) at a phone's size. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    public static TitleView title(Activity activity) {
        return activity.getWindow().getDecorView().findViewWithTag("TitleView");
    }

    /** The text of the latest toast, shown as a plain text toast or in a custom view. */
    public static String latestToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** A JPEG photo of one colour in the app's cache folder. */
    public static File photo(String name, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the picker that the activity opened last with these photos. */
    public static void pick(Activity activity, File... photos) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!SelectActivity.class.getName().equals(picker.getComponent().getClassName())) {
            throw new AssertionError("the picker was not opened: " + picker);
        }
        ArrayList<SelectMediaEntity> picked = new ArrayList<>();
        for (File photo : photos) {
            picked.add(new SelectMediaEntity(photo.getPath(), MediaType.Type.IMAGE));
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(SelectActivity.RESULTS, picked));
        ShadowLooper.idleMainLooper();
    }
}
