/*
 * Binds an EpisodeAdvertisement to the ad view-holder layout by loading two image URLs into image
 * views. The constructor maps the layout's five views into a slot array, hands four of them to the
 * parent binding class, keeps the thumbnail view itself, then marks everything dirty. setData
 * stores the item, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the bits under the object lock, and reloads both images whenever bit 0x1 or 0x2 was set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class ViewerPageEndAdSpecialViewHolderBindingImpl extends ViewerPageEndAdSpecialViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two text views are found by resource id, at slots 3 and 4. Slots 0 to 2 come
        // from the views the layout marks for binding, so the array built in the constructor has
        // five entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView mboundView1;

    public ViewerPageEndAdSpecialViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewerPageEndAdSpecialViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other use.
        this.adLayout.setTag(null);
        this.backgroundImageView.setTag(null);
        this.mboundView1 = (com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here. Bit 0x2 alone falls inside the 0x3
                // mask that executeBindings tests, so a full reset still reloads both images.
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
        // Only variable id 7 is accepted. A value of another type under that id fails the cast
        // with ClassCastException, and any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        // The flag is set before the change notification and the rebind request, so a rebind
        // started by either one already sees bit 0x1.
        notifyPropertyChanged(7);
        super.requestRebind();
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
        com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement data = mData;
        java.lang.String dataDecorationImage = null;
        java.lang.String dataThumbnailImage = null;

        // Example: after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so both URLs are
        // read. With null data both stay null, and null is passed to loadImageWebp for both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.decorationImage
                    dataDecorationImage = data.getDecorationImage();
                    // read data.thumbnailImage
                    dataThumbnailImage = data.getThumbnailImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.backgroundImageView, dataDecorationImage);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.mboundView1, dataThumbnailImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
