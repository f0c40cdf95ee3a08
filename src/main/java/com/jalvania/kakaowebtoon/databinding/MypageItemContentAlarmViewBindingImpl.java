/*
 * Binds one content item that has an alarm state. Four bindable variables are stored by setters
 * that set bits in mDirtyFlags and request a rebind; executeBindings reads and clears those bits
 * to update badges, background colors, images and the alarm text. Two click callbacks share
 * _internalCallbackOnClick, which uses the source id to send either a title-layer tap or an image
 * tap to the click holder. Each tap carries the current data and position.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MypageItemContentAlarmViewBindingImpl extends MypageItemContentAlarmViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public MypageItemContentAlarmViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7. Index 0 is the root ScrollableConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MypageItemContentAlarmViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order passed to the parent: 6 and 7 are the two badges, 5 the badge space, 3 the
        // content image, 4 the title image, 1 the title layer and 2 the title text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.Space) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.badge01.setTag(null);
        this.badge02.setTag(null);
        this.badgeSpace.setTag(null);
        this.contentImageView.setTag(null);
        this.contentTitleImageView.setTag(null);
        this.contentTitleLayer.setTag(null);
        this.contentTitleTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Bit 0x10 is in every mask of executeBindings, so the first pass binds everything and
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending variable bits, since 0x10 already covers all
                // bindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing, and a value of the wrong type fails its
        // cast.
        if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setIsAlarmOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData) variable);
        }
        else if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x1 and the clickHolder bit 0x8 match no mask in executeBindings.
            // They only keep hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsAlarmOn(@Nullable java.lang.Boolean IsAlarmOn) {
        this.mIsAlarmOn = IsAlarmOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // The single data bit 0x4 drives all badge, color and image bindings at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAlarmOn = mIsAlarmOn;
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
        boolean isAlarmOnBoolean = false;
        boolean dataHasBadges = false;
        java.util.Map<java.lang.String, java.lang.String> dataBadgesMap = null;
        java.lang.String dataTitleImageUrl = null;
        java.lang.String dataContentImageUrl = null;
        int dataBgColor = 0;

        if ((dirtyFlags & 0x12L) != 0) {
                    // A null isAlarmOn binds as false.
                    if (isAlarmOn != null) {
                        // read isAlarmOn.getValue()
                        isAlarmOnBoolean = isAlarmOn.booleanValue();
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // With null data every value keeps its default: no badge map, color 0, null
                    // URLs and hasBadges false.
                    if (data != null) {
                        // read data.getBadgesMap()
                        dataBadgesMap = data.getBadgesMap();
                        // read data.getBgColor()
                        dataBgColor = data.getBgColor();
                        // read data.getContentImageUrl()
                        dataContentImageUrl = data.getContentImageUrl();
                        // read data.getTitleImageUrl()
                        dataTitleImageUrl = data.getTitleImageUrl();
                        // read data.hasBadges
                        dataHasBadges = data.hasBadges();
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both badges read from the same map, by index 0 and 1. The spacer's visibility
            // follows hasBadges.
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setBadge(this.badge01, dataBadgesMap, 0);
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setBadge(this.badge02, dataBadgesMap, 1);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.badgeSpace, dataHasBadges);
            // The same bgColor backs both the content image and the title layer. Example: null
            // data gives color 0, a fully transparent ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
            // Both images load from URLs in data, and a null URL is passed on as is.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.contentImageView, dataContentImageUrl);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.contentTitleImageView, dataTitleImageUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentTitleLayer, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener objects are fixed, so they are attached only on a full rebind.
            this.contentImageView.setOnClickListener(mCallback63);
            this.contentTitleLayer.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The alarm text on the title text view changes only with isAlarmOn or on a full
            // rebind.
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setMypageKeepAlarm(this.contentTitleTextView, isAlarmOnBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder clickHolder = mClickHolder;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
        // clickHolder::onContentImageClick
        boolean clickHolderOnContentImageClickJavaLangObjectNull = false;
        // clickHolder::onContentTitleClick
        boolean clickHolderOnContentTitleClickJavaLangObjectNull = false;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;



        // sourceId 1 comes from the title layer and 2 from the content image; any other id does
        // nothing. Values are read at click time, and a null click holder ignores the tap.
        switch(sourceId) {
            case 1: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolderOnContentTitleClickJavaLangObjectNull = true;
                }
                if (clickHolderOnContentTitleClickJavaLangObjectNull) {
                    clickHolder.onContentTitleClick(data, position);
                }
                break;
            }
            case 2: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolderOnContentImageClickJavaLangObjectNull = true;
                }
                if (clickHolderOnContentImageClickJavaLangObjectNull) {
                    clickHolder.onContentImageClick(data, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): isAlarmOn
        flag 2 (0x4L): data
        flag 3 (0x8L): clickHolder
        flag 4 (0x10L): null
    flag mapping end*/
}
