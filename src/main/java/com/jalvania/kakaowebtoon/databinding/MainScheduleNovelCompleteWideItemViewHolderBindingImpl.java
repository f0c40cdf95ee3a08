/*
 * Implements the wide completed-novel item binding, which differs from the normal item by also
 * writing two text views. The constructor maps a 10-slot view array, assigns the superclass fields
 * and marks everything dirty. setData records the item under dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then reads the artist names,
 * description and adult-badge flag from the item in one block. It then applies them to
 * artistTextView, descriptionTextView and the visibility of adultBadgeListView. With a null item,
 * both texts receive null and visibility receives false.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleNovelCompleteWideItemViewHolderBindingImpl extends MainScheduleNovelCompleteWideItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are found by id. Slots 1 to 3 are the description text, artist text and
        // adult badge list, and slot 0 is the root.
        sViewsWithIds.put(R.id.backgroundImageView, 4);
        sViewsWithIds.put(R.id.characterView, 5);
        sViewsWithIds.put(R.id.guidelineTop, 6);
        sViewsWithIds.put(R.id.titleEndGuideline, 7);
        sViewsWithIds.put(R.id.titleImageView, 8);
        sViewsWithIds.put(R.id.badgeListView, 9);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainScheduleNovelCompleteWideItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainScheduleNovelCompleteWideItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[9]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // The three views this binding writes have their tags cleared, along with the root below.
        this.adultBadgeListView.setTag(null);
        this.artistTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write all three views even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the initial all-ones value is replaced by just 0x2.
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
        // variable id of data
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData) variable);
        }
        else {
            // Any id other than 7 is rejected with false, and the stored item stays as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending invalidate bit. For example, 0x2 becomes 0x3 rather than 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change with the same id 7 that setVariable accepts.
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
            // Zeroing inside the lock lets a concurrent setData set a new bit for the next pass
            // instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        // mData is read once, so every value below comes from the same item even if setData runs
        // during the pass.
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData data = mData;
        boolean dataIsAdultBadgeVisible = false;
        java.lang.String dataArtistsName = null;
        java.lang.String dataDescription = null;

        // Either flag bit makes the item's values be read. With a null item, the defaults of false
        // and null stay.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.artistsName
                    dataArtistsName = data.getArtistsName();
                    // read data.isAdultBadgeVisible
                    dataIsAdultBadgeVisible = data.isAdultBadgeVisible();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three writes share one condition, so an item change always refreshes the
            // visibility and both texts together.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeListView, dataIsAdultBadgeVisible);
            // A null item passes null here as the artist text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistTextView, dataArtistsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, dataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
