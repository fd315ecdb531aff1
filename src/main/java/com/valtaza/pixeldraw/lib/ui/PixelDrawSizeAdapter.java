/*
 * RecyclerView adapter that lists the available grid sizes as integers and shows each one as "NxN"
 * through its single item provider. The adapter keeps selectedPosition, the activity updates it
 * and calls notifyDataSetChanged, and convert compares each row's position with it to highlight
 * the chosen size.
 */
package com.valtaza.pixeldraw.lib.ui;

import aicai.xiaofei.xiaole.R;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 尺寸选择用
 */
public class PixelDrawSizeAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Starts at 0, so the first size counts as selected before any click; getSelectedSize returns
     * the item at this position.
     */
    public int selectedPosition = 0;

    public PixelDrawSizeAdapter() {
        addItemProvider(new SizeItemProvider());
    }

    public Integer getSelectedSize() {
        return getItem(selectedPosition);
    }

    public class SizeItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pd_size;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            Integer item = (Integer) o;
            TextView tvSize = holder.getView(R.id.tvSize);
            tvSize.setText(item + "x" + item);
            // The highlight is decided each time a row is bound, so a selection change shows only
            // after the rows are rebound.
            tvSize.setSelected(holder.getAdapterPosition() == selectedPosition);
        }
    }

}
