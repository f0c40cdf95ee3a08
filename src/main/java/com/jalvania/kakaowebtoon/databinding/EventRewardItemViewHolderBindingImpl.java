/*
 * Concrete binding for the event reward item layout. The constructor has mapBindings collect the
 * root and the layout's twelve id'd views into a 13-slot array, passes the views to the superclass
 * in that constructor's parameter order, and then marks the binding dirty. The layout binds no
 * variables or expressions, so the dirty-flag cycle touches no views: invalidateAll sets the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it. mDirtyFlags
 * is the only mutable state, and each of these methods reads or writes it under the instance lock.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Backs event_reward_item_view_holder, which has no variables and no bound expressions; its views are found by id.
 */
public class EventRewardItemViewHolderBindingImpl extends EventRewardItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeftPadding, 1);
        sViewsWithIds.put(R.id.guidelineRightPadding, 2);
        sViewsWithIds.put(R.id.attendanceLayout, 3);
        sViewsWithIds.put(R.id.attendanceStatusTextView, 4);
        sViewsWithIds.put(R.id.attendanceResultTextView, 5);
        sViewsWithIds.put(R.id.rewardImageView, 6);
        sViewsWithIds.put(R.id.rewardCropImageView, 7);
        sViewsWithIds.put(R.id.missionTextView, 8);
        sViewsWithIds.put(R.id.rewardTextView, 9);
        sViewsWithIds.put(R.id.missionProgressView, 10);
        sViewsWithIds.put(R.id.progressTextView, 11);
        sViewsWithIds.put(R.id.bottomLineView, 12);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public EventRewardItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root's slot 0 plus the twelve ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EventRewardItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so the
        // first view passed is slot 3 (attendanceLayout) and the last is slot 9 (rewardTextView);
        // the 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.ProgressTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Runs after the root's tag has been cleared, so setRootTag links this binding to the root
        // with no leftover tag in the way.
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass runs, even though here that
        // pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this layout uses; setting it under the lock keeps a
                // concurrent executeBindings from losing the change.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted and stores nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
