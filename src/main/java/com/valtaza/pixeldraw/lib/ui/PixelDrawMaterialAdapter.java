/*
 * Lists the colors used in a drawing, one row for each PixelColorMaterial, with its number in
 * brackets, a swatch of its color value and its use count. One item provider with a single view
 * type binds every row to item_pd_material.
 */
package com.valtaza.pixeldraw.lib.ui;

import aicai.xiaofei.xiaole.R;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.valtaza.pixeldraw.lib.view.PixelColorMaterial;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Material adapter, showing each color's number, value and use count.
 */
public class PixelDrawMaterialAdapter extends StkProviderMultiAdapter<PixelColorMaterial> {

    public PixelDrawMaterialAdapter() {
        addItemProvider(new MaterialItemProvider());
    }

    public class MaterialItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            PixelColorMaterial material = (PixelColorMaterial) item;
            TextView tvColorNum = helper.getView(R.id.tvColorNum);
            // colorNum 3 is shown as [3]; useCount 12 below is shown as x12.
            tvColorNum.setText("[" + material.colorNum + "]");
            ImageView iv = helper.getView(R.id.ivColor);
            // colorValue is already an int color, so it is set directly without parsing, unlike
            // the palette's colorString.
            ColorDrawable drawable = new ColorDrawable();
            drawable.setColor(material.colorValue);
            iv.setImageDrawable(drawable);
            TextView tvCount = helper.getView(R.id.tvCount);
            tvCount.setText("x" + material.useCount);
        }

        @Override
        public int getItemViewType() {
            // As the only view type, every item goes through this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pd_material;
        }
    }
}
