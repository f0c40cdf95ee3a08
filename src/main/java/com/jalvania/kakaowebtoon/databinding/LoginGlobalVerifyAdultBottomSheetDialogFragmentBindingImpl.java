/*
 * Concrete binding for the adult verification bottom sheet. The constructor maps the layout's
 * views into a nine-slot array, hands them to the abstract parent, then marks itself dirty so that
 * executeBindings runs. That pass draws the root layout's background by calling
 * BindingAdaptersKt.setMaterialDrawable with the popup radius integer and the dialog background
 * colour resources. mDirtyFlags, guarded by synchronized(this), links invalidateAll,
 * hasPendingBindings and executeBindings. No variable or field change here sets it, so only bit
 * 0x1 is ever raised.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class LoginGlobalVerifyAdultBottomSheetDialogFragmentBindingImpl extends LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // the parent receives as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.subTitleTextView, 3);
        sViewsWithIds.put(R.id.dividerView, 4);
        sViewsWithIds.put(R.id.datePicker, 5);
        sViewsWithIds.put(R.id.bottomBackground, 6);
        sViewsWithIds.put(R.id.confirmButton, 7);
        sViewsWithIds.put(R.id.cancelButton, 8);
    }

    public LoginGlobalVerifyAdultBottomSheetDialogFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one slot for the root plus the eight IDs above; for example, the view with
        // R.id.confirmButton lands in slot 7 and reaches the parent as confirmButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginGlobalVerifyAdultBottomSheetDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[7]
            , (DatePicker) bindings[5]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );

        // Clears the tag mapBindings read from the root layout, then setRootTag records this
        // binding on root so the same view can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start to 0x1 and requests a rebind, so the
        // background is applied by at least one executeBindings pass.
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
            // Any nonzero flag means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a change never marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so an invalidateAll arriving while
            // bindings run sets the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The radius comes from an integer resource and the colour from a colour resource,
                // both resolved through rootLayout's own resources at bind time.
                BindingAdaptersKt.setMaterialDrawable(this.rootLayout, this.rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(this.rootLayout, R.color.common_dialog_bg_color), 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
