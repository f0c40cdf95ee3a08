/*
 * Data binding for a popup layout that has no binding variables. Its only bound work is to give
 * the root ConstraintLayout a rounded grey01 background. The constructor maps the layout's six
 * views into an array and passes five of them to the superclass fields. It then sets the dirty
 * flag and asks for a rebind, so executeBindings runs, clears the flag and applies the drawable.
 * setVariable stores nothing and onFieldChange reports no change, so nothing but invalidateAll
 * schedules the background again.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class ContactCsPopupDialogFragmentBindingImpl extends ContactCsPopupDialogFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root layout, so the
     * ids start at 1 and the array holds six entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widthGuide, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.contentTextView, 3);
        sViewsWithIds.put(R.id.contactUsTextView, 4);
        sViewsWithIds.put(R.id.okButtonTextView, 5);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Only bit 0x1 is ever tested. The initial -1 sets every bit, but the constructor's
     * invalidateAll narrows it to 0x1 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ContactCsPopupDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 6-slot array using sViewsWithIds;
        // the private constructor then reads the slots back out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactCsPopupDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields. Each cast takes the
        // slot assigned in sViewsWithIds; for example, slot 4 is contactUsTextView and slot 1 is
        // the widthGuide Space.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (Space) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout now that mapping is done; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock.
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
            // Copying and clearing the flags in one locked step means a flag set while the
            // background is being applied is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass and after each invalidateAll, since 0x1 is the only flag ever
        // set. The corner radius comes from an integer resource and the colour from a colour
        // resource, both read through the root view.
        if ((dirtyFlags & 0x1L) != 0) {
            // rounded popup background in grey01
            BindingAdaptersKt.setMaterialDrawable(this.mboundView0, this.mboundView0.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(this.mboundView0, R.color.grey01), 0, 0);
        }
    }
}
