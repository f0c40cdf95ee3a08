/*
 * Concrete binding for the event bottom item. A static table maps nine view ids to slots 1 to 9,
 * and mapBindings fills a ten-slot array with the root in slot 0. The private constructor casts
 * each slot into the parent's fields, and here the root itself becomes bottomContainerLayout.
 * Dirty flags record a pending rebind: invalidateAll sets them and requests a rebind,
 * hasPendingBindings reports them, and executeBindings clears them. A set module only reaches
 * mData and is never written into a view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class EventBottomItemViewHolderBindingImpl extends EventBottomItemViewHolderBinding  {

    /**
     * No included layouts exist, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number is an index into the mapBindings array; R.id.noticeLayout maps to 9, so
        // bindings[9] becomes the noticeLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeftPadding, 1);
        sViewsWithIds.put(R.id.guidelineRightPadding, 2);
        sViewsWithIds.put(R.id.joinDateTitleTextView, 3);
        sViewsWithIds.put(R.id.joinDateTextView, 4);
        sViewsWithIds.put(R.id.rewordTitleTextView, 5);
        sViewsWithIds.put(R.id.rewordTextView, 6);
        sViewsWithIds.put(R.id.lineView, 7);
        sViewsWithIds.put(R.id.noticeTitleTextView, 8);
        sViewsWithIds.put(R.id.noticeLayout, 9);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public EventBottomItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the root in slot 0 plus nine mapped views up to slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private EventBottomItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: joinDateTextView takes slot 4
        // before joinDateTitleTextView takes slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root is already reachable as bottomContainerLayout, so no separate root field is
        // kept; its tag is cleared before setRootTag stores this binding on it.
        this.bottomContainerLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 in place of any earlier value; being non-zero, it makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 counts as pending as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "data" variable
        if (5 == variableId) {
            // A non-EventTopModule object makes this cast throw ClassCastException; null is
            // accepted.
            setData((com.obnevik.kakaowebtoon.framework.repository.event.EventViewData.EventTopModule) variable);
        }
        else {
            // Any other variable id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.event.EventViewData.EventTopModule Data) {
        // Stores the module only, without setting a dirty flag or requesting a rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since none is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view receives a value from mData.
            mDirtyFlags = 0;
        }
    }
}
