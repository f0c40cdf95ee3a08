/*
 * Fills the go-top row binding and, on its first bind pass, rounds the container's outline with
 * radius 8. The constructor maps two slots: the root container and the link button, found by id.
 * It clears the root tag, records itself on the root and calls invalidateAll. executeBindings then
 * reads and clears the dirty bits under the lock and applies the radius only when bit 0x1 was set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class HomeEpisodeGoTopViewHolderBindingImpl extends HomeEpisodeGoTopViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episodeLinkButton, 1);
    }
    private long mDirtyFlags = -1L;

    public HomeEpisodeGoTopViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeEpisodeGoTopViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag the layout gave the root view; setRootTag then records this binding on
        // the root.
        this.episodeContainerView.setTag(null);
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
            // Copies, then clears, under the lock, so an invalidateAll that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x1, so the first pass applies the radius; a later
        // pass with no new invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // sets outline radius
            BindingAdaptersKt.setOutlineRadius(this.episodeContainerView, 8);
        }
    }
}
