package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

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
import org.robolectric.shadows.ShadowLooper;

import select.SelectConstants;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    /** The device's media store: three photos. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (uri.toString().contains("images")) {
                for (int i = 1; i <= 3; i++) cursor.addRow(new Object[]{"/sdcard/DCIM/p" + i + ".jpg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    private static SelectActivity open(SelectConfig config) {
        Intent intent = new SelectContract().createIntent(RuntimeEnvironment.getApplication(), config);
        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSelect);
        // The media store is read off the main thread; its result is posted back to it.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        Screens.layout(list, 1080, 1920);
        return activity;
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void picksPhotosInOrderAndReturnsThem() {
        SelectActivity activity = open(SelectConfig.getMultiPhotoConfig());
        RecyclerView list = activity.findViewById(R.id.rvSelect);
        assertEquals("Select pictures", Screens.title(activity).getTitle().getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        tap(list, 2);
        // One pick is below the minimum of two: the end button refuses.
        Screens.title(activity).getEnd().performClick();
        assertEquals("Select at least 2 items", Screens.latestToast());
        assertFalse(activity.isFinishing());

        tap(list, 0);
        RecyclerView strip = activity.findViewById(R.id.rvBottom);
        assertEquals(2, strip.getAdapter().getItemCount());
        Screens.title(activity).getEnd().performClick();

        assertTrue(activity.isFinishing());
        List<SelectMediaEntity> picked = new SelectContract().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("/sdcard/DCIM/p3.jpg", picked.get(0).getPath());
        assertEquals("/sdcard/DCIM/p1.jpg", picked.get(1).getPath());
    }

    @Test
    public void refusesPicksPastTheMaximumButAllowsUnpicking() {
        SelectActivity activity = open(SelectConfig.getSelectConfig(1, 2, SelectConstants.SelectMode.PHOTO, 0));
        RecyclerView list = activity.findViewById(R.id.rvSelect);
        tap(list, 0);
        tap(list, 2);
        tap(list, 1);
        assertEquals("Select at most 2 items", Screens.latestToast());
        RecyclerView strip = activity.findViewById(R.id.rvBottom);
        assertEquals(2, strip.getAdapter().getItemCount());

        // Tapping a pick in the strip removes it from the picks.
        Screens.layout(strip, 1080, 200);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.title(activity).getEnd().performClick();
        List<SelectMediaEntity> picked = new SelectContract().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals("/sdcard/DCIM/p3.jpg", picked.get(0).getPath());
    }

    @Test
    public void backingOutGivesAnEmptyList() {
        assertTrue(new SelectContract().parseResult(Activity.RESULT_CANCELED, null).isEmpty());
    }
}
