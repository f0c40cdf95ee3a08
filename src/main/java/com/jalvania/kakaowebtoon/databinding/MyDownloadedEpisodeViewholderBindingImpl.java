/*
 * Binds one downloaded-episode row to its view data, showing a cover image, a title and a colored
 * description date, along with selection and edit-mode state, and sends row taps to a click
 * holder. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings takes and clears the bits in one locked step and updates only
 * the views tied to the bits that are set. Bit 0x10 means a full refresh and is set by
 * invalidateAll from the constructor, so the first pass also installs the click listener and the
 * corner radii.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class MyDownloadedEpisodeViewholderBindingImpl extends MyDownloadedEpisodeViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two badge views are listed by id, so mapBindings places them into slots 7 and 8 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tagLicenseBadgeView, 7);
        sViewsWithIds.put(R.id.tagFreeView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView selectIconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public MyDownloadedEpisodeViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots (0 to 8) cover the root, the six views read by index below and the two
        // badges mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyDownloadedEpisodeViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the views read from slots 0 to 6 have their tags cleared; the two badge views,
        // found by id, keep their tags.
        this.blackMask.setTag(null);
        this.contentImageView.setTag(null);
        this.infoTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectIconView = (android.widget.ImageView) bindings[6];
        this.selectIconView.setTag(null);
        this.selectView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit 0x10, so the first pass fills every view and attaches
        // clickCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask checked in executeBindings (0x18, 0x12, 0x14 and
                // 0x10), so nothing is skipped.
                mDirtyFlags = 0x10L;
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
        // Returns false for any other id, so a caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder) variable);
        }
        else if (13 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the click handler reads mClickHolder
            // when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 lies only inside mask 0x18, so new data refreshes the image, title and date
            // text and color but not the selection views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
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
            // Reading and clearing together under the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean isEditMode = mIsEditMode;
        com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData data = mData;
        // Example: setData leaves flags at 0x8, and 0x8 & 0x18 = 0x8, so the data views update;
        // 0x8 & 0x12 and 0x8 & 0x14 are 0, so the selection and edit-mode views stay untouched.
        long dirtyFlagsOrDataNull = dirtyFlags & 0x18L;
        java.lang.String dataDescriptionDate = null;
        java.lang.String dataContentImage = null;
        java.lang.String dataTitle = null;
        int dataDescriptionDateColor = 0;
        boolean isSelectedUnboxed = false;
        boolean isEditModeUnboxed = false;

        if (dirtyFlagsOrDataNull != 0) {

            // With null data the three strings stay null and the color stays 0, which setTextColor
            // applies as a fully transparent ARGB value.
            if (data != null) {
                // read data.descriptionDate
                dataDescriptionDate = data.getDescriptionDate();
                // read data.contentImageUrl
                dataContentImage = data.getContentImageUrl();
                // read data.title
                dataTitle = data.getTitle();
                // read data.descriptionDateColor
                dataDescriptionDateColor = data.getDescriptionDateColor();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read isSelected
            isSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read isEditMode
            isEditModeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
        }

        // These settings depend on no variable, so they run only on a full refresh, with an
        // outline radius of 6 passed to each of the three views.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.setOutlineRadius(this.blackMask, 6);
            BindingAdaptersKt.setOutlineRadius(this.contentImageView, 6);
            this.rootLayout.setOnClickListener(clickCallback);
            BindingAdaptersKt.setOutlineRadius(this.selectView, 6);
        }
        if ((dirtyFlagsOrDataNull) != 0) {

            // The title and date strings go to setText as read, without String.valueOf, so null
            // values are passed on unchanged.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebpOrPath(this.contentImageView, dataContentImage);
            this.infoTextView.setTextColor(dataDescriptionDateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, dataDescriptionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataTitle);
        }
        // Selection sets the icon's selected state and the visibility of selectView, while edit
        // mode below decides whether the icon itself is visible.
        if ((dirtyFlags & 0x12L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.selectIconView, isSelectedUnboxed);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectView, isSelectedUnboxed);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectIconView, isEditModeUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder clickHolder = mClickHolder;
        com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData data = mData;
        // clickHolder != null
        boolean clickHolderNotNull = (clickHolder) != (null);
        // The holder and data were copied to locals first, so the null check and the call see the
        // same holder even if a setter runs concurrently; data may be null.
        if (clickHolderNotNull) {


            clickHolder.onClick(data);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
