/*
 * Binds the alive-download sheet. The constructor maps the inflated tree into an array, passes the
 * typed views to the parent and schedules one pass that styles the root layout. A dirty mask
 * guarded by synchronized(this) records whether that pass is still due: invalidateAll sets it and
 * requests a rebind, and executeBindings takes and clears it before applying the root background.
 * setVariable stores nothing and onFieldChange reports no change.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class HomeAliveDownloadBottomSheetDialogFragmentBindingImpl extends HomeAliveDownloadBottomSheetDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot in the bindings array. Slot 0 is the root, so five ids need six
        // slots in mapBindings, and R.id.aliveDownloadDescTextView lands in bindings[3], the first
        // view passed to the parent.
        sViewsWithIds.put(R.id.aliveDownloadTitleTextView, 1);
        sViewsWithIds.put(R.id.aliveGuideFileSizeTextView, 2);
        sViewsWithIds.put(R.id.aliveDownloadDescTextView, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
        sViewsWithIds.put(R.id.downloadButton, 5);
    }

    public HomeAliveDownloadBottomSheetDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeAliveDownloadBottomSheetDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments follow the parent
        // constructor's order, not slot order: desc(3), title(1), size(2), cancel(4), download(5),
        // root(0).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag used during mapping. setRootTag then links this binding to the
        // root view, so a later bind on the same view finds it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it. Bit 0x1 is the only flag
                // executeBindings checks.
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
            // Copies and clears the mask under the lock, then touches views outside it. An
            // invalidateAll that races this pass therefore sets the mask again and triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            
            {
                // Takes the corner radius from an integer resource and the fill colour from
                // R.color.common_dialog_bg_color. This runs only on a pass where bit 0x1 was set.
                BindingAdaptersKt.setMaterialDrawable(this.rootLayout, rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(rootLayout, R.color.common_dialog_bg_color), 0, 0);
            }
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
