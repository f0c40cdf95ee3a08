/*
 * Fills the event video item binding from an inflated view tree and styles its web view. The
 * constructor collects the views into a four-slot array via mapBindings, hands them to the
 * superclass and calls invalidateAll, which sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the object's lock. If 0x1 was set, it
 * applies an outline radius of 8 to videoView.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class EventVideoItemViewHolderBindingImpl extends EventVideoItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to array slots: topSpace to 2 and bottomLineView to 3; slots 0 and 1, the
        // container and the video view, are not in this map.
        sViewsWithIds.put(R.id.topSpace, 2);
        sViewsWithIds.put(R.id.bottomLineView, 3);
    }

    public EventVideoItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, one slot for each index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventVideoItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order: 3, 2, 0, 1; the 0 before them is
        // the local field count.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.Space) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obnevik.kakaowebtoon.framework.webview.BrowserWebView) bindings[1]
            );
        // Clears the tags on the two views that have no id entry, once mapping has read them.
        this.videoContainerLayout.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first binding pass applies the radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single bit that
                // executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing the value; this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags inside the lock, so a request made while binding runs
        // sets fresh flags for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Radius 8 is passed straight to the binding adapter, and only on passes where bit
                // 0x1 was set.
                com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.videoView, 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
