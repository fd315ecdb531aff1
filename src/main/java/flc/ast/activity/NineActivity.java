/*
 * Cuts a chosen region of an image into a 3×3 grid and saves the nine pieces to the gallery.
 * setImg loads the image from the intent path and fits it to the view with zoom disabled. After
 * layout, it sets the crop frame to the bounds of the shown bitmap. On save, the frame is mapped
 * from view coordinates back to bitmap pixels and that region is cut out in the background. The
 * cut region is then split on the main thread into num×num pieces, saved in row-major order.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityNineBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import model.PictureSplit;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import imaging.ImageMatrixUtil;

public class NineActivity extends BaseAc<ActivityNineBinding> {
    /**
     * Stays empty when the intent has no path, which makes onClickEnd ignore the save.
     */
    private String imgPath = "";
    private Bitmap mImgBitmap;
    private List<PictureSplit> pictureSplitList = new ArrayList<>();
    /**
     * Grid size per side; num × num pieces are produced.
     */
    private final int num = 3;

    @Override
    public int onCreate() {
        return R.layout.activity_nine;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

    }

    @Override
    public void initData() {
        setImg();
    }

    public static void goTo(Context context, String path) {
        Intent intent = new Intent(context, NineActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onClickEnd() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        saveImg();
    }

    private void saveImg() { // 拼图

        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop rect is mapped through the inverse of the view matrix before it is used on
                // mImgBitmap. mapRect overwrites r in place.
                RectF r = mDataBinding.cropView.getCropRect();
                Matrix imgMatrix = mDataBinding.ivImage.getImageViewMatrix();
                float[] values = new float[9];
                imgMatrix.getValues(values);
                // Inverting the view matrix undoes the fit-to-screen scale and offset. For
                // example, with scale 0.5 and offset 20, a view left edge of 120 maps to (120 −
                // 20) / 0.5 = 200 in bitmap pixels.
                ImageMatrixUtil imageMatrix = new ImageMatrixUtil(values).inverse();
                Matrix mapMatrix = new Matrix();
                mapMatrix.setValues(imageMatrix.getValues());
                mapMatrix.mapRect(r);
                // Coordinates are truncated to int; createBitmap throws if the mapped rect reaches
                // past mImgBitmap's edges.
                Bitmap croppedBitmap = Bitmap.createBitmap(mImgBitmap,
                        (int) r.left, (int) r.top,
                        (int) r.width(), (int) r.height());
                emitter.onNext(croppedBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    // 切成 num x num 的九宫格
                    List<PictureSplit> pieces = new ArrayList<>(num * num);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Integer division drops the remainder. A 1000-pixel-wide region gives
                    // 333-pixel pieces covering pixels 0–998, so the last column of pixels is not
                    // saved.
                    int pieceWidth = width / num;
                    int pieceHeight = height / num;
                    for (int row = 0; row < num; row++) {
                        for (int col = 0; col < num; col++) {
                            PictureSplit piece = new PictureSplit();
                            // Row-major index, e.g. row 1, column 2 gives 1 × 3 + 2 = 5.
                            piece.index = row * num + col;
                            piece.bitmap = Bitmap.createBitmap(bitmap, col * pieceWidth, row * pieceHeight,
                                    pieceWidth, pieceHeight);
                            pieces.add(piece);
                        }
                    }

                    pictureSplitList = pieces;

                    for (PictureSplit piece : pictureSplitList) {
                        // The nine saves run on the main thread; their return values are not
                        // checked, so the toast and finish follow regardless.
                        ImageUtils.save2Album(piece.bitmap, Bitmap.CompressFormat.PNG);
                    }
                    ToastUtils.showShort(R.string.save_sys_gallery_tip);
                    finish();
                }

                // Runs after the saves in both branches, so the progress dialog stays up until all
                // pieces are written.
                dismissDialog();
            }
        });
    }

    private void setImg() {
        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            return;
        }

        imgPath = path;
        mImgBitmap = ImageUtils.getBitmap(path);
        mDataBinding.ivImage.setImageBitmap(mImgBitmap);
        mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // With scaling off, the view matrix stays at its fit-to-screen value, so the inverse
        // mapping in saveImg matches what the user sees.
        mDataBinding.ivImage.setScaleEnabled(false);
        // Queued with post so the call runs after the view has laid out the fitted bitmap; the
        // crop frame then starts exactly over the visible image.
        mDataBinding.ivImage.post(new Runnable() {
            @Override
            public void run() {
                RectF imgBitmapRect = mDataBinding.ivImage.getBitmapRect();
                mDataBinding.cropView.setCropRect(imgBitmapRect);
            }
        });

    }
}
