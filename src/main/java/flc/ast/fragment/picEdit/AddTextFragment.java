/*
 * Places user text on the picture. The edit field's text is mirrored into the TextStickerView that
 * the edit activity owns, and taps in the color row, loaded from the colors.json asset, set the
 * sticker's text color. The sticker is visible only while this fragment is shown. apply() hides
 * the keyboard, then renders on a mutable copy of the main bitmap in an RxUtil background
 * callback. It maps the sticker's on-screen placement into bitmap space through a matrix derived
 * from the image view's matrix, draws the text there and hands the result to changeMainBitmap.
 * initData depends on mColorAdapter and mTextStickerView, which are only set in initView.
 */
package flc.ast.fragment.picEdit;

import aicai.xiaofei.xiaole.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.pixeldraw.lib.model.PdColorBean;

import com.google.gson.reflect.TypeToken;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.PixelDrawColorAdapter2;
import flc.ast.databinding.FragmentEditPicTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import imaging.ImageMatrixUtil;

public class AddTextFragment extends BasePictureEditFragment<FragmentEditPicTextBinding> {
    private PixelDrawColorAdapter2 mColorAdapter;
    /**
     * Borrowed from the edit activity rather than created here, so state such as text and color
     * persists on the activity's view between visits.
     */
    private TextStickerView mTextStickerView;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_text;
    }

    @Override
    public void initData() {
        // The sticker takes the adapter's selected color right after the list loads, so its
        // starting color matches the highlighted swatch.
        String colorJson = ResourceUtils.readAssets2String("colors.json");
        List<PdColorBean> dataList = GsonUtils.fromJson(colorJson, new TypeToken<List<PdColorBean>>() {
        }.getType());
        mColorAdapter.setNewInstance(dataList);

        mTextStickerView.setTextColor(mColorAdapter.getSelectedColor());
    }


    @Override
    public void initView() {
        mTextStickerView = mPicEditActivity.mTextStickerView;

        mDataBinding.rvPicTextColorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new PixelDrawColorAdapter2();
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.rvPicTextColorList.setAdapter(mColorAdapter);

        mDataBinding.etPicTextAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full current text is pushed on every edit; clearing the field with
                // setText("") in accept therefore also clears the sticker's text.
                String text = s.toString();
                mTextStickerView.setText(text);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Keeps the sticker on screen only while this fragment is visible; hiding it hides the
        // sticker, but its text stays.
        mTextStickerView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old selectedPosition is notified before it is overwritten so both rows redraw: with
        // 2 selected and 5 tapped, rows 5 and 2 are refreshed and selectedPosition becomes 5.
        mColorAdapter.notifyItemChanged(position);
        mColorAdapter.notifyItemChanged(mColorAdapter.selectedPosition);
        mColorAdapter.selectedPosition = position;
        mTextStickerView.setTextColor(mColorAdapter.getSelectedColor());
    }

    @Override
    public void apply() {
        View view = mDataBinding.etPicTextAdd;
        // Uses the edit field's window token to close the soft keyboard before rendering starts.
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        applyTextImage();
    }

    public void applyTextImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The image view's matrix places bitmap pixels on screen; its values are turned
                // into resultMatrix through ImageMatrixUtil.inverse() to map view positions back
                // into the bitmap.
                Matrix matrix = mPicEditActivity.mImgView.getImageViewMatrix();
                Bitmap bitmap = Bitmap.createBitmap(mPicEditActivity.getMainBit());
                // copy(..., true) yields a mutable ARGB_8888 bitmap, which a Canvas needs in order
                // to draw on it.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                float[] imgMatrixVals = new float[9];
                matrix.getValues(imgMatrixVals);

                ImageMatrixUtil imageMatrixUtil = new ImageMatrixUtil(imgMatrixVals);
                ImageMatrixUtil mat = imageMatrixUtil.inverse();
                Matrix resultMatrix = new Matrix();
                float[] resultMatrixVal = mat.getValues();
                resultMatrix.setValues(resultMatrixVal);

                float[] resVals = new float[9];
                resultMatrix.getValues(resVals);

                // Only translation and scale are taken from the result; translation is cast to
                // int, so for example -12.7 becomes -12. Any skew or rotation terms in the matrix
                // are not applied.
                int x = (int) resVals[Matrix.MTRANS_X];
                int y = (int) resVals[Matrix.MTRANS_Y];
                float scaleX = resVals[Matrix.MSCALE_X];
                float scaleY = resVals[Matrix.MSCALE_Y];

                canvas.save();
                canvas.translate(x, y);
                canvas.scale(scaleX, scaleY);
                // Inside the translated and scaled canvas, the sticker draws itself with its own
                // layout position, scale and rotation angle.
                mTextStickerView.drawText(canvas, mTextStickerView.layoutX, mTextStickerView.layoutY, mTextStickerView.scale, mTextStickerView.rotateAngle);
                canvas.restore();
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // Resets and clears the sticker and empties the field before committing, so the
                // next visit starts with no text.
                mTextStickerView.reset();
                mTextStickerView.clear();
                mDataBinding.etPicTextAdd.setText("");
                mPicEditActivity.changeMainBitmap(bitmap);
            }
        });
    }
}
