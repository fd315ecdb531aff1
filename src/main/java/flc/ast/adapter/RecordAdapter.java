/*
 * Adapter that shows saved image files in a grid through a single item provider. In delete mode
 * every row shows a selection mark, checked when selectedPaths holds an entry for that row's
 * adapter position. deleteMode and selectedPaths are public fields, and changing them does not
 * redraw anything by itself.
 */
package flc.ast.adapter;

import aicai.xiaofei.xiaole.R;

import android.util.SparseArray;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Saved works as a grid of images. In delete mode each row shows a mark, checked when its
 * position is in selectedPaths.
 */
public class RecordAdapter extends StkProviderMultiAdapter<File> {
    public boolean deleteMode = false;
    /**
     * Picked file paths by list position.
     */
    public final SparseArray<String> selectedPaths = new SparseArray<>();

    public class RecordItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            // This is the only view type registered, so every item uses this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            File file = (File) item;
            ImageView image = helper.getView(R.id.ivRecordImg);
            Glide.with(image).load(file).into(image);
            helper.setVisible(R.id.ivRecordSel, deleteMode);
            // Looks up the holder's current adapter position, so the keys in selectedPaths must be
            // kept in step with positions whenever the list changes.
            helper.getView(R.id.ivRecordSel).setSelected(selectedPaths.get(helper.getBindingAdapterPosition()) != null);
        }
    }

    public RecordAdapter() {
        addItemProvider(new RecordItemProvider());
    }
}
