/*
 * Lists mosaic brushes; each row shows the bean's image, a numbered brush label and a selection
 * marker. Selection lives in each bean's isSelect flag, so callers update the beans and refresh
 * the rows to move the highlight.
 */
package flc.ast.adapter.pic;

import aicai.xiaofei.xiaole.R;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import flc.ast.bean.MyMosaicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MosaicAdapter extends StkProviderMultiAdapter<MyMosaicBean> {

    public class MosaicItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mosaic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object item) {
            MyMosaicBean mosaicBean = (MyMosaicBean) item;
            holder.setImageResource(R.id.ivMosaicItemImg, mosaicBean.getRid());
            // Labels are numbered from one: the row at position 0 reads the brush string followed
            // by 1.
            holder.setText(R.id.tvPaintBrush,context.getString(R.string.paint_brush) + (holder.getBindingAdapterPosition() + 1));
            holder.setVisible(R.id.ivMosaicSel,mosaicBean.isSelect());
            // Both colors are parsed on every bind. The label takes the first when the bean is
            // selected and the second otherwise.
            int selColor = Color.parseColor("#E5C608");
            int unSelColor = Color.parseColor("#B4B4B4");
            holder.setTextColor(R.id.tvPaintBrush, mosaicBean.isSelect() ? selColor : unSelColor);
        }
    }

    public MosaicAdapter() {
        addItemProvider(new MosaicItemProvider());
    }
}
