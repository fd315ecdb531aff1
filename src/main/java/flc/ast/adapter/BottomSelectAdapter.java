/*
 * Shows chosen media entities in a list whose rows are filled by data binding. The constructor
 * registers one provider. For every item, that provider binds the row view to its generated
 * binding, hands it the entity and flushes the binding at once, so the row shows the new entity
 * before it is drawn.
 */
package flc.ast.adapter;

import aicai.xiaofei.xiaole.R;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BottomSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public class BottomItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_bottom;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectMediaEntity entity = (SelectMediaEntity) item;
           ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
            // DataBindingUtil.bind returns null when the item layout is not a binding layout; the
            // row is then left exactly as inflated.
            if (binding != null) {
                // 4 is the id of the generated binding variable for the entity
                binding.setVariable(4,entity);
                binding.executePendingBindings();
            }
        }
    }

    public BottomSelectAdapter() {
        addItemProvider(new BottomItemProvider());
    }

}
