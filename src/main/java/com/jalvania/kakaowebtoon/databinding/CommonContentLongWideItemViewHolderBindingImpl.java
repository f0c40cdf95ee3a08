/*
 * Implements the long wide item binding. mapBindings fills a 19-slot array, and the private
 * constructor casts each slot to the field the superclass expects. setData stores the ViewData
 * without setting a dirty bit. executeBindings reads only bit 0x2, which invalidateAll sets, so
 * its single effect is giving backgroundContainerLayout and gradientLayout an outline radius of
 * 16.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class CommonContentLongWideItemViewHolderBindingImpl extends CommonContentLongWideItemViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 18 come from view ids and slot 0 is the root; slots 1 and 2 are absent here,
        // and the constructor clears the tags of the views it reads from them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promotionVideoView, 3);
        sViewsWithIds.put(R.id.promotionGradientView, 4);
        sViewsWithIds.put(R.id.promotionVideoTitle, 5);
        sViewsWithIds.put(R.id.promotionVideoDescription, 6);
        sViewsWithIds.put(R.id.soundImageButton, 7);
        sViewsWithIds.put(R.id.backgroundImageView, 8);
        sViewsWithIds.put(R.id.characterView, 9);
        sViewsWithIds.put(R.id.gradientView, 10);
        sViewsWithIds.put(R.id.leftGradientView, 11);
        sViewsWithIds.put(R.id.rightGradientView, 12);
        sViewsWithIds.put(R.id.lastModifiedDateTextView, 13);
        sViewsWithIds.put(R.id.bottomBadgeTextListView, 14);
        sViewsWithIds.put(R.id.titleContainer, 15);
        sViewsWithIds.put(R.id.titleImageView, 16);
        sViewsWithIds.put(R.id.titleTextView, 17);
        sViewsWithIds.put(R.id.descriptionTextView, 18);
    }

    public CommonContentLongWideItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers indexes 0 through 18, the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CommonContentLongWideItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameter order, not slot order; for example,
        // slot 8 becomes backgroundImageView and slot 14 becomes bottomBadgeTextListView.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[14]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[9]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the tags of the root and of the two views that receive outline radii, before
        // invalidateAll queues the first pass.
        this.backgroundContainerLayout.setTag(null);
        this.contentContainerLayout.setTag(null);
        this.gradientLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, the one executeBindings checks; the assignment replaces the
                // all-ones starting value.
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
        // Only id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.ViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.ViewData Data) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mData.
        this.mData = Data;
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
            // The snapshot and clear happen under the lock; the adapter calls run outside it.
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x2, and 0x2 & 0x2 is nonzero, so both
        // radii are applied; a snapshot of 0x1 would skip them.
        if ((dirtyFlags & 0x2L) != 0) {

                BindingAdaptersKt.setOutlineRadius(this.backgroundContainerLayout, 16);
                BindingAdaptersKt.setOutlineRadius(this.gradientLayout, 16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
