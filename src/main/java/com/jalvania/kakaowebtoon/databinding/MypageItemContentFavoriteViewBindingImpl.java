/*
 * Binds one favorite-content list item. setVariable or a typed setter stores a value, raises that
 * variable's bit in mDirtyFlags and requests a rebind. executeBindings then updates only the views
 * whose bit masks match. Edit mode switches between the alarm button and the image at slot 3. The
 * data object drives the alarm button's selected state, the root background color, and the view at
 * slot 2 together with that image's selected state. Two listeners created once in the constructor
 * forward taps on the root and on the alarm button to the click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;

public class MypageItemContentFavoriteViewBindingImpl extends MypageItemContentFavoriteViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainerLayout, 4);
        sViewsWithIds.put(R.id.guideLineBottom, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public MypageItemContentFavoriteViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MypageItemContentFavoriteViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the root of the included content layout. It is wrapped in its own binding,
        // or the field stays null when the slot is empty.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (bindings[4] != null) ? com.jalvania.kakaowebtoon.databinding.CommonContentItemViewBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clears the binding tags that marked these views for mapBindings.
        this.alarmButton.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x10 bit alone matches every mask in executeBindings (0x10, 0x12 and 0x18),
                // so it forces a full bind that also sets the listeners and the outline radius.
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
        // Each id matches the notifyPropertyChanged id of its setter: 3 is clickHolder, 9 is
        // isEditMode, 21 is position and 5 is data. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteClickHolder) variable);
        }
        else if (9 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // The bit is ORed in, so bits from earlier setters survive until the next
            // executeBindings. Bit 0x1 matches no mask there, so it only marks the binding as
            // pending; the holder takes effect at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 also matches no mask in executeBindings, so no view changes; the position is
            // read only when the root is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // For example, if only 0x8 is set, then 0x8 & 0x18 is nonzero and the data views
            // update. Because 0x8 & 0x12 and 0x8 & 0x10 are both zero, the visibility and listener
            // steps are skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // Bit 0x2 matches only the 0x12 mask, so only the two visibility calls rerun.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // The bits are copied and cleared under the lock. A setter called during this pass
            // raises its bit in the cleared field and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData data = mData;

        // These defaults are bound whenever data is null: the alarm button is not selected, the
        // slot-2 view is hidden and the background color is 0, which is transparent.
        boolean editMode = false;
        boolean notEditMode = false;
        boolean dataSelected = false;
        boolean dataAlarmOn = false;
        int dataBgColor = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            // read isEditMode, treating null as false
            editMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
            // read !isEditMode
            notEditMode = androidx.databinding.ViewDataBinding.safeUnbox(!editMode);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    // read data.selected
                    dataSelected = data.isSelected();
                    // read data.alarmOn
                    dataAlarmOn = data.getAlarmOn();
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                }
        }
        // This runs only on a full bind, because only invalidateAll sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            this.alarmButton.setOnClickListener(mCallback24);
            this.mboundView0.setOnClickListener(mCallback23);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.mboundView0, 8);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.alarmButton, dataAlarmOn);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView2, dataSelected);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView3, dataSelected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null or false mode, the alarm button is shown and the slot-3 image is hidden;
            // true reverses both.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.alarmButton, notEditMode);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView3, editMode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData data = mData;
        // position
        java.lang.Integer position = mPosition;
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteClickHolder clickHolder = mClickHolder;
        // clickHolder != null
        boolean clickHolderNotNull = (clickHolder) != (null);

        // Tapping the root (source 1) passes the data and position current at that moment. Null
        // data or a null position is forwarded as it is, while a null holder drops the tap.
        switch(sourceId) {
            case 1: {
                if (clickHolderNotNull) {
                    clickHolder.onContentImageClick(data, position);
                }
                break;
            }
            // Tapping the alarm button (source 2) passes only the data, with no position.
            case 2: {
                if (clickHolderNotNull) {
                    clickHolder.onContentTitleClick(data);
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
