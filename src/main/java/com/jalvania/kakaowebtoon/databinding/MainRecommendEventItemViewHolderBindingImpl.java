/*
 * Binds the recommend event item layout. The public constructor has mapBindings walk the root view
 * and gather fourteen views into an array, placing each at the slot given by sViewsWithIds, and
 * the private constructor hands those views to the superclass. There is no binding expression, so
 * the dirty-flag cycle only records whether a rebind is pending and never changes a view. In that
 * cycle, invalidateAll sets a bit, requestRebind schedules executeBindings, and executeBindings
 * clears the bit.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainRecommendEventItemViewHolderBindingImpl extends MainRecommendEventItemViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 to
        // 13 are taken here, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgImageView, 1);
        sViewsWithIds.put(R.id.bgMaskView, 2);
        sViewsWithIds.put(R.id.rightBgView, 3);
        sViewsWithIds.put(R.id.imageTopGuideline, 4);
        sViewsWithIds.put(R.id.characterView, 5);
        sViewsWithIds.put(R.id.leftBgView, 6);
        sViewsWithIds.put(R.id.decoImageView, 7);
        sViewsWithIds.put(R.id.tagTextView, 8);
        sViewsWithIds.put(R.id.titleImageView, 9);
        sViewsWithIds.put(R.id.titleEndGuideline, 10);
        sViewsWithIds.put(R.id.descTextView, 11);
        sViewsWithIds.put(R.id.leftBottomTitleTextView, 12);
        sViewsWithIds.put(R.id.leftBottomDescTextView, 13);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainRecommendEventItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainRecommendEventItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass parameter order, not in slot order, so each cast
        // must match the type of the view stored at that slot. A mismatch fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.BgRectangleView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.obnevik.kakaowebtoon.customview.widget.BgRectangleView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then attaches this binding to
        // root so that it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance field initializers run after super() returns, so mDirtyFlags holds all ones
        // here. invalidateAll narrows it to 0x1 and schedules the first executeBindings.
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
        // Returns true for any variableId and stores nothing, since this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, execution only resets the flags, so hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
