package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import aicai.xiaofei.xiaole.R;

import com.isseiaoki.simplecropview.CropImageView;
import com.sun.net.httpserver.HttpServer;

import flc.ast.activity.ImageToWatermarkActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.activity.VideoToWatermarkActivity;
import flc.ast.fragment.WatermarkFragment;

import http.UrlResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Watermark tab's jobs as a user starts them: image watermark removal, video link playback and
 * download, share-text extraction and the camera, on photos and a loopback server made here.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkJobsTest {
    private static final byte[] VIDEO = new byte[100_000];
    private HttpServer mServer;
    private String mBase;
    private MediaStoreFiles mStore;

    /** The device's media store: each inserted row is a file in the cache folder. */
    public static class MediaStoreFiles extends ContentProvider {
        final Map<Uri, File> files = new HashMap<>();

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
            if (files.containsKey(uri)) cursor.addRow(new Object[]{files.get(uri).getPath()});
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

    @Before
    public void setUp() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        mStore = Robolectric.setupContentProvider(MediaStoreFiles.class, "media");
        for (int i = 0; i < VIDEO.length; i++) VIDEO[i] = (byte) (i * 31);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort();
        serve("/v.mp4", 200, VIDEO);
        mServer.createContext("/s/abc", exchange -> {
            exchange.getResponseHeaders().add("Location", "/page/abc");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        serve("/page/abc", 200, ("<html><body><video class=\"player\" src=\"" + mBase
                + "/v.mp4?id=abc&amp;hd=1\"></video></body></html>").getBytes(StandardCharsets.UTF_8));
        serve("/page/none", 200, "<html><body>gone</body></html>".getBytes(StandardCharsets.UTF_8));
        mServer.start();
    }

    private void serve(String path, int status, byte[] body) {
        mServer.createContext(path, exchange -> {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void tearDown() {
        UrlResolver.sBaseUrl = null;
        mServer.stop(0);
    }

    /** The Watermark tab, shown in a screen of its own. */
    private static AppCompatActivity openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WatermarkFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        return next(from, screen).get();
    }

    private static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void imageErasesTheFramedMarkComparesAndSaves() throws IOException {
        // A grey photo with a dark mark inside the starting frame (the middle half of the image).
        Bitmap photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(180, 180, 180));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(20, 20, 120));
        new Canvas(photo).drawRect(85, 70, 115, 90, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "marked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AppCompatActivity tab = openTab();
        tab.findViewById(R.id.ivImageToWatermark).performClick();
        Screens.pick(tab, file);
        ActivityController<ImageToWatermarkActivity> controller = next(tab, ImageToWatermarkActivity.class);
        ImageToWatermarkActivity screen = controller.get();
        CropImageView crop = screen.findViewById(R.id.cropImageView);
        assertEquals(50f, crop.getActualCropRect().left, 0.5f);
        assertEquals(120f, crop.getActualCropRect().bottom, 0.5f);

        View compare = screen.findViewById(R.id.btPicContrast);
        touch(compare, MotionEvent.ACTION_DOWN);
        assertEquals("Nothing to compare yet", Screens.latestToast());

        screen.findViewById(R.id.btPicChange).performClick();
        Screens.waitUntil(() -> crop.getImageBitmap().getPixel(100, 80) != Color.rgb(20, 20, 120));
        Bitmap erased = crop.getImageBitmap();
        int middle = erased.getPixel(100, 80);
        assertTrue("mark left: " + Integer.toHexString(middle), Color.red(middle) > 150 && Color.blue(middle) < 200);
        assertEquals(Color.rgb(180, 180, 180), erased.getPixel(5, 5));
        assertEquals(Color.rgb(180, 180, 180), erased.getPixel(195, 155));

        // Holding compare shows the original; letting go shows the erased image again.
        touch(compare, MotionEvent.ACTION_DOWN);
        assertEquals(Color.rgb(20, 20, 120), crop.getImageBitmap().getPixel(100, 80));
        touch(compare, MotionEvent.ACTION_UP);
        assertEquals(middle, crop.getImageBitmap().getPixel(100, 80));

        Screens.title(screen).getEnd().performClick();
        Screens.waitUntil(screen::isFinishing);
        assertEquals("Saved to the system gallery", Screens.latestToast());
        File saved = mStore.files.values().iterator().next();
        assertEquals(middle, BitmapFactory.decodeFile(saved.getPath()).getPixel(100, 80));
        // Leaving the screen clears the erased copies.
        File work = new File(screen.getFilesDir(), "work/img");
        assertTrue(work.isDirectory());
        controller.pause().stop().destroy();
        assertFalse(work.exists());
    }

    @Test
    public void frameSwitchesShowAndHideTheFrame() {
        AppCompatActivity tab = openTab();
        tab.findViewById(R.id.ivImageToWatermark).performClick();
        Screens.pick(tab, Screens.photo("p.jpg", 40, 40, Color.GRAY));
        ImageToWatermarkActivity screen = openNext(tab, ImageToWatermarkActivity.class);
        View show = screen.findViewById(R.id.btPicShow);
        View hide = screen.findViewById(R.id.btPicHide);
        CropImageView crop = screen.findViewById(R.id.cropImageView);
        Screens.layout(crop, 400, 400);

        MotionEvent press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0);
        hide.performClick();
        assertTrue(hide.isSelected() && !show.isSelected());
        assertFalse("a hidden frame takes no touches", crop.onTouchEvent(press));
        show.performClick();
        assertTrue(show.isSelected() && !hide.isSelected());
        assertTrue(crop.onTouchEvent(press));
    }

    @Test
    public void linkFieldChecksTheLinkPlaysItAndSaveDownloadsTheServedBytes() throws IOException {
        AppCompatActivity tab = openTab();
        EditText link = tab.findViewById(R.id.etLink);
        View play = tab.findViewById(R.id.ivImmediately);
        link.setText("   ");
        play.performClick();
        assertEquals("Please enter a link", Screens.latestToast());
        link.setText("video at example dot com");
        play.performClick();
        assertEquals("Please enter a correct link", Screens.latestToast());
        link.setText(mBase + "/v.mp4");
        play.performClick();

        VideoPlayActivity player = openNext(tab, VideoPlayActivity.class);
        assertEquals(mBase + "/v.mp4", player.mVideoPath);
        player.findViewById(R.id.btVideoSave).performClick();
        Screens.waitUntil(() -> "Saved to the system gallery".equals(Screens.latestToast()));
        File saved = mStore.files.values().iterator().next();
        assertTrue(saved.getName().endsWith(".mp4"));
        assertArrayEquals(VIDEO, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void downloadOfAMissingVideoFails() {
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("path", mBase + "/missing.mp4")).setup().get();
        player.findViewById(R.id.btVideoSave).performClick();
        Screens.waitUntil(() -> "Download failed".equals(Screens.latestToast()));
        assertTrue(mStore.files.isEmpty());
    }

    @Test
    public void shareTextLeadsToThePlayerWithTheServedVideoAddress() {
        UrlResolver.sBaseUrl = mBase;
        AppCompatActivity tab = openTab();
        tab.findViewById(R.id.ivVideoDewatermarking).performClick();
        VideoToWatermarkActivity screen = openNext(tab, VideoToWatermarkActivity.class);
        EditText text = screen.findViewById(R.id.etExtractContent);
        View extract = screen.findViewById(R.id.tvExtractConfirm);

        extract.performClick();
        assertEquals("Please paste the share text", Screens.latestToast());

        text.setText("Look at this! http://127.0.0.1/s/abc Copy the link, open the app.");
        extract.performClick();
        Screens.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        VideoPlayActivity player = openNext(screen, VideoPlayActivity.class);
        assertEquals(mBase + "/v.mp4?id=abc&hd=1", player.mVideoPath);
        assertEquals(null, VideoToWatermarkActivity.sVideoPath);
    }

    @Test
    public void sharedPageWithoutAVideoEndsWithAToast() {
        UrlResolver.sBaseUrl = mBase;
        VideoToWatermarkActivity screen = Robolectric.buildActivity(VideoToWatermarkActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etExtractContent)).setText("http://127.0.0.1/page/none");
        screen.findViewById(R.id.tvExtractConfirm).performClick();
        Screens.waitUntil(() -> "Please enter a correct link".equals(Screens.latestToast()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoOpensTheWatermarkScreen() throws IOException {
        AppCompatActivity tab = openTab();
        tab.findViewById(R.id.tvTakePhoto).performClick();
        Intent camera = shadowOf(tab).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes its photo where it was told.
        File shot = Screens.photo("shot.jpg", 64, 48, Color.BLUE);
        try (OutputStream out = tab.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(shot.toPath()));
        }
        shadowOf(tab).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);

        ImageToWatermarkActivity screen = openNext(tab, ImageToWatermarkActivity.class);
        Bitmap shown = ((CropImageView) screen.findViewById(R.id.cropImageView)).getImageBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
    }
}
