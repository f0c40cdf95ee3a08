/*
 * Builds the my-info ticket binding: mapBindings places the root and twelve child views, found by
 * id, into a 13-slot array, and the constructor passes them to the parent. executeBindings applies
 * one drawable call to the root. With no variables or observable fields, only the invalidate bit
 * set by invalidateAll triggers that call. A later pass finds the bit clear unless invalidateAll
 * runs again.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class HomeTicketMyInfoItemViewHolderBindingImpl extends HomeTicketMyInfoItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide where each view lands in the bindings array, and the
        // constructor below reads the same numbers, so changing one side means changing the other.
        sViewsWithIds.put(R.id.ticketTitleTextView, 1);
        sViewsWithIds.put(R.id.ticketCountTextView, 2);
        sViewsWithIds.put(R.id.chargeButton, 3);
        sViewsWithIds.put(R.id.refundButton, 4);
        sViewsWithIds.put(R.id.gidamooTitleTextView, 5);
        sViewsWithIds.put(R.id.gidamooTicketCountTextView, 6);
        sViewsWithIds.put(R.id.giftTitleTextView, 7);
        sViewsWithIds.put(R.id.giftTicketCountTextView, 8);
        sViewsWithIds.put(R.id.rentalTitleTextView, 9);
        sViewsWithIds.put(R.id.rentalTicketCountTextView, 10);
        sViewsWithIds.put(R.id.possessionTitleTextView, 11);
        sViewsWithIds.put(R.id.possessionTicketCountTextView, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeTicketMyInfoItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 for the root plus slots 1 to 12 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeTicketMyInfoItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the charge button is slot
        // 3 yet comes first, and the ticket title view, slot 1, comes last.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules a pass, which is when the root receives its
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a bit set while views are being
            // updated waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Passes 12, the color resolved from R.color.white_alpha_10 against the root's
                // context, 0 and 0f to the shared drawable adapter for the root.
                BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, ViewDataBinding.getColorFromResource(mboundView0, R.color.white_alpha_10), 0, 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
