/*
 * Shows the palette as a grid of color swatches and tracks the chosen one through the public
 * selectedPosition index. The single item provider paints each cell with its parsed color and
 * gives only the cell at selectedPosition the highlight background. Callers change
 * selectedPosition and must refresh the adapter themselves, as the edit screen does with
 * notifyDataSetChanged, because the highlight is only reapplied when a cell is bound.
 */
package com.valtaza.pixeldraw.lib.ui;

import aicai.xiaofei.xiaole.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.valtaza.pixeldraw.lib.model.PdColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Color Adapter.
 */
public class PixelDrawColorAdapter extends StkProviderMultiAdapter<PdColorBean> {

    /**
     * Starts at the first color; nothing here checks it against the list size.
     */
    public int selectedPosition = 0;


    public PixelDrawColorAdapter() {
        addItemProvider(new ColorItemProvider());
    }

    /**
     * Yields Color.TRANSPARENT when getItem gives null. colorString must be in a form
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public int getSelectedColor() {
        PdColorBean colorBean = getItem(selectedPosition);
        int color = Color.TRANSPARENT;
        if (colorBean != null) {
            color = Color.parseColor(colorBean.colorString);
        }
        return color;
    }

    public class ColorItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            PdColorBean bean = (PdColorBean) item;

            ImageView iv = helper.getView(R.id.ivColor);
            // A new ColorDrawable is made per bind, so each swatch shows its own parsed
            // colorString.
            ColorDrawable drawable = new ColorDrawable();
            drawable.setColor(Color.parseColor(bean.colorString));
            iv.setImageDrawable(drawable);

            // The highlight is decided only at bind time, so a changed selection shows only after
            // the adapter rebinds the affected cells.
            int index = helper.getAdapterPosition();

            View itemView = helper.itemView;
            if (index == selectedPosition) {
                itemView.setBackgroundResource(R.drawable.bg_pd_item_color1);
            } else {
                // Clearing is required because a recycled view may still carry the highlight from
                // the position it showed before.
                itemView.setBackground(null);
            }
        }

        @Override
        public int getItemViewType() {
            // There is only this one view type, so every item is bound by this provider with
            // item_pd_color.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pd_color;
        }
    }
}
