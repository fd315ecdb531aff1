// Stand-in for the base framework's multi-type adapter over BRVAH's provider adapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int mFirstItemType = -1;

    public StkProviderMultiAdapter() {
    }

    /** The callers pass the grid's span count; it is not used here. */
    public StkProviderMultiAdapter(int spanCount) {
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        if (mFirstItemType == -1) mFirstItemType = provider.getItemViewType();
        super.addItemProvider(provider);
    }

    /** The first added provider's type; subclasses with several providers choose in getDefItemViewType. */
    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mFirstItemType;
    }

    /** The items that are not null. */
    public List<T> getValidData() {
        List<T> ret = new ArrayList<>();
        for (T t : getData()) {
            if (t != null) ret.add(t);
        }
        return ret;
    }
}
