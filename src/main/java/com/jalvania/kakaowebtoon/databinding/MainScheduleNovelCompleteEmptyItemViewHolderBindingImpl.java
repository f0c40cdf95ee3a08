/*
 * Holds the completed schedule data for the empty item without applying it to any view. The
 * constructor maps one root slot, clears its tag and invalidates. setData only stores the
 * reference, and executeBindings only resets the dirty bits, so a pass leaves the views as they
 * were inflated.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainScheduleNovelCompleteEmptyItemViewHolderBindingImpl extends MainScheduleNovelCompleteEmptyItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: the only slot is the root, found by its tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainScheduleNovelCompleteEmptyItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainScheduleNovelCompleteEmptyItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, so hasPendingBindings reports true until the first pass clears it.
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
        // Only id 7 is accepted and routed to setData; any other id returns false.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData Data) {
        // No dirty bit is set, no property change is notified and no rebind is requested; getData
        // still returns the new value.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding reads the data, so clearing the bits is the whole pass.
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
