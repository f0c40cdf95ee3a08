/*
 * Binds one episode row to MyPageEpisodeViewData plus selection, edit-mode, expiry and license
 * flags, and forwards row taps to a click holder. Setters mark bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and rewrites only the views
 * whose masks they hit; 0x80 means a full rebind. The dim view depends on expiry and the license
 * flag together, and the info text depends on data and expiry, so those bits appear in several
 * masks.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

/**
 * Implements the callback listener interface so that the root's listener calls back into
 * _internalCallbackOnClick with source id 1.
 */
public class MypageEpisodeViewholderBindingImpl extends MypageEpisodeViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry no binding expression, so mapBindings finds them by id and puts
        // them in slots 6, 7 and 8; the other views come from tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episodeLine, 6);
        sViewsWithIds.put(R.id.tagImageView, 7);
        sViewsWithIds.put(R.id.tagLicenseImageView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MypageEpisodeViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root, image, title, info, dim and select views at 0 to 5 from tags, then the
        // three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MypageEpisodeViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.contentImageView.setTag(null);
        this.dimView.setTag(null);
        this.infoTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Created once and attached on each full rebind; id 1 is the sourceId passed to
        // _internalCallbackOnClick.
        mCallback59 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone selects every branch in executeBindings, so earlier bits can be
                // dropped.
                mDirtyFlags = 0x80L;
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

    // variable ids as assigned in the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and change nothing; a value of the wrong type for a known id
        // throws ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setNoNeedLicense((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData) variable);
        }
        else if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder) variable);
        }
        else if (13 == variableId) {
            setIsExpired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        // The setters set these bits: 0x1 selected, 0x2 edit mode, 0x4 position, 0x8
        // no-need-license, 0x10 data, 0x20 click holder and 0x40 expired. Position and click
        // holder are read only on a tap.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setNoNeedLicense(@Nullable java.lang.Boolean NoNeedLicense) {
        // Affects the view only while the row is expired, since the dim rule ignores it otherwise.
        this.mNoNeedLicense = NoNeedLicense;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsExpired(@Nullable java.lang.Boolean IsExpired) {
        this.mIsExpired = IsExpired;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means setters that run during this
            // pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        boolean isSelectedBoolean = false;
        java.lang.Boolean isEditMode = mIsEditMode;
        boolean isEditModeBoolean = false;
        java.lang.Boolean noNeedLicense = mNoNeedLicense;
        boolean noNeedLicenseBoolean = false;
        boolean notNoNeedLicense = false;
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataContentImageUrl = null;
        java.lang.Boolean isExpired = mIsExpired;
        boolean isExpiredBoolean = false;
        boolean isExpiredNotNoNeedLicense = false;

        // A null Boolean counts as false, here and for every flag below.
        if ((dirtyFlags & 0x81L) != 0) {
                if (isSelected != null) {
                    // read isSelected.booleanValue()
                    isSelectedBoolean = isSelected.booleanValue();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {
                if (isEditMode != null) {
                    // read isEditMode.booleanValue()
                    isEditModeBoolean = isEditMode.booleanValue();
                }
        }
        // Title and url are read only when data itself changed; the outer mask also covers expiry
        // and full rebinds, the other cases in which data is used below.
        if ((dirtyFlags & 0xd0L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getContentImageUrl()
                    dataContentImageUrl = data.getContentImageUrl();
                }
            }
        }
        // Expiry is also read when only data changed (0x10 is in the mask), because setEpisodeInfo
        // needs the current expiry whenever it rewrites the info text.
        if ((dirtyFlags & 0xd8L) != 0) {
                if (isExpired != null) {
                    // read isExpired.booleanValue()
                    isExpiredBoolean = isExpired.booleanValue();
                }
            // 0x200 means the row is expired, so the license flag must be read for the dim rule;
            // 0x100 means that read can be skipped.
            if((dirtyFlags & 0xc8L) != 0) {
                if(isExpiredBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // A null license flag counts as false, so an expired row with no flag set is dimmed.
        if ((dirtyFlags & 0x200L) != 0) {
                if (noNeedLicense != null) {
                    // read noNeedLicense.booleanValue()
                    noNeedLicenseBoolean = noNeedLicense.booleanValue();
                }

                // read !noNeedLicense
                notNoNeedLicense = !noNeedLicenseBoolean;
        }
        // Example: expired with noNeedLicense true gives false, so the dim view is hidden; expired
        // with noNeedLicense false or null gives true, so it is shown; a row that is not expired
        // always gives false.
        if ((dirtyFlags & 0xc8L) != 0) {
                // read isExpired ? !noNeedLicense : false
                isExpiredNotNoNeedLicense = ((isExpiredBoolean) ? (notNoNeedLicense) : (false));
        }

        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebpOrPath(this.contentImageView, dataContentImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // Rewritten when the license, expiry or full-rebind bits are set; a data change
                // alone leaves the dim view as it was.
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.dimView, isExpiredNotNoNeedLicense);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // Receives the whole data object, which may be null, and the current expiry value.
                com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setEpisodeInfo(this.infoTextView, data, isExpiredBoolean);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Attached only on a full rebind, since the listener object never changes.
                this.mboundView0.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // The select view is visible only in edit mode; its selected state follows
                // isSelected on the next branch.
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.selectView, isEditModeBoolean);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.selectView, isSelectedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder clickHolder = mClickHolder;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData data = mData;

        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {

            // The fields are read at tap time, so the latest data and position reach the holder
            // without waiting for a pass. With no click holder the tap is ignored; data and
            // position may be null.
            clickHolder.onClick(data, position);
        }
    }
}
