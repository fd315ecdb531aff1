/*
 * Offers canvas sizes as square labels and marks one as chosen by its position. Each row shows the
 * size twice, joined by an asterisk. It sets the label's selected state when its position equals
 * selectedPosition, so the layout can style the chosen label by that state.
 */
package flc.ast.adapter;

import aicai.xiaofei.xiaole.R;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawSizeAdapter extends StkProviderMultiAdapter<Integer> {

    public int selectedPosition = 0;

    public class SizeItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pixel_size;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object item) {
            Integer size = (Integer) item;
            TextView tvSize = holder.getView(R.id.tvSize);
            // For example, an item of 32 shows as "32*32".
            tvSize.setText(size + "*" + size);
            tvSize.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
        }
    }

    public PixelDrawSizeAdapter() {
        addItemProvider(new SizeItemProvider());
    }

}
