/*
 * Concrete binding for the gidamoo item layout. The public constructor has mapBindings fill an
 * 11-slot view array: slots 2 to 10 come from the ids in sViewsWithIds, and slots 0 and 1 come
 * from their tags. It then passes the slots to the superclass in field order and schedules a first
 * bind. setData stores the item, sets dirty flag 0x1 and requests a rebind. When the rebind runs,
 * executeBindings takes and clears the flags under a lock and sets the adult badge's visibility
 * from the item. This is the only view whose state the binding drives; the others are just
 * referenced.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;

public class MainGidamooItemViewHolderBindingImpl extends MainGidamooItemViewHolderBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the slot numbers must agree with the
     * casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.backgroundImageView goes to slot 2, which the constructor casts to
        // ScrollableImageView and passes as backgroundImageView.
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.characterView, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.guideLine, 5);
        sViewsWithIds.put(R.id.titleEndGuideline, 6);
        sViewsWithIds.put(R.id.badgeListView, 7);
        sViewsWithIds.put(R.id.titleImageView, 8);
        sViewsWithIds.put(R.id.descriptionTextView, 9);
        sViewsWithIds.put(R.id.artistTextView, 10);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout boundView0;

    public MainGidamooItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainGidamooItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 10 is
        // the second argument, artistTextView.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[8]
            );
        // The badge is found through its tag, not an id; clearing the tag afterwards leaves it
        // free for other code.
        this.adultBadgeView.setTag(null);
        this.boundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Links this binding to the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Ensures a first bind happens even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with flag 1; executeBindings tests the mask 0x3, so
                // this alone forces the badge to be bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id setData reports through notifyPropertyChanged; a
        // value of another type throws ClassCastException on the cast, and other ids leave the
        // binding untouched and return false.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData.GidamooData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData.GidamooData Data) {
        // The field is written outside the lock; the OR keeps flags already pending, such as 0x2
        // set by the constructor.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered for property 5 learn that the item changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setData call during binding
        // sets a fresh flag and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when data is null, so a null item sets the badge as not visible.
        boolean dataIsAdultBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData.GidamooData data = mData;

        // Example: right after construction the flags are 0x2; 0x2 & 0x3 is 2, which is nonzero,
        // so the badge is bound with data still null and the value false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.isAdultBadgeVisible()
                    dataIsAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the computed boolean to the shared adapter, which applies it to the badge.
            BindingAdaptersKt.setVisibility(this.adultBadgeView, dataIsAdultBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
