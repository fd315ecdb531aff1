/*
 * Hosts the pixel editor. The start overloads put the cells, the row width and any existing record
 * into static fields. initView loads the cells and width into the drawing view, falling back to a
 * blank 32 by 32 grid, and initData copies the record into mSaveRecord. Toolbar buttons switch the
 * view's mode and run undo, redo and clear, and a change listener keeps the undo and redo buttons'
 * enabled state current. Saving writes a JPEG and a database record on a background thread,
 * reusing the record and deleting its previous image. onDestroy clears the static cells and
 * record.
 */
package com.valtaza.pixeldraw.lib.ui;

import aicai.xiaofei.xiaole.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.databinding.ActivityPixelDrawEditBinding;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.model.PdColorBean;
import com.valtaza.pixeldraw.lib.model.PdDataProvider;
import com.valtaza.pixeldraw.lib.util.PixelDrawUtil;
import com.valtaza.pixeldraw.lib.view.PixelCell;
import com.valtaza.pixeldraw.lib.view.PixelDrawMode;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Edit activity.
 */
public class PixelDrawEditActivity extends BaseNoModelActivity<ActivityPixelDrawEditBinding> {

    /**
     * save checks this before any work; with 100 or more stored records it only shows a tip.
     */
    private static final int MAX_RECORD_COUNT = 100;

    /**
     * Every start overload sets the cells and row width; only the record overload sets sRecord.
     */
    private static PixelCell[] sPixelCells;
    private static int sPixelCountOneRow;
    private static PdRecord sRecord;


    private PixelDrawColorAdapter mColorAdapter;

