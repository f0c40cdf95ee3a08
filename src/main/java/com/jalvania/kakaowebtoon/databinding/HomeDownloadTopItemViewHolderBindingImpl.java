/*
 * Binds the download top item. It keeps the root ConstraintLayout privately, takes TopInfo values
 * through setData or setVariable, and tracks pending work in a dirty mask guarded by
 * synchronized(this). setData only stores the value, and executeBindings reads no data and just
 * clears the mask, so a new mData reaches no view from this class.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData;

public class HomeDownloadTopItemViewHolderBindingImpl extends HomeDownloadTopItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings fills only slot 0 with the root, hence a count of 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout topItemLayout;

    public HomeDownloadTopItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeDownloadTopItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is kept here because the parent declares no view fields.
        this.topItemLayout = (ConstraintLayout) bindings[0];
        this.topItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings treats any nonzero mask as pending, and executeBindings
                // clears the mask whichever bit is set.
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
        switch (variableId) {
            // generated id of the "data" variable
            case 5 :
                // A value that is not a TopInfo fails this cast with ClassCastException.
                setData((HomeEpisodeDownloadViewData.TopInfo) variable);
                break;
            default:
                // Returns false for any other id, so the caller can tell the variable was not
                // accepted.
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HomeEpisodeDownloadViewData.TopInfo Data) {
        // Stores the value without touching the dirty mask or requesting a rebind.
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
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
