/*
 * Binds one nullable Integer, cutoutRight, to the right padding of the scroll bar view.
 * setCutoutRight stores it, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2 instead. executeBindings takes and clears the bits under the lock. If either bit is set, it
 * applies the unboxed value as padding, with null becoming 0.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.ScrollerCustomRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ViewerScrollBarView;

public class ViewerAliveFragmentBindingImpl extends ViewerAliveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 2 and 3 are found by id. Slots 0 and 1, the root and the scroll bar, are
        // found through their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.viewerAliveDisplayImageView, 2);
        sViewsWithIds.put(R.id.viewerAliveScrollRecyclerView, 3);
    }

    public ViewerAliveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewerAliveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FitWidthImageView) bindings[2]
            , (ScrollerCustomRecyclerView) bindings[3]
            , (ViewerScrollBarView) bindings[1]
            );
        this.idLayoutAlive.setTag(null);
        this.viewerScrollBarView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass sets the padding even if
        // setCutoutRight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4 is cutoutRight's variable id, the same id passed to notifyPropertyChanged below; any
        // other id returns false.
        if (4 == variableId) {
            setCutoutRight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCutoutRight(@Nullable java.lang.Integer CutoutRight) {
        this.mCutoutRight = CutoutRight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass set a fresh bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer cutoutRight = mCutoutRight;
        int androidxDatabindingViewDataBindingSafeUnboxCutoutRight = 0;

        // Mask 0x3 covers both bits. Example: setCutoutRight(null) leaves 0x1, safeUnbox gives 0
        // and the right padding becomes 0; setCutoutRight(24) gives a padding of 24.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(cutoutRight)
                androidxDatabindingViewDataBindingSafeUnboxCutoutRight = ViewDataBinding.safeUnbox(cutoutRight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setPaddingRight(this.viewerScrollBarView, androidxDatabindingViewDataBindingSafeUnboxCutoutRight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cutoutRight
        flag 1 (0x2L): null
    flag mapping end*/
}
