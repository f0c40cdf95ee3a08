/*
 * Binds the views of the downloaded-detail fragment layout to the fields of its base binding class
 * and has no data variables, so binding work only tracks a pending flag. The constructor maps ten
 * view slots in one pass over the root and hands them to the base in a fixed order. It then calls
 * invalidateAll, which queues one rebind; executeBindings just clears the flag.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton;

public class MyDownloadedDetailFragmentBindingImpl extends MyDownloadedDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to a slot in the array that mapBindings fills. Slot 0 is the root,
        // so these nine ids take slots 1 through 9, which matches the count of 10 passed in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRecyclerView, 1);
        sViewsWithIds.put(R.id.deleteBtnBackgroundView, 2);
        sViewsWithIds.put(R.id.deleteBtnTextView, 3);
        sViewsWithIds.put(R.id.gnbContainerLayout, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.editImageButton, 7);
        sViewsWithIds.put(R.id.normalMode, 8);
        sViewsWithIds.put(R.id.closeEditImageButton, 9);
    }
    // variables
    private long mDirtyFlags = -1L;

    public MyDownloadedDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyDownloadedDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class there are no observable fields to watch, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageButton) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (DrawableCenterButton) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[1]
            , (Group) bindings[8]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find this view. setRootTag then records this
        // binding on the root, so a later lookup from that view returns it.
        this.contentContainerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; one bit is enough because there are
                // no variables to tell apart.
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
            // No variable is declared for this layout, so the value is not stored and any id is
            // reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; with no variables there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
}
