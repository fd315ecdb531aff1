/*
 * Shows the mosaic page: a two-column grid of saved mosaic records and entries that start editing
 * a picked photo. A click on a tagged view saves the tag and opens the single-photo picker; the
 * picker result's first path goes with that tag to PictureEditActivity. On each resume while
 * visible, files from the app's internal mosaic_record folder are reloaded into the grid, and the
 * no-data view shows when there are none.
 */
package flc.ast.fragment;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valtaza.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.PictureEditActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentMosaicBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.SelectContract;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class MosaicFragment extends BaseNoModelFragment<FragmentMosaicBinding> {
    private RecordAdapter mRecordAdapter;
    /**
     * Holds the tag of the last clicked entry; it must be set before the picker launches, because
     * the result callback reads it.
     */
    private String mTag;

    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {
        @Override
        public void onActivityResult(List<SelectMediaEntity> result) {
            // An empty result means nothing was picked; otherwise only the first entry is used.
            if (result.size() == 0) return;
            String path = result.get(0).getPath();
            PictureEditActivity.goTo(mActivity, path, mTag);
        }
    });

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.setClickListener(this);
        mRecordAdapter = new RecordAdapter();
        mDataBinding.recyclerView.setAdapter(mRecordAdapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 7));
    }


    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.textView1) {
            RecordActivity.goTo(mContext, "/mosaic_record");
        } else {
            // Views other than textView1 act as entries only if they carry a String tag; a null
            // tag ignores the click.
            mTag = (String) view.getTag();
            if (mTag == null)
                return;
            mLauncher.launch(SelectConfig.getPhotoSelConfig());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/mosaic_record");
            mRecordAdapter.setList(files);
            mDataBinding.mosaicNoData.setVisibility(files.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_mosaic;
    }

    @Override
    public void initData() {

    }
}
