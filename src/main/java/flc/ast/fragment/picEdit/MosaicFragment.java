/*
 * Lets the user paint mosaic over the picture being edited and then merges the strokes into it.
 * The paint view belongs to the host activity and is shared with it. initView takes that view, the
 * two seek bars set its stroke width, the brush and eraser icons switch its mode, and a list of
 * six mosaic drawables picks the bitmap it paints with. Each picked drawable is loaded with a
 * blocking Glide request in doBackground and handed to the view in accept. apply draws the paint
 * layer onto a copy of the main bitmap, passes the copy back to the activity and clears the view.
 */
package flc.ast.fragment.picEdit;

import aicai.xiaofei.xiaole.R;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.MosaicPaintView;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.pic.MosaicAdapter;
import flc.ast.bean.MyMosaicBean;
import flc.ast.databinding.FragmentEditPicMosaicBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.RxUtil;

import ui.ClickTracker;

import imaging.ImageMatrixUtil;

public class MosaicFragment extends BasePictureEditFragment<FragmentEditPicMosaicBinding> {

    /**
     * Stroke widths for the pen and the eraser; 15 is what the formula 5 + progress * 2 gives for
     * progress 5.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    private MosaicAdapter mMosaicAdapter;
    private MosaicPaintView mPaintView;
    /**
     * Index of the chosen mosaic in the adapter's list; onItemClickCallback moves it and
     * onHiddenChanged reloads the bitmap from it.
     */
    private int mSelectedPosition = 0;

