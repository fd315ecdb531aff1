/*
 * Pixel-art editor. The static goTo methods store the grid cells, row width, title and an optional
 * saved record in static fields, then start the activity with no extras; initView and initData
 * copy that data into the drawing view and into mSaveRecord. A two-row horizontal palette loaded
 * from colors.json sets the current cell colour, buttons in colorBar pick the draw mode, and a
 * change listener keeps undo and redo in step with the view's history. The end button requests
 * image permission, then save writes a JPEG, stores a database record and closes the import and
 * preview screens. onDestroy clears the static hand-off.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.model.PdColorBean;
import com.valtaza.pixeldraw.lib.util.PixelDrawUtil;
import com.valtaza.pixeldraw.lib.view.PixelCell;
import com.valtaza.pixeldraw.lib.view.PixelDrawMode;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.PixelDrawColorAdapter2;
import flc.ast.databinding.ActivityPixelDrawEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import ui.ClickTracker;

public class PixelDrawEditActivity extends BaseAc<ActivityPixelDrawEditBinding> {

    /**
     * save refuses to run once the database already holds this many records.
     */
    private static final int MAX_RECORD_COUNT = 100;

    /**
     * Public static and not written anywhere in this class; onDestroy does not reset it, so the
     * value outlives the activity.
     */
    public static int sPreviewImg;
    /**
     * Tracks whether the reference previews are visible; it starts true in copy-and-draw mode and
     * ivSee toggles it.
     */
    private boolean isSee = false;

    /**
     * These statics carry data from goTo to the next instance; a second goTo before that instance
     * reads them overwrites them.
     */
    private static PixelCell[] sPixelCells;
    private static int sPixelCountOneRow;
    private static String sTitle;
    private static PdRecord sRecord;
    private PixelDrawColorAdapter2 mColorAdapter;

    /**
     * Holds the record that save overwrites. It starts as the record passed to goTo, or null for a
     * new drawing, and after the first save it keeps the new record so later saves update it.
     */
    private PdRecord mSaveRecord;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.notifyItemChanged(position);
        mColorAdapter.notifyItemChanged(mColorAdapter.selectedPosition);
        mColorAdapter.selectedPosition = position;
        mDataBinding.pixelDrawView.setCurCellColor(mColorAdapter.getSelectedColor());
    }

    private String getSaveFilePath() {
        return PathUtils.getInternalAppFilesPath() + "/pixelDraw/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Makes a blank canvas from an n*n array of zeros, which is Color.TRANSPARENT; for example, 16
     * gives 256 transparent cells with 16 to a row.
     */
    public static void goTo(Activity act, int pixelCountOneRow, String title) {
        goTo(act, new int[pixelCountOneRow * pixelCountOneRow], pixelCountOneRow, title);
    }

    /**
     * Keeps the record in sRecord so that initData makes saving overwrite it, and decodes the
     * record's stored data into cells and a row width.
     */
    public static void goTo(Activity act, PdRecord record) {
        sRecord = record;
        PixelDrawRetInfo info = PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(record);
        String title = act.getString(R.string.creation_record);
        goTo(act, info.pixelCells, info.pixelCountOneRow, title);
    }

    /**
     * Wraps each colour in a PixelCell whose second colour is transparent; a null or empty array
     * passes null on, and initView then swaps in the 32-wide default grid.
     */
    private static void goTo(Activity act, int[] pixelColors, int pixelCountOneRow, String title) {
        PixelCell[] pixelCells = null;
        if (pixelColors != null && pixelColors.length > 0) {
            pixelCells = new PixelCell[pixelColors.length];
            for (int i = 0; i < pixelColors.length; i++) {
                pixelCells[i] = new PixelCell(pixelColors[i], Color.TRANSPARENT);
            }
        }
        goTo(act, pixelCells, pixelCountOneRow, title);
    }

    /**
     * Only stores the data in static fields; the intent carries nothing, so the new instance reads
     * these fields in initView.
     */
    public static void goTo(Activity act, PixelCell[] pixelCells, int pixelCountOneRow, String title) {
        sTitle = title;
        sPixelCells = pixelCells;
        sPixelCountOneRow = pixelCountOneRow;
        Intent intent = IntentUtil.getIntent(act, PixelDrawEditActivity.class);
        act.startActivity(intent);
    }

    private void save() {
        // Checked before anything is drawn or written: with 100 or more stored records, save shows
        // a toast and stops.
        if (PdDbUtil.getPdRecordsCount() >= MAX_RECORD_COUNT) {
            ToastUtils.showShort(R.string.pd_max_record_limit_tip);
            return;
        }
        showDialog(getString(R.string.saving));
        // The bitmap is taken from the view on the calling thread, before the background work
        // starts.
        Bitmap bmp = mDataBinding.pixelDrawView.getDrawRetBitmap();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String path = getSaveFilePath();
                boolean result = ImageUtils.save(bmp, path, Bitmap.CompressFormat.JPEG);
                // The album copy is attempted whether or not the private save succeeded, and its
                // result is ignored.
                ImageUtils.save2Album(bmp, Bitmap.CompressFormat.JPEG);
                if (result) {
                    PdRecord record;
                    // When a record already exists, its old image file is deleted and the same
                    // object gets the new path. Otherwise a new record is created and remembered,
                    // so the next save updates it instead of adding another.
                    if (mSaveRecord != null) {
                        FileUtils.delete(mSaveRecord.getImgPath());
                        record = mSaveRecord;
                    } else {
                        record = new PdRecord();
                        mSaveRecord = record;
                    }
                    record.setImgPath(path);
                    record.setName(FileUtils.getFileNameNoExtension(path));
                    record.setDataJson(mDataBinding.pixelDrawView.getPixelDrawRetInfo().getSaveJson());
                    // The record id is set from the value insert returns, narrowed to int.
                    record.setId((int) PdDbUtil.insert(record));
                }
                emitter.onNext(result);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                if (result == null || !result) {
                    ToastUtils.showShort(getString(R.string.save_failure));
                    return;
                }
                // On success the import and preview activities are closed as well as this one.
                ActivityUtils.finishActivity(PixelDrawImportActivity.class);
                ActivityUtils.finishActivity(PixelDrawPreviewActivity.class);
                finish();
                ToastUtils.showShort(getString(R.string.save_success));
            }
        });
    }

    /**
     * Enables each arrow from the drawing view's history; it runs after undo, after redo and on
     * every change the view reports.
     */
    private void updateUndoRedo() {
        mDataBinding.ivUndo.setEnabled(mDataBinding.pixelDrawView.canUndo());
        mDataBinding.ivRedo.setEnabled(mDataBinding.pixelDrawView.canRedo());
    }

    @Override
    public void initData() {
        // Posted so the click runs after layout. It goes through the default branch of
        // onClickCallback and makes pen the starting mode.
        mDataBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.penModeView.performClick();
            }
        });
        // When a saved record is being edited, this makes the first save replace it instead of
        // adding a new one.
        mSaveRecord = sRecord;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);
        mTitle.setTitleText(sTitle);
        // Copy-and-draw mode is detected by comparing the title with the copy_and_draw string. It
        // shows the reference group and disables undo and redo until the view reports a change.
        if (getString(R.string.copy_and_draw).equals(sTitle)) {
            isSee = true;
            mDataBinding.copyGroup.setVisibility(View.VISIBLE);
            mDataBinding.ivUndo.setEnabled(false);
            mDataBinding.ivRedo.setEnabled(false);
        } else {
            mDataBinding.copyGroup.setVisibility(View.GONE);
        }
        mDataBinding.previewImage2.setImageResource(sPreviewImg);

        PixelCell[] pixelCells = sPixelCells;
        int pixelCountOneRow = sPixelCountOneRow;
        // Default grid: 32 by 32 gives 1024 transparent cells.
        if (pixelCells == null || pixelCells.length == 0) {
            pixelCells = new PixelCell[32 * 32];
            for (int i = 0; i < 32 * 32; i++) {
                pixelCells[i] = new PixelCell(Color.TRANSPARENT, Color.TRANSPARENT);
            }
            pixelCountOneRow = 32;
        }
        // Only caller-supplied cells can reach this check, because the default branch sets 32; a
        // zero row width is rejected before the view receives it.
        if (pixelCountOneRow == 0) {
            throw new RuntimeException("The pixelCountOneRow param cannot be 0");
        }

        mDataBinding.pixelDrawView.setPixelDatas(pixelCells, pixelCountOneRow);
        mDataBinding.pixelDrawView.setDoChangeListener(() -> updateUndoRedo());

        // The palette comes from the colors.json asset; a TypeToken is used because the
        // List<PdColorBean> type is erased at runtime.
        String jsonArr = ResourceUtils.readAssets2String("colors.json");
        Type type = new TypeToken<List<PdColorBean>>() {}.getType();
        List<PdColorBean> colors = GsonUtils.fromJson(jsonArr, type);

        // 设置GridLayoutManager，包含2行，水平滚动
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        mDataBinding.rvColors.setLayoutManager(layoutManager);
        // 设置 Adapter
        mColorAdapter = new PixelDrawColorAdapter2();
        mColorAdapter.setOnItemClickListener(this);
        mColorAdapter.setNewInstance(colors);
        mDataBinding.rvColors.setAdapter(mColorAdapter);

        // Gives the view the adapter's starting colour, since no palette click has happened yet.
        mDataBinding.pixelDrawView.setCurCellColor(mColorAdapter.getSelectedColor());
    }

    /**
     * Fixed buttons are matched by id. Any other clicked view is treated as a mode button in
     * colorBar, whose tag must hold a PixelDrawMode.
     */
    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        switch (view.getId()) {
            case R.id.ivClear:
                mDataBinding.pixelDrawView.clear();
                break;
            case R.id.ivUndo:
                mDataBinding.pixelDrawView.undo();
                updateUndoRedo();
                break;
            case R.id.ivRedo:
                mDataBinding.pixelDrawView.redo();
                updateUndoRedo();
                break;
            case R.id.ivSee:
                // In copy mode isSee starts true, so the first tap hides both previews.
                isSee = !isSee;
                if (isSee) {
                    mDataBinding.previewImage.setVisibility(View.VISIBLE);
                    mDataBinding.previewImage2.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.previewImage.setVisibility(View.GONE);
                    mDataBinding.previewImage2.setVisibility(View.GONE);
                }
                break;
            default:
                // Deselects every child of colorBar before selecting the clicked one, so only one
                // mode button is highlighted; a view with no tag stays highlighted but leaves the
                // mode unchanged.
                ClickTracker.setChildrenSelected(mDataBinding.colorBar, false);
                view.setSelected(true);
                PixelDrawMode mode = (PixelDrawMode) view.getTag();
                if (mode == null) {
                    return;
                }
                mDataBinding.pixelDrawView.setPixelDrawMode(mode);
                break;
        }
    }

    /**
     * save runs only after the image permission is granted; a denial does nothing here.
     */
    @Override
    public void onClickEnd() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_save_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    save();
                }
            })
            .request();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_draw_edit;
    }

    /**
     * Clears the static hand-off so the next launch does not reuse this drawing; sPreviewImg is
     * left unchanged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sPixelCells = null;
        sRecord = null;
        sTitle = "";
    }
}
