/*
 * Robolectric tests that drive the Pixel tab through its screens. setUp seeds the media store,
 * opens the home screen and takes the Pixel fragment's view, and each test then clicks, taps and
 * touches its way on. The helpers share one pattern: act, then idle the main looper so posted and
 * delayed work runs before asserting. Cell touches assume a 48-cell-wide grid that fills the
 * view's width and is centred vertically, and record and gallery counts start from zero.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.util.PixelDrawUtil;
import com.valtaza.pixeldraw.lib.view.PixelCell;
import com.valtaza.pixeldraw.lib.view.PixelColorMaterial;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;
import com.valtaza.pixeldraw.lib.view.PixelDrawView;

import aicai.xiaofei.xiaole.R;
import flc.ast.activity.CopyTemplateActivity;
import flc.ast.activity.PixelDrawEditActivity;
import flc.ast.activity.PixelDrawImportActivity;
import flc.ast.activity.PixelDrawPreviewActivity;
import flc.ast.activity.PixelDrawRecordActivity;
import flc.ast.activity.PixelDrawRetActivity;
import flc.ast.fragment.PixelFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Pixel tab's tools, from the tab on: drawing, copy and draw, photo to pixel art, records, camera. */
@RunWith(RobolectricTestRunner.class)
public class PixelTabTest {
    /**
     * The home screen the tab lives in; most flows start from it, so next(host, ...) finds the
     * screens it opens.
     */
    private HomeActivity host;
    /**
     * Root view of the Pixel fragment, holding the template list and the record, import and camera
     * buttons.
     */
    private View tab;

    @Before
    public void setUp() {
        Screens.mediaStore();
        host = Screens.home(3).get();
        tab = Screens.tab(host, PixelFragment.class).getView();
    }

    /** Opens the screen that the activity started next, of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        T activity = Screens.next(from, cls).get();
        // Runs work the new screen posted during startup before it is drawn or asserted.
        ShadowLooper.idleMainLooper();
        // The screen is drawn once, as it is on a device.
        View decor = activity.getWindow().getDecorView();
        // Drawing the window into a throwaway bitmap of the decor's size runs the views' drawing
        // code once; the decor must already be laid out, since a zero width or height makes
        // createBitmap throw.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted, so the caller's next assertion sees its effect.
        ShadowLooper.idleMainLooper();
    }

    /** A finger down and up on the cell; the view paints it 200 ms later. */
    private static void touch(PixelDrawView view, int row, int col) {
        lift(view, row, col);
        // 300 ms of virtual time passes the 200 ms delay with room to spare; idling less would
        // leave the cell unpainted.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static void lift(PixelDrawView view, int row, int col) {
        // Cell size is the view width over 48; e.g. a 480-wide, 600-high view gives 10, so row 3,
        // col 2 is touched at x 25 and y (600 - 480) / 2 + 35 = 95.
        float cell = view.getWidth() / 48f;
        float x = (col + 0.5f) * cell;
        float y = (view.getHeight() - 48 * cell) / 2 + (row + 0.5f) * cell;
        // Down and up at the same point, 10 ms apart, with no move between; lift alone leaves the
        // delayed paint pending.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int color(PixelDrawView view, int row, int col) {
        // Cells are row-major, at row × pixelCountOneRow + col, e.g. (3, 2) on a 48 grid is 146;
        // an untouched cell reads 0 in these tests.
        return view.getPixelDrawRetInfo().pixelCells[row * view.getPixelDrawRetInfo().pixelCountOneRow + col].getValidColor();
    }

