/*
 * Binds one recommend item view tree. The inflated views are looked up into a 21-slot array and
 * handed in a fixed order to the superclass fields. On each rebind, two badge views get their
 * visibility from the item's RecommendData. The only mutable state is the bitmask mDirtyFlags,
 * which is read and written inside synchronized(this). setData and invalidateAll each set a bit
 * and request a rebind, and executeBindings later snapshots and clears the bits, applying
 * visibility when bit 0x2 (data) or bit 0x4 (full refresh) is present.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainRecommendItemViewHolderBindingSw580dpImpl extends MainRecommendItemViewHolderBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 20 of the bindings array, so the array passed to mapBindings has
     * 21 entries. Slots 0, 1 and 2 are not listed here; mapBindings resolves them from their view
     * tags, and the constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promotionVideoView, 3);
        sViewsWithIds.put(R.id.soundButton, 4);
        sViewsWithIds.put(R.id.leftOutlineView, 5);
        sViewsWithIds.put(R.id.rightOutlineView, 6);
        sViewsWithIds.put(R.id.recommendContainerLayout, 7);
        sViewsWithIds.put(R.id.bgImageView, 8);
        sViewsWithIds.put(R.id.bgMaskView, 9);
        sViewsWithIds.put(R.id.rightBgView, 10);
        sViewsWithIds.put(R.id.imageTopGuideline, 11);
        sViewsWithIds.put(R.id.characterView, 12);
        sViewsWithIds.put(R.id.leftBgView, 13);
        sViewsWithIds.put(R.id.decoImageView, 14);
        sViewsWithIds.put(R.id.badgeBarrier, 15);
        sViewsWithIds.put(R.id.containerMarginStart, 16);
        sViewsWithIds.put(R.id.badgeListView, 17);
        sViewsWithIds.put(R.id.titleImageView, 18);
        sViewsWithIds.put(R.id.titleEndGuideline, 19);
        sViewsWithIds.put(R.id.descTextView, 20);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView mboundView2;

    public MainRecommendItemViewHolderBindingSw580dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match both the superclass parameter order and the slot mapBindings filled.
     * For example, slot 1 holds the FrameLayout that becomes badgeLayout, and slot 2 holds the
     * adult badge kept in mboundView2.
     */
    private MainRecommendItemViewHolderBindingSw580dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[17]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.obnevik.kakaowebtoon.customview.widget.BgRectangleView) bindings[13]
            , (android.view.View) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.BgRectangleView) bindings[10]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        this.badgeLayout.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings sets both
        // badge visibilities even if setData is never called. With null data, both adapters are
        // passed false.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 rather than OR-ing them in. Nothing is lost, because
     * executeBindings rereads the data whenever 0x4 or 0x2 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes by variable id: 21 goes to setPosition and 5 goes to setData. Any other id returns
     * false, so the caller learns this layout has no such variable. An object of the wrong type
     * for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (21 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (5 == variableId) {
                setData((com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData.RecommendData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the position without setting a dirty bit or requesting a rebind, and executeBindings
     * does not read it.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Sets bit 0x2 under the lock before notifying and requesting the rebind, so the scheduled
     * executeBindings is certain to see the new data.
     */
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData.RecommendData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A setData that arrives during binding therefore
     * sets a fresh bit and schedules another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData.RecommendData Data = mData;
        boolean dataAdultBadgeVisible = false;
        boolean dataIsBadgeVisible = false;

        // The mask 0x6 covers data (0x2) and invalidateAll (0x4). After setData alone, dirtyFlags
        // is 0x2, and 0x2 & 0x6 = 0x2, so the getters are read. Null data leaves both booleans
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
            // Read Data
                if (Data != null) {
                    // read Data.isAdultBadgeVisible()
                    dataAdultBadgeVisible = Data.isAdultBadgeVisible();
                    // read Data.isBadgeVisible()
                    dataIsBadgeVisible = Data.isBadgeVisible();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // badgeLayout follows isBadgeVisible and mboundView2 follows isAdultBadgeVisible,
            // through the app's boolean setVisibility adapter.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.badgeLayout, dataIsBadgeVisible);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView2, dataAdultBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
