/*
 * Declares the typed view handles and two bound variables for a download-list episode row, plus
 * static factories that create them. The `inflate` overloads build the row from
 * `R.layout.home_episode_download_item_view_holder`, and the `bind` overloads wrap a view already
 * inflated from that layout. Overloads without a component argument pass
 * `DataBindingUtil.getDefaultComponent()` on to the `ViewDataBinding` base. The concrete subclass
 * fills the final view fields through the protected constructor and implements both setters, while
 * the getters here read back the shared `mClickHolder` and `mData` fields that those setters
 * write.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.EpisodeDownLoadingView;
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData;

@SuppressWarnings("unchecked")
public abstract class HomeEpisodeDownloadItemViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final EpisodeDownLoadingView downloadLoadingView;
    @NonNull
    public final AppCompatImageView episodeImageView;
    @NonNull
    public final View episodeLine;
    @NonNull
    public final AppCompatTextView episodeTitleTextView;
    @NonNull
    public final AppCompatTextView regDateTextView;
    /**
     * Receives row taps; the subclass reads it when a tap happens, so while it is null, taps on
     * `downloadLoadingView` do nothing.
     */
    @Bindable
    protected HomeEpisodeDownloadClickHolder mClickHolder;
    /**
     * Handed unchanged to the click holder on each tap, including when it is null.
     */
    @Bindable
    protected HomeEpisodeDownloadViewData.EpisodeInfo mData;
    @NonNull
    public final AppCompatImageView tagTextView;

    /**
     * The subclass passes the views it located in the inflated layout, and `_localFieldCount`
     * tells the base how many observable fields it must watch.
     */
    protected HomeEpisodeDownloadItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EpisodeDownLoadingView downloadLoadingView, AppCompatImageView episodeImageView, View episodeLine,
        AppCompatTextView episodeTitleTextView, AppCompatTextView regDateTextView,
        AppCompatImageView tagTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadLoadingView = downloadLoadingView;
        this.episodeImageView = episodeImageView;
        this.episodeLine = episodeLine;
        this.episodeTitleTextView = episodeTitleTextView;
        this.regDateTextView = regDateTextView;
        this.tagTextView = tagTextView;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setClickHolder(@Nullable HomeEpisodeDownloadClickHolder clickHolder);

    @Nullable
    public HomeEpisodeDownloadClickHolder getClickHolder() {
        return mClickHolder;
    }

    public abstract void setData(@Nullable HomeEpisodeDownloadViewData.EpisodeInfo data);

    @Nullable
    public HomeEpisodeDownloadViewData.EpisodeInfo getData() {
        return mData;
    }

    /**
     * With a non-null parent and `attachToRoot` false, the row takes its layout params from the
     * parent without being added to it, which is how list rows are usually created.
     */
    @NonNull
    public static HomeEpisodeDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed to the base for use by binding adapters and may be null.
     */
    @Deprecated
    @NonNull
    public static HomeEpisodeDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeEpisodeDownloadItemViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_download_item_view_holder, root, attachToRoot, component);
    }

    @NonNull
    public static HomeEpisodeDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent the inflated root gets no layout params from a container.
     */
    @Deprecated
    @NonNull
    public static HomeEpisodeDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<HomeEpisodeDownloadItemViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_download_item_view_holder, null, false, component);
    }

    /**
     * The view must come from this row's layout, because the lookup is keyed by that layout id.
     */
    public static HomeEpisodeDownloadItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeEpisodeDownloadItemViewHolderBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HomeEpisodeDownloadItemViewHolderBinding)bind(component, view, R.layout.home_episode_download_item_view_holder);
    }
}
