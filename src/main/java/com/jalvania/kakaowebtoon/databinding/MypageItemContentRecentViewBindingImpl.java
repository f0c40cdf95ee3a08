/*
 * Binds one recent-content list item: a ScrollableConstraintLayout root holding a nested content
 * item, a title button, a plain View and an AppCompatImageView. Each setter stores its variable,
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the bits and refreshes
 * only the views tied to changed inputs. Clicks on the root and the title go through generated
 * OnClickListener objects into _internalCallbackOnClick, which passes the current data and
 * position to the click holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;

public class MypageItemContentRecentViewBindingImpl extends MypageItemContentRecentViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The included content layout is placed at bindings slot 4 and the guideline at slot 5.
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
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    /**
     * Bits of pending work: 0x1 click holder, 0x2 edit mode, 0x4 position, 0x8 data and 0x10 a
     * full rebind. The constructor's call to invalidateAll replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    public MypageItemContentRecentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MypageItemContentRecentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is wrapped in a CommonContentItemViewBinding only when that view exists, so
        // contentContainerLayout can be null. Slots 1 and 5 become the title and the guideline.
        super(bindingComponent, root, 0
            , bindings[4] != null ? com.jalvania.kakaowebtoon.databinding.CommonContentItemViewBinding.bind((View) bindings[4]) : null
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.contentTitleTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask in executeBindings, so a full invalidation
                // refreshes all views and attaches the listeners.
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
            // Ids 3, 9, 21 and 5 select the click holder, edit mode, position and data. Any other
            // id returns false. A value of the wrong type throws ClassCastException.
            if (3 == variableId) {
                setClickHolder((com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder) variable);
            }
            else if (9 == variableId) {
                setIsEditMode((java.lang.Boolean) variable);
            }
            else if (21 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (5 == variableId) {
                setData((com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData) variable);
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
        // Bit 0x4 matches none of the masks 0x12, 0x18 or 0x10. Setting the position alone
        // therefore updates no view; the value is read only when a click arrives.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData Data) {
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // queues a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData data = mData;

        boolean isEditModeBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = false;
        java.lang.String dataGetEpisodeTitle = null;
        android.graphics.drawable.Drawable dataBgColorConvertColorToDrawable = null;
        boolean dataIsSelected = false;
        int dataBgColor = 0;

        // Mask 0x12 is 0x2 (edit mode) or 0x10 (full). A null flag unboxes to false, so the title
        // receives true and the image false.
        if ((dirtyFlags & 0x12L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
                androidxDatabindingViewDataBindingSafeUnboxIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
                isEditModeBoolean = !androidxDatabindingViewDataBindingSafeUnboxIsEditMode;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // With null data the title text is null, the selected flag is false and the
                    // color is 0. The background is still replaced with the drawable made from 0.
                    if (data != null) {
                        // read data.episodeTitle
                        dataGetEpisodeTitle = data.getEpisodeTitle();
                        // read data.bgColor
                        dataBgColor = data.getBgColor();
                        // read data.isSelected()
                        dataIsSelected = data.isSelected();
                    }
                // read data.bgColor.convertColorToDrawable()
                dataBgColorConvertColorToDrawable = Converters.convertColorToDrawable(dataBgColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdaptersKt.setVisibility(this.contentTitleTextView, isEditModeBoolean);
            BindingAdaptersKt.setVisibility(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsEditMode);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentTitleTextView.setOnClickListener(mCallback49);
            this.mboundView0.setOnClickListener(mCallback48);
            // 0x8 is a radius of 8, the same value the purchased item uses. Like the listeners, it
            // is applied only on a full rebind.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.mboundView0, 0x8);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitleTextView, dataGetEpisodeTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, dataBgColorConvertColorToDrawable);
            // The plain view and the image both follow isSelected, so selecting an item sets both
            // to true.
            BindingAdaptersKt.setVisibility(this.mboundView2, dataIsSelected);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView3, dataIsSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = (clickHolder) != (null);
                // position
                java.lang.Integer position = mPosition;
                // data
                com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData data = mData;


                if (androidxDatabindingViewDataBindingSafeUnboxIsEditMode) {




                    // The position is an Integer and is passed on as is, including null if
                    // setPosition was never called.
                    clickHolder.onContentImageClick(data, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder clickHolder = mClickHolder;
                // position
                java.lang.Integer position = mPosition;
                // data
                com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData data = mData;


                // clickHolder != null
                boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = (clickHolder) != (null);
                // Same guard as the root case, applied to the title click, with the same data and
                // position passed to onContentTitleClick.
                if (androidxDatabindingViewDataBindingSafeUnboxIsEditMode) {




                    clickHolder.onContentTitleClick(data, position);
                }
                break;
            }
        }
    }
}
