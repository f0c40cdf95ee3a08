/*
 * Connects lottery_fragment's root ConstraintLayout and seven views with ids to the fields of
 * LotteryFragmentBinding. Those views include an image button, a plain View, a
 * FragmentContainerView and an AppCompatButton. The id table assigns slots, and the public
 * constructor fills them by running mapBindings over eight entries. The private constructor then
 * casts each slot to its field type. invalidateAll runs as the last constructor step, so a new
 * instance starts with a pass pending.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for lottery_fragment with no variables and no observed fields. executeBindings only clears the
 * dirty flags.
 */
public class LotteryFragmentBindingImpl extends LotteryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven ids take slots 1 to 7 in put order; slot 0 is the root, which is why the array
        // size below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.gradientView, 2);
        sViewsWithIds.put(R.id.notice, 3);
        sViewsWithIds.put(R.id.startButton, 4);
        sViewsWithIds.put(R.id.subContainer, 5);
        sViewsWithIds.put(R.id.subTextForPresent, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LotteryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LotteryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout; for example slot 5 must be a
        // FragmentContainerView or ClassCastException is thrown while the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root loses its layout tag, then setRootTag stores this binding on root so it can be
        // found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that executeBindings uses to read and clear the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value, including the all-ones starting value, means a pass is still
                // owed.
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
        // No observable was registered, so a change can never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This reset is all the pass does; there are no values to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
