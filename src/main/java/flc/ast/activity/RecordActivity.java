/*
 * Shows the files in one folder under the app's internal files directory in a two-column grid and
 * lets the user delete a selection of them. The folder comes from the "path" extra set by goTo.
 * The title's end action toggles delete mode: entering it switches the icon and lets taps mark
 * files, and leaving it deletes the marked files and reloads the list from disk. The picks live in
 * the adapter's selectedPaths, keyed by list position.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.databinding.ActivityRecordBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class RecordActivity extends BaseAc<ActivityRecordBinding> {
    /**
     * Copied into the adapter's deleteMode on every toggle.
     */
    private boolean isDelete = false;
    private RecordAdapter mRecordAdapter;
    /**
     * Folder suffix from the intent, appended to the internal files path in getData.
     */
    private String mPath;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mPath = getIntent().getStringExtra("path");
        // An empty or missing path ends setup here, before the adapter is created.
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        mRecordAdapter = new RecordAdapter();
        mDataBinding.recordList.setAdapter(mRecordAdapter);
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recordList.addItemDecoration(new GridSpacingItemDecoration(2, 7));
        mRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickEnd() {
        isDelete = !isDelete;
        mRecordAdapter.deleteMode = isDelete;
        // A full refresh so that every row redraws for the new mode.
        mRecordAdapter.notifyDataSetChanged();
        if (isDelete) {
            // Entering delete mode only changes the icon; the files are deleted when the mode is
            // left.
            mTitle.setEndViewEnd(R.drawable.bc);
        } else {
            mTitle.setEndViewEnd(R.drawable.sc);
            delete();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mRecordAdapter.deleteMode) {
            // An empty or absent entry means the row is not picked, so the tap stores its path; a
            // second tap removes it again.
            if (TextUtils.isEmpty(mRecordAdapter.selectedPaths.get(position))) {
                mRecordAdapter.selectedPaths.put(position, mRecordAdapter.getItem(position).getPath());
            } else {
                mRecordAdapter.selectedPaths.remove(position);
            }
            mRecordAdapter.notifyItemChanged(position);
        }
    }

    private void getData() {
        // Each call rereads the folder, so after a delete the list shows what is left on disk.
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + mPath);
        mRecordAdapter.setList(fileList);
        // An empty folder shows noRecordDataView instead.
        if (fileList.size() == 0) {
            mDataBinding.noRecordDataView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.noRecordDataView.setVisibility(View.GONE);
        }
    }

    private void delete() {
        // Paths are collected first and deleted afterwards; the picks are then cleared and the list
        // is reloaded from disk.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < mRecordAdapter.selectedPaths.size(); i++) {
            String path = mRecordAdapter.selectedPaths.valueAt(i);
            paths.add(path);
        }
        for (String filePath : paths) {
            FileUtils.delete(filePath);
        }
        // The picks are keyed by position, and those positions no longer match the reloaded list,
        // so they are cleared before getData.
        mRecordAdapter.selectedPaths.clear();
        getData();
    }

    /**
     * The path is appended to PathUtils.getInternalAppFilesPath() as is, so it must carry any separator
     * it needs.
     */
    public static void goTo(Context context, String path) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