    // When user clicks the save button, the saved and single-stored data record.
    private PdRecord mSaveRecord;


    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_edit;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this::handleBack);

        // The buttons start from the view's state; later changes reach them through handleRefresh.
        mDataBinding.ivUndo.setEnabled(mDataBinding.pixelDrawView.canUndo());
        mDataBinding.ivUndo.setOnClickListener(this::handleUndo);

        mDataBinding.ivRedo.setEnabled(mDataBinding.pixelDrawView.canRedo());
        mDataBinding.ivRedo.setOnClickListener(this::handleRedo);

        mDataBinding.ivPreview.setOnClickListener(this::handleRet);
        mDataBinding.ivClear.setOnClickListener(this::handleClear);
        mDataBinding.ivSave.setOnClickListener(this::handleSave);

        mDataBinding.ivPen.setOnClickListener(this::handlePen);
        mDataBinding.ivEraser.setOnClickListener(this::handleErase);
        mDataBinding.ivFill.setOnClickListener(this::handleFill);

        // Marks the pen as the selected tool when the screen opens.
        updateToolView(mDataBinding.ivPen);

        PixelCell[] cells = sPixelCells;

        int pixelCountOneRow = sPixelCountOneRow;

        // With no cells handed over, a blank grid is built: 32 * 32 = 1024 transparent cells. Any
        // row width passed to start is then ignored.
        if (cells == null || cells.length == 0) {

            pixelCountOneRow = 32;

            cells = new PixelCell[pixelCountOneRow * pixelCountOneRow];

            for (int i = 0; i < cells.length; i++) {
                cells[i] = new PixelCell(Color.TRANSPARENT, Color.TRANSPARENT);
            }
        }

        // This can only trigger when cells were passed with a row width of 0, because the fallback
        // sets 32.
        if (pixelCountOneRow == 0) {
            throw new RuntimeException("The pixelCountOneRow param cannot be 0");
        }

        mDataBinding.pixelDrawView.setPixelDatas(cells, pixelCountOneRow);


        // handleRefresh only re-reads canUndo and canRedo, so the buttons follow every change the
        // view reports.
        mDataBinding.pixelDrawView.setDoChangeListener(this::handleRefresh);


        List<PdColorBean> colorList = PdDataProvider.getColorList();

        // Lays the palette out in about two rows: 17 colors give 17 / 2 + 1 = 9 columns, that is
        // rows of 9 and 8. An empty list gives 1 column.
        int col = colorList.size() / 2 + 1;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, col);
        mDataBinding.rvColor.setLayoutManager(gridLayoutManager);

        mColorAdapter = new PixelDrawColorAdapter();
        mColorAdapter.setOnItemClickListener(this);
        mColorAdapter.setNewInstance(colorList);
        mDataBinding.rvColor.setAdapter(mColorAdapter);

        // The pen starts with the adapter's default selection at index 0, which is the swatch
        // shown as highlighted.
        mDataBinding.pixelDrawView.setCurCellColor(mColorAdapter.getSelectedColor());
    }

    @Override
    public void initData() {
        // Kept in an instance field so that repeated saves in this session update the same record,
        // even after the static field is cleared.
        mSaveRecord = sRecord;
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the activity finishes only when the user confirms
        // the dialog.
        showExitDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The list is redrawn only when the selection moves, so the old and new swatches both
        // rebind with the right background.
        if (mColorAdapter.selectedPosition != position) {
            mColorAdapter.selectedPosition = position;
            mColorAdapter.notifyDataSetChanged();
        }
        // The pen color and the current-color preview are set even when the same swatch is tapped
        // again.
        mDataBinding.pixelDrawView.setCurCellColor(mColorAdapter.getSelectedColor());
        ColorDrawable drawable = new ColorDrawable();
        drawable.setColor(mColorAdapter.getSelectedColor());
        mDataBinding.ivCurColor.setImageDrawable(drawable);
    }

    private void handleBack(View view) {
        onBackPressed();
    }

    private void handleUndo(View view) {
        mDataBinding.pixelDrawView.undo();
        updateUndoRedo();
    }

    private void handleRedo(View view) {
        mDataBinding.pixelDrawView.redo();
        updateUndoRedo();
    }

    private void handleRet(View view) {
        // Hands the view's current result, its cells and row width, to the result screen.
        PixelDrawRetActivity.start(this, mDataBinding.pixelDrawView.getPixelDrawRetInfo());
    }

    private void handleClear(View view) {
        mDataBinding.pixelDrawView.clear();
    }

    private String getSaveFilePath() {
        // Images go into pixelDraw/ under the app's internal files directory, named by the current
        // time in milliseconds with a .jpg extension.
        String fileDir = PathUtils.getInternalAppFilesPath() + "pixelDraw/";
        return fileDir + System.currentTimeMillis() + ".jpg";
    }

    private void handleSave(View view) {
        save();
    }

    private void handlePen(View view) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.PEN);
        updateToolView(mDataBinding.ivPen);
    }

    private void handleFill(View view) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.FILL);
        updateToolView(mDataBinding.ivFill);
    }

    private void handleErase(View view) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.ERASE);
        updateToolView(mDataBinding.ivEraser);
    }

    private void handleRefresh() {
        updateUndoRedo();
    }

    private void handleExit() {
        finish();
    }


    /**
     * Save the current art work to db and image file.
     */
    private void save() {

        // The limit is checked on the calling thread before the dialog opens; when it fails, no
        // file or record is written.
        if (PdDbUtil.getPdRecordsCount() >= MAX_RECORD_COUNT) {
            ToastUtils.showShort(R.string.pd_max_record_limit_tip);
            return;
        }

        showDialog(getString(R.string.saving));


        // The bitmap is taken here before the background task starts and then used inside it.
        Bitmap bitmap = mDataBinding.pixelDrawView.getDrawRetBitmap();

        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {

                // The path is built inside the task, so each save gets a new time-based file name.
                String saveFilePath = getSaveFilePath();
                boolean success = ImageUtils.save(bitmap, saveFilePath, Bitmap.CompressFormat.JPEG);

                if (success) {
                    // Save the image path and json data string to db.
                    PdRecord record;
                    // For an existing record the same object is reused, so repeated saves keep one
                    // record that points at the newest file.
                    if (mSaveRecord != null) {
                        // Note: Delete the old image file.
                        FileUtils.delete(mSaveRecord.getImgPath());
                        record = mSaveRecord;
                    } else {
                        record = new PdRecord();
                        // Remembered so the next save in this session takes the existing-record
                        // branch.
                        mSaveRecord = record;
                    }

                    record.setImgPath(saveFilePath);
                    record.setName(FileUtils.getFileName(saveFilePath));
                    record.setDataJson(mDataBinding.pixelDrawView.getPixelDrawRetInfo().getSaveJson());
                    
                    // The id returned by insert is narrowed from long to int and written back onto
                    // the record object.
                    int newPixelDrawRecordId = (int) PdDbUtil.insert(record);
                    record.setId(newPixelDrawRecordId);
                }

                // Note: onNext can not be omitted, otherwise accept will not be called.
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean success) {
                dismissDialog();
                // success is the Boolean passed to onNext in doBackground; null counts as failure.
                ToastUtils.showShort(getString(success != null && success ? R.string.save_success : R.string.save_failure));
            }
        });
    }

    private void showExitDialog() {
        // Confirming calls handleExit, which finishes the activity; the action passed for cancel
        // is null.
        DialogUtil.asConfirm(this, getString(R.string.prompt),
                "\u786e\u5b9a\u9000\u51fa\u7ed8\u5236\uff1f",
                getString(R.string.cancel),
                getString(R.string.confirm1),
                this::handleExit, null, false).show();
    }

    public static void start(Activity activity, PdRecord record) {
        // Stored before the conversion so the new screen's save updates this record.
        sRecord = record;

        // PixelDrawUtil turns the record's saved data back into cells and a row width.
        PixelDrawRetInfo pixelDrawRetInfo = PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(record);

        PixelCell[] pixelCells = pixelDrawRetInfo.pixelCells;
        int pixelCountOneRow = pixelDrawRetInfo.pixelCountOneRow;

        start(activity, pixelCells, pixelCountOneRow);
    }

    public static void start(Activity activity, int[] pixelColors, int pixelCountOneRow) {

        PixelCell[] pixelCells = null;

        // Null or empty colors leave pixelCells null, which makes initView build the blank 32 by
        // 32 grid. Otherwise each color becomes a cell with Color.TRANSPARENT as its second
        // argument.
        if (pixelColors != null && pixelColors.length > 0) {
            pixelCells = new PixelCell[pixelColors.length];

            for (int i = 0; i < pixelColors.length; i++) {
                pixelCells[i] = new PixelCell(pixelColors[i], Color.TRANSPARENT);
            }
        }

        start(activity, pixelCells, pixelCountOneRow);
    }

    /**
     * Start this activity.
     */
    public static void start(Activity activity, PixelCell[] cells, int pixelCountOneRow) {
        // The new instance reads these statics in initView; the Intent carries no extras.
        sPixelCells = cells;
        sPixelCountOneRow = pixelCountOneRow;

        Intent intent = IntentUtil.getIntent(activity, PixelDrawEditActivity.class);
        activity.startActivity(intent);
    }

    private void updateToolView(View view) {

        // All three tool buttons are cleared first, so only the button passed in ends up selected.
        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivFill.setSelected(false);

        view.setSelected(true);
    }

    private void updateUndoRedo() {
        mDataBinding.ivUndo.setEnabled(mDataBinding.pixelDrawView.canUndo());
        mDataBinding.ivRedo.setEnabled(mDataBinding.pixelDrawView.canRedo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // sPixelCountOneRow keeps its last value; initView reads it only when it also has cells to
        // go with it.
        sPixelCells = null;
        sRecord = null;
    }
}
