/*
 * Binds the event tutorial mission item layout. The constructor walks the inflated hierarchy once
 * through mapBindings, passes eight mapped views to the superclass and keeps the root
 * ConstraintLayout locally, then calls invalidateAll to set a pending bit and request a rebind.
 * executeBindings only clears mDirtyFlags, and setData only stores the mission, so no view is
 * written from it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData;

public class EventTutorialMissionItemViewHolderBindingImpl extends EventTutorialMissionItemViewHolderBinding  {

    /**
     * No included layouts, so mapBindings resolves every slot from this one hierarchy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so these ids take
        // slots 1 to 8 and mapBindings is given a size of 9.
        sViewsWithIds.put(R.id.missionHeaderLayout, 1);
        sViewsWithIds.put(R.id.moduleTitleTextView, 2);
        sViewsWithIds.put(R.id.moduleDescriptionTextView, 3);
        sViewsWithIds.put(R.id.missionTextView, 4);
        sViewsWithIds.put(R.id.missionDescriptionTextView, 5);
        sViewsWithIds.put(R.id.missionCompletedImageView, 6);
        sViewsWithIds.put(R.id.missionRoundButton, 7);
        sViewsWithIds.put(R.id.missionImageButton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EventTutorialMissionItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EventTutorialMissionItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order rather than slot order, starting
        // with slot 6 and ending with slot 2. The local field count of 0 means no observable
        // fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null bit from the flag mapping below, so a full invalidate leaves
                // exactly one pending bit.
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
        // Only id 7 is accepted. A value that is not an EventMission fails the cast with
        // ClassCastException rather than returning false.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.event.EventViewData.EventMission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable EventViewData.EventMission Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false until invalidateAll runs
            // again.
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
