/*
 * Binds the moment-off page-end ad item: of its five views, only the thumbnail image is driven by
 * the EpisodeAdvertisement. Views that have no binding expression are found by R.id through
 * sViewsWithIds, and the root and thumbnail are found by binding tags. setData marks bit 0x1 and
 * requests a rebind. executeBindings then reads the thumbnail string from the data, or keeps null
 * when the data is null, and passes it to loadImageWebp whenever the data bit or the
 * full-invalidation bit is pending.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class ViewerPageEndAdMomentOffViewHolderBindingImpl extends ViewerPageEndAdMomentOffViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each R.id is mapped to its slot in the bindings array. Slots 2, 3 and 4 receive the
        // inner layout, the title and the description.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContentLayout, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
    }

    public ViewerPageEndAdMomentOffViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root adLayout, 1 is the thumbnail found by tag, and 2–4 come from
        // the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewerPageEndAdMomentOffViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the two tag-located views carry binding tags to clear; the views found by id are
        // left untouched.
        this.adLayout.setTag(null);
        this.thumbnailImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-invalidation bit, because data uses 0x1.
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
        // Only id 7 is known, and it sets the advertisement. Every other id returns false, and a
        // value of the wrong type throws at the cast.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bits that are still pending, so repeated setData calls before a bind
            // collapse into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero observable fields, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this point, for example by a setData on another thread, survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement data = mData;
        java.lang.String dataThumbnailImage = null;

        // 0x3 covers both the data bit and full invalidation. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this branch runs with data still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // When data is null this read is skipped and dataThumbnailImage stays null.
                dataThumbnailImage = data.getThumbnailImage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // loadImageWebp receives the thumbnail string, or null when there is no data.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.thumbnailImageView, dataThumbnailImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
