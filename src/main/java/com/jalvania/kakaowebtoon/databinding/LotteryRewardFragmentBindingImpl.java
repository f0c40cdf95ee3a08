/*
 * Maps the lottery reward layout onto typed view fields. The static table assigns five view ids to
 * slots 1 to 5 of the array that mapBindings fills, and the private constructor passes those slots
 * to the superclass in that order. Slot 0, the NestedScrollView root, stays in this class. The
 * dirty flag is the only state: invalidateAll raises it and schedules a rebind, and
 * hasPendingBindings reads it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for lottery_reward_fragment with no variables and no observed fields. executeBindings only clears the
 * dirty flags.
 */
public class LotteryRewardFragmentBindingImpl extends LotteryRewardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor. Slot 0 is kept for
        // the root, which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expiresTextView, 1);
        sViewsWithIds.put(R.id.formLayout, 2);
        sViewsWithIds.put(R.id.itemNameTextView, 3);
        sViewsWithIds.put(R.id.postButton, 4);
        sViewsWithIds.put(R.id.winningImageView, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LotteryRewardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LotteryRewardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's binding tag is cleared once mapping is done, and setRootTag then ties the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reset in executeBindings.
        synchronized(this) {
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
        // Any id is reported as set, but nothing is stored, so the call changes no view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never schedules a rebind for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
