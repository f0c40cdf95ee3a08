/*
 * Concrete binding for the no-cash sheet layout. It resolves ten id-tagged views plus the root
 * into an array, casts them into the base constructor, and binds one thing, the root's background.
 * Construction ends with invalidateAll, which sets dirty bit 0 and schedules a rebind.
 * executeBindings then takes and clears the flags under the object's lock and, if bit 0 was set,
 * calls BindingAdaptersKt.setMaterialDrawable with an integer from R.integer.common_popup_radius
 * and the colour R.color.ticket_purchase_dialog_background.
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

public class TicketPurchaseNoCashBottomSheetDialogFragmentBindingImpl extends TicketPurchaseNoCashBottomSheetDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills, with 0 taken by the root. They must
        // agree with the casts below: for example, R.id.cancelButton maps to 10, and bindings[10]
        // becomes cancelButton, the first view argument.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.dividerView, 2);
        sViewsWithIds.put(R.id.ticketPriceText, 3);
        sViewsWithIds.put(R.id.ticketPrice, 4);
        sViewsWithIds.put(R.id.heldCashText, 5);
        sViewsWithIds.put(R.id.heldCash, 6);
        sViewsWithIds.put(R.id.invoiceText, 7);
        sViewsWithIds.put(R.id.noCash, 8);
        sViewsWithIds.put(R.id.confirmButton, 9);
        sViewsWithIds.put(R.id.cancelButton, 10);
    }

    public TicketPurchaseNoCashBottomSheetDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TicketPurchaseNoCashBottomSheetDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the real view type. bindings[2] is cast only to View, while slots 9
        // and 10 must hold AppCompatButtons, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );

        // Clears the tag that mapBindings used to locate the root, so that setRootTag can record
        // this binding on the view for later bind() calls.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first executeBindings; without the request the background
        // would not be applied.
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
            // Pending only from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to hold; any id is accepted and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked (_localFieldCount is 0), so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a concurrent invalidateAll leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Unlike the header row, the first numeric argument is read from resources each
                // time this runs, and the call passes six arguments, all integers. That matches a
                // different signature of the adapter, and the remaining literals are zeros.
                BindingAdaptersKt.setMaterialDrawable(this.rootLayout, this.rootLayout.getResources().getInteger(R.integer.common_popup_radius), (int) 0, getColorFromResource(this.rootLayout, R.color.ticket_purchase_dialog_background), (int) 0, 0);
        }
    }
    // bit 0 set: the root background needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
