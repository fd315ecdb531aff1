/*
 * Builds the pixel-draw editor binding and binds its one observable input, the click listener,
 * into the button views. mapBindings fills a 17-slot array: slot 0 is the root, slots 1–8 are
 * views found by binding tag, and slots 9–16 come from the id table. Two dirty bits drive
 * executeBindings. Bit 0x2 means the listener changed; bit 0x4 means a full invalidation, which
 * also applies the mode tags and the color bar divider.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PixelDrawMode;
import com.valtaza.pixeldraw.lib.view.PixelDrawView;

import com.blankj.utilcode.util.SizeUtils;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityPixelDrawEditBindingImpl extends ActivityPixelDrawEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 9–16 are listed. Slots 1–8 hold views that mapBindings finds through their
        // binding tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.event1Container, 10);
        sViewsWithIds.put(R.id.appCompatImageView9, 11);
        sViewsWithIds.put(R.id.copyGroup, 12);
        sViewsWithIds.put(R.id.ivPreview, 13);
        sViewsWithIds.put(R.id.ivPreview2, 14);
        sViewsWithIds.put(R.id.pixelDrawView, 15);
        sViewsWithIds.put(R.id.rvColors, 16);
    }

    public ActivityPixelDrawEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityPixelDrawEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order, not numerically: slot 11 comes first
        // for appCompatImageView9 and slot 9 last for titleView.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[11]
            , (Group) bindings[12]
            , (StkEvent1Container) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (ImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (PixelDrawView) bindings[15]
            , (RecyclerView) bindings[16]
            , (TitleView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate these eight views; the three
        // mode views get PixelDrawMode tags again in executeBindings.
        this.fillModeView.setTag(null);
        this.ivClear.setTag(null);
        this.eraseModeView.setTag(null);
        this.penModeView.setTag(null);
        this.ivRedo.setTag(null);
        this.ivSee.setTag(null);
        this.ivUndo.setTag(null);
        this.colorBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full invalidation. After construction it makes
                // executeBindings run both blocks, since both 0x4 & 0x6 and 0x4 & 0x4 are nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 5 is the draw mode (type-checked only, not bound), 1 is the click listener
        if (5 == variableId) {
            PixelDrawMode mode = (PixelDrawMode) variable;
        }
        else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The OR keeps any pending full-invalidation bit; for example, 0x4 becomes 0x6, so the
            // next pass still reapplies the tags as well as the listener.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the variable id that setVariable routes here, so observers of this
        // binding hear about the new listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then resetting under the lock means changes made during the bind pass
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once outside the lock; every button in the first block gets this same instance, and
        // null clears their listeners.
        View.OnClickListener clickListener = mClickListener;

        // 0x6 covers both the listener bit and the full-invalidation bit. A plain setClickListener
        // on an already bound view leaves 0x2, which passes here but skips the next block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fillModeView.setOnClickListener(clickListener);
            this.ivClear.setOnClickListener(clickListener);
            this.eraseModeView.setOnClickListener(clickListener);
            this.penModeView.setOnClickListener(clickListener);
            this.ivRedo.setOnClickListener(clickListener);
            this.ivSee.setOnClickListener(clickListener);
            this.ivUndo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each mode view carries its PixelDrawMode as its tag, so a click handler can read the
            // mode from the clicked view.
            this.fillModeView.setTag(PixelDrawMode.FILL);
            this.eraseModeView.setTag(PixelDrawMode.ERASE);
            this.penModeView.setTag(PixelDrawMode.PEN);
            // square empty drawable used as spacing between the color bar's children
            LinearLayout colorBar = this.colorBar;
            int dividerSize = SizeUtils.dp2px(15);
            GradientDrawable dividerDrawable = new GradientDrawable();
            dividerDrawable.setSize(dividerSize, dividerSize);
            colorBar.setDividerDrawable(dividerDrawable);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
