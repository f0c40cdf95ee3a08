/*
 * Gives the N-page bridge layout a concrete binding with the same six-view shape as the last-page
 * one. mapBindings fills a seven-slot array from the root. The private constructor hands slots 1
 * to 6 to the abstract parent and finishes with invalidateAll. The single dirty flag is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * instance lock.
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
 * Binding for special_bridge_n_page_item_view_holder. Its views are found by id; the variables are only stored.
 */
public class SpecialBridgeNPageItemViewHolderBindingImpl extends SpecialBridgeNPageItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 and 4 become
        // SideBySideView, 3 and 6 become ShaderMovieView, 2 becomes FitWidthImageView and 5
        // becomes FitHeightImageView.
        sViewsWithIds.put(R.id.backAlphaVideoView, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.backVideoView, 3);
        sViewsWithIds.put(R.id.frontAlphaVideoView, 4);
        sViewsWithIds.put(R.id.frontImageView, 5);
        sViewsWithIds.put(R.id.frontVideoView, 6);
    }

    public SpecialBridgeNPageItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the seven is the root itself, which is not listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpecialBridgeNPageItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means nothing is observed, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView) bindings[6]
            );
        // The root's tag has served mapBindings and is cleared before setRootTag links this
        // binding to the root view.
        root.setTag(null);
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
        if (BR.data == variableId) {
            // Only BR.data is accepted; the cast throws ClassCastException if the value is not a
            // MainSpecialBridgeNPageViewData.
            setData((com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeNPageViewData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeNPageViewData data) {
        // The data is stored without marking anything dirty or requesting a rebind.
        this.mData = data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value makes hasPendingBindings return true; the constructor narrows this
     * starting mask to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
