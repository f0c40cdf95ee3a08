/*
 * Binds a ranking row's data to three views of a wide item layout: a badge's visibility, and the
 * description and rank texts. The constructor maps the inflated tree into a 15-slot array, hands
 * the views to the parent binding, then calls invalidateAll so that the first pass runs. setData
 * stores the object, sets dirty bit 0 and requests a rebind. The library later runs
 * executeBindings, which takes and clears the bits under the lock, reads the data and writes the
 * views. The dirty bits are the only state the setter and the binding pass share.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainRankingWideItemViewHolderBindingImpl extends MainRankingWideItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are absent, so the root,
        // badge, description and rank views are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promotionVideoView, 4);
        sViewsWithIds.put(R.id.backgroundImageView, 5);
        sViewsWithIds.put(R.id.characterView, 6);
        sViewsWithIds.put(R.id.guideLine, 7);
        sViewsWithIds.put(R.id.gradientView, 8);
        sViewsWithIds.put(R.id.badgeListView, 9);
        sViewsWithIds.put(R.id.promotionVideoTitle, 10);
        sViewsWithIds.put(R.id.promotionVideoDescription, 11);
        sViewsWithIds.put(R.id.soundImageButton, 12);
        sViewsWithIds.put(R.id.titleEndGuideline, 13);
        sViewsWithIds.put(R.id.titleImageView, 14);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainRankingWideItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one; a mapped slot beyond 14 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainRankingWideItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[9]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.RankingTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[14]
            );
        // Clears the markers of the tag-mapped views once they are placed.
        this.adultBadgeView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 rather than OR-ing, because the read and write steps test both
                // bits with the same mask.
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
        // Only variable id 7 is routed to setData, and a value of the wrong type throws
        // ClassCastException; any other id changes nothing and returns false.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData.RankingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData.RankingData Data) {
        this.mData = Data;
        synchronized(this) {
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
            // Copying then zeroing under the lock means a setData that lands during this pass sets
            // a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when data is null, so the text views get null and the badge adapter
        // gets false.
        java.lang.String dataRank = null;
        boolean dataAdultBadgeVisible = false;
        java.lang.String dataDescription = null;
        com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData.RankingData data = mData;

        // Mask 0x3 accepts either bit: 0x1 after setData or 0x2 after invalidateAll gives a
        // nonzero result, while 0 skips every read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.rank
                    dataRank = data.getRank();
                    // read data.adultBadgeVisible
                    dataAdultBadgeVisible = data.isAdultBadgeVisible();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeView, dataAdultBadgeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankTextView, dataRank);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
