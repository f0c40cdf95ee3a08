/*
 * Binds a recommended-content item. When data or a full invalidation is pending, executeBindings
 * sets the adult badge's visibility and the background image's color from the data. A full
 * invalidation also attaches the click listener to the content image. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object's lock and requests a rebind, and
 * executeBindings takes and clears those bits. A click on the content image goes through
 * mCallback3 to _internalCallbackOnClick, which passes the current data and position to the
 * holder's onContentImageClick.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MypageItemRecommendContentViewBindingImpl extends MypageItemRecommendContentViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title image and badge list are found by id, into slots 4 and 5. Neither is bound
        // here; they are only exposed as fields.
        sViewsWithIds.put(R.id.contentTitleImageView, 4);
        sViewsWithIds.put(R.id.badgeListView, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public MypageItemRecommendContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, background 1, content image 2, adult badge 3, title 4, badge list 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MypageItemRecommendContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Only slots 0 to 3 have their tags reset; the id-mapped slots 4 and 5 are left untouched.
        this.adultBadgeView.setTag(null);
        this.bgImageView.setTag(null);
        this.contentImageView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own also passes the 0xc mask, so a full invalidation refreshes the
                // data views as well as the listener.
                mDirtyFlags = 0x8L;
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
        // Ids 5, 23 and 7 pick clickHolder, position and data. Any other id returns false and
        // leaves the binding as is. A value of the wrong type for a known id throws
        // ClassCastException.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder) variable);
        }
        else if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRecommendContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x1: clickHolder is read only on click, so no binding step tests this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2: position is likewise used only by the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRecommendContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xc, so the next pass re-reads bgColor and isAdultBadgeVisible.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every field change is reported unhandled.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any bit a concurrent setter adds for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If data is null, color 0 and badge visibility false are applied.
        int dataBgColor = 0;
        boolean dataIsAdultBadgeVisible = false;

        com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRecommendContentViewData data = mData;

        // Mask 0xc is data (0x4) plus full invalidation (0x8). For example, after setClickHolder
        // and setPosition the flags are 0x3, and 0x3 & 0xc is 0, so the views are untouched.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                    // read data.isAdultBadgeVisible
                    dataIsAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeView, dataIsAdultBadgeVisible);
            // The data color becomes the slot 1 background image's drawable through a color
            // conversion.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
        }
        // Only construction and invalidateAll set 0x8, so the content image's listener is attached
        // once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentImageView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder clickHolder = mClickHolder;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRecommendContentViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;

        // clickHolder != null
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        // Without a click holder the click is dropped. data and position are taken as they stand
        // at click time and may be null.
        if (clickHolderJavaLangObjectNull) {

            clickHolder.onContentImageClick(data,position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x1L): clickHolder
        flag 2 (0x2L): position
        flag 3 (0x4L): data
        flag 4 (0x8L): null
    flag mapping end*/
}
