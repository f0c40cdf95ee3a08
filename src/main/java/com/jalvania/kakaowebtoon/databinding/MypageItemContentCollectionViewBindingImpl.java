/*
 * Binds one MyPageContentViewData to the collection item views and forwards taps on the title
 * layer and the content image to a MyPageClickHolder. Each setter stores its variable, ORs a bit
 * into mDirtyFlags, notifies observers and requests a rebind. executeBindings then takes and
 * clears the flags and updates only what they cover. Only the data bit and the full-invalidate bit
 * touch views; the click holder and position are read at tap time. The click listeners are built
 * once in the constructor and attached on the first pass after invalidateAll.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;

/**
 * Implementing the callback interface lets both listener objects forward to one switch, keyed by
 * their source id.
 */
public class MypageItemContentCollectionViewBindingImpl extends MypageItemContentCollectionViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings receives no included layouts and no extra id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    /**
     * Created once and reused across rebinds, because the handler reads the current variables when
     * the tap happens.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    /**
     * mapBindings walks the hierarchy and returns 8 views indexed by binding tag, with index 0 as
     * the root.
     */
    public MypageItemContentCollectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MypageItemContentCollectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes used by the casts: 6 badge01, 7 badge02, 5 badgeSpace, 3 contentImageView, 4
        // contentTitleImageView, 1 contentTitleLayer, 2 contentTitleTextView. A local field count
        // of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.Space) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.badge01.setTag(null);
        this.badge02.setTag(null);
        this.badgeSpace.setTag(null);
        this.contentImageView.setTag(null);
        this.contentTitleImageView.setTag(null);
        this.contentTitleLayer.setTag(null);
        this.contentTitleTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        // This must run after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing the all-ones start value. 0x8 alone still passes both
        // the 0xc view mask and the 0x8 listener mask, so the next pass sets every view and both
        // listeners.
        synchronized(this) {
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
        // The ids match those each setter passes to notifyPropertyChanged; returning false for any
        // other id tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder) variable);
        }
        else if (23 == variableId) {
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
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // 0x1 lies outside both masks in executeBindings, so a new click holder alone redraws
            // nothing and simply takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 falls inside the 0xc mask, so the next pass rereads every property of data and
            // redraws the badges, colors, images and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs while views are
        // being updated sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
        // These defaults apply when data is null: no URLs, no badge map and no badges. Color 0
        // becomes a fully transparent ColorDrawable.
        int dataBgColor = 0;
        java.lang.String dataContentImageUrl = null;
        java.util.Map<java.lang.String,java.lang.String> dataBadgesMap = null;
        java.lang.String dataTitleImageUrl = null;
        boolean dataHasBadges = false;

        // 0xc is data (0x4) or full invalidate (0x8). For example, after the first pass
        // setPosition leaves the flags at 0x2; 0x2 & 0xc is 0, so no getter runs and no view
        // changes.
        if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read data.contentImageUrl
                    dataContentImageUrl = data.getContentImageUrl();
                    // read data.badgesMap
                    dataBadgesMap = data.getBadgesMap();
                    // read data.titleImageUrl
                    dataTitleImageUrl = data.getTitleImageUrl();
                    // read data.hasBadges
                    dataHasBadges = data.hasBadges();
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Badge slots 0 and 1 read from the same map, while the spacer depends only on
            // hasBadges.
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setBadge(this.badge01, dataBadgesMap, 0);
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setBadge(this.badge02, dataBadgesMap, 1);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.badgeSpace, dataHasBadges);
            // The image view and the title layer share a single background color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.contentImageView, dataContentImageUrl);
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.contentTitleImageView, dataTitleImageUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentTitleLayer, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
            // Receives the whole data object, which may be null, rather than one property.
            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setOwnEpisode(this.contentTitleTextView, data);
        }
        // Later data-only passes (flags 0x4) skip this block, which leaves the listeners in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentImageView.setOnClickListener(mCallback37);
            this.contentTitleLayer.setOnClickListener(mCallback36);
        }
    }

    // sourceId 1: title layer, sourceId 2: content image
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the fields at tap time means the latest data and position are used even
                // if no rebind has run since they were set.
                com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder clickHolder = mClickHolder;
                java.lang.Integer position = mPosition;
                com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
                boolean clickHolderJavaLangObjectNull = false;

                // Only the click holder is checked; data and position are passed on even when they
                // are null.
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {
                    clickHolder.onContentTitleClick(data, position);
                }
                break;
            }
            case 2: {
                com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder clickHolder = mClickHolder;
                java.lang.Integer position = mPosition;
                com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
                boolean clickHolderJavaLangObjectNull = false;

                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {
                    clickHolder.onContentImageClick(data, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