    /**
     * Both bars map progress to a width as 5 + progress * 2, so progress 0 gives 5 and progress 10
     * gives 25. Both call the same setWidth on the shared paint view, so the bar moved last sets
     * the width in use.
     */
    private void initSeekBar() {
        mDataBinding.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = 5 + progress * 2;
                mPaintView.setWidth(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbEraserSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = 5 + progress * 2;
                mPaintView.setWidth(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * On an exception the stack trace is printed and null is emitted; accept passes only a
     * non-null bitmap to the paint view.
     */
    private void setMosaicBitmap(Integer resId) {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bit = null;
                try {
                    bit = Glide.with(mContext)
                        .asBitmap()
                        .load(resId)
                        .submit()
                        .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext(bit);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mPaintView.setMosaicBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void apply() {
        applyMosaicImage();
    }

    /**
     * The background step draws into a mutable ARGB_8888 copy, because a Canvas can only draw into
     * a mutable bitmap. The main bitmap itself is replaced only later, in accept, through
     * changeMainBitmap.
     */
    public void applyMosaicImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(final ObservableEmitter<Bitmap> emitter) {
                final Matrix matrix = mPicEditActivity.mImgView.getImageViewMatrix();
                final Bitmap newBitmap = Bitmap.createBitmap(mPicEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(newBitmap);

                // Derive the translation and scale used to draw the paint layer onto the bitmap
                final float[] imgMatrixVals = new float[9];
                matrix.getValues(imgMatrixVals);
                // The image view matrix maps bitmap pixels to view coordinates, and its inverse
                // maps the paint layer, drawn in view coordinates, back onto the bitmap. Example:
                // a view matrix with scale 2 and translation (100, 50) inverts to scale 0.5 and
                // translation (-50, -25).
                ImageMatrixUtil matrixUtil = new ImageMatrixUtil(imgMatrixVals).inverse();

                Matrix resultMatrix = new Matrix();
                resultMatrix.setValues(matrixUtil.getValues());
                final float[] resVals = new float[9];
                resultMatrix.getValues(resVals);
                // Only the translation and scale entries of the inverse are used, and the
                // translation is truncated to whole pixels.
                final int dx = (int) resVals[Matrix.MTRANS_X];
                final int dy = (int) resVals[Matrix.MTRANS_Y];
                final float scaleX = resVals[Matrix.MSCALE_X];
                final float scaleY = resVals[Matrix.MSCALE_Y];

                // save and restore bracket the transform, so it applies only to the paint layer
                // draw.
                canvas.save();
                canvas.translate(dx, dy);
                canvas.scale(scaleX, scaleY);
                //绘制涂鸦层
                if (mPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                emitter.onNext(newBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mPicEditActivity.changeMainBitmap(bitmap);
                }
                // Clearing the view after the merge keeps the merged strokes from still showing
                // over the new main bitmap and from being merged a second time.
                mPaintView.reset();
            }
        });
    }

    @Override
    public void initData() {
        // Relies on mMosaicAdapter, which initView creates, so initView must have run first.
        List<MyMosaicBean> mosaicBeanList = new ArrayList<>();
        // The first item is marked selected and its bitmap loaded, so the list and the brush agree
        // at start. mSelectedPosition starts at 0 to match.
        Integer mosaicId = R.drawable.m1;
        mosaicBeanList.add(new MyMosaicBean(mosaicId, true));
        mosaicBeanList.add(new MyMosaicBean(R.drawable.m2, false));
        mosaicBeanList.add(new MyMosaicBean(R.drawable.m3, false));
        mosaicBeanList.add(new MyMosaicBean(R.drawable.m4, false));
        mosaicBeanList.add(new MyMosaicBean(R.drawable.m5, false));
        mosaicBeanList.add(new MyMosaicBean(R.drawable.m6, false));
        mMosaicAdapter.setList(mosaicBeanList);

        setMosaicBitmap(mosaicId);
    }

    @Override
    public void initView() {
        // The paint view comes from the activity and is not inflated here, so every width, mode
        // and bitmap change made by this fragment acts on the view the activity shows.
        mPaintView = mPicEditActivity.mMosaicPaintView;
        initSeekBar();
        mDataBinding.rvPicMosaicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mMosaicAdapter = new MosaicAdapter();
        mDataBinding.rvPicMosaicList.setAdapter(mMosaicAdapter);
        mMosaicAdapter.setOnItemClickListener(this);
        mDataBinding.rvPicMosaicList.addItemDecoration(new HorizontalSpacingItemDecoration(17, 17, 20));

        mDataBinding.ivPaintBrush.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);

        // Starts in pen mode, with the brush icon selected and the default width of 15.
        mDataBinding.ivPaintBrush.setSelected(true);
        mPaintView.setWidth(paintWidth);
    }

    @Override
    public void onClickCallback(View v) {
        ClickTracker.track(v);
        // The brush turns eraser mode off and the eraser turns it on; any other id is ignored.
        switch (v.getId()) {
            case R.id.ivPaintBrush:
                ClickTracker.trackShow(mDataBinding.sbPenSize);
                mPaintView.setEraser(false);
                break;
            case R.id.ivEraser:
                ClickTracker.trackShow(mDataBinding.sbEraserSize);
                mPaintView.setEraser(true);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_mosaic;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The shared paint view is shown only while this fragment is visible.
        mPicEditActivity.mMosaicPaintView.setVisibility(hidden ? View.GONE : View.VISIBLE);

        if (hidden) {
            // Posting defers the reset and reload to the view's message queue, after the
            // visibility change has been handled. On return the brush uses the mosaic picked in
            // the list.
            mPicEditActivity.mMosaicPaintView.post(new Runnable() {
                @Override
                public void run() {
                    mPicEditActivity.mMosaicPaintView.reset();
                    setMosaicBitmap(mMosaicAdapter.getItem(mSelectedPosition).getRid());
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is cleared before the new one is marked, and each position is notified so
        // only those two rows rebind. Clicking the row that is already selected clears and then
        // sets the same flag, so it stays selected and its bitmap is loaded again.
        mMosaicAdapter.getItem(mSelectedPosition).setSelect(false);
        mMosaicAdapter.notifyItemChanged(mSelectedPosition);

        mSelectedPosition = position;

        mMosaicAdapter.getItem(position).setSelect(true);
        mMosaicAdapter.notifyItemChanged(position);

        setMosaicBitmap(mMosaicAdapter.getItem(position).getRid());
    }
}
