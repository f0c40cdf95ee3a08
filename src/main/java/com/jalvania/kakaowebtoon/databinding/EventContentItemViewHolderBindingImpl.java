/*
 * Connects the event_content_item_view_holder layout to its binding. A static table maps five view
 * ids and one included layout to slots in a seven-entry array. mapBindings fills that array from
 * the inflated tree, and the private constructor hands each slot to the base class. With no
 * variables, a binding pass only clears the dirty flag and forwards to the included
 * common_content_wide_item_view binding held in contentLayout. That child also receives every
 * invalidate, pending-bindings check and lifecycle owner.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Backs event_content_item_view_holder, which has no variables and no bound expressions; its views are found by id.
 */
public class EventContentItemViewHolderBindingImpl extends EventContentItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the binding array: slot 0 is the root, slots 1 to 5 hold the views with
        // ids, and slot 6 holds the layout included directly under the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"common_content_wide_item_view"},
            new int[] {6},
            new int[] {R.layout.common_content_wide_item_view});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the array that mapBindings returns, and the constructor
        // reads those same slot numbers, so both places must change together.
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.contentDescriptionTextView, 2);
        sViewsWithIds.put(R.id.contentKeywordRectTextListView, 3);
        sViewsWithIds.put(R.id.guideLineBottom, 4);
        sViewsWithIds.put(R.id.likeButton, 5);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public EventContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EventContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 already holds a child binding rather than a view. The root's layout tag is
        // cleared next, and setRootTag then stores this binding on the root.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView) bindings[3]
            , (com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Makes this binding the include's container, so rebind requests from contentLayout are
        // routed through here.
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated in the same call, so one full invalidate refreshes both
        // bindings.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is read under the lock; the include's state is checked
        // afterwards, outside it.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored; true is reported every time.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag before running the include's pending bindings means
            // hasPendingBindings reads false afterwards, unless the include is dirtied again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentLayout);
    }
}
