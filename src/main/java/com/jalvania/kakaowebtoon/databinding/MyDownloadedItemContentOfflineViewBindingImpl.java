/*
 * Binds one offline downloaded-content list item: it shows images, colours, an adult badge and an
 * episode label from the content data, plus edit-mode selection views. Setters store a variable,
 * set its dirty bit, notify the change and request a rebind. executeBindings snapshots and clears
 * the flags under a lock. It then applies only the blocks whose mask matches those bits, and bit
 * 0x40 forces all of them. Two click listeners, numbered 1 and 2, route through
 * _internalCallbackOnClick to the click holder, passing the current data and position.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyDownloadedItemContentOfflineViewBindingImpl extends MyDownloadedItemContentOfflineViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, each of the ten bound views is located through its binding tag in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public MyDownloadedItemContentOfflineViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 through 9. Slots 1, 2 and 4–7 go to the superclass's typed fields,
        // and slots 0, 3, 8 and 9 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyDownloadedItemContentOfflineViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.adultBadgeView.setTag(null);
        this.badgeLayout.setTag(null);
        this.contentImageView.setTag(null);
        this.contentTitleImageView.setTag(null);
        this.contentTitleLayer.setTag(null);
        this.contentTitleTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x40, which every block in executeBindings includes in its mask, so the
        // first pass applies every view update and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Variable ids are matched to the six setters. Any other id leaves the binding untouched
        // and returns false.
        if (13 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder) variable);
        }
        else if (9 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setIsAdult((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder ClickHolder) {
        // Marks bit 0x2, but no block in executeBindings tests 0x2. The holder is only read when a
        // click arrives.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x8 is likewise tested by no binding block, since position is only read inside the
        // click callback.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsAdult(@Nullable java.lang.Boolean IsAdult) {
        this.mIsAdult = IsAdult;
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
        // Copies and clears the flags inside one lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidDataBindingIsSelected = mIsSelected;
        boolean androidXDatabindingSafeunboxIsEditMode = false;
        boolean androidXDatabindingSafeunboxIsEditModeGetValue1 = false;
        int dataBgColor = 0;
        com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData data = mData;
        java.lang.String dataTitleImageUrl = null;
        java.lang.Boolean isEditMode = mIsEditMode;
        boolean androidDataBindingIsSelectedAndroidXDatabindingViewDataBindingSafeUnboxAndroidDataBindingIsSelected = false;
        java.lang.String dataContentImageUrl = null;
        boolean dataIsAdultBadgeVisible = false;

        // Mask 0x41 matches a selection change or a full pass. For example, after
        // setIsSelected(true) the flags are 0x1, so this block runs while the 0x44 and 0x60 blocks
        // are skipped.
        if ((dirtyFlags & 0x41L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(androidDataBindingIsSelected)
            androidDataBindingIsSelectedAndroidXDatabindingViewDataBindingSafeUnboxAndroidDataBindingIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(androidDataBindingIsSelected);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
                androidXDatabindingSafeunboxIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
            // The negated value drives the group in slot 3, so it is visible exactly when the
            // selection views in slots 8 and 9 are not. A null isEditMode unboxes to false, which
            // shows the group and hides the selection views.
            androidXDatabindingSafeunboxIsEditModeGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidXDatabindingSafeunboxIsEditMode);
        }
        // Runs on a data change or a full pass. With null data the defaults stay: null image URLs,
        // colour 0 and a hidden adult badge.
        if ((dirtyFlags & 0x60L) != 0) {



                if (data != null) {
                    // read data.contentImageUrl
                    dataContentImageUrl = data.getContentImageUrl();
                    // read data.titleImageUrl
                    dataTitleImageUrl = data.getTitleImageUrl();
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                    // read data.isAdultBadgeVisible
                    dataIsAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }

        // Uses the same 0x60 mask as the read above, so the values applied here are always the
        // ones just read from data.
        if ((dirtyFlags & 0x60L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeView, dataIsAdultBadgeVisible);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.badgeLayout, dataIsAdultBadgeVisible);
            // The same background colour is applied to the content image and to the root layout,
            // converted to a drawable each time.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImagePathNoneType(this.contentImageView, dataContentImageUrl);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImagePathNoneType(this.contentTitleImageView, dataTitleImageUrl);
            // Receives the whole data object, which may be null, rather than a field read from it.
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setDownloadEpisode(this.contentTitleTextView, data);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener objects are final and never change, so they are attached only on a full
            // pass (0x40).
            this.contentImageView.setOnClickListener(mCallback19);
            this.contentTitleLayer.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView3, androidXDatabindingSafeunboxIsEditModeGetValue1);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView8, androidXDatabindingSafeunboxIsEditMode);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView9, androidXDatabindingSafeunboxIsEditMode);
        }
        // Runs after the edit-mode block. mboundView8's visibility follows isEditMode, and its
        // selected state follows isSelected.
        if ((dirtyFlags & 0x41L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView8, androidDataBindingIsSelectedAndroidXDatabindingViewDataBindingSafeUnboxAndroidDataBindingIsSelected);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView9, androidDataBindingIsSelectedAndroidXDatabindingViewDataBindingSafeUnboxAndroidDataBindingIsSelected);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // clickHolder != null
            boolean clickHolderJavaLangObjectNull = false;
            // data
            com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData data = mData;
            // position
            java.lang.Integer position = mPosition;
            // clickHolder
            com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder clickHolder = mClickHolder;



            // sourceId is the number given to the listener in the constructor: 2 is the content
            // image and 1 is the title layer.
            switch(sourceId) {
                case 2: {
                    // clickHolder != null
                    clickHolderJavaLangObjectNull = (clickHolder) != (null);
                    if (clickHolderJavaLangObjectNull) {



                        // Data and position are read at click time from the fields, not from the
                        // last bind, and position may be passed as null.
                        clickHolder.onContentImageClick(data, position);
                    }
                    break;
                }
                case 1: {
                    // clickHolder != null
                    clickHolderJavaLangObjectNull = (clickHolder) != (null);
                    if (clickHolderJavaLangObjectNull) {



                        clickHolder.onContentTitleClick(data, position);
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): clickHolder
        flag 2 (0x4L): isEditMode
        flag 3 (0x8L): position
        flag 5 (0x20L): data
        flag 6 (0x40L): all
    flag mapping end*/
}
