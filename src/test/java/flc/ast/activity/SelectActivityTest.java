/*
 * Tests the media picker with a media store of three photo paths, opened through SelectContract as
 * the app opens it. Each test opens the picker with a config, waits for the background query to
 * fill the grid, and lays the grid out so its rows can be tapped. Picks are made by tapping rows
 * in the grid or in the bottom strip, and are checked through the toasts, the counter and the
 * result. The result is read back through the same contract's parseResult, covering the minimum
 * and maximum pick counts, pick order and a cancelled pick.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.bean.SelectConfig;
import aicai.xiaofei.xiaole.R;

import flc.ast.Screens;
import flc.ast.utils.SelectContract;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import select.SelectConstants;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    @Before
    public void setUp() {
        // The device's media store: three photos.
        Screens.mediaStore("/sdcard/DCIM/p1.jpg", "/sdcard/DCIM/p2.jpg", "/sdcard/DCIM/p3.jpg");
    }

    private static SelectActivity open(SelectConfig config) {
        Intent intent = new SelectContract().createIntent(RuntimeEnvironment.getApplication(), config);
        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSelect);
        // The media store is read off the main thread; its result is posted back to it.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Laid out because findViewHolderForAdapterPosition, used by Screens.tap, finds no holder
        // for rows that were never laid out.
        Screens.layout(list, 1080, 1920);
        return activity;
    }

    @Test
    public void picksPhotosInOrderAndReturnsThem() {
        // This config requires at least two picks, as the toast below shows.
        SelectActivity activity = open(SelectConfig.getMultiPhotoConfig());
        RecyclerView list = activity.findViewById(R.id.rvSelect);
        assertEquals("Select pictures", Screens.title(activity).getTitle().getText().toString());
        assertEquals("Back", Screens.title(activity).getBack().getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        // Grid position 2 is p3, so p3 is picked first.
        Screens.tap(list, 2);
        // One pick is below the minimum of two: the end button refuses.
        Screens.title(activity).getEnd().performClick();
        assertEquals("Select at least 2 items", Screens.latestToast());
        assertFalse(activity.isFinishing());

        Screens.tap(list, 0);
        RecyclerView strip = activity.findViewById(R.id.rvBottom);
        assertEquals(2, strip.getAdapter().getItemCount());
        Screens.title(activity).getEnd().performClick();

        assertTrue(activity.isFinishing());
        List<SelectMediaEntity> picked = new SelectContract().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Results keep the order of tapping, not the grid order: p3 (tapped first) comes before
        // p1.
        assertEquals("/sdcard/DCIM/p3.jpg", picked.get(0).getPath());
        assertEquals("/sdcard/DCIM/p1.jpg", picked.get(1).getPath());
    }

    @Test
    public void refusesPicksPastTheMaximumButAllowsUnpicking() {
        // The counter's "/2" shows this config allows at most two picks.
        SelectActivity activity = open(SelectConfig.getSelectConfig(1, 2, SelectConstants.SelectMode.PHOTO, 0));
        RecyclerView list = activity.findViewById(R.id.rvSelect);
        TextView counter = activity.findViewById(R.id.tvSelected);
        assertEquals("Selected pictures (0/2)", counter.getText().toString());
        Screens.tap(list, 0);
        Screens.tap(list, 2);
        // The third tap is refused with a toast, and the counter stays at 2/2.
        Screens.tap(list, 1);
        assertEquals("Select at most 2 items", Screens.latestToast());
        assertEquals("Selected pictures (2/2)", counter.getText().toString());
        RecyclerView strip = activity.findViewById(R.id.rvBottom);
        assertEquals(2, strip.getAdapter().getItemCount());

        // Tapping a pick in the strip removes it from the picks.
        Screens.layout(strip, 1080, 200);
        // Strip position 0 is the first pick, p1, so only p3 is left.
        Screens.tap(strip, 0);
        Screens.title(activity).getEnd().performClick();
        List<SelectMediaEntity> picked = new SelectContract().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals("/sdcard/DCIM/p3.jpg", picked.get(0).getPath());
    }

    @Test
    public void backingOutGivesAnEmptyList() {
        // A cancel with no intent is parsed without any activity, giving an empty list rather than
        // null.
        assertTrue(new SelectContract().parseResult(Activity.RESULT_CANCELED, null).isEmpty());
    }
}
