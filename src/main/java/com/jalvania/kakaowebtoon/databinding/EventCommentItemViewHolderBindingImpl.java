/*
 * Connects the views of the event comment item layout to typed fields and attaches no data
 * variables. The public constructor walks the inflated view tree once through mapBindings, which
 * uses sViewsWithIds to place each view it finds into a 15-slot array. The private constructor
 * then hands those slots to the parent's fields in the parent's parameter order. The dirty flag is
 * the only state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it without writing to any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class EventCommentItemViewHolderBindingImpl extends EventCommentItemViewHolderBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentTitleTextView, 1);
        sViewsWithIds.put(R.id.commentLayoutView, 2);
        sViewsWithIds.put(R.id.commentButtonTextView, 3);
        sViewsWithIds.put(R.id.clickImageView, 4);
        sViewsWithIds.put(R.id.lineView, 5);
        sViewsWithIds.put(R.id.commentEmptyTextView, 6);
        sViewsWithIds.put(R.id.topGroup, 7);
        sViewsWithIds.put(R.id.commentGroup, 8);
        sViewsWithIds.put(R.id.tagView, 9);
        sViewsWithIds.put(R.id.userNameTextView, 10);
        sViewsWithIds.put(R.id.regDateTextView, 11);
        sViewsWithIds.put(R.id.commentTextView, 12);
        sViewsWithIds.put(R.id.commentWriteButton, 13);
        sViewsWithIds.put(R.id.bottomLineView, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public EventCommentItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must be one more than the highest slot in sViewsWithIds (14). A smaller
        // count would leave mapBindings without room for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EventCommentItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the first view passed is slot 14, the slot given to R.id.bottomLineView. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (View) bindings[14]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (Group) bindings[8]
            , (View) bindings[2]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[1]
            , (AppCompatButton) bindings[13]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (Group) bindings[7]
            , (AppCompatTextView) bindings[10]
            );
        // Slot 0 holds the root view of the inflated layout, cast to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root that mapBindings used to recognise it, so the tag is
        // no longer left on the view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces it with 1,
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, so a flag set on one thread is seen
        // by a check on another.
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
        // The layout declares no variables, so nothing is stored and every id is reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever leads to a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no expressions to evaluate;
            // after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
