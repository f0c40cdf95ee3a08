/*
 * Binds one list item: the content image background comes from the item's color, and another
 * view's visibility and an image's selected state both come from the item's selected flag. The
 * root also gets a click listener. Setters record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings then copies and clears those bits under the lock and updates only the
 * views tied to the bits that were set. A pass started by invalidateAll, including the one from
 * the constructor, sets every view and attaches the root listener.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyFavoriteEditViewholderBindingImpl extends MyFavoriteEditViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have an id but no binding expression, so they take slots 4 and 5 of the
        // array that mapBindings fills. Slots 0 to 3 hold the root and the views that bindings
        // write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentTitleImageView, 4);
        sViewsWithIds.put(R.id.adultBadgeView, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MyFavoriteEditViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, enough for the highest index used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyFavoriteEditViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 1 and 4 go to the base class as its view fields. Slots 0, 2 and 3 stay private
        // here.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.contentImageView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // A single listener is built with this binding as its Listener and source id 1, and the
        // same instance is reused on every pass.
        mCallback1 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. Bit 0x4 means a full refresh, and
                // it also matches the 0x6 mask below.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 5 are this layout's two variables. Any other id returns false so the caller
        // knows the variable does not exist here, and a value of the wrong type fails at the cast
        // with ClassCastException.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteContentClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteContentClickHolder ClickHolder) {
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so a pass caused only by this call
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData Data) {
        // The item is stored before bit 0x2 is raised so the next pass rereads it. Null is allowed
        // and binds not-selected and color 0.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing the flags under the lock means a setter that runs mid-pass raises
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData data = mData;
        boolean dataIsSelectedBoolean = false;
        int dataBgColor = 0;

        // The mask 0x6 combines data (0x2) and full refresh (0x4). After setData alone the flags
        // are 0x2: 0x2 & 0x6 is nonzero, so the three views refresh, while 0x2 & 0x4 is 0, so the
        // listener is left as is.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.isSelected()
                    dataIsSelectedBoolean = data.isSelected();
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView2, dataIsSelectedBoolean);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView3, dataIsSelectedBoolean);
        }
        // Only a full refresh sets the root listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the click holder is not retained, so clicks are not dispatched
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
