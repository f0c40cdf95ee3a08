/*
 * Callbacks raised by the episode list: opening, downloading and notice actions, scrolling back to
 * the top, choosing the show type and sort filters, and tapping alive info.
 */
package com.obnevik.kakaowebtoon.app.home;

import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType;
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData;
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel;

import org.jetbrains.annotations.NotNull;

public interface HomeEpisodeClickHolder {
    void onEpisodeClick(@NotNull HomeEpisodeViewData.EpisodeInfo episodeInfo);
    void onEpisodeDownloadClick(@NotNull HomeEpisodeViewData.EpisodeInfo episodeInfo);
    void onEpisodeNoticeClick(long productId);
    void onEpisodeGoTopClick();
    void onFilterTypeClick(@NotNull HomeEpisodeShowType showType);
    /**
     * Takes the SortType nested in HomeEpisodeViewModel, not the localdb entity enum of the same
     * name.
     */
    void onFilterSortClick(@NotNull HomeEpisodeViewModel.SortType sortType);
    void onAliveClick(@NotNull HomeEpisodeViewData.AliveInfo aliveInfo);
}
