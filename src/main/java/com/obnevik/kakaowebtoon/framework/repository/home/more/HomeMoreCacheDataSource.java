/*
 * Temporary cache for home "more" view data. createGson replaces the base class's Gson with one
 * that sends the cached type through SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class HomeMoreCacheDataSource extends TemporaryCacheDataSource<HomeMoreViewData> {

    public HomeMoreCacheDataSource(){
        super(HomeMoreViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Registering against getCacheDataType().getType() keeps the adapter bound to whatever
        // type the base class reports for this cache.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<HomeMoreViewData>())
                .create();
        return gson;
    }
}
