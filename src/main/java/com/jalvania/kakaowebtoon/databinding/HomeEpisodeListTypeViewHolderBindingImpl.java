/*
 * Fills the list-style episode row binding and, on its first bind pass, rounds the outline of an
 * inner ConstraintLayout with radius 6. The constructor maps sixteen slots from the root, passes
 * fifteen to the base class and keeps slot 1 as a private view. It clears the tags on the root and
 * on that inner layout, records itself on the root and calls invalidateAll. executeBindings takes
 * and clears the dirty bits under the lock and applies the radius only if bit 0x1 was set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class HomeEpisodeListTypeViewHolderBindingImpl extends HomeEpisodeListTypeViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 2 to 15; slot 0 is the root and slot 1, the inner layout, has no id
        // entry here, so mapBindings reaches it through the view's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episodeImageView, 2);
        sViewsWithIds.put(R.id.maskView, 3);
        sViewsWithIds.put(R.id.episodeTitleTextView, 4);
        sViewsWithIds.put(R.id.serialStartRegDateTextView, 5);
        sViewsWithIds.put(R.id.barrierBottom, 6);
        sViewsWithIds.put(R.id.tagLayout, 7);
        sViewsWithIds.put(R.id.tagGidamuView, 8);
        sViewsWithIds.put(R.id.tagWaitingGidamuView, 9);
        sViewsWithIds.put(R.id.tagFreeView, 10);
        sViewsWithIds.put(R.id.tagRedView, 11);
        sViewsWithIds.put(R.id.regDateTextView, 12);
        sViewsWithIds.put(R.id.progressEpisodeView, 13);
        sViewsWithIds.put(R.id.downloadImageView, 14);
        sViewsWithIds.put(R.id.episodeLine, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public HomeEpisodeListTypeViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, the inner layout and the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeEpisodeListTypeViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: slot 6, the barrier,
        // comes first, and slot 0, the root container, comes third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.EpisodeDownLoadingView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        this.episodeContainerView.setTag(null);
        // Kept only in this class; its one use is the outline radius set in executeBindings.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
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
            // Reads and clears under the lock, so an invalidateAll during the pass re-marks the
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x1, so the radius is applied once; a pass that
        // starts with 0 leaves the outline as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            // sets outline radius
            BindingAdaptersKt.setOutlineRadius(this.mboundView1, 6);
        }
    }
}
