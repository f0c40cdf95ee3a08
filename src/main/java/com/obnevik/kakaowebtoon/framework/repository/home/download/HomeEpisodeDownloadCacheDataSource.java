package com.obnevik.kakaowebtoon.framework.repository.home.download;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class HomeEpisodeDownloadCacheDataSource extends TemporaryCacheDataSource {

    public HomeEpisodeDownloadCacheDataSource(){
        // A raw cast is needed because Java generics forbid casting
        // Class<HomeEpisodeDownloadViewData> straight to Class<ViewData>.
        super((Class<ViewData>) (Class) HomeEpisodeDownloadViewData.class);
    }
}
