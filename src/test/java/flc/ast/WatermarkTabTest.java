/*
 * Tests the Watermark tab under Robolectric with the real app screens, using the Screens helpers
 * for taps, picks, the camera and the media store. Before each test an empty media store is
 * registered and a loopback HTTP server is started. The server has a video file, a short link that
 * redirects to a page embedding that video, and a page with no video. Tests compare what the
 * screens show, toast or save with those served bytes. After each test the server is stopped and
 * the static base address is cleared.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import aicai.xiaofei.xiaole.R;

import com.isseiaoki.simplecropview.CropImageView;
import com.sun.net.httpserver.HttpServer;

import flc.ast.activity.ImageToWatermarkActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.activity.VideoToWatermarkActivity;
import flc.ast.fragment.WatermarkFragment;

import http.UrlResolver;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What the Watermark tab offers, as a user starts it: image watermark removal, video link playback
 * and download, share-text extraction and the camera, on photos and a loopback server made here.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTabTest {
    /**
     * Filled in setUp with (byte)(i * 31), for example i = 9 gives 279, stored as 23, so the
     * download check catches shifted or dropped bytes and not only a wrong length.
     */
    private static final byte[] VIDEO = new byte[100_000];
    private HttpServer mServer;
    private String mBase;
    private HomeActivity mHome;
    private View mTab;

    @Before
    public void setUp() throws IOException {
        // No photos are passed, so the picker lists nothing, but each file the app saves lands in
        // the store and can be read back through Screens.inserted().
        Screens.mediaStore();
        for (int i = 0; i < VIDEO.length; i++) VIDEO[i] = (byte) (i * 31);
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the default; mBase
        // is built from the port actually bound, so it must come after create.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort();
        serve("/v.mp4", VIDEO);
        // A 302 with a relative Location and length -1, which means no body, so the exchange is
        // closed by hand since no body stream is written.
        mServer.createContext("/s/abc", exchange -> {
            exchange.getResponseHeaders().add("Location", "/page/abc");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        // The src escapes & as &amp;, and the share-text test expects the player to get it back as
        // a plain &; mBase is already set, so the page points at this same server.
        serve("/page/abc", ("<html><body><video class=\"player\" src=\"" + mBase
                + "/v.mp4?id=abc&amp;hd=1\"></video></body></html>").getBytes(StandardCharsets.UTF_8));
        serve("/page/none", "<html><body>gone</body></html>".getBytes(StandardCharsets.UTF_8));
        // Started only after every context is registered.
        mServer.start();
    }

    /**
     * Sends a fixed-length 200 before writing, since the length header must precede the body, and
     * closing the body stream ends the exchange.
     */
    private void serve(String path, byte[] body) {
        mServer.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void tearDown() {
        // sBaseUrl is static, so a value set by one test would otherwise carry into the next.
        UrlResolver.sBaseUrl = null;
        mServer.stop(0);
    }

    /** The Watermark tab, opened from the home screen. */
    private void openTab() {
        // Tab index 1 is Watermark, as Screens.home numbers them.
        mHome = Screens.home(1).get();
        mTab = Screens.tab(mHome, WatermarkFragment.class).getView();
    }

    /**
     * A single-pointer event at (1, 1), inside any laid-out view, with down and event times of 0;
     * it is recycled once dispatched.
     */
    private static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The 200x160 photo has its mark at 85..115 by 70..90, so the centre pixel (100, 80) lies on
     * the mark and the corners lie outside the starting frame.
     */
    @Test
    public void imageErasesTheFramedMarkComparesAndSaves() {
        // A grey photo with a dark mark inside the starting frame (the middle half of the image).
        File photo = Screens.photo("marked.png", 200, 160, Color.rgb(180, 180, 180),
                new Rect(85, 70, 115, 90), Color.rgb(20, 20, 120));

        openTab();
        mTab.findViewById(R.id.ivImageToWatermark).performClick();
        Screens.pick(mHome, photo);
        ActivityController<ImageToWatermarkActivity> controller = Screens.next(mHome, ImageToWatermarkActivity.class);
        ImageToWatermarkActivity screen = controller.get();
        CropImageView crop = screen.findViewById(R.id.cropImageView);
        // Middle half of the image: left = 200 / 4 = 50 and bottom = 160 * 3 / 4 = 120, within
        // half a pixel.
        assertEquals(50f, crop.getActualCropRect().left, 0.5f);
        assertEquals(120f, crop.getActualCropRect().bottom, 0.5f);

        View compare = screen.findViewById(R.id.btPicContrast);
        // Pressing compare before anything has been erased only gives a toast.
        touch(compare, MotionEvent.ACTION_DOWN);
        assertEquals("Nothing to compare yet", Screens.latestToast());

        screen.findViewById(R.id.btPicChange).performClick();
        // Erasing runs in the background, so the test polls until the centre pixel stops being the
        // mark colour.
        Screens.waitUntil(() -> crop.getImageBitmap().getPixel(100, 80) != Color.rgb(20, 20, 120));
        Bitmap erased = crop.getImageBitmap();
        int middle = erased.getPixel(100, 80);
        // The mark's red is 20; a red above 150 with blue below 200 means the centre was refilled
        // near the grey background.
        assertTrue("mark left: " + Integer.toHexString(middle), Color.red(middle) > 150 && Color.blue(middle) < 200);
        // Pixels outside the frame must keep the exact original colour.
        assertEquals(Color.rgb(180, 180, 180), erased.getPixel(5, 5));
        assertEquals(Color.rgb(180, 180, 180), erased.getPixel(195, 155));

        // Holding compare shows the original; letting go shows the erased image again.
        touch(compare, MotionEvent.ACTION_DOWN);
        // While compare is held, the view holds the unerased bitmap again.
        assertEquals(Color.rgb(20, 20, 120), crop.getImageBitmap().getPixel(100, 80));
        touch(compare, MotionEvent.ACTION_UP);
        assertEquals(middle, crop.getImageBitmap().getPixel(100, 80));

        // The title's end button saves and finishes the screen; the wait covers the background
        // save.
        Screens.title(screen).getEnd().performClick();
        Screens.waitUntil(screen::isFinishing);
        assertEquals("Saved to the system gallery", Screens.latestToast());
        // The first, and here only, file inserted into the media store holds the erased image.
        File saved = Screens.inserted().get(0);
        assertEquals(middle, BitmapFactory.decodeFile(saved.getPath()).getPixel(100, 80));
        // Leaving the screen clears the erased copies.
        File work = new File(screen.getFilesDir(), "work/img");
        assertTrue(work.isDirectory());
        controller.pause().stop().destroy();
        assertFalse(work.exists());
    }

    @Test
    public void frameSwitchesShowAndHideTheFrame() {
        openTab();
        mTab.findViewById(R.id.ivImageToWatermark).performClick();
        Screens.pick(mHome, Screens.photo("p.jpg", 40, 40, Color.GRAY));
        ImageToWatermarkActivity screen = Screens.next(mHome, ImageToWatermarkActivity.class).get();
        View show = screen.findViewById(R.id.btPicShow);
        View hide = screen.findViewById(R.id.btPicHide);
        CropImageView crop = screen.findViewById(R.id.cropImageView);
        // Laying out at 400x400 places the press at (200, 200) inside the crop view.
        Screens.layout(crop, 400, 400);

        MotionEvent press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0);
        hide.performClick();
        assertTrue(hide.isSelected() && !show.isSelected());
        // The same press event is handed to the view in both states, so only the frame switch
        // changes the outcome.
        assertFalse("a hidden frame takes no touches", crop.onTouchEvent(press));
        show.performClick();
        assertTrue(show.isSelected() && !hide.isSelected());
        assertTrue(crop.onTouchEvent(press));
    }

    @Test
    public void linkFieldChecksTheLinkPlaysItAndSaveDownloadsTheServedBytes() throws IOException {
        openTab();
        EditText link = mTab.findViewById(R.id.etLink);
        View play = mTab.findViewById(R.id.ivImmediately);
        // Whitespace counts as empty, and text with no URL form gets a different toast.
        link.setText("   ");
        play.performClick();
        assertEquals("Please enter a link", Screens.latestToast());
        link.setText("video at example dot com");
        play.performClick();
        assertEquals("Please enter a correct link", Screens.latestToast());
        link.setText(mBase + "/v.mp4");
        play.performClick();

        VideoPlayActivity player = Screens.next(mHome, VideoPlayActivity.class).get();
        assertEquals(mBase + "/v.mp4", player.mVideoPath);
        player.findViewById(R.id.btVideoSave).performClick();
        // The download runs in the background, so the test polls for the toast instead of checking
        // once.
        Screens.waitUntil(() -> "Saved to the system gallery".equals(Screens.latestToast()));
        File saved = Screens.inserted().get(0);
        assertTrue(saved.getName().endsWith(".mp4"));
        // The saved copy must match the served bytes exactly, byte for byte.
        assertArrayEquals(VIDEO, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void downloadOfAMissingVideoFails() {
        // Built straight from an intent with a "path" extra; no context is registered for
        // /missing.mp4, so the server answers with an error status.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("path", mBase + "/missing.mp4")).setup().get();
        player.findViewById(R.id.btVideoSave).performClick();
        Screens.waitUntil(() -> "Download failed".equals(Screens.latestToast()));
        // A failed download leaves no row in the media store.
        assertTrue(Screens.inserted().isEmpty());
    }

    @Test
    public void shareTextLeadsToThePlayerWithTheServedVideoAddress() {
        // With sBaseUrl on the loopback server, the port-less link in the share text is expected
        // to reach /s/abc there, redirect to /page/abc and yield its video src.
        UrlResolver.sBaseUrl = mBase;
        openTab();
        mTab.findViewById(R.id.ivVideoDewatermarking).performClick();
        VideoToWatermarkActivity screen = Screens.next(mHome, VideoToWatermarkActivity.class).get();
        EditText text = screen.findViewById(R.id.etExtractContent);
        View extract = screen.findViewById(R.id.tvExtractConfirm);

        // Extracting with an empty field only gives a toast.
        extract.performClick();
        assertEquals("Please paste the share text", Screens.latestToast());

        text.setText("Look at this! http://127.0.0.1/s/abc Copy the link, open the app.");
        extract.performClick();
        // Extraction is asynchronous; peek leaves the started intent in place for Screens.next to
        // take.
        Screens.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        VideoPlayActivity player = Screens.next(screen, VideoPlayActivity.class).get();
        assertEquals(mBase + "/v.mp4?id=abc&hd=1", player.mVideoPath);
        // The static video path is expected to be cleared once the player has been opened.
        assertNull(VideoToWatermarkActivity.sVideoPath);
    }

    @Test
    public void sharedPageWithoutAVideoEndsWithAToast() {
        UrlResolver.sBaseUrl = mBase;
        VideoToWatermarkActivity screen = Robolectric.buildActivity(VideoToWatermarkActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etExtractContent)).setText("http://127.0.0.1/page/none");
        screen.findViewById(R.id.tvExtractConfirm).performClick();
        // /page/none has no video element, so extraction ends in this toast and no player starts.
        Screens.waitUntil(() -> "Please enter a correct link".equals(Screens.latestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoOpensTheWatermarkScreen() throws IOException {
        openTab();
        mTab.findViewById(R.id.tvTakePhoto).performClick();
        // Screens.shoot writes the 64x48 photo to the output Uri that the camera intent named,
        // then answers RESULT_OK.
        Screens.shoot(mHome, Screens.photo("shot.jpg", 64, 48, Color.BLUE));

        ImageToWatermarkActivity screen = Screens.next(mHome, ImageToWatermarkActivity.class).get();
        Bitmap shown = ((CropImageView) screen.findViewById(R.id.cropImageView)).getImageBitmap();
        // The editor shows the shot at its full size, 64 by 48.
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
    }
}
