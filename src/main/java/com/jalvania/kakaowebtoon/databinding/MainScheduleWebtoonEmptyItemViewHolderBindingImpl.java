/*
 * Concrete binding for the empty schedule item layout. It accepts a MainScheduleWebtoonViewData
 * but has no binding expressions that read it. setData and setVariable only store the value.
 * executeBindings only clears the dirty flags, because no view takes any value from the data.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

public class MainScheduleWebtoonEmptyItemViewHolderBindingImpl extends MainScheduleWebtoonEmptyItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views need id slots, so the single binding slot holds only the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final StaggeredScrollableConstraintLayout mboundView0;

    public MainScheduleWebtoonEmptyItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonEmptyItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is stored and its locating tag is cleared, and it is not used again in this
        // class.
        this.mboundView0 = (StaggeredScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 7 is accepted. Any other id returns false, meaning the layout has no
        // such variable.
        if (7 == variableId) {
            setData((MainScheduleWebtoonViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MainScheduleWebtoonViewData Data) {
        // Only assigns mData. No view reads it, so no dirty bit is set and no rebind is requested,
        // and getData sees the new value at once.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags to zero.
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
