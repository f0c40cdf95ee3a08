/*
 * Concrete binding for lottery_slot_fragment. The constructor maps the inflated tree into a
 * seven-slot array and passes the slots to the base constructor: slot 0 is the root and slots 1 to
 * 6 are the views listed in sViewsWithIds. The layout binds no expressions, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one bit.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class LotterySlotFragmentBindingImpl extends LotterySlotFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; a view without one of these ids is
        // not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardLayout, 1);
        sViewsWithIds.put(R.id.slotMachineView, 2);
        sViewsWithIds.put(R.id.expireTextView, 3);
        sViewsWithIds.put(R.id.rewardBackGroundLayout, 4);
        sViewsWithIds.put(R.id.topDividerView, 5);
        sViewsWithIds.put(R.id.bottomDividerView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LotterySlotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LotterySlotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so each one reads the
        // slot that sViewsWithIds gave its id. The reward root in slot 1 is wrapped in its own
        // view binding, or passed as null when absent.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (bindings[1] != null) ? com.jalvania.kakaowebtoon.databinding.LotteryRewardLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (com.obnevik.kakaowebtoon.customview.widget.SlotMachineView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, leaving the root's tag free; setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, and writing it here replaces the all-ones start
                // value before any binding runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view receives a value; afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
