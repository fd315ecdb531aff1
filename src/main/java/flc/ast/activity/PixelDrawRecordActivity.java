/*
 * Lists saved pixel drawings from the database in a two-column grid and opens the tapped one in
 * the editor. initData reads the record count once and then observes the records through LiveData.
 * Each emitted list replaces the adapter's content and toggles the empty view.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.db.PdRecord;

import flc.ast.BaseAc;
import flc.ast.adapter.PixelDrawRecordAdapter;
import flc.ast.databinding.ActivityPixelRecordBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class PixelDrawRecordActivity extends BaseAc<ActivityPixelRecordBinding> {

    private PixelDrawRecordAdapter mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // Two columns, matching the 2 passed to GridSpacingItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mDataBinding.pixelRecordList.setLayoutManager(layoutManager);
        mRecordAdapter = new PixelDrawRecordAdapter();
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.pixelRecordList.setAdapter(mRecordAdapter);
        mDataBinding.pixelRecordList.addItemDecoration(new GridSpacingItemDecoration(2, 28, 21));
    }

    @Override
    public void initData() {
        // The count is taken once, before observing, and passed with 0 as the bounds of the query.
        int count = PdDbUtil.getPdRecordsCount();
        PdDbUtil.getPdRecordsForLiveData(0, count).observe(this, new Observer<List<PdRecord>>() {
            @Override
            public void onChanged(List<PdRecord> records) {
                // Each emission replaces the whole list, and an empty list shows noDataView.
                mRecordAdapter.setNewInstance(records);
                if (mRecordAdapter.getItemCount() == 0) {
                    mDataBinding.noDataView.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.noDataView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped record itself is handed to the editor.
        PixelDrawEditActivity.goTo(this, mRecordAdapter.getItem(position));
    }
}
