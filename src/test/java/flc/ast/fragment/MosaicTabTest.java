/*
 * Tests the picture editor's four tools, each reached from the Mosaic tab. Before each test the
 * home screen is opened on tab 2 and the tab's empty-state view must show. openTool taps the
 * tagged tool, answers the picker with a photo made here and waits until the editor has loaded it.
 * applyAndBackToTab presses the end button, waits for the save, and checks that the tab lists one
 * record. toBitmap turns a point on the editor's image view into a pixel of the bitmap, so results
 * can be read where a tool was used.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import aicai.xiaofei.xiaole.R;

import flc.ast.HomeActivity;
import flc.ast.Screens;
import flc.ast.activity.PictureEditActivity;
import flc.ast.activity.RecordActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The picture editor's four tools, each started from the Mosaic tab on a photo made here: the
 * tool's result is saved and shows up in the tab's list.
 */
@RunWith(RobolectricTestRunner.class)
public class MosaicTabTest {
    private ActivityController<HomeActivity> mHome;
    private MosaicFragment mTab;

    @Before
    public void openTab() {
        mHome = Screens.home(2);
        mTab = Screens.tab(mHome.get(), MosaicFragment.class);
        assertEquals(View.VISIBLE, mTab.getView().findViewById(R.id.mosaicNoData).getVisibility());
    }

    @Test
    public void allOpensTheSavedEdits() {
        mTab.getView().findViewById(R.id.textView1).performClick();
        // The "all" view opens RecordActivity with the tab's record folder as the "path" extra.
        Intent records = shadowOf(mHome.get()).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("/mosaic_record", records.getStringExtra("path"));
    }

    /** Taps the tool on the tab, picks the photo and opens the editor that the tab starts. */
    private PictureEditActivity openTool(String tag, File photo) {
        // Polls until a view with this tag exists on the tab.
        Screens.waitUntil(() -> mTab.getView().findViewWithTag(tag) != null);
        mTab.getView().findViewWithTag(tag).performClick();
        Screens.pick(mHome.get(), photo);
        PictureEditActivity editor = Screens.next(mHome.get(), PictureEditActivity.class).get();
        // The editor loads the photo in the background; the tool is ready only once the bitmap
        // exists and the edit frame is visible.
        Screens.waitUntil(() -> editor.getMainBit() != null
                && editor.findViewById(R.id.flPicEdit).getVisibility() == View.VISIBLE);
        return editor;
    }

