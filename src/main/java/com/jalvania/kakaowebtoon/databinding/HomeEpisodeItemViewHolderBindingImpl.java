/*
 * Concrete binding for the home episode item layout. mapBindings collects the root and twelve id'd
 * views into 13 slots; slots 1 to 12 go to HomeEpisodeItemViewHolderBinding in ascending order,
 * and the root ConstraintLayout stays in mboundView0. The views include image and text views, a
 * LinearProgressIndicator and a FrameLayout. Nothing is bound by expression, so after construction
 * the only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings tests and
 * executeBindings clears under the instance lock.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

/**
 * Generated half of HomeEpisodeItemViewHolderBinding for home_episode_item_view_holder. Every view is found by its id; the root is slot 0.
 */
public class HomeEpisodeItemViewHolderBindingImpl extends HomeEpisodeItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 12 in the order listed, and that order fixes which cast each
        // view gets in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episodeContainerView, 1);
        sViewsWithIds.put(R.id.episodeImageView, 2);
        sViewsWithIds.put(R.id.episodeTitleTextView, 3);
        sViewsWithIds.put(R.id.progressEpisodeView, 4);
        sViewsWithIds.put(R.id.readMaskView, 5);
        sViewsWithIds.put(R.id.regDateTextView, 6);
        sViewsWithIds.put(R.id.tagDownloadedView, 7);
        sViewsWithIds.put(R.id.tagFreeView, 8);
        sViewsWithIds.put(R.id.tagGidamuView, 9);
        sViewsWithIds.put(R.id.tagLayout, 10);
        sViewsWithIds.put(R.id.tagRedView, 11);
        sViewsWithIds.put(R.id.tagWaitingGidamuView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeEpisodeItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root's slot plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeEpisodeItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects at that position, for example slot
        // 4 to LinearProgressIndicator and slot 10 to FrameLayout. Reordering sViewsWithIds
        // without changing these casts would pair views with the wrong types.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // The root is cast to ConstraintLayout and held here, since the superclass receives only
        // slots 1 to 12.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the root's tag is cleared, so setRootTag attaches this binding to the root
        // with no leftover tag.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that executeBindings takes, so the two
                // never interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means the flag is nonzero, which holds from invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Rejects every variable id and stores nothing.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case handles a change and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared atomically with respect to invalidateAll. No view is
            // updated afterwards, because the layout binds nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
