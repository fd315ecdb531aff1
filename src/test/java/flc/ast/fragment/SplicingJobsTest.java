package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import aicai.xiaofei.xiaole.R;

import flc.ast.Screens;
import flc.ast.activity.NineActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SubPinChangTuActivity;
import flc.ast.activity.SubPuzzleActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Splicing tab's jobs, started from the tab as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class SplicingJobsTest {
    private static final String SAVED = "Saved to the system gallery";
    private static final List<File> gallery = new ArrayList<>();

    /** The device's gallery: each inserted image is a file of the test's cache folder. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            gallery.add(new File(getContext().getCacheDir(), "gallery" + gallery.size()));
            return Uri.withAppendedPath(uri, String.valueOf(gallery.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = gallery.get(Integer.parseInt(uri.getLastPathSegment()));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<AppCompatActivity> home;
    private SplicingFragment tab;

    @Before
    public void setUp() {
        gallery.clear();
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The home screen's first tab, added the way the home screen adds it.
        home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tab = new SplicingFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
    }

    private static File recordDir() {
        return new File(PathUtils.getInternalAppFilesPath(), "splicing_together_record");
    }

    /** Taps a tool of the tab, answers the picker with the photos and returns the screen started. */
    private Intent useTool(int toolId, File... photos) {
        tab.requireView().findViewById(toolId).performClick();
        Screens.pick(home.get(), photos);
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private void saveAndWait(AppCompatActivity screen, View end) {
        end.performClick();
        Screens.waitUntil(() -> SAVED.equals(Screens.latestToast()));
    }

    private int listed() {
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

        Intent started = useTool(R.id.IvFreeSplicing, red, blue);
        SubPuzzleActivity puzzle = Robolectric.buildActivity(SubPuzzleActivity.class, started).setup().get();
        RecyclerView layouts = puzzle.findViewById(R.id.recycleView);
        Screens.layout(layouts, 1080, 200);
        // The second layout puts the photos side by side.
        layouts.findViewHolderForAdapterPosition(1).itemView.performClick();
        saveAndWait(puzzle, Screens.title(puzzle).getEnd());

        File[] saved = recordDir().listFiles();
        assertEquals(1, saved.length);
        Bitmap bmp = decode(saved[0]);
        View puzzleView = puzzle.findViewById(R.id.puzzleView);
        assertEquals(puzzleView.getWidth(), bmp.getWidth());
        assertTrue(Color.red(bmp.getPixel(bmp.getWidth() / 4, bmp.getHeight() / 2)) > 200);
        assertTrue(Color.blue(bmp.getPixel(bmp.getWidth() * 3 / 4, bmp.getHeight() / 2)) > 200);
        assertEquals(1, gallery.size());
        assertTrue(decode(gallery.get(0)) != null);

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
        Intent started = useTool(R.id.ivLongMapSplicing, wide, square);
        SubPinChangTuActivity pinct = Robolectric.buildActivity(SubPinChangTuActivity.class, started).setup().get();
        SubsamplingScaleImageView image = pinct.findViewById(R.id.scaleImgView);
        // Top to bottom at the narrowest width: 100 x (50 + 100).
        assertEquals(100, image.getSWidth());
        assertEquals(150, image.getSHeight());

        pinct.findViewById(R.id.fbtn).performClick();
        // Left to right at the lowest height: (200 + 100) x 100.
        assertEquals(300, image.getSWidth());
        assertEquals(100, image.getSHeight());

        saveAndWait(pinct, Screens.title(pinct).getEnd());
        Bitmap saved = decode(recordDir().listFiles()[0]);
        assertEquals(300, saved.getWidth());
        assertEquals(100, saved.getHeight());
        assertTrue(Color.blue(saved.getPixel(250, 50)) > 200);
        assertEquals(1, listed());
    }

    @Test
    public void nineGridCutsTheFramedPictureIntoNineTiles() {
        Bitmap picture = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The left third is red, the rest blue.
        new Canvas(picture).drawRect(0, 0, 200, 600, red);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nine.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }

        Intent started = useTool(R.id.ivPalaceSize, photo);
        NineActivity nine = Robolectric.buildActivity(NineActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        saveAndWait(nine, Screens.title(nine).getEnd());

        assertEquals(9, gallery.size());
        for (int i = 0; i < 9; i++) {
            Bitmap tile = decode(gallery.get(i));
            assertEquals(200, tile.getWidth(), 1);
            assertEquals(200, tile.getHeight(), 1);
            int colour = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
            assertEquals("tile " + i, i % 3 == 0 ? Color.RED : Color.BLUE, colour);
        }
        assertTrue(nine.isFinishing());
    }

    @Test
    public void recordsDeleteThePickedWorksWhenDeleteModeEnds() {
        recordDir().mkdirs();
        File first = Screens.photo("first.jpg", 50, 50, Color.RED);
        File second = Screens.photo("second.jpg", 50, 50, Color.BLUE);
        assertTrue(first.renameTo(new File(recordDir(), "first.jpg")));
        assertTrue(second.renameTo(new File(recordDir(), "second.jpg")));
        assertEquals(2, listed());

        tab.requireView().findViewById(R.id.ivSplicingMore).performClick();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.rvRecord);
        Screens.layout(list, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        // A tap outside delete mode picks nothing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.title(records).getEnd().performClick();
        Screens.layout(list, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.title(records).getEnd().performClick();

        Screens.layout(list, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, recordDir().listFiles().length);
        assertEquals(1, listed());
    }
}