    private static List<PdRecord> records() {
        LiveData<List<PdRecord>> data = PdDbUtil.getPdRecordsForLiveData(0, 200);
        // An empty observer makes the LiveData active so it loads a value, which is read
        // afterwards.
        data.observeForever(list -> { });
        // An empty list is non-null too, so this returns as soon as the first load arrives.
        Screens.waitUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Pixel drawing on a blank 48 x 48 grid: paints the cell in black and saves. */
    private PixelDrawEditActivity drawAndSave(int row, int col) {
        click(host, R.id.ivPixelPainting);
        PixelDrawEditActivity edit = next(host, PixelDrawEditActivity.class);
        PixelDrawView view = edit.findViewById(R.id.pixelDrawView);
        touch(view, row, col);
        // Checking the paint before saving separates a drawing failure from a saving failure.
        assertEquals(Color.BLACK, color(view, row, col));
        // The title bar's end button saves; the editor finishing shows the save went through.
        Screens.title(edit).getEnd().performClick();
        Screens.waitUntil(edit::isFinishing);
        return edit;
    }

    @Test
    public void penDrawingSavesAJpegAGalleryCopyAndARecord() {
        PixelDrawEditActivity edit = drawAndSave(3, 2);
        // A blank drawing gets this title and no eye button, unlike copy and draw.
        assertEquals("Pixel drawing", Screens.title(edit).getTitle().getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.ivSee).getVisibility());

        List<PdRecord> records = records();
        assertEquals(1, records.size());
        File jpeg = new File(records.get(0).getImgPath());
        // The JPEG sits in the pixelDraw folder of the internal files directory and is as wide as
        // the drawing view.
        assertEquals(new File(PathUtils.getInternalAppFilesPath(), "pixelDraw"), jpeg.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
        assertEquals(edit.findViewById(R.id.pixelDrawView).getWidth(), saved.getWidth());
        // One save also inserts exactly one copy into the gallery and shows the Saved toast.
        assertEquals(1, Screens.inserted().size());
        assertEquals("Saved", Screens.latestToast());
        // The drawing's cells are kept with the record.
        PixelDrawRetInfo info = PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(records.get(0));
        // Rebuilt from the record, the grid is 48 wide, cell (3, 2) at 3 × 48 + 2 = 146 is black,
        // and black is its only colour.
        assertEquals(48, info.pixelCountOneRow);
        assertEquals(Color.BLACK, info.pixelCells[3 * 48 + 2].getValidColor());
        assertEquals(1, PixelDrawUtil.getColorCount(info.pixelCells));
    }

    @Test
    public void undoRedoClearAndFillChangeTheCells() {
        click(host, R.id.ivPixelPainting);
        PixelDrawEditActivity edit = next(host, PixelDrawEditActivity.class);
        PixelDrawView view = edit.findViewById(R.id.pixelDrawView);
        RecyclerView colors = edit.findViewById(R.id.rvColors);
        // Palette position 2 is red, as the assertion after the touch shows.
        Screens.tap(colors, 2);
        touch(view, 0, 0);
        assertEquals(Color.RED, color(view, 0, 0));
        // One stroke enables undo; redo stays disabled until something has been undone.
        assertTrue(edit.findViewById(R.id.ivUndo).isEnabled());
        assertFalse(edit.findViewById(R.id.ivRedo).isEnabled());

        click(edit, R.id.ivUndo);
        assertEquals(0, color(view, 0, 0));
        assertTrue(edit.findViewById(R.id.ivRedo).isEnabled());
        click(edit, R.id.ivRedo);
        assertEquals(Color.RED, color(view, 0, 0));

        // Eraser clears the touched cell only.
        ViewGroup bar = edit.findViewById(R.id.colorBar);
        // Colour bar children by position: 1 erases and 2 fills, as the assertions that follow
        // show.
        View eraser = bar.getChildAt(1);
        eraser.performClick();
        assertTrue(eraser.isSelected());
        touch(view, 0, 0);
        assertEquals(0, color(view, 0, 0));
        // Undoing the erase puts red back on (0, 0), so the fill starts from a grid with one red
        // cell.
        click(edit, R.id.ivUndo);

        // Fill colours every cell under the pen colour; the pen cell keeps its own colour.
        Screens.tap(colors, 7);
        // Palette position 7, tapped just before, is blue; the fill touch lands at (10, 10), away
        // from the red cell.
        bar.getChildAt(2).performClick();
        touch(view, 10, 10);
        // The far corner turns blue from a touch at (10, 10), while the red cell stays red.
        assertEquals(Color.BLUE, color(view, 47, 47));
        assertEquals(Color.RED, color(view, 0, 0));

        // Clear empties every cell, and a single undo brings the whole fill back, so clear is one
        // undo step.
        click(edit, R.id.ivClear);
        assertEquals(0, color(view, 47, 47));
        assertEquals(0, color(view, 0, 0));
        click(edit, R.id.ivUndo);
        assertEquals(Color.BLUE, color(view, 47, 47));
    }

    @Test
    public void aDetachRightAfterALiftAndAReattachLeaveUndoWorking() {
        click(host, R.id.ivPixelPainting);
        PixelDrawEditActivity edit = next(host, PixelDrawEditActivity.class);
        PixelDrawView view = edit.findViewById(R.id.pixelDrawView);
        ViewGroup parent = (ViewGroup) view.getParent();
        // The view leaves the window before the lift's snapshot is due.
        lift(view, 1, 1);
        // The 300 ms idle that follows runs past the 200 ms delay with the view detached.
        parent.removeView(view);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // After reattaching, one stroke and one undo must leave (4, 4) empty again, so undo still
        // tracks strokes.
        parent.addView(view);
        ShadowLooper.idleMainLooper();
        touch(view, 4, 4);
        assertEquals(Color.BLACK, color(view, 4, 4));
        click(edit, R.id.ivUndo);
        assertEquals(0, color(view, 4, 4));
    }

    @Test
    public void templatesOpenTheEditorWithAReferencePictureTheEyeToggles() {
        RecyclerView templates = tab.findViewById(R.id.rvCopyTemplate);
        // The tab lists 6 templates; position 1 opens the editor with drawable pkq as its
        // reference picture.
        assertEquals(6, templates.getAdapter().getItemCount());
        Screens.tap(templates, 1);
        PixelDrawEditActivity edit = next(host, PixelDrawEditActivity.class);
        assertEquals("Copy and draw", Screens.title(edit).getTitle().getText().toString());
        ImageView reference = edit.findViewById(R.id.ivPreview2);
        assertEquals(R.drawable.pkq, shadowOf(reference.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, reference.getVisibility());
        assertFalse(edit.findViewById(R.id.ivUndo).isEnabled());
        // ivSee hides and shows the reference picture on alternate clicks, and a template start
        // has nothing to undo yet.
        click(edit, R.id.ivSee);
        assertEquals(View.GONE, reference.getVisibility());
        click(edit, R.id.ivSee);
        assertEquals(View.VISIBLE, reference.getVisibility());
        edit.finish();

        // "More" lists all 24 templates; each opens the editor the same way.
        tab.findViewById(R.id.ivMore).performClick();
        CopyTemplateActivity more = next(host, CopyTemplateActivity.class);
        RecyclerView all = more.findViewById(R.id.rvCopyTemplate);
        assertEquals(24, all.getAdapter().getItemCount());
        // Position 3 of the full list opens with drawable dsj as reference.
        Screens.tap(all, 3);
        PixelDrawEditActivity edit2 = next(more, PixelDrawEditActivity.class);
        ImageView reference2 = edit2.findViewById(R.id.ivPreview2);
        assertEquals(R.drawable.dsj, shadowOf(reference2.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTwoColourPhotoBecomesPixelArtListingBothColours() {
        // A 256 × 256 blue picture with its left half, x 0 to 128, painted red, which the pick
        // below hands to the import screen.
        File photo = Screens.photo("two.png", 256, 256, Color.BLUE, new Rect(0, 0, 128, 256), Color.RED);
        tab.findViewById(R.id.ivAlbumImport).performClick();
        Screens.pick(host, photo);
        PixelDrawImportActivity importer = next(host, PixelDrawImportActivity.class);
        ImageView image = importer.findViewById(R.id.ivImage);
        // The picture loads asynchronously, so the test waits for a drawable before turning it.
        Screens.waitUntil(() -> image.getDrawable() != null);
        // A quarter turn to the right puts the left (red) half on top.
        click(importer, R.id.ivRotateRight);
        Screens.title(importer).getEnd().performClick();

        PixelDrawPreviewActivity preview = next(importer, PixelDrawPreviewActivity.class);
        TextView count = preview.findViewById(R.id.tvColorCount);
        Screens.waitUntil(() -> "2".equals(count.getText().toString()));
        // After the count shows 2, another 150 ms lets the loading dialog close, which the next
        // assertion checks.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PixelDrawView art = preview.findViewById(R.id.pixelDrawView);
        // The default grid is 32 wide; with red on top, top-right (0, 31) is red and bottom-left
        // (31, 0) blue.
        assertEquals(32, art.getPixelDrawRetInfo().pixelCountOneRow);
        assertEquals(Color.RED, color(art, 0, 31));
        assertEquals(Color.BLUE, color(art, 31, 0));

        // Another grid size from the list re-renders at that size.
        Screens.tap(preview.findViewById(R.id.rvSize), 1);
        // Size list position 1 gives a 48-wide grid and position 0 the 32-wide one again.
        Screens.waitUntil(() -> art.getPixelDrawRetInfo().pixelCountOneRow == 48);
        Screens.tap(preview.findViewById(R.id.rvSize), 0);
        Screens.waitUntil(() -> art.getPixelDrawRetInfo().pixelCountOneRow == 32);

        // Edit opens the editor on a copy of the cells.
        click(preview, R.id.tvEdit);
        PixelDrawEditActivity edit = next(preview, PixelDrawEditActivity.class);
        // The editor shows the same red at top-right that the preview had.
        assertEquals(Color.RED, color(edit.findViewById(R.id.pixelDrawView), 0, 31));
        edit.finish();

        // Brightness 0 turns every cell black: one colour after the re-render.
        click(preview, R.id.ivSwitch);
        // ivSwitch reveals the adjustment panel; tvBrightness then shows the brightness bar and
        // hides the contrast bar.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.clAdjustParam).getVisibility());
        click(preview, R.id.tvBrightness);
        SeekBar bright = preview.findViewById(R.id.sbBright);
        assertEquals(View.VISIBLE, bright.getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.sbContrast).getVisibility());
        bright.setProgress(0);
        // setProgress does not end a drag, so the test calls the stop-tracking callback itself;
        // 150 ms then covers the delayed re-render.
        preview.onStopTrackingTouch(bright);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        Screens.waitUntil(() -> "1".equals(count.getText().toString()));
        bright.setProgress(100);
        preview.onStopTrackingTouch(bright);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        Screens.waitUntil(() -> "2".equals(count.getText().toString()));

        Screens.title(preview).getEnd().performClick();
        PixelDrawRetActivity ret = next(preview, PixelDrawRetActivity.class);
        // The result keeps the 32 × 32 grid: 1024 cells, 512 of each colour.
        assertEquals("Size: 32x32", ((TextView) ret.findViewById(R.id.tvSize)).getText().toString());
        RecyclerView colors = ret.findViewById(R.id.rvColors);
        assertEquals(2, colors.getAdapter().getItemCount());
        // The two rows may come in either order, so their colours are collected and checked as a
        // set.
        List<Integer> listed = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = colors.findViewHolderForAdapterPosition(i).itemView;
            listed.add(((ColorDrawable) ((ImageView) row.findViewById(R.id.ivColor)).getDrawable()).getColor());
            assertEquals("x512", ((TextView) row.findViewById(R.id.tvCount)).getText().toString());
        }
        assertTrue(listed.contains(Color.RED) && listed.contains(Color.BLUE));

        PixelDrawView result = ret.findViewById(R.id.pixelDrawView);
        ((CheckBox) ret.findViewById(R.id.cbShowGrid)).setChecked(false);
        ((CheckBox) ret.findViewById(R.id.cbShowColor)).setChecked(false);
        // Unchecking both boxes turned off grid lines and colour numbers on the result view.
        assertFalse(result.isShowGridLine());
        assertFalse(result.isShowColorNum());

        click(ret, R.id.ivShare);
        // Share starts an intent whose EXTRA_INTENT is the send intent carrying the picture as its
        // stream.
        Intent share = shadowOf(ret).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared JPEG goes to the external files directory, or the internal one when no
        // external path is given.
        String dir = PathUtils.getExternalAppFilesPath().isEmpty() ? PathUtils.getInternalAppFilesPath() : PathUtils.getExternalAppFilesPath();
        assertTrue(new File(dir, "pixelDraw/share.jpg").length() > 0);

        // Saving from the result screen writes one non-empty image to the gallery.
        Screens.title(ret).getEnd().performClick();
        Screens.waitUntil(ret::isFinishing);
        assertEquals(1, Screens.inserted().size());
        assertTrue(Screens.inserted().get(0).length() > 0);
    }

    @Test
    public void aRecordReopensWithItsCellsAndSavesOverItself() {
        // Drawing and saving first gives exactly one record to reopen.
        drawAndSave(5, 6);
        PdRecord first = records().get(0);

        tab.findViewById(R.id.tvRecord).performClick();
        PixelDrawRecordActivity list = next(host, PixelDrawRecordActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvPixelRecord);
        // The list loads asynchronously; once the record is listed the empty view stays hidden.
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.noData).getVisibility());
        // Runs pending list work before the first item is tapped.
        ShadowLooper.idleMainLooper();
        Screens.tap(rv, 0);

        PixelDrawEditActivity edit = next(list, PixelDrawEditActivity.class);
        assertEquals("My drawings", Screens.title(edit).getTitle().getText().toString());
        PixelDrawView view = edit.findViewById(R.id.pixelDrawView);
        // (5, 6) black and (6, 5) empty shows rows and columns were not swapped on the way back.
        assertEquals(Color.BLACK, color(view, 5, 6));
        assertEquals(0, color(view, 6, 5));
        touch(view, 6, 5);
        Screens.title(edit).getEnd().performClick();
        Screens.waitUntil(edit::isFinishing);

        List<PdRecord> records = records();
        // Still one record with the first one's id: the save updates it in place, deletes its old
        // JPEG, and stores the new cell at 6 × 48 + 5 = 293.
        assertEquals(1, records.size());
        assertEquals(first.getId(), records.get(0).getId());
        assertFalse(new File(first.getImgPath()).exists());
        PixelDrawRetInfo info = PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(records.get(0));
        assertEquals(Color.BLACK, info.pixelCells[6 * 48 + 5].getValidColor());
    }

    @Test
    public void theRecordListShowsItsEmptyViewWithoutRecords() {
        tab.findViewById(R.id.tvRecord).performClick();
        PixelDrawRecordActivity list = next(host, PixelDrawRecordActivity.class);
        // Without records the list reveals its empty view.
        Screens.waitUntil(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCameraPhotoOpensTheImportScreen() throws IOException {
        tab.findViewById(R.id.tvTakePhoto).performClick();
        ShadowLooper.idleMainLooper();
        // The camera step yields a green 256 × 256 picture at an output address; the import screen
        // gets that address as its path extra.
        Uri output = Screens.shoot(host, Screens.photo("shot.png", 256, 256, Color.GREEN));

        PixelDrawImportActivity importer = next(host, PixelDrawImportActivity.class);
        assertEquals(output.toString(), importer.getIntent().getStringExtra("path"));
        ImageView image = importer.findViewById(R.id.ivImage);
        Screens.waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void aCancelledCameraOpensNothing() {
        tab.findViewById(R.id.tvTakePhoto).performClick();
        // Cancelling the camera request with no data must start no other screen.
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(camera, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        // Drains every intent started since; any that is not the camera capture fails the test.
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        }
    }

    @Test
    public void savingStopsAtOneHundredRecords() {
        // 100 bare records, each with only a name, fill the store to its limit.
        for (int i = 0; i < 100; i++) {
            PdRecord record = new PdRecord();
            record.setName("r" + i);
            PdDbUtil.insert(record);
        }
        click(host, R.id.ivPixelPainting);
        PixelDrawEditActivity edit = next(host, PixelDrawEditActivity.class);
        touch(edit.findViewById(R.id.pixelDrawView), 1, 1);
        Screens.title(edit).getEnd().performClick();
        // The save is refused: toast, editor stays open, count stays 100 and nothing reaches the
        // gallery.
        assertEquals("At most 100 drawings can be saved", Screens.latestToast());
        assertFalse(edit.isFinishing());
        assertEquals(100, PdDbUtil.getPdRecordsCount());
        assertTrue(Screens.inserted().isEmpty());
    }

    @Test
    public void colourCountAndMaterialsFollowTheCells() {
        // Read cell by cell: red, red from the fill, blue, empty, red; two colours.
        PixelCell[] cells = {new PixelCell(Color.RED, 0), new PixelCell(0, Color.RED), new PixelCell(Color.BLUE, Color.RED),
                new PixelCell(0, 0), new PixelCell(Color.RED, 0)};
        // Transparent cells are no colour; the pen colour wins over the fill colour.
        assertEquals(2, PixelDrawUtil.getColorCount(cells));
        assertEquals(0, PixelDrawUtil.getColorCount(new PixelCell[0]));

        PixelDrawRetInfo info = new PixelDrawRetInfo();
        info.colorCountMap = new HashMap<>();
        info.colorNumMap = new HashMap<>();
        info.colorCountMap.put(Color.BLUE, 1);
        info.colorNumMap.put(Color.BLUE, 1);
        info.colorCountMap.put(Color.RED, 3);
        info.colorNumMap.put(Color.RED, 2);
        List<PixelColorMaterial> materials = info.getColorMaterialList();
        // Red, used 3 times, comes ahead of blue, used once, and keeps its colour number 2.
        assertEquals(Color.RED, materials.get(0).colorValue);
        assertEquals(2, materials.get(0).colorNum);
        assertEquals(3, materials.get(0).useCount);
        assertEquals(Color.BLUE, materials.get(1).colorValue);

        // Only the colours and the row width travel in a record's JSON.
        info.pixelCells = cells;
        info.pixelCountOneRow = 5;
        // A colour number set on cell 0 does not survive the round trip: it comes back empty, and
        // colorCountMap comes back null.
        cells[0].colorNum = "1";
        PdRecord record = new PdRecord();
        record.setDataJson(info.getSaveJson());
        PixelDrawRetInfo back = PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(record);
        assertEquals(5, back.pixelCountOneRow);
        // Cell 2 keeps both its blue pen and red fill colours.
        assertEquals(Color.BLUE, back.pixelCells[2].penColorValue);
        assertEquals(Color.RED, back.pixelCells[2].fillColorValue);
        assertEquals("", back.pixelCells[0].colorNum);
        assertNull(back.colorCountMap);
    }
}
