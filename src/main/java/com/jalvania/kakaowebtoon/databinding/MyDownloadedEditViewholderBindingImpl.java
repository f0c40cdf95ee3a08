/*
 * Binds one row of the downloaded-edit list: a content image on a background color, a title image,
 * an adult badge, and a selection overlay with a selected-state image. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, then updates only the view groups whose inputs changed. The row root gets its click
 * listener on full invalidation, and that listener calls back into _internalCallbackOnClick with
 * id 1.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedContentClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData;

public class MyDownloadedEditViewholderBindingImpl extends MyDownloadedEditViewholderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is given, so all seven slots are filled from the views' binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollableConstraintLayout mboundView0;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final ImageView mboundView6;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback67;

    public MyDownloadedEditViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyDownloadedEditViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdultBadgeView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (FitWidthImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.adultBadgeView.setTag(null);
        this.badgeLayout.setTag(null);
        this.contentImageView.setTag(null);
        this.contentTitleImageView.setTag(null);
        this.mboundView0 = (ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a bit that no setter sets. It satisfies both group masks, 0x22 and 0x30,
                // so every view is rebound, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x20L;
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
        // The ids compared here are the same ones each setter passes to notifyPropertyChanged, for
        // example 5 for data. An unmatched id returns false, and a value of the wrong type fails
        // its cast.
        if (3 == variableId) {
            setClickHolder((MyDownloadedContentClickHolder) variable);
        }
        else if (13 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (21 == variableId) {
            setPosition((Integer) variable);
        }
        else if (8 == variableId) {
            setIsAdult((Boolean) variable);
        }
        else if (5 == variableId) {
            setData((MyDownloadedContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable MyDownloadedContentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsAdult(@Nullable Boolean IsAdult) {
        this.mIsAdult = IsAdult;
    }
    @Override
    public void setData(@Nullable MyDownloadedContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits that cause another pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        Boolean IsSelected = mIsSelected;
        String dataContentImageUrl = null;
        boolean dataAdultBadgeVisible = false;
        String dataTitleImageUrl = null;
        boolean isSelectedValue = false;
        int dataBgColor = 0;
        MyDownloadedContentViewData data = mData;

        // safeUnbox turns a null IsSelected into false, so a row with no selection value is shown
        // as unselected.
        if ((dirtyFlags & 0x22L) != 0) {
            isSelectedValue = ViewDataBinding.safeUnbox(IsSelected);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // A null data keeps the defaults: the badge is hidden, the color is 0, and null
                // URLs are passed to the image loaders.
                if (data != null) {
                    dataContentImageUrl = data.getContentImageUrl();
                    dataAdultBadgeVisible = data.isAdultBadgeVisible();
                    dataTitleImageUrl = data.getTitleImageUrl();
                    dataBgColor = data.getBgColor();
                }
        }
        // Example: setData alone leaves the flags at 0x10. Then 0x10 & 0x30 is nonzero, so the
        // badge and both images are rebound, while 0x10 & 0x22 and 0x10 & 0x20 are zero, so the
        // selection views and listener stay as they were.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdaptersKt.setVisibility(this.adultBadgeView, dataAdultBadgeVisible);
            BindingAdaptersKt.setVisibility(this.badgeLayout, dataAdultBadgeVisible);
            ViewBindingAdapter.setBackground(this.contentImageView, Converters.convertColorToDrawable(dataBgColor));
            BindingAdaptersKt.loadImagePathNoneType(this.contentImageView, dataContentImageUrl);
            BindingAdaptersKt.loadImagePathNoneType(this.contentTitleImageView, dataTitleImageUrl);
        }
        // Only the constructor and invalidateAll set this bit, so the listener is attached once
        // per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback67);
        }
        // A selection change sets only 0x2, so toggling selection redraws the overlay and selected
        // state without reloading any image.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdaptersKt.setVisibility(this.mboundView5, isSelectedValue);
            BindingAdaptersKt.setViewSelected(this.mboundView6, isSelectedValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int flag, View callbackArg_0) {
    }
}
