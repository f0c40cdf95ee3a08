/*
 * Concrete binding for the special ad layout. The constructor collects the layout's five views
 * into an array, passes four to the superclass, keeps the thumbnail image view itself, and calls
 * invalidateAll to queue the first pass. Two dirty bits drive executeBindings: 0x1 means the
 * advertisement changed and 0x2 means a full rebind. The pass copies and clears these bits under
 * the lock, loads the decoration and thumbnail images from the advertisement, and applies the
 * fixed outline and background only on a full rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class ViewerVerticalAdSpecialViewHolderBindingImpl extends ViewerVerticalAdSpecialViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions are found by ID, with the title in array slot 3 and the
     * description in slot 4; slots 0 to 2 come from views tagged in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView mboundView2;

    public ViewerVerticalAdSpecialViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewerVerticalAdSpecialViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 ad layout, 1 background image, 2 thumbnail, 3 title, 4 description;
        // description and title are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the lookup tags that inflation set on these views, so they do not stay on the
        // views.
        this.adLayout.setTag(null);
        this.backgroundImageView.setTag(null);
        this.mboundView2 = (com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone still passes the 0x3 checks, so a full
                // pass also rereads the advertisement.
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
        // Id 5 is the data variable, the same id that setData notifies; any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in 0x1 so a pending full rebind survives: a call before the first pass leaves
            // 0x3, and both branches run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a setData during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement Data = mData;
        java.lang.String dataDecorationImage = null;
        java.lang.String dataThumbnailImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null advertisement leaves both URLs null, and null is then passed to the image
                // loaders.
                if (Data != null) {
                    // read data.decorationImage
                    dataDecorationImage = Data.getDecorationImage();
                    // read data.thumbnailImage
                    dataThumbnailImage = Data.getThumbnailImage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind, because the radius of 12 and the background02 color do
            // not depend on the data.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.adLayout, 12);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.adLayout, 0, 0, getColorFromResource(this.adLayout, R.color.background02), 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.backgroundImageView, dataDecorationImage);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.mboundView2, dataThumbnailImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