    /** The end button applies the tool; the editor saves, finishes, and the tab lists the result. */
    private Bitmap applyAndBackToTab(PictureEditActivity editor) {
        Screens.title(editor).getEnd().performClick();
        Screens.waitUntil(editor::isFinishing);
        // Pausing and resuming the home screen, as returning from the editor would, comes before
        // the tab's list is checked.
        mHome.pause().resume();
        RecyclerView list = mTab.getView().findViewById(R.id.rvMosaicRecord);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, mTab.getView().findViewById(R.id.mosaicNoData).getVisibility());
        return editor.getMainBit();
    }

    /**
     * Inverts the matrix that maps bitmap pixels to view points. For example, with scale 2 and a
     * shift of (10, 0), view point (30, 40) maps to pixel (10, 20); casts truncate toward zero.
     */
    private static int[] toBitmap(PictureEditActivity editor, float x, float y) {
        Matrix inverse = new Matrix();
        editor.mImgView.getImageViewMatrix().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return new int[]{(int) p[0], (int) p[1]};
    }

    @Test
    public void addTextDrawsTheTextUnderTheSticker() {
        PictureEditActivity editor = openTool("AddTextFragment", Screens.photo("t.jpg", 100, 100, Color.WHITE));
        ((EditText) editor.findViewById(R.id.etPicTextAdd)).setText("MM");
        // The sticker's layout position, converted to the pixel where the text is expected to be
        // drawn.
        int[] at = toBitmap(editor, editor.mTextStickerView.layoutX, editor.mTextStickerView.layoutY);

        Bitmap result = applyAndBackToTab(editor);
        // Counts pixels with red below 100 along a 21-pixel row centred on that point; one is
        // enough to show the text was drawn.
        int dark = 0;
        for (int x = at[0] - 10; x <= at[0] + 10; x++) {
            if (Color.red(result.getPixel(x, at[1])) < 100) dark++;
        }
        assertTrue(dark > 0);
        // OR with 0x0F0F0F hides JPEG noise in the low bits: 0xFFF5F8FA | 0x0F0F0F gives
        // 0xFFFFFFFF, which equals white.
        assertEquals(Color.WHITE, result.getPixel(2, 2) | 0x0F0F0F);
    }

    @Test
    public void backgroundColoursAroundThePhotoWithTheTransparency() {
        PictureEditActivity editor = openTool("Background", Screens.photo("b.jpg", 60, 60, Color.BLUE));
        ((SeekBar) editor.findViewById(R.id.sbTransparency)).setProgress(128);
        RecyclerView colours = editor.findViewById(R.id.rvBackground);
        Screens.tap(colours, 2);  // #FF0000

        Bitmap result = applyAndBackToTab(editor);
        // Pixel (1, 1) lies in the coloured border around the photo, not on the photo.
        assertEquals(0x80FF0000, result.getPixel(1, 1));
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // The photo itself stays blue in the middle; only the area around it is coloured.
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 60);
    }

    @Test
    public void adjustRefusesToApplyUntilASliderMoves() {
        // 0xFF646464 is grey with 100 in each channel; at brightness 1.5 red becomes 150, above
        // the threshold of 140.
        PictureEditActivity editor = openTool("AdjustFragment", Screens.photo("a.jpg", 40, 40, 0xFF646464));
        // With no slider moved, the end button refuses with a toast and the editor stays open.
        Screens.title(editor).getEnd().performClick();
        assertEquals(editor.getString(R.string.please_adjust_and_save), Screens.latestToast());
        assertFalse(editor.isFinishing());

        ((SeekBar) editor.findViewById(R.id.sbLight)).setProgress(75);  // brightness 1.5
        Bitmap result = applyAndBackToTab(editor);
        assertTrue(Color.red(result.getPixel(20, 20)) > 140);
    }

    /**
     * Sends down, a move to the midpoint, then up, all with the same timestamp, so the stroke runs
     * from x0 to x1 along one row.
     */
    private static void stroke(View view, float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y, 0));
    }

    @Test
    public void mosaicBrushPaintsAndTheEraserClears() {
        PictureEditActivity editor = openTool("MosaicFragment", Screens.photo("m.jpg", 100, 100, Color.WHITE));
        View paint = editor.mBackground;  // the touch goes to the layer on top: the mosaic brush
        float y = paint.getHeight() / 2f;
        float w = paint.getWidth();
        // The brush paints once the first texture (m1, grey) has loaded.
        Screens.waitUntil(() -> {
            stroke(paint, w * 0.2f, w * 0.8f, y);
            return editor.mMosaicPaintView.getPaintBit().getPixel((int) (w / 2), (int) y) != 0;
        });
        editor.findViewById(R.id.ivEraser).performClick();
        stroke(paint, w * 0.5f, w * 0.9f, y);
        // The eraser stroke from 0.5 to 0.9 of the width leaves the layer fully transparent (0) at
        // 0.7.
        assertEquals(0, editor.mMosaicPaintView.getPaintBit().getPixel((int) (w * 0.7f), (int) y));

        int[] painted = toBitmap(editor, w * 0.3f, y);
        int[] erased = toBitmap(editor, w * 0.7f, y);
        Bitmap result = applyAndBackToTab(editor);
        // The painted point takes the grey texture exactly, while the erased point shows the white
        // photo again.
        assertEquals(0xFF808080, result.getPixel(painted[0], painted[1]));
        assertNotEquals(0xFF808080, result.getPixel(erased[0], erased[1]));
    }
}
