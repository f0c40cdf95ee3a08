/*
 * Binds one content cell in the edit grid. It maps the root layout, five tagged views and one
 * id-only view, then turns four inputs into view state. Each setter stores its value, sets one
 * dirty bit, notifies listeners and requests a rebind. executeBindings later copies and clears the
 * bits and refreshes only the views whose inputs changed. Root clicks go through a single callback
 * object, which calls _internalCallbackOnClick; that method forwards the current data and position
 * to the click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MypageEditViewholderBindingImpl extends MypageEditViewholderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only contentTitleImageView is found by id alone, in slot 6. Slots 1 to 5 are found
        // through binding tags because expressions target them, and slot 0 is the root.
        sViewsWithIds.put(R.id.contentTitleImageView, 6);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public MypageEditViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five tagged views and one id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MypageEditViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.Space) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Tags are cleared only on views mapped through binding tags. contentTitleImageView was
        // found by id, so its tag is left alone.
        this.badge01.setTag(null);
        this.badge02.setTag(null);
        this.badgeSpace.setTag(null);
        this.contentImageView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks the parts that do not depend on any variable, such as the click
                // listener. The variable bits 0x1 to 0x8 stay clear until a setter runs.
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
        boolean variableSet = true;
        // The ids 5, 15, 26 and 7 are the same ones the setters pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder) variable);
        }
        else if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x1. The holder is read at click time, so
            // changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the click holder, position is only read inside the click callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.util.Map<java.lang.String,java.lang.String> dataBadgesMap = null;
        boolean dataHasBadges = false;
        int dataBgColor = 0;
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
        boolean isSelectedBoolean = false;

        // 0x12 is the isSelected bit 0x2 or the full-pass bit 0x10, and safeUnbox turns null into
        // false. Example: after only setIsSelected(true) the flags are 0x2, so this branch and the
        // last one run while both 0x18 branches are skipped.
        if ((dirtyFlags & 0x12L) != 0) {



                // read isSelected
                isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With null data the defaults stay in place: a null badge map, no badges and
                // colour 0.
                if (data != null) {
                    // read data.badgesMap
                    dataBadgesMap = data.getBadgesMap();
                    // read data.hasBadges
                    dataHasBadges = data.hasBadges();
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                }
        }
        // Runs when data changes or on a full pass. Both badge adapters receive the whole map,
        // which may be null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setOtherBadge(this.badge01, dataBadgesMap);
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setAdultBadge(this.badge02, dataBadgesMap);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.badgeSpace, dataHasBadges);
            // The int colour becomes a ColorDrawable, and colour 0, the default for null data,
            // gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
        }
        // The listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The selection overlay in slot 5 takes its selected state from the unboxed flag.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView5, isSelectedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder clickHolder = mClickHolder;
        // Reading the fields into locals once keeps the null check and the call on the same
        // values, even if a setter runs in between.
        java.lang.Integer position = mPosition;
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;



        // Nothing happens without a click holder. Data and position are passed as they are, even
        // when null.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {




            clickHolder.onClick(data, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): position
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
