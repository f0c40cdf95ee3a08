/*
 * Binds the wide "now hot" item layout. The constructor has mapBindings fill a 15-slot array from
 * the inflated view tree, passes slots 1 to 14 to the superclass as typed view references, and
 * keeps slot 0 as the root layout. The only variable is data, and no view reads it: setData just
 * stores the value, and executeBindings only clears the dirty flags. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock, so a rebind
 * requested from any thread is seen by the next pass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainNowhotWideItemViewHolderBindingImpl extends MainNowhotWideItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings puts
        // promotionVideoView in slot 1 and rankTextView in slot 14, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promotionVideoView, 1);
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.characterView, 3);
        sViewsWithIds.put(R.id.guideLine, 4);
        sViewsWithIds.put(R.id.gradientView, 5);
        sViewsWithIds.put(R.id.badgeListView, 6);
        sViewsWithIds.put(R.id.adultBadgeView, 7);
        sViewsWithIds.put(R.id.promotionVideoTitle, 8);
        sViewsWithIds.put(R.id.promotionVideoDescription, 9);
        sViewsWithIds.put(R.id.soundImageButton, 10);
        sViewsWithIds.put(R.id.titleEndGuideline, 11);
        sViewsWithIds.put(R.id.titleImageView, 12);
        sViewsWithIds.put(R.id.descriptionTextView, 13);
        sViewsWithIds.put(R.id.rankTextView, 14);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainNowhotWideItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at index 0 plus the 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainNowhotWideItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has a
        // field to react to.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.RankingTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[12]
            );
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so it can
        // be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as fully dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so the initial all-ones value is replaced by
                // 0x2, the invalidate-all bit.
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
        // 7 is the only variable id accepted, and the value is cast to NowHotWide, so an object of
        // another type throws ClassCastException; any other id returns false.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData.NowHotWide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData.NowHotWide Data) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since no
        // expression in executeBindings reads data.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view depending on data, a binding pass only clears the flags, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
