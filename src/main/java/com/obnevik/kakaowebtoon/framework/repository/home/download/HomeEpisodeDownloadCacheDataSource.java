/*
 * Temporary cache for episode download view data. It keeps the base class's default Gson because
 * it does not override createGson.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class HomeEpisodeDownloadCacheDataSource extends TemporaryCacheDataSource<HomeEpisodeDownloadViewData> {

    public HomeEpisodeDownloadCacheDataSource(){
        super(HomeEpisodeDownloadViewData.class);
    }
}
