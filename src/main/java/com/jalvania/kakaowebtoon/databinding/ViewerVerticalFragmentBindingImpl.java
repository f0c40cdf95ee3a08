/*
 * Keeps the scroll bar's right padding equal to the nullable cutoutRight variable. setCutoutRight,
 * or setVariable with id 4, stores the value, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * and if either bit is set it unboxes the value and applies it as padding. The recycler view is
 * only passed to the base class and receives no bound value.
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

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.ScalableRecyclerView;
import com.obnevik.kakaowebtoon.customview.widget.ViewerScrollBarView;

/**
 * Binds the layout's cutoutRight variable to the right padding of the scroll bar, as the alive
 * viewer's binding does.
 */
public class ViewerVerticalFragmentBindingImpl extends ViewerVerticalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 hold the root and the scroll bar, which are found by tag.
        sViewsWithIds.put(R.id.viewerVerticalRecyclerView, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ViewerVerticalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the scroll bar and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewerVerticalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewerScrollBarView) bindings[1]
            , (ScalableRecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The scroll bar's binding tag is cleared, as the root's is, because the scroll bar
        // receives a bound value.
        this.viewerScrollBarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from cutoutRight's bit 0x1. The 0x3 mask in executeBindings
                // covers both bits, so either kind of change reapplies the padding. This call also
                // replaces the all-ones initial value of mDirtyFlags.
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
        // The literal 4 is the same id that setCutoutRight passes to notifyPropertyChanged. Any
        // other id returns false.
        if (4 == variableId) {
            // A value that is not an Integer throws ClassCastException here. Null passes through.
            setCutoutRight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCutoutRight(@Nullable java.lang.Integer CutoutRight) {
        // The value is stored before the flag is set, so the pass requested below reads the new
        // value.
        this.mCutoutRight = CutoutRight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 4 are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared. A setCutoutRight that arrives after this
        // line sets the bit again and causes another pass.
        java.lang.Integer cutoutRight = mCutoutRight;
        int androidxDatabindingViewDataBindingSafeUnboxCutoutRight = 0;

        // safeUnbox turns null into 0. For example, setCutoutRight(null) gives a right padding of
        // 0, and setCutoutRight(48) gives 48.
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
