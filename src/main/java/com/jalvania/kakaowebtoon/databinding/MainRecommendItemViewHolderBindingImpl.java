/*
 * Binds the recommend item layout and keeps two badge views in step with the bound RecommendData.
 * mapBindings fills an eighteen-slot array: slot 0 is the root, slots 1 and 2 are the views that
 * carry expressions (badgeLayout and an AdultBadgeView), and slots 3 to 17 come from
 * sViewsWithIds. setData stores the item, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then reads both visibility flags from the data and applies them through
 * BindingAdaptersKt.setVisibility. setPosition only stores its value.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.BgRectangleView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView;
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData;

public class MainRecommendItemViewHolderBindingImpl extends MainRecommendItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 are missing here because those views are located through their binding
        // tags, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promotionVideoView, 3);
        sViewsWithIds.put(R.id.soundButton, 4);
        sViewsWithIds.put(R.id.bgImageView, 5);
        sViewsWithIds.put(R.id.bgMaskView, 6);
        sViewsWithIds.put(R.id.rightBgView, 7);
        sViewsWithIds.put(R.id.imageTopGuideline, 8);
        sViewsWithIds.put(R.id.characterView, 9);
        sViewsWithIds.put(R.id.leftBgView, 10);
        sViewsWithIds.put(R.id.decoImageView, 11);
        sViewsWithIds.put(R.id.badgeBarrier, 12);
        sViewsWithIds.put(R.id.containerMarginStart, 13);
        sViewsWithIds.put(R.id.badgeListView, 14);
        sViewsWithIds.put(R.id.titleImageView, 15);
        sViewsWithIds.put(R.id.titleEndGuideline, 16);
        sViewsWithIds.put(R.id.descTextView, 17);
    }
    // views
    @NonNull
    private final ScrollableConstraintLayout mboundView0;
    @NonNull
    private final AdultBadgeView mboundView2;

    public MainRecommendItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MainRecommendItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three nulls fill the nullable leftOutlineView, recommendContainerLayout and
        // rightOutlineView fields, which this layout does not provide. Every other argument is
        // cast from its slot in superclass parameter order.
        super(bindingComponent, root, 0
                , (Barrier) bindings[12]
                , (FrameLayout) bindings[1]
                , (BadgeListView) bindings[14]
                , (FitWidthImageView) bindings[5]
                , (View) bindings[6]
                , (SideBySideView) bindings[9]
                , (Guideline) bindings[13]
                , (FitWidthImageView) bindings[11]
                , (AppCompatTextView) bindings[17]
                , (Guideline) bindings[8]
                , (BgRectangleView) bindings[10]
                , null
                , (ShaderMovieView) bindings[3]
                , null
                , (BgRectangleView) bindings[7]
                , null
                , (AppCompatImageView) bindings[4]
                , (Guideline) bindings[16]
                , (AppCompatImageView) bindings[15]
        );
        // Clears the binding tags on badgeLayout, the root and the adult badge view after mapping,
        // and setRootTag then links this binding to root.
        this.badgeLayout.setTag(null);
        this.mboundView0 = (ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AdultBadgeView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits, and this call leaves only 0x4, which the
        // 0x6 mask in executeBindings matches. The first pass therefore applies visibility from
        // whatever data is set by then, or false for both views if none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, and 0x2 belongs to data.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21: "position" binding variable, 5: "data" binding variable
        if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (5 == variableId) {
            setData((MainRecommendViewData.RecommendData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
    }

    @Override
    public void setData(@Nullable MainRecommendViewData.RecommendData Data) {
        this.mData = Data;
        synchronized (this) {
            // Marks data as changed. For example, mDirtyFlags 0 becomes 0x2, which the 0x6 mask in
            // executeBindings picks up.
            mDirtyFlags |= 0x2L;
        }
        // 5 is the data variable id, the same one setVariable uses, so listeners on this binding
        // learn that data changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData.RecommendData data = mData;
        boolean dataBadgeVisible = false;
        boolean dataAdultBadgeVisible = false;

        // Bits 0x2 (data) and 0x4 (full refresh) both require reading data; bit 0x1 is not tested
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
                // With null data both flags stay false, so both views receive false.
                if (data != null) {
                    dataBadgeVisible = data.isBadgeVisible();
                    dataAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: with isBadgeVisible true and isAdultBadgeVisible false, badgeLayout
            // receives true and the adult badge view receives false. What each value does to a
            // view is decided inside setVisibility.
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.badgeLayout, dataBadgeVisible);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView2, dataAdultBadgeVisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
