/*
 * Concrete binding for the comment report info row: it finds an info text view and a line view
 * beside the root, hands them to the parent and keeps a dirty-flag word. setVariable sends id 5 to
 * setData, which only stores the report data. executeBindings clears the flags without writing to
 * any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CommentReportInfoItemViewHolderBindingImpl extends CommentReportInfoItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two child ids take slots 1 and 2 and the root takes slot 0, giving the 3 slots passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoTextView, 1);
        sViewsWithIds.put(R.id.lineView, 2);
    }

    public CommentReportInfoItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommentReportInfoItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is info text, line, layout, so the slots go in as 1, 2, 0.
        // Passing slot 2's plain View where the text view is expected would throw
        // ClassCastException at the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's marker tag, then records this binding on root with setRootTag.
        this.reportInfoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending until executeBindings resets it to
                // 0.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is handled. The cast throws ClassCastException for a non-null value of another
        // type, null clears mData, and any other id returns false.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value in mData; no dirty bit is set and no rebind is requested.
     */
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData Data) {
        this.mData = Data;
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
    }
    /**
     * All bits are set at first; invalidateAll in the constructor overwrites it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
