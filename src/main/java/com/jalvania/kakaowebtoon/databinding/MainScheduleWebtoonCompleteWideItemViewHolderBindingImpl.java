/*
 * Pushes ScheduleWebtoonCompleteData into three views: the artist text, the description text and
 * the visibility of the adult badge list. The other views are only exposed as references. setData
 * stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2
 * to force a full pass. executeBindings later takes and clears those flags and, if either bit was
 * set, reads the data and writes the views. The constructor finds the views in a 10-slot array,
 * then calls invalidateAll so that the first pass runs even before any data is set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData;

public class MainScheduleWebtoonCompleteWideItemViewHolderBindingImpl extends MainScheduleWebtoonCompleteWideItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 4 to 9. Slot 0 (the root) and slots 1 to 3 (description,
        // artist, adult badge) are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 4);
        sViewsWithIds.put(R.id.characterView, 5);
        sViewsWithIds.put(R.id.guidelineTop, 6);
        sViewsWithIds.put(R.id.titleEndGuideline, 7);
        sViewsWithIds.put(R.id.titleImageView, 8);
        sViewsWithIds.put(R.id.badgeListView, 9);
    }
    @NonNull
    private final ScrollableConstraintLayout mboundView0;

    public MainScheduleWebtoonCompleteWideItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, 0 to 9, matching the highest index used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonCompleteWideItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (BadgeListView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ScrollableImageView) bindings[4]
            , (BadgeListView) bindings[9]
            , (SideBySideView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (AppCompatImageView) bindings[8]
            );
        // Clears the tags that were used to locate these views, so the views carry no leftover
        // binding tags.
        this.adultBadgeListView.setTag(null);
        this.artistTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that a later bind or lookup on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only bit 0x2 stays set, and the 0x3 mask in executeBindings
                // still covers that bit.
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
        // Only variable id 7 is routed to setData. For any other id the method returns false,
        // telling the caller that this layout has no such variable.
        if (7 == variableId) {
            setData((MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 bit. For example, flags of 0x2 become 0x3 here and still
            // trigger one full pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on id 7 before the rebind is scheduled.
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
        // The flags are read and cleared under the lock. A setData arriving while views are being
        // written sets the bit again, so its change is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData data = mData;
        String dataArtistsName = null;
        String dataDescription = null;
        boolean isAdultBadgeVisible = false;

        // After setData the flags are 0x1 and 0x1 & 0x3 = 1. After invalidateAll they are 0x2 and
        // 0x2 & 0x3 = 2. Either value enters this branch.
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, the two strings stay null and the visibility flag stays
                // false, and those defaults are still written to the views below.
                if (data != null) {
                    // read data.artistsName
                    dataArtistsName = data.getArtistsName();
                    // read data.adultBadgeVisible
                    isAdultBadgeVisible = data.isAdultBadgeVisible();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written on every dirty pass, even if only one value changed.
            BindingAdaptersKt.setVisibility(this.adultBadgeListView, isAdultBadgeVisible);
            TextViewBindingAdapter.setText(this.artistTextView, dataArtistsName);
            TextViewBindingAdapter.setText(this.descriptionTextView, dataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
