/*
 * Shows a palette of color beans and tracks one chosen entry by its adapter position. Each row
 * paints a color drawable parsed from the bean's color string and shows a marker only on the row
 * at selectedPosition. getSelectedColor reads the same field, so a caller that changes it must
 * also refresh the affected rows for the marker to move.
 */
package flc.ast.adapter;

import aicai.xiaofei.xiaole.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.valtaza.pixeldraw.lib.model.PdColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawColorAdapter2 extends StkProviderMultiAdapter<PdColorBean> {

    /**
     * Starts at the first entry; nothing in this class changes it.
     */
    public int selectedPosition = 0;

    public class ColorItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pixel_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object item) {
            PdColorBean bean = (PdColorBean) item;
            ImageView ivColor = holder.getView(R.id.ivColor);
            ColorDrawable colorDrawable = new ColorDrawable();
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for strings it cannot parse.
            colorDrawable.setColor(Color.parseColor(bean.colorString));
            ivColor.setImageDrawable(colorDrawable);
            holder.setVisible(R.id.ivSelect, holder.getBindingAdapterPosition() == selectedPosition);
        }
    }

    public PixelDrawColorAdapter2() {
        addItemProvider(new ColorItemProvider());
    }

    public int getSelectedColor() {
        PdColorBean bean = getItem(selectedPosition);
        if (bean != null) {
            return Color.parseColor(bean.colorString);
        }
        // Returned when the item at selectedPosition is null.
        return Color.TRANSPARENT;
    }

}
