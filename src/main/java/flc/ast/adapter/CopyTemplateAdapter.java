/*
 * Lists template images given as drawable resource ids. Its one provider, registered in the
 * constructor, sets each id straight onto the row's image view.
 */
package flc.ast.adapter;

import aicai.xiaofei.xiaole.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class CopyTemplateAdapter extends StkProviderMultiAdapter<Integer> {

    public class TemplateItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_copy_template;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Items are resource ids, so the unboxed value goes to setImageResource with no
            // lookup.
            int resId = (int) item;
            helper.setImageResource(R.id.ivCopy, resId);
        }
    }

    public CopyTemplateAdapter() {
        addItemProvider(new TemplateItemProvider());
    }

}
