/*
 * Connects the special-item view holder layout to a binding object that keeps the five child
 * views, the root layout and three variables. The static table gives each child view id a slot
 * from 1 to 5 in the array that mapBindings fills, and slot 0 holds the root
 * ScrollableConstraintLayout. The private constructor casts those slots into the parent's view
 * fields. Click holder, position and data come in through setVariable or the typed setters, which
 * only store them. executeBindings writes nothing to any view and only clears the dirty flags.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainSpecialItemViewHolderBindingImpl extends MainSpecialItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index that the private constructor casts. The size
        // of 6 passed to mapBindings is the root slot plus these five.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.bgImageView, 1);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.characterView, 2);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.decoImageView, 3);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.titleImageView, 4);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.labelTextView, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainSpecialItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainSpecialItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which agrees with onFieldChange never
        // reporting a change. The casts follow the parent's parameter order, so slot 5 comes
        // before slot 4.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.layout.RectTextAnimateView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag attaches this binding to the
        // root view, so a later lookup of that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x8L;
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
        // Only ids 3, 21 and 5 are accepted, and each goes to its typed setter. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.main.spacial.SpecialBgImageClickHolder) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.main.spacial.SpecialBgImageClickHolder ClickHolder) {
        // This setter and the two after it only assign the field. They set no dirty bit and
        // request no rebind, because executeBindings reads none of them.
        this.mClickHolder = ClickHolder;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialViewData Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is all that binding does here, and it clears the pending
            // state set by the constructor's invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
