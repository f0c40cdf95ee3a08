/*
 * Temporary cache for episode view data. Its Gson is built with a custom adapter for the cached
 * type, so reading and writing that type goes through SealedClassTypeAdapter instead of Gson's
 * default reflection.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class HomeEpisodeCacheDataSource extends TemporaryCacheDataSource<HomeEpisodeViewData> {

    public HomeEpisodeCacheDataSource(){
        super(HomeEpisodeViewData.class);
    }

    @Override
    protected Gson createGson() {
        // The adapter is registered for exactly the type that getCacheDataType() reports.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<HomeEpisodeViewData>())
                .create();
        return gson;
    }
}
