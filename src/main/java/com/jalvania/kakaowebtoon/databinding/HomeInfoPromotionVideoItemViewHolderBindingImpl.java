/*
 * Concrete binding for the promotion video item layout that styles its views once per
 * invalidation. The constructor maps the tree into four slots, stores the views, tags the root and
 * calls invalidateAll, which sets dirty bit 0x1 and requests a rebind. executeBindings swaps the
 * flags to zero under the object's lock. If 0x1 was set, it gives the root a material background
 * and gives two child views an outline radius. No variable or observed field sets a dirty bit, so
 * only invalidateAll makes the styling run again.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class HomeInfoPromotionVideoItemViewHolderBindingImpl extends HomeInfoPromotionVideoItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by view id. mapBindings is asked for four slots, so slots 0 to 2
        // are filled without an entry in this table.
        sViewsWithIds.put(R.id.promotion_video_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public HomeInfoPromotionVideoItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeInfoPromotionVideoItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This constructor fixes the slot order: 3 is the title, 1 the thumbnail, 0 the
        // ConstraintLayout root and 2 a plain View. Changing the slot count or the ids means
        // changing these indices too.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.thumbnailImageView.setTag(null);
        // Runs after every view field is assigned, so the scheduled bind pass never reads an unset
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a concurrent invalidateAll
            // is never lost. It is either seen by this pass or left set for the next one.
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the first pass styles the views. A
        // second pass with no invalidateAll in between reads 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, getColorFromResource(this.mboundView0, R.color.white_alpha_10), 0, 0.0f);
                BindingAdaptersKt.setOutlineRadius(this.mboundView2, 8);
                BindingAdaptersKt.setOutlineRadius(this.thumbnailImageView, 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
