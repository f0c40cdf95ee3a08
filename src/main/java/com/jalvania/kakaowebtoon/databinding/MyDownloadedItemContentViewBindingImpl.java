/*
 * Binds one downloaded-content list item. Four setters each store a variable (click holder,
 * edit-mode flag, position or content data), set that variable's dirty bit under the object lock,
 * and request a rebind. executeBindings then takes and clears those bits and pushes only the
 * affected values into the title, description, select button and image views. Two click listeners,
 * created once in the constructor, route by source id to the click holder, which receives position
 * and data only when a click arrives.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;

public class MyDownloadedItemContentViewBindingImpl extends MyDownloadedItemContentViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the adult badge is looked up by resource id, and it lands in slot 6; slots 0 to 5
        // hold the views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.adultBadgeView, 6);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public MyDownloadedItemContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a 7-element array, so indices 0 to 6 are
        // the only slots the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyDownloadedItemContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags used to locate these views while mapping are cleared, so the views keep no leftover
        // tag.
        this.backgroundImageView.setTag(null);
        this.descTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectButton.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x10 alone is enough because every mask
                // tested in executeBindings (0x10, 0x12, 0x18) contains it.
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
        // Dispatches by variable id: 3 is the click holder, 9 edit mode, 21 position and 5 data.
        // An unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder) variable);
        }
        else if (9 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder ClickHolder) {
        // Every setter keeps the same order: store the field, set its bit under the lock, notify
        // the property, then request a rebind. An equal value still marks it dirty.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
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
        // Reading and zeroing the flags inside one lock means a setter that runs during binding
        // sets its bit afresh for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        boolean isEditModeVal = false;
        com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData data = mData;
        boolean dataIsSelected = false;
        java.lang.String dataContentTitle = null;

        // Example: setIsEditMode(true) sets 0x2, and 0x2 & 0x12 is nonzero, so the value is
        // unboxed here; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x12L) != 0) {
                // read isEditMode
                isEditModeVal = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // With null data, dataIsSelected stays false and dataContentTitle stays null, so
                // the button shows unselected and the title is cleared.
                if (data != null) {
                    // read data.isSelected
                    dataIsSelected = data.isSelected();
                    // read data.contentTitle
                    dataContentTitle = data.getContentTitle();
                }
        }
        // Runs only after invalidateAll. The listeners and the radius of 6 on both images do not
        // depend on any variable.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backgroundImageView.setOnClickListener(mCallback22);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.backgroundImageView, 6);
            this.mboundView0.setOnClickListener(mCallback21);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.thumbnailImageView, 6);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The description adapter receives the whole data object, null included, rather than a
            // single field.
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setDownloadEpisode(this.descTextView, data);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.selectButton, dataIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataContentTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Visibility follows edit mode alone; the selected state comes from the data branch
            // above.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectButton, isEditModeVal);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // data
                com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData mData = this.mData;
                // clickHolder
                com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder mClickHolder = this.mClickHolder;
                // position
                java.lang.Integer mPosition = this.mPosition;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;

                // A null click holder makes the click a no-op; data and position are passed on
                // even if null.
                clickHolderJavaLangObjectNull = (mClickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {
                    // Background image clicks are reported as content-image clicks.
                    mClickHolder.onContentImageClick(mData, mPosition);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // position
                java.lang.Integer mPosition = this.mPosition;
                // data
                com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData mData = this.mData;
                // clickHolder
                com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder mClickHolder = this.mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;

                clickHolderJavaLangObjectNull = (mClickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {
                    // Clicks anywhere on the item root are reported as content-title clicks.
                    mClickHolder.onContentTitleClick(mData, mPosition);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): isEditMode
        flag 2 (0x4L): position
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
