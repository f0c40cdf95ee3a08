/*
 * Binds a RankingData to the normal ranking item; the only values written to views are the rank
 * text and the adult badge's visibility. setData stores the data, sets the data dirty bit and
 * schedules a rebind. executeBindings then snapshots mDirtyFlags under the lock, reads the two
 * values from data and pushes them to rankTextView and adultBadgeView. The constructor fills an
 * eight-slot array through mapBindings: slots 3 to 7 come from the id table, and slots 1 and 2
 * hold the two views the layout binds.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainRankingNormalItemViewHolderBindingImpl extends MainRankingNormalItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists only the id-referenced views; rankTextView (slot 1) and adultBadgeView (slot 2)
        // are not in this table and are found by their binding tags instead.
        sViewsWithIds.put(R.id.backgroundImageView, 3);
        sViewsWithIds.put(R.id.thumbnailImageView, 4);
        sViewsWithIds.put(R.id.gradientView, 5);
        sViewsWithIds.put(R.id.titleImageView, 6);
        sViewsWithIds.put(R.id.badgeListView, 7);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainRankingNormalItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, two bound views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainRankingNormalItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[7]
            , (android.view.View) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.RankingTextView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[6]
            );
        // Clears the binding tags on the bound views and the root once mapBindings has used them
        // to find those views.
        this.adultBadgeView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the invalidate-all bit, so the first pass binds views even while
                // mData is still null.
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
            // ORs the data bit so a pending invalidate-all is kept: right after construction the
            // flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the same id setVariable accepts, so listeners on the data property learn of the
        // change.
        notifyPropertyChanged(7);
        // Schedules a pass rather than binding at once, so several setData calls before it runs
        // lead to a single executeBindings.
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
            // Copies and clears under the lock, so a setData arriving during this pass sets fresh
            // flags and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when data is null: badge visibility false and rank null.
        boolean androidxDatabindingViewDataBindingSafeUnboxDataAdultBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData.RankingData data = mData;
        java.lang.String dataRank = null;

        // 0x3 matches either the data bit or the invalidate-all bit; for example, flags of 0x2
        // with mData null still push false and null to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null data skips both reads, leaving the defaults above.
                if (data != null) {
                    // read data.adultBadgeVisible
                    androidxDatabindingViewDataBindingSafeUnboxDataAdultBadgeVisible = data.isAdultBadgeVisible();
                    // read data.rank
                    dataRank = data.getRank();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setters run on any dirty bit, so the badge visibility and the rank text are
            // always refreshed together.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeView, androidxDatabindingViewDataBindingSafeUnboxDataAdultBadgeVisible);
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
