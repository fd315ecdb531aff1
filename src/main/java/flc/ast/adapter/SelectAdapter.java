/*
 * Shows a grid of pictures and videos to choose from and numbers the chosen ones in the order they
 * were picked. getDefItemViewType picks one of two providers by media type, and both bind through
 * bindMediaItem. That method reads the shared selectedEntities and selectedOrder maps by adapter
 * position. toggleSelect changes those maps, rebuilds the order labels and notifies the rows that
 * change so they rebind.
 */
package flc.ast.adapter;

import aicai.xiaofei.xiaole.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public class PictureItemProvider extends BaseItemProvider {

        @Override
        public void convert(final @NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity item = (SelectMediaEntity) data;
            bindMediaItem(SelectAdapter.this, helper, item);

        }

        @Override
        public int getItemViewType() {
            return 10001;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_picture;
        }
    }

    /**
     * Holds the chosen entities keyed by adapter position. The linked map keeps insertion order,
     * which is the pick order used for numbering.
     */
    public final LinkedHashMap<Integer, SelectMediaEntity> selectedEntities;
    /**
     * Holds the order label ("1", "2", ...) for each selected position, rebuilt from
     * selectedEntities on every toggle; unselected positions have no entry.
     */
    public final Map<Integer, String> selectedOrder;

    public class VideoItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 10002;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectMediaEntity data = (SelectMediaEntity) item;
            bindMediaItem(SelectAdapter.this, helper, data);
        }
    }

    public SelectAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new PictureItemProvider());
        addItemProvider(new VideoItemProvider());
        selectedEntities = new LinkedHashMap<>();
        selectedOrder = new HashMap<>();
    }

    @Override
    public int getDefItemViewType(int position) {
        SelectMediaEntity data = getItem(position);
        if (data.getType() == MediaType.Type.IMAGE) {
            return 10001;
        } else if (data.getType() == MediaType.Type.VIDEO) {
            return 10002;
        }
        // Media types other than image and video fall back to the base adapter's view type.
        return super.getDefItemViewType(position);
    }

    /**
     * Walks the view tree depth first and sets the selected state only on leaf views, so nested
     * children change state while the containers keep their own.
     */
    public final void setChildrenSelected(ViewGroup viewGroup, boolean selected) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                setChildrenSelected((ViewGroup) childView, selected);
            } else {
                childView.setSelected(selected);
            }
        }
    }

    public static void bindMediaItem(SelectAdapter adapter, @NonNull BaseViewHolder helper, SelectMediaEntity item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            // Selection is looked up by the row's current position, not by the entity, so the maps
            // match the rows only while item positions do not shift.
            int position = helper.getBindingAdapterPosition();
            SelectMediaEntity entity = adapter.selectedEntities.get(position);
            boolean selected = entity != null;
            adapter.setChildrenSelected((ViewGroup) binding.getRoot(), selected);
            // This is null for unselected rows, and the binding receives that null as the order
            // value.
            String order = adapter.selectedOrder.get(position);
            // 2 and 4 are the ids of the generated binding variables for the order and the entity
            binding.setVariable(2, order);
            binding.setVariable(4,item);
            binding.executePendingBindings();
        }
    }

    public void toggleSelect(int position) {
        // Labels are rebuilt from scratch so the remaining picks are renumbered without gaps.
        selectedOrder.clear();
        SelectMediaEntity entity = selectedEntities.get(position);
        if (entity == null) {
            selectedEntities.put(position, getItem(position));
        } else {
            selectedEntities.remove(position);
            // The removed position is no longer in the map, so the loop below would not refresh
            // it; it is notified here so its marker clears.
            notifyItemChanged(position);
        }
        for (Map.Entry<Integer, SelectMediaEntity> entry : selectedEntities.entrySet()) {
            int index = entry.getKey();
            // Numbering follows insertion order: picks at positions 5, 2 and 8 get "1", "2" and
            // "3", and deselecting 2 then gives 5 "1" and 8 "2".
            String order = String.valueOf(selectedOrder.size() + 1);
            selectedOrder.put(index, order);
            notifyItemChanged(index);
        }
    }
}
