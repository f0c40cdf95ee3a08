/*
 * Concrete binding for the recent-edit dialog layout. It collects the root CoordinatorLayout and
 * eleven id-bearing views with mapBindings, then passes them to the parent constructor. It also
 * keeps the dirty-flag state that ViewDataBinding relies on. The layout has no variables or
 * expressions, so executeBindings only clears the flag and a rebind changes nothing on screen.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MyRecentEditDialogFragmentBindingImpl extends MyRecentEditDialogFragmentBinding {

    /**
     * The layout includes no other layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRecyclerView, 1);
        sViewsWithIds.put(R.id.gnbView, 2);
        sViewsWithIds.put(R.id.closeImageButton, 3);
        sViewsWithIds.put(R.id.editImageButton, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.normalMode, 6);
        sViewsWithIds.put(R.id.closeEditImageButton, 7);
        sViewsWithIds.put(R.id.bottomGradient, 8);
        sViewsWithIds.put(R.id.deleteBtnTextView, 9);
        sViewsWithIds.put(R.id.editMode, 10);
        sViewsWithIds.put(R.id.previewContainer, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MyRecentEditDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers slot 0 for the root plus slots 1 to 11 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyRecentEditDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The slots are reordered
        // into the parent's alphabetical parameter order: bottomGradient sits in slot 8 but is the
        // first view argument, and mainRecyclerView sits in slot 1 but comes eighth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's binding tag, which mapping has already read.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on the same view finds the
        // existing binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for the whole layout.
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
        // With nothing to apply to the views, the pass only resets the flags so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
