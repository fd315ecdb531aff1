/*
 * Robolectric tests that drive the Splicing tab of the home screen as a user would. Each tool test
 * taps a tool on the tab, answers the photo picker with generated photos, opens the screen that
 * was started and checks what its save produced. A save counts as finished only once the saved
 * toast shows; after that the tests read the record folder on disk, the list that
 * Screens.inserted() returns and the tab's record list. The tab's list is only recounted after the
 * home screen is paused and resumed.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import aicai.xiaofei.xiaole.R;

import flc.ast.HomeActivity;
import flc.ast.Screens;
import flc.ast.activity.NineActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SubPinChangTuActivity;
import flc.ast.activity.SubPuzzleActivity;
import flc.ast.adapter.RecordAdapter;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Splicing tab's tools, started from the tab as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class SplicingTabTest {
    /**
     * The exact toast text saveAndWait polls for; if the screen's message changes, every save test
     * waits on it and fails.
     */
    private static final String SAVED = "Saved to the system gallery";

    private ActivityController<HomeActivity> home;
    private SplicingFragment tab;

    @Before
    public void setUp() {
        // Called before the home screen is built, so it is in place for every test.
        Screens.mediaStore();
        home = Screens.home(0);
        tab = Screens.tab(home.get(), SplicingFragment.class);
    }

    /**
     * The folder the tab lists: the deletion test drops four files here and the tab then counts
     * four rows.
     */
    private static File recordDir() {
        return new File(PathUtils.getInternalAppFilesPath(), "splicing_together_record");
    }

    /** Taps a tool of the tab, answers the picker with the photos and opens the screen started. */
    private <T extends Activity> T useTool(int toolId, Class<T> screen, File... photos) {
        // The tab starts the picker through its activity, so the picker is answered on home and
        // the tool screen is read from home's started activities.
        tab.requireView().findViewById(toolId).performClick();
        Screens.pick(home.get(), photos);
        return Screens.next(home.get(), screen).get();
    }

    private static void saveAndWait(Activity screen) {
        // In these screens the title bar's end view is the save button; in RecordActivity it
        // toggles delete mode instead.
        Screens.title(screen).getEnd().performClick();
        // The save ends after the click returns, so files are only checked once the toast has
        // appeared.
        Screens.waitUntil(() -> SAVED.equals(Screens.latestToast()));
    }

    private int listed() {
        // Pausing and resuming home is what makes the tab count the folder as it is now; without
        // it the count can be stale.
        home.pause().resume();
        RecyclerView list = tab.requireView().findViewById(R.id.rvSplicingRecord);
        return list.getAdapter().getItemCount();
    }

    private static Bitmap decode(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Test
    public void freePuzzleSavesTheChosenLayoutIntoTheRecordsThatTheTabLists() {
        File red = Screens.photo("red.jpg", 400, 300, Color.RED);
        File blue = Screens.photo("blue.jpg", 300, 400, Color.BLUE);
        assertEquals(0, listed());
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.splicingNoData).getVisibility());

        SubPuzzleActivity puzzle = useTool(R.id.IvFreeSplicing, SubPuzzleActivity.class, red, blue);
        RecyclerView layouts = puzzle.findViewById(R.id.recycleView);
        // The list needs a measured layout before it has child rows that can be tapped.
        Screens.layout(layouts, 1080, 200);
        // The second layout puts the photos side by side.
        Screens.tap(layouts, 1);
        saveAndWait(puzzle);

        File[] saved = recordDir().listFiles();
        assertEquals(1, saved.length);
        Bitmap bmp = decode(saved[0]);
        View puzzleView = puzzle.findViewById(R.id.puzzleView);
        // The work is saved at the puzzle view's width, not at a photo's own size.
        assertEquals(puzzleView.getWidth(), bmp.getWidth());
        // Side by side with red first: the point at a quarter of the width lies in the left half,
        // the point at three quarters in the right half.
        assertTrue(Color.red(bmp.getPixel(bmp.getWidth() / 4, bmp.getHeight() / 2)) > 200);
        assertTrue(Color.blue(bmp.getPixel(bmp.getWidth() * 3 / 4, bmp.getHeight() / 2)) > 200);
        assertEquals(1, Screens.inserted().size());
        assertTrue(decode(Screens.inserted().get(0)) != null);

        assertEquals(1, listed());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.splicingNoData).getVisibility());
    }

    @Test
    public void backingOutOfThePickerOpensNothing() {
        tab.requireView().findViewById(R.id.ivLongMapSplicing).performClick();
        Intent picker = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        shadowOf(home.get()).receiveResult(picker, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // The picker stays the last screen started.
        assertEquals(picker.getComponent(), shadowOf(home.get()).getNextStartedActivity().getComponent());
    }

    @Test
    public void longImageStitchesDownThenAcrossAndSaves() {
        File wide = Screens.photo("wide.jpg", 200, 100, Color.RED);
        File square = Screens.photo("square.jpg", 100, 100, Color.BLUE);
        SubPinChangTuActivity pinct = useTool(R.id.ivLongMapSplicing, SubPinChangTuActivity.class, wide, square);
        SubsamplingScaleImageView image = pinct.findViewById(R.id.scaleImgView);
        // Top to bottom at the narrowest width: 100 x (50 + 100).
        assertEquals(100, image.getSWidth());
        assertEquals(150, image.getSHeight());

        // This button switches the stitch direction to left to right.
        pinct.findViewById(R.id.fbtn).performClick();
        // Left to right at the lowest height: (200 + 100) x 100.
        assertEquals(300, image.getSWidth());
        assertEquals(100, image.getSHeight());

        saveAndWait(pinct);
        Bitmap saved = decode(recordDir().listFiles()[0]);
        assertEquals(300, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // x = 250 falls in the square, which spans x 200 to 300, so it must be blue.
        assertTrue(Color.blue(saved.getPixel(250, 50)) > 200);
        assertEquals(1, listed());
    }

    @Test
    public void nineGridCutsTheFramedPictureIntoNineTiles() {
        // The left third is red, the rest blue.
        File photo = Screens.photo("nine.png", 600, 600, Color.BLUE, new Rect(0, 0, 200, 600), Color.RED);
        NineActivity nine = useTool(R.id.ivPalaceSize, NineActivity.class, photo);
        // Lets the picture load into the frame before it is saved.
        ShadowLooper.idleMainLooper();
        saveAndWait(nine);

        List<File> tiles = Screens.inserted();
        // A 600 x 600 picture cut 3 x 3 gives nine tiles of 200 x 200, allowed to be one pixel
        // off.
        assertEquals(9, tiles.size());
        for (int i = 0; i < 9; i++) {
            Bitmap tile = decode(tiles.get(i));
            assertEquals(200, tile.getWidth(), 1);
            assertEquals(200, tile.getHeight(), 1);
            int colour = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
            // Tiles come row by row, so i % 3 == 0 is the left column, the red third.
            assertEquals("tile " + i, i % 3 == 0 ? Color.RED : Color.BLUE, colour);
        }
        assertTrue(nine.isFinishing());
    }

    @Test
    public void recordsDeleteThePickedWorksWhenDeleteModeEnds() {
        recordDir().mkdirs();
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN, Color.BLACK};
        for (int i = 0; i < colours.length; i++) {
            File work = Screens.photo("work" + i + ".jpg", 50, 50, colours[i]);
            // Moving, not copying, keeps each work only in the record folder; the test stops if
            // the move fails.
            assertTrue(work.renameTo(new File(recordDir(), work.getName())));
        }
        assertEquals(4, listed());

        tab.requireView().findViewById(R.id.ivSplicingMore).performClick();
        RecordActivity records = Screens.next(home.get(), RecordActivity.class).get();
        RecyclerView list = records.findViewById(R.id.rvRecord);
        Screens.layout(list, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());

        // A tap outside delete mode picks nothing.
        Screens.tap(list, 2);
        // First click enters delete mode, the second ends it and deletes the picked rows 0 and 1.
        Screens.title(records).getEnd().performClick();
        // Rows are rebuilt when the mode changes, so the list is laid out again before tapping.
        Screens.layout(list, 1080, 1920);
        Screens.tap(list, 0);
        Screens.tap(list, 1);
        Screens.title(records).getEnd().performClick();

        Screens.layout(list, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // The deletion reaches the disk and the tab as well as this screen's list.
        assertEquals(2, recordDir().listFiles().length);
        assertEquals(2, listed());

        // A second round starts with no row picked.
        Screens.title(records).getEnd().performClick();
        Screens.layout(list, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(list.getChildAt(i).findViewById(R.id.ivRecordSel).isSelected());
        }
        // Kept before the delete so the test can check that this very file is gone from disk.
        File firstRow = ((RecordAdapter) list.getAdapter()).getItem(0);
        Screens.tap(list, 0);
        Screens.title(records).getEnd().performClick();

        Screens.layout(list, 1080, 1920);
        assertFalse(firstRow.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, listed());
    }
}
