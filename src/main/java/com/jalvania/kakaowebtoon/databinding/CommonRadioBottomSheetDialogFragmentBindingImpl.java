/*
 * Concrete binding for the radio bottom sheet. It collects the views by id into a 9-slot array and
 * hands them to the base constructor, where the root itself becomes rootLayout. Like the popup
 * binding, it applies one binding: a background built from resources on the root, gated by bit 0
 * of mDirtyFlags under the object's lock. invalidateAll sets the bit and requests a rebind, and
 * executeBindings takes and clears it before drawing.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.CustomMaxHeightNestedScrollView;

public class CommonRadioBottomSheetDialogFragmentBindingImpl extends CommonRadioBottomSheetDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 hold the views that have ids. The root is slot 0 and has no entry here.
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.subTitleTextView, 3);
        sViewsWithIds.put(R.id.radioScroll, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.bottomBackground, 6);
        sViewsWithIds.put(R.id.confirmButton, 7);
        sViewsWithIds.put(R.id.cancelButton, 8);
    }

    public CommonRadioBottomSheetDialogFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills the 9 slots from the view tree that starts at root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonRadioBottomSheetDialogFragmentBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and goes to rootLayout, while parentLayout is bindings[1]. The
        // buttons come as slot 8 and then slot 7, matching the base constructor's order of cancel
        // before confirm.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (RadioGroup) bindings[5]
            , (CustomMaxHeightNestedScrollView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Keeps no separate root field: the root is reached through rootLayout, whose tag is
        // cleared before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings draws the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings takes and clears the flags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags inside the lock, so a concurrent invalidateAll is either
        // handled in this pass or leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Reads common_popup_radius and the color common_dialog_bg_color through rootLayout's
            // resources, the same resources the popup dialog binding uses; the other three
            // arguments are zero.
            BindingAdaptersKt.setMaterialDrawable(this.rootLayout,
                    this.rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0,
                    getColorFromResource(this.rootLayout, R.color.common_dialog_bg_color), 0, 0);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x1 after this
     * initializer has run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
