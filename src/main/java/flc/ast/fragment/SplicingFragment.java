/*
 * Drives the splicing page. Three tools share one photo picker, and mType records which tool
 * started it so the result callback knows where to send the photos. Free splicing and long image
 * ask for several photos and pass every path; the grid tool asks for one and passes only its path.
 * On each resume while visible, saved files from the internal splicing_together_record folder are
 * reloaded into the record grid, and the no-data view shows when there are none.
 */
package flc.ast.fragment;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;
import com.valtaza.jigsaw.puzzle.BasePuzzleActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.NineActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SubPinChangTuActivity;
import flc.ast.activity.SubPuzzleActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentSplicingBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.SelectContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class SplicingFragment extends BaseNoModelFragment<FragmentSplicingBinding> {
    private RecordAdapter mRecordAdapter;

    /**
     * Set on each tool click before the picker opens; it stays 0 until the first click, and the
     * callback has no case for 0.
     */
    private int mType;

    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {
        @Override
        public void onActivityResult(List<SelectMediaEntity> result) {
            // An empty list means no photos came back, so no tool starts.
            if (result.size() == 0) return;
            // Paths are collected in the order the picker returned them. For example, two picks
            // with type 2 give a two-path list to BasePinChangTuActivity.start with the true flag.
            ArrayList<String> imgList = new ArrayList<>();
            for (SelectMediaEntity imgEntity : result) {
                imgList.add(imgEntity.getPath());
            }
            switch (mType) {
                case 1:
                    BasePuzzleActivity.start(mActivity, SubPuzzleActivity.class, imgList);
                    break;
                case 2:
                    BasePinChangTuActivity.start(mActivity, SubPinChangTuActivity.class, imgList, true);
                    break;
                case 3:
                    // Only the first pick is used; type 3 opens the single-photo picker.
                    NineActivity.goTo(mContext, result.get(0).getPath());
                    break;
            }
        }
    });

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.setClickListener(this);
        mRecordAdapter = new RecordAdapter();
        mDataBinding.recordList.setAdapter(mRecordAdapter);
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recordList.addItemDecoration(new GridSpacingItemDecoration(2, 7));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSplicingMore:
                // onResume lists the same folder suffix, so the record screen and this grid show
                // one directory.
                RecordActivity.goTo(mContext, "/splicing_together_record");
                break;
            // Both free-splicing buttons lead to type 1.
            case R.id.IvFreeSplicing:
            case R.id.IvFreeSplicing2:
                mType = 1;
                mLauncher.launch(SelectConfig.getMultiPhotoConfig());
                break;
            case R.id.ivLongMapSplicing:
                mType = 2;
                mLauncher.launch(SelectConfig.getMultiPhotoConfig());
                break;
            case R.id.ivPalaceSize:
                mType = 3;
                mLauncher.launch(SelectConfig.getPhotoSelConfig());
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, so the list refreshes on resume only when the page is visible.
        if (!isHidden()) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/splicing_together_record");
            mRecordAdapter.setList(files);
            mDataBinding.noDataView.setVisibility(files.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_splicing;
    }

    @Override
    public void initData() {

    }
}
