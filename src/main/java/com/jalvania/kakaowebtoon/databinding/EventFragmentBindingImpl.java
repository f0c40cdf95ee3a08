/*
 * Maps the views of the event screen layout into its parent's fields and carries no data
 * variables. mapBindings fills five slots, with slot 0 as the root and slots 1 to 4 taken from
 * sViewsWithIds. The root becomes eventContainerLayout. A dirty flag is set by invalidateAll,
 * checked by hasPendingBindings, and cleared by executeBindings, which writes nothing to the
 * views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.event.EventBackgroundLayout;

public class EventFragmentBindingImpl extends EventFragmentBinding {

    /**
     * Null because event_fragment includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four ids fill slots 1 through 4; the root keeps slot 0 without needing an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventBackgroundLayout, 1);
        sViewsWithIds.put(R.id.eventRecyclerview, 2);
        sViewsWithIds.put(R.id.topGradientView, 3);
        sViewsWithIds.put(R.id.backButton, 4);
    }

    public EventFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: backButton takes slot 4, and the root in slot 0
        // becomes eventContainerLayout.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (EventBackgroundLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (ScrollHelperRecyclerView) bindings[2]
            , (View) bindings[3]
            );
        // Clears the layout tag on the root, because eventContainerLayout is the root.
        this.eventContainerLayout.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and asks for the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (count 0), so no change is ever reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has no expressions to evaluate, so clearing the flag is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
