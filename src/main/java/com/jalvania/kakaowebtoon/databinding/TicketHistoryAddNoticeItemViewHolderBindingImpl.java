/*
 * Concrete binding for the notice row. It locates the container and the notice text, then on the
 * first pass gives the text a drawable through setMaterialDrawable, using a color read from
 * resources. This class has no variables and watches no fields, so within it only invalidateAll
 * marks the binding dirty again.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevik.kakaowebtoon.env.R;

public class TicketHistoryAddNoticeItemViewHolderBindingImpl extends TicketHistoryAddNoticeItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found through their binding tags, so no id map is needed.
        sViewsWithIds = null;
    }

    public TicketHistoryAddNoticeItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container and 1 the notice text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TicketHistoryAddNoticeItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[1]
            );
        // The tags have served mapBindings and are cleared.
        this.noticeConstraintLayout.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means a full rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This branch runs only after invalidateAll sets 0x1; nothing else sets the bit, so later
        // passes skip the drawable.
        if ((dirtyFlags & 0x1L) != 0) {

            // The color is resolved through noticeText each time this branch runs.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.noticeText, 12, getColorFromResource(noticeText, R.color.ticket_history_item_background_color), 0, 0.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
