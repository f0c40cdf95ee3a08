/*
 * Concrete binding for the ranking ad row: it locates the eight views and keeps the data value,
 * and no expression ties that value to any view. The dirty flags are set by `invalidateAll`,
 * reported by `hasPendingBindings` and reset by `executeBindings`. Resetting is the only work
 * `executeBindings` does, so a rebind leaves the screen as it was.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

@SuppressWarnings("unchecked")
public class MainRankingAdItemViewHolderBindingImpl extends MainRankingAdItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 7 are found by view id, and slot 0 is the tagged root, which makes 8
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_bg_color, 1);
        sViewsWithIds.put(R.id.id_ad_content, 2);
        sViewsWithIds.put(R.id.id_adfit_media, 3);
        sViewsWithIds.put(R.id.id_ad_default, 4);
        sViewsWithIds.put(R.id.id_title_text, 5);
        sViewsWithIds.put(R.id.id_description_text, 6);
        sViewsWithIds.put(R.id.id_default_ad_image, 7);
    }

    public MainRankingAdItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0, the root, becomes `idAdView`, which is why that view's lookup tag is cleared below.
     */
    private MainRankingAdItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.kakao.adfit.ads.media.MediaAdView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.idAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit, which `executeBindings` then clears without
                // doing other work.
                mDirtyFlags = 0x2L;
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
        // Only id 7 is accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData Data) {
        // Only stores the value: no dirty bit is set and no rebind is requested, because no view
        // reads it.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing every bit is the whole pass, leaving `hasPendingBindings` false until the next
        // `invalidateAll`.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
