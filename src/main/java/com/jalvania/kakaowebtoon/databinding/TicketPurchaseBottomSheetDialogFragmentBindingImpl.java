/*
 * Binds the fifteen views of a bottom-sheet ticket purchase layout to the base binding's fields,
 * and paints the root layout with a rounded background. The constructor resolves the views through
 * mapBindings and the id-to-slot table, then hands them to the superclass. It then marks the
 * binding dirty, so a binding pass is scheduled. Only invalidateAll sets the single dirty bit 0x1,
 * and executeBindings clears the flags before it applies the background, so later passes draw
 * nothing until invalidateAll runs again. No variables or observable fields are bound.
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
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public class TicketPurchaseBottomSheetDialogFragmentBindingImpl extends TicketPurchaseBottomSheetDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // not listed here, yet the constructor still reads the root ConstraintLayout from
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singleTicketNum, 1);
        sViewsWithIds.put(R.id.minusBtn, 2);
        sViewsWithIds.put(R.id.countText, 3);
        sViewsWithIds.put(R.id.plusBtn, 4);
        sViewsWithIds.put(R.id.firstDividerView, 5);
        sViewsWithIds.put(R.id.totalCount, 6);
        sViewsWithIds.put(R.id.totalCountText, 7);
        sViewsWithIds.put(R.id.totalPrice, 8);
        sViewsWithIds.put(R.id.totalPriceText, 9);
        sViewsWithIds.put(R.id.secondDividerView, 10);
        sViewsWithIds.put(R.id.notice1, 11);
        sViewsWithIds.put(R.id.notice2, 12);
        sViewsWithIds.put(R.id.confirmButton, 13);
        sViewsWithIds.put(R.id.cancelButton, 14);
    }

    public TicketPurchaseBottomSheetDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 must be one more than the highest slot in sViewsWithIds (14), so that
        // cancelButton has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TicketPurchaseBottomSheetDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. The casts follow the superclass parameter order, not slot
        // order: cancelButton from slot 14 comes first and confirmButton from slot 13 second.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[14]
            , (AppCompatButton) bindings[13]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[5]
            , (AppCompatButton) bindings[2]
            , (DrawableLeftTopTextView) bindings[11]
            , (DrawableLeftTopTextView) bindings[12]
            , (AppCompatButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[10]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings finds bit 0x1 and
        // applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the constructor's all-ones starting value, and any
                // earlier bits, with 0x1, the only bit this binding reads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so a half-updated
        // flag value is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to report, so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A change made while this pass runs sets
        // fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
                // Passes the radius read from R.integer.common_popup_radius and the colour
                // R.color.ticket_purchase_dialog_background to setMaterialDrawable, with every
                // other numeric argument given as 0.
                BindingAdaptersKt.setMaterialDrawable(this.rootLayout, this.rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(this.rootLayout, R.color.ticket_purchase_dialog_background), 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
