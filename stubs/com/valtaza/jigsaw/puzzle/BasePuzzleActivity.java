// Stand-in for the jigsaw library's free-puzzle screen: photos in a chosen layout, saved off the main thread.
package com.valtaza.jigsaw.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.R;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the photos given to {@link #start} in a {@link PuzzleView}, with the layouts for their
 * count in a horizontal list whose items use {@link #getPuzzleItemLayoutId()} (a PuzzleView
 * root). {@link #save()} runs {@link #doSave()} on a worker thread.
 */
public abstract class BasePuzzleActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    private static final String EXTRA_PATHS = "puzzle_paths";
    private static final int MAX_SIDE = 1080;

    protected PuzzleView mPuzzleView;

    public static void start(Activity activity, Class<? extends BasePuzzleActivity> cls, ArrayList<String> paths) {
        Intent intent = new Intent(activity, cls);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        activity.startActivity(intent);
    }

    @NonNull
    public abstract PuzzleView getPuzzleView();

    @NonNull
    public abstract RecyclerView getRecyclerView();

    public abstract int getPuzzleItemLayoutId();

    @WorkerThread
    public abstract Uri doSave();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Bitmap> photos = new ArrayList<>();
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                Bitmap bmp = ImageUtils.getBitmap(path, MAX_SIDE, MAX_SIDE);
                if (bmp != null) photos.add(bmp);
            }
        }
        mPuzzleView = getPuzzleView();
        mPuzzleView.setPhotos(photos);
        List<PuzzleLayout> layouts = PuzzleLayout.forCount(photos.size());
        mPuzzleView.setPuzzleLayout(layouts.get(0));
        RecyclerView list = getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new LayoutAdapter(layouts));
    }

    /** Saves on a worker thread and toasts whether a gallery Uri came back. */
    public void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                emitter.onNext(doSave());
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(uri != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
            }
        });
    }

    private class LayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PuzzleLayout> mLayouts;
        private int mSelected;

        LayoutAdapter(List<PuzzleLayout> layouts) {
            mLayouts = layouts;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(getPuzzleItemLayoutId(), parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ((PuzzleView) holder.itemView).setPuzzleLayout(mLayouts.get(position));
            holder.itemView.setSelected(position == mSelected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = holder.getAdapterPosition();
                    mPuzzleView.setPuzzleLayout(mLayouts.get(mSelected));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mLayouts.size();
        }
    }
}
