/*
 * Shows a two-column grid of drawable templates for copy-drawing and opens the pixel-drawing
 * editor on the one tapped. initView builds the adapter and registers this activity for item
 * clicks, and initData then fills the adapter with a fixed list of drawable resource ids. The tap
 * handler passes the chosen id to PixelDrawEditActivity through its static sPreviewImg field, set
 * just before goTo, rather than through the intent.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CopyTemplateAdapter;
import flc.ast.databinding.ActivityCopyTemplateBinding;

import stark.common.basic.event.EventStatProxy;

public class CopyTemplateActivity extends BaseAc<ActivityCopyTemplateBinding> {

    private CopyTemplateAdapter mCopyTemplateAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_copy_template;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mCopyTemplateAdapter = new CopyTemplateAdapter();
        mDataBinding.rvCopyTemplate.setAdapter(mCopyTemplateAdapter);
        mDataBinding.rvCopyTemplate.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Item clicks come back to this activity; onItemClickCallback below handles them.
        mCopyTemplateAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * The order of these calls is the grid order, and the pos received on click indexes this same
     * list, so reordering here changes which drawable each cell opens.
     */
    private void getData() {
        mCopyTemplateAdapter.addData(R.drawable.xlb);
        mCopyTemplateAdapter.addData(R.drawable.xhl);
        mCopyTemplateAdapter.addData(R.drawable.xyw);
        mCopyTemplateAdapter.addData(R.drawable.dsj);
        mCopyTemplateAdapter.addData(R.drawable.xgw);
        mCopyTemplateAdapter.addData(R.drawable.xj);
        mCopyTemplateAdapter.addData(R.drawable.xh);
        mCopyTemplateAdapter.addData(R.drawable.xz2);
        mCopyTemplateAdapter.addData(R.drawable.xg);
        mCopyTemplateAdapter.addData(R.drawable.hqj);
        mCopyTemplateAdapter.addData(R.drawable.xtd);
        mCopyTemplateAdapter.addData(R.drawable.mgh);
        mCopyTemplateAdapter.addData(R.drawable.pkq);
        mCopyTemplateAdapter.addData(R.drawable.xln);
        mCopyTemplateAdapter.addData(R.drawable.ttq);
        mCopyTemplateAdapter.addData(R.drawable.jdmb);
        mCopyTemplateAdapter.addData(R.drawable.xx);
        mCopyTemplateAdapter.addData(R.drawable.bxgz);
        mCopyTemplateAdapter.addData(R.drawable.hbb);
        mCopyTemplateAdapter.addData(R.drawable.xdd);
        mCopyTemplateAdapter.addData(R.drawable.nc);
        mCopyTemplateAdapter.addData(R.drawable.hm);
        mCopyTemplateAdapter.addData(R.drawable.xxm);
        mCopyTemplateAdapter.addData(R.drawable.sn);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        String title = getString(R.string.copy_and_draw);
        // The static field is written before goTo starts the editor, and it keeps this value after
        // the editor closes until the next tap overwrites it.
        PixelDrawEditActivity.sPreviewImg = mCopyTemplateAdapter.getItem(pos);
        // The constant 48 and the localized title are passed through unchanged.
        PixelDrawEditActivity.goTo(this, 48, title);
    }

}
