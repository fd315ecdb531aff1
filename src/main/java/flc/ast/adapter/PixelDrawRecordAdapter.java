/*
 * Lists saved pixel drawing records. Each row shows the record's name and an image that Glide
 * loads from the record's image path, and one provider registered in the constructor does all the
 * binding.
 */
package flc.ast.adapter;

import aicai.xiaofei.xiaole.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.valtaza.pixeldraw.lib.db.PdRecord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawRecordAdapter extends StkProviderMultiAdapter<PdRecord> {

    public class RecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pixel_draw_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object item) {
            PdRecord record = (PdRecord) item;
            ImageView iv = holder.getView(R.id.ivImg);
            // Glide is tied to the image view, so a pending load is replaced when the row is
            // recycled and bound to another record.
            Glide.with(iv).load(record.getImgPath()).into(iv);
           holder.setText(R.id.tvName,record.getName());
        }
    }

    public PixelDrawRecordAdapter() {
        addItemProvider(new RecordItemProvider());
    }
}
