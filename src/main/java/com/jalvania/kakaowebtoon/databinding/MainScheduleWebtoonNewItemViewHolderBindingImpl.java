/*
 * Concrete item binding that maps eleven view slots and drives one view from the bound data: the
 * adult badge list's visibility follows data.isAdultBadgeVisible(). setData stores the value, sets
 * dirty bit 0x1, notifies listeners and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later copies and clears the bits under the lock. When either bit is set, it
 * reads the flag and passes it to the visibility adapter. Every other view is only exposed as a
 * field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleWebtoonNewItemViewHolderBindingImpl extends MainScheduleWebtoonNewItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are found by id. Slot 1, the adult badge list, is absent here and is
        // reached by its binding tag; slot 0 is the root.
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.characterView, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.guideLine, 5);
        sViewsWithIds.put(R.id.titleEndGuideline, 6);
        sViewsWithIds.put(R.id.titleImageView, 7);
        sViewsWithIds.put(R.id.descriptionTextView, 8);
        sViewsWithIds.put(R.id.artistTextView, 9);
        sViewsWithIds.put(R.id.badgeListView, 10);
    }
    /**
     * Root view, kept so its binding tag can be cleared; it has no public field.
     */
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainScheduleWebtoonNewItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the adult badge list at 1, and the nine id-mapped views at 2 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonNewItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[10]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[7]
            );
        // Only the two views found by binding tag, slot 1 and the root, have their tags cleared.
        this.adultBadgeListView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit and drops any pending data bit. Both fall under
                // mask 0x3 in executeBindings, so the result is the same full update.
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
        // Id 7 is routed to setData; any other id returns false.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps an invalidation that is already pending; the bit stays set until
            // executeBindings takes it.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of property 7 before the rebind is requested, so they learn of
        // the change even though the views update later.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when data is null, so a null item passes false to the badge visibility
        // adapter.
        boolean dataAdultBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData data = mData;

        // Mask 0x3 covers both the data bit and the invalidation bit. For example, after
        // setData(null), dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, data is null so the read is
        // skipped, and false is passed to setVisibility.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.isAdultBadgeVisible()
                    dataAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }
        // Uses the same mask as above, so the adapter runs exactly when the value was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeListView, dataAdultBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
