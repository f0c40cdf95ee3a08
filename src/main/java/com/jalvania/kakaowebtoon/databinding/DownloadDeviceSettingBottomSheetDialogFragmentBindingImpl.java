/*
 * Concrete binding for the download device setting bottom sheet layout. It holds six views found
 * by id: two buttons, a content text view, a title text view and two ConstraintLayouts. No
 * variables or expressions are bound. Its only state is a dirty flag, which is set at construction
 * and cleared when the bindings run.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

/**
 * Binding for download_device_setting_bottom_sheet_dialog_fragment. Its views are found by id; the variables are only stored.
 */
public class DownloadDeviceSettingBottomSheetDialogFragmentBindingImpl extends DownloadDeviceSettingBottomSheetDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns; the constructor reads each view
        // from its slot.
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
        sViewsWithIds.put(R.id.contentTextView, 3);
        // parentLayout is given slot 0, the same slot the constructor casts to ConstraintLayout
        // for the parentLayout argument.
        sViewsWithIds.put(R.id.parentLayout, 0);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
    }

    public DownloadDeviceSettingBottomSheetDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, one for each mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DownloadDeviceSettingBottomSheetDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slots 1, 2, 3,
        // 0, 4, 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root's own tag is cleared, and then setRootTag attaches this binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value makes hasPendingBindings return
                // true.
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

        // No variable ids are known, so this always returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view changes.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this starting value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
