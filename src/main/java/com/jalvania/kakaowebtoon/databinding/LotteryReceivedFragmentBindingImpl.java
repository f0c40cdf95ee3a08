/*
 * Creates the binding for lottery_received_fragment from its inflated tree. Twelve ids map to
 * slots 1 to 12, and the root ConstraintLayout takes slot 0. The private constructor hands the
 * twelve views to the base class in slot order. invalidateAll, called last in the constructor,
 * leaves one dirty bit set and requests a pass. Since there are no variables or observed fields,
 * that pass only clears the flag.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for lottery_received_fragment with no variables and no observed fields. executeBindings only clears the
 * dirty flags.
 */
public class LotteryReceivedFragmentBindingImpl extends LotteryReceivedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots run in the same order as the base constructor's parameters, so bindings[1]
        // to bindings[12] are passed in sequence; adding an id means renumbering both lists
        // together.
        sViewsWithIds.put(R.id.description1, 1);
        sViewsWithIds.put(R.id.description2, 2);
        sViewsWithIds.put(R.id.description3, 3);
        sViewsWithIds.put(R.id.description4, 4);
        sViewsWithIds.put(R.id.descriptionText1, 5);
        sViewsWithIds.put(R.id.descriptionText2, 6);
        sViewsWithIds.put(R.id.descriptionText3, 7);
        sViewsWithIds.put(R.id.descriptionText4, 8);
        sViewsWithIds.put(R.id.receivedBackgroundView, 9);
        sViewsWithIds.put(R.id.receivedImageView, 10);
        sViewsWithIds.put(R.id.receivedTextView, 11);
        sViewsWithIds.put(R.id.startButton, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LotteryReceivedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 for the root and slots 1 to 12 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LotteryReceivedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is cast to plain View and slot 12 to AppCompatButton, the rest to text or image
        // views; a class mismatch with the layout throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then replaced by a reference to this binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so this write and the reset in executeBindings cannot interleave.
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
        // No observable is registered, so false is returned for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset is the entire pass, since no values are bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
