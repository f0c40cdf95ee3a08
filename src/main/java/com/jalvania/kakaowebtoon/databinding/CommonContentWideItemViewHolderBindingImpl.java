/*
 * Concrete binding for the wide content holder. Its content layout is registered as a data binding
 * include, so mapBindings creates the child binding and this binding nests it. Invalidation,
 * pending checks, the lifecycle owner and execution are each passed on to that child after this
 * binding's own step. There are no variables of its own to bind.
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
 * Binding for common_content_wide_item_view_holder. Its views are found by id; the variables are only stored.
 */
public class CommonContentWideItemViewHolderBindingImpl extends CommonContentWideItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The wide content layout included under the root (slot 0) is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The size 2 matches the two binding slots that mapBindings is given.
        sIncludes.setIncludes(0,
            new String[] {"common_content_wide_item_view"},
            new int[] {1},
            new int[] {R.layout.common_content_wide_item_view});
        sViewsWithIds = null;
    }

    public CommonContentWideItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root view; slot 1 receives the child binding built from the include, not a
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommonContentWideItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. onFieldChange returns false for every field, so no
        // field change triggers a rebind here.
        super(bindingComponent, root, 1
            , (com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Marks this binding as the container of the child, so the child's rebind requests go up
        // to this binding.
        setContainedBinding(this.contentContainerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too makes a full refresh reach the included views.
        contentContainerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When the own flag is clear, the result comes from the child, so a dirty child still
        // makes this return true.
        return contentContainerLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the child observes with the same lifecycle as this
        // binding.
        contentContainerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // No variable ids are recognized, so every call returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right after clearing the own flag, so parent and child
        // are executed together.
        executeBindingsOn(contentContainerLayout);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
