/*
 * Binds one recommendation content item to the views of its layout. The constructor takes the
 * views that mapBindings placed in a six-slot array, clears their tags and calls invalidateAll so
 * that a first bind is scheduled. setData stores the item, marks it dirty and asks for a rebind.
 * executeBindings later copies and clears the dirty bits, reads four values from the item and
 * pushes them into the views through the shared binding adapters. The dirty-flag word is only read
 * and written inside blocks synchronized on this.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class ViewerVerticalRecommendationImageItemViewBindingImpl extends ViewerVerticalRecommendationImageItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only badgeListView is registered by id here; 5 is the slot in the bindings array where
        // mapBindings puts it, which matches the cast of bindings[5] in the private constructor.
        sViewsWithIds.put(R.id.badgeListView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewerVerticalRecommendationImageItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 5, one per view handed on below. The 0 passed to super
        // means no observable local fields are tracked, which is why onFieldChange returns false.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewerVerticalRecommendationImageItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            );
        // The tags have served their purpose once mapping is done, so each bound view is left
        // untagged before setRootTag marks the root with this binding.
        this.adultBadgeView.setTag(null);
        this.characterImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendImageView.setTag(null);
        this.recommendTitleImageView.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings pushes values even if setData is never
        // called; the views then get the null-data defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x2. This still
                // forces a full bind, because executeBindings tests 0x3.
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
        // 7 is the id of the data variable, the same id setData passes to notifyPropertyChanged.
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.MostSimilarRecommendation.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.MostSimilarRecommendation.Content Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags, so the change is either seen by
            // the current pass or left set for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // The flags are copied and zeroed together under the lock, so any change that arrives
            // while binding runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImageUrl = null;
        boolean dataShowAdultBadge = false;
        com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.MostSimilarRecommendation.Content data = mData;
        java.lang.String dataTitleImageUrl = null;
        java.lang.String dataCharacterImageUrl = null;

        // 0x3 covers both the data bit and the invalidate-all bit, so either one triggers the
        // reads. With null data the locals keep their defaults: null for every URL and false for
        // the adult badge.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.showAdultBadge
                    dataShowAdultBadge = data.getShowAdultBadge();
                    // read data.titleImageUrl
                    dataTitleImageUrl = data.getTitleImageUrl();
                    // read data.characterImageUrl
                    dataCharacterImageUrl = data.getCharacterImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, before any setData, the badge visibility gets false and each of the
            // three image adapters gets a null URL.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeView, dataShowAdultBadge);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.characterImageView, dataCharacterImageUrl);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.recommendImageView, dataImageUrl);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.recommendTitleImageView, dataTitleImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
