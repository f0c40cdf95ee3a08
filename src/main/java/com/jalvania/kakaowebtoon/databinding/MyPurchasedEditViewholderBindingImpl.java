/*
 * Binds one purchased-content row in edit mode. setData and setClickHolder each store a value, set
 * a bit in mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits, then pushes the data's background color, selected state and adult-badge
 * visibility onto the views. A click on the root layout goes through mCallback5 into
 * _internalCallbackOnClick, which hands the current data to the click holder. The dirty bits are
 * the only state shared between the setters and the binding pass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyPurchasedEditViewholderBindingImpl extends MyPurchasedEditViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only contentTitleImageView is found by id, into slot 5; mapBindings fills the other
        // slots, 0 to 4, from the views' tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentTitleImageView, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public MyPurchasedEditViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count, indices 0 to 5 of the bindings array handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyPurchasedEditViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        // Slots 2, 1 and 5 become the base type's badge, content image and title image fields.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[5]
            );
        this.adultBadgeView.setTag(null);
        this.contentImageView.setTag(null);
        // Slots 0, 3 and 4 are held only here: the clickable root, a view whose visibility follows
        // isSelected, and an image whose selected state follows isSelected.
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first binding pass both reads the data and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with bit 0x4 alone; that
                // bit still reaches the data branch too, because mask 0x6 includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 7 pick clickHolder and data. Any other id returns false and leaves the binding
        // unchanged. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedContentClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedContentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x1 marks clickHolder; no branch of executeBindings tests it, since the holder
            // is read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data; it lies inside mask 0x6, so the next pass re-reads all three
            // data values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field-change notice is reported as unhandled.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // leaves a fresh bit, which leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When data is null these defaults are applied: color 0, and false for both selection and
        // badge visibility.
        int dataBgColor = 0;
        boolean dataIsSelected = false;
        boolean dataIsAdultBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData data = mData;

        // Mask 0x6 covers data (0x2) and full invalidation (0x4). For example, after only
        // setClickHolder the flags are 0x1, and 0x1 & 0x6 is 0, so the views stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                    // read data.isSelected
                    dataIsSelected = data.isSelected();
                    // read data.isAdultBadgeVisible
                    dataIsAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeView, dataIsAdultBadgeVisible);
            // The integer color becomes a drawable for the content image's background; with null
            // data that color is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
            // One isSelected value drives two views: the visibility of slot 3 and the selected
            // state of the slot 4 image.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView3, dataIsSelected);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView4, dataIsSelected);
        }
        // setData and setClickHolder do not set 0x4, so the listener is attached after
        // construction and on invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedContentClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;



        // A click before any click holder is set does nothing. data is read at click time and may
        // be null when passed on.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {

            clickHolder.onClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x1L): clickHolder
        flag 2 (0x2L): data
        flag 3 (0x4L): null
    flag mapping end*/
}
