/*
 * Binds the ad item layout: mapBindings finds nine views by id and hands them to the base class,
 * and the only state the binding keeps is a dirty-flag word. Building it invalidates everything
 * and requests a rebind; executeBindings then just clears the flag, since no variable or
 * expression is bound. setVariable takes nothing, so the binding holds no data of its own.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

/**
 * Binding for ad_item_view_holder. Its views are found by id; the variables are only stored.
 */
public class AdItemViewHolderBindingImpl extends AdItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; slot 0 is kept for the root, so the values
        // run 1 to 9 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adInfoIconView, 1);
        sViewsWithIds.put(R.id.idAdContent, 2);
        sViewsWithIds.put(R.id.idAdDefault, 3);
        sViewsWithIds.put(R.id.idAdView, 4);
        sViewsWithIds.put(R.id.idAdfitMedia, 5);
        sViewsWithIds.put(R.id.idBgColor, 6);
        sViewsWithIds.put(R.id.idDefaultAdImage, 7);
        sViewsWithIds.put(R.id.idDescriptionText, 8);
        sViewsWithIds.put(R.id.idTitleText, 9);
    }

    public AdItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at index 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, so there is nothing
        // for onFieldChange to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.kakao.adfit.ads.media.MediaAdView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root's tag is cleared once the views are mapped, then setRootTag ties the root view
        // to this binding.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x1; any nonzero value
                // means a pass is pending.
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

        // Returns false for every id, so a caller learns that no variable belongs to this layout.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only clears the flag, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones so the binding counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
