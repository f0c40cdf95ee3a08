/*
 * Binds a ScheduleWebtoonData value to the webtoon alive item layout and toggles
 * adultBadgeListView from the data's boxed isAdultBadgeVisible result. A position Integer can also
 * be set, but it is only stored and is never read during binding. mDirtyFlags holds three bits:
 * position 0x1, data 0x2 and invalidate-all 0x4. setData and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears them under the instance lock before it updates the
 * view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleWebtoonAliveItemViewHolderBindingImpl extends MainScheduleWebtoonAliveItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 come from ids, while the root and adultBadgeListView fill slots 0 and 1 by
        // tag.
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.aliveView, 3);
        sViewsWithIds.put(R.id.titleImageView, 4);
        sViewsWithIds.put(R.id.badgeListView, 5);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout mboundView0;

    public MainScheduleWebtoonAliveItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonAliveItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order here. aliveView is slot 3 but the second
        // argument, and backgroundImageView is slot 2 but the third.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableAliveView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            );
        this.adultBadgeListView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit is 0x4 here because bit 0x1 belongs to position. It
                // passes the 0x6 mask in executeBindings.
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
        // Id 23 routes to setPosition and id 7 routes to setData. Anything else returns false and
        // nothing is stored.
        if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
            // No dirty bit is set and no rebind is requested, so changing position alone leaves
            // the views as they are.
            this.mPosition = Position;
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData Data) {
            this.mData = Data;
        synchronized(this) {
            // 0x2 is the data bit, and OR keeps any other pending bits.
            mDirtyFlags |= 0x2L;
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
        boolean javaLangBooleanDataIsAdultBadgeVisible = false;
        java.lang.Boolean dataIsAdultBadgeVisible = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData data = mData;

        // Mask 0x6 covers data and invalidate-all but not position. Flags of 0x1 give 0x1 & 0x6 =
        // 0 and skip the update, while flags of 0x2 give 2 and proceed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                // read data.isAdultBadgeVisible
                dataIsAdultBadgeVisible = data.isAdultBadgeVisible();
            }


            // Null data or a null Boolean both leave the primitive false, which avoids an unboxing
            // NullPointerException.
            if (dataIsAdultBadgeVisible != null) {
                // read data.isAdultBadgeVisible.booleanValue()
                javaLangBooleanDataIsAdultBadgeVisible = dataIsAdultBadgeVisible.booleanValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeListView, javaLangBooleanDataIsAdultBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
