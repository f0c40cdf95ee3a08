/*
 * Implements the used-ticket notice row binding, which has no bound variables and a single fixed
 * binding. On a full invalidation, executeBindings gives the notice text view a drawable through
 * setMaterialDrawable, using a background color read from resources. Its one dirty bit, 0x1, is
 * set by invalidateAll and cleared at the start of executeBindings.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TicketHistoryUsedNoticeItemViewHolderBindingImpl extends TicketHistoryUsedNoticeItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; both are found through their tags and fill the two slots
        // that mapBindings allocates.
        sViewsWithIds = null;
    }

    public TicketHistoryUsedNoticeItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TicketHistoryUsedNoticeItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[1]
            );
        // Resets the tags on both views once they have been resolved.
        this.noticeConstraintLayout.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only when invalidateAll has set 0x1, so hasPendingBindings turns false after one
        // pass and stays false until the next invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            // The color is resolved from noticeText on every pass; the other numeric arguments are
            // fixed literals.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.noticeText, 12, getColorFromResource(this.noticeText, com.obnevik.kakaowebtoon.env.R.color.ticket_history_item_background_color), 0, 0.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
