package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;

import aicai.xiaofei.xiaole.R;

import flc.ast.activity.SelectActivity;
import flc.ast.view.TitleView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests do as a user would: open the home screen's tabs, wait for background work, lay
 * out and tap views, read the toast, make photos, answer the media picker and the camera, and the
 * device's media store.
 */
public final class Screens {
    private static MediaFiles sMedia;

    private Screens() {
    }

    /**
     * The device's media store: lists its photos to queries on the images collection and keeps each
     * inserted row as a file in the cache folder, whose path a query on the row gives.
     */
    public static class MediaFiles extends ContentProvider {
        final Map<Uri, File> files = new LinkedHashMap<>();
        String[] photos = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(row, new File(getContext().getCacheDir(), "media" + files.size() + "_"
                    + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (files.containsKey(uri)) {
                cursor.addRow(new Object[]{files.get(uri).getPath()});
            } else if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (String photo : photos) cursor.addRow(new Object[]{photo});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = files.get(uri);
            if (file == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return files.remove(uri) != null ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return files.containsKey(uri) ? 1 : 0;
        }
    }

    /** Registers a media store with no rows and these photos for the picker; the app may read it and use the camera. */
    public static void mediaStore(String... photos) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        sMedia = Robolectric.setupContentProvider(MediaFiles.class, "media");
        sMedia.photos = photos;
    }

    /** The files of the rows inserted into the media store, in order. */
    public static List<File> inserted() {
        return new ArrayList<>(sMedia.files.values());
    }

    /** The home screen as the launcher opens it, with tab N shown: 0 Splicing, 1 Watermark, 2 Mosaic, 3 Pixel. */
    public static ActivityController<HomeActivity> home(int tab) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((ViewGroup) home.get().findViewById(R.id.homeTabs)).getChildAt(tab).performClick();
        return home;
    }

    /** The home screen's tab of this class, once it shows. */
    public static <T extends Fragment> T tab(FragmentActivity home, Class<T> tab) {
        T fragment = tab.cast(FragmentUtils.findFragment(home.getSupportFragmentManager(), tab));
        waitUntil(() -> fragment.getView().isShown());
        return fragment;
    }

    /** Sets up the screen that the activity started next, which must be of this class. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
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

    public static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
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

    /** A photo of one colour in the app's cache folder: a PNG file where the name says so, else a JPEG. */
    public static File photo(String name, int width, int height, int color) {
        return photo(name, width, height, color, new Rect(), color);
    }

    /** The same with a rectangle of another colour on it. */
    public static File photo(String name, int width, int height, int color, Rect mark, int markColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        Paint paint = new Paint();
        paint.setColor(markColor);
        new Canvas(bitmap).drawRect(mark, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the picker that the activity opened last with these photos. */
    public static void pick(Activity activity, File... photos) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<SelectMediaEntity> picked = new ArrayList<>();
        for (File photo : photos) {
            picked.add(new SelectMediaEntity(photo.getPath(), MediaType.Type.IMAGE));
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(SelectActivity.RESULTS, picked));
        ShadowLooper.idleMainLooper();
    }

    /** Answers the camera that the activity opened last: it writes the photo where it was told, which is returned. */
    public static Uri shoot(Activity activity, File photo) throws IOException {
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Files.copy(photo.toPath(), out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return output;
    }
}
