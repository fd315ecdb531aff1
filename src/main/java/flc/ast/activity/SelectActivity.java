/*
 * Lets the user pick photos or videos from device media and returns the picks to the caller.
 * initData reads a SelectConfig, sets the title and counter text by mode, then asks for media
 * permission; once it is granted, getData loads the media into a three-column grid. Clicks in the
 * grid and in the horizontal bottom strip both go to onItemClickCallback, which keeps the two
 * lists in step through mSelectAdapter.selectedEntities. onClickEnd checks the minimum count and
 * finishes with the selection as the result.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import select.SelectConstants;

import loader.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.BottomSelectAdapter;
import flc.ast.adapter.SelectAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Extra keys: CONFIG carries the incoming SelectConfig and RESULTS carries the outgoing list of
 * picks.
 */
public class SelectActivity extends BaseAc<ActivitySelectBinding> {
    public static final String CONFIG = "config";
    public static final String RESULTS = "return";

    private SelectConstants.SelectMode mMode;
    private SelectAdapter mSelectAdapter;
    private BottomSelectAdapter mBottomAdapter;
    /**
     * Bounds from the config: minCount is checked when finishing and maxCount when adding to the
     * selection.
     */
    private int minCount, maxCount;
    /**
     * Format string with two integer slots, the picked count and maxCount, chosen by mode in
     * initData.
     */
    private String mSelectText;

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        // The grid column count is 3 in the adapter, the layout manager and the spacing
        // decoration, so all three must change together.
        mSelectAdapter = new SelectAdapter(3);
        mDataBinding.selectList.setAdapter(mSelectAdapter);
        mDataBinding.selectList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.selectList.addItemDecoration(new GridSpacingItemDecoration(3, 12, 10));
        // Both adapters send clicks to this activity, and onItemClickCallback tells them apart by
        // comparing adapter references.
        mSelectAdapter.setOnItemClickListener(this);

        mBottomAdapter = new BottomSelectAdapter();
        mDataBinding.bottomList.setAdapter(mBottomAdapter);
        mDataBinding.bottomList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.bottomList.addItemDecoration(new HorizontalSpacingItemDecoration(34, 34, 11));
        mBottomAdapter.setOnItemClickListener(this);

        mDataBinding.okImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        SelectConfig config = (SelectConfig) getIntent().getSerializableExtra(CONFIG);
        // Without a config nothing is set up and no media is loaded.
        if (config == null) {
            return;
        }
        mMode = config.getMode();
        minCount = config.getMinCount();
        maxCount = config.getMaxCount();
        if (mMode == SelectConstants.SelectMode.PHOTO) {
            mTitle.setTitleText(getString(R.string.picture_selection));
            mSelectText = getString(R.string.selected_picture);
        } else if (mMode == SelectConstants.SelectMode.VIDEO) {
            mTitle.setTitleText(getString(R.string.video_selection));
            mSelectText = getString(R.string.selected_video);
        }
        mDataBinding.selectedText.setText(String.format(mSelectText, 0, maxCount));
        getPermission();
    }

    private void getPermission() {
        String permissionDesc;
        if (mMode == SelectConstants.SelectMode.PHOTO) {
            permissionDesc = getString(R.string.get_picture_permission);
        } else if (mMode == SelectConstants.SelectMode.VIDEO) {
            permissionDesc = getString(R.string.get_video_permission);
        } else {
            // Any mode other than PHOTO or VIDEO uses this fixed literal as the permission text.
            permissionDesc = "全选";
        }
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(permissionDesc)
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The loading dialog opened here stays up until accept in getData
                        // dismisses it.
                        showDialog(getString(R.string.loading));
                        getData();
                    }
                }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The list that doBackground emits is handed to accept, which closes the loading
                // dialog and fills the grid.
                emitter.onNext(MediaLoader.loadMedia(mContext, mMode));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                dismissDialog();
                mSelectAdapter.setList(selectMediaEntities);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mSelectAdapter) {

            // A click is refused only when the limit is reached and the item is not already
            // picked. With maxCount 3 and three picks, tapping an unpicked cell shows the toast,
            // while tapping a picked cell goes on and unpicks it.
            if (mSelectAdapter.selectedEntities.size() >= maxCount && mSelectAdapter.selectedEntities.get(position) == null) {
                ToastUtils.showShort(R.string.select_the_most_material, maxCount);
                return;
            }

            mSelectAdapter.toggleSelect(position);
            // The bottom strip is rebuilt from the selection map after every toggle, so it follows
            // the map's order rather than the order of the taps.
            List<SelectMediaEntity> selectedList = new ArrayList<>(mSelectAdapter.selectedEntities.values());
            mBottomAdapter.setList(selectedList);
        } else {
            SelectMediaEntity selectMediaEntity = mBottomAdapter.getItem(position);
            // A strip item is mapped back to its grid position so the matching grid cell can also
            // be unpicked.
            int pos = mSelectAdapter.getItemPosition(selectMediaEntity);
            if (mSelectAdapter.selectedEntities.get(pos) != null) {
                mSelectAdapter.toggleSelect(pos);
            }
            mBottomAdapter.remove(selectMediaEntity);
        }
        // The counter uses the bottom strip's size, which the branches above keep equal to the
        // grid selection.
        String formatText = String.format(mSelectText, mBottomAdapter.getValidData().size(), maxCount);
        mDataBinding.selectedText.setText(formatText);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
    }

    @Override
    public void onClickEnd() {
        // With minCount 2 and one pick, a toast is shown and the screen stays open.
        if (mSelectAdapter.selectedEntities.size() < minCount) {
            ToastUtils.showShort(getString(R.string.select_count_small_mincount, minCount));
            return;
        }
        Intent intent = new Intent();
        ArrayList<SelectMediaEntity> selectedList = new ArrayList<>(mSelectAdapter.selectedEntities.values());
        intent.putExtra(RESULTS, selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
