/*
 * Caches SearchSuggestViewData items through the TemporaryCacheDataSource base class. The
 * constructor passes the class token to that base, and the Gson built here uses a
 * SealedClassTypeAdapter for the cached type.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public class SearchSuggestCacheDataSource extends TemporaryCacheDataSource<SearchSuggestViewData> {
    public SearchSuggestCacheDataSource() {
        super(SearchSuggestViewData.class);
    }

    /**
     * The Gson is keyed on getCacheDataType().getType(), so it follows the type the base class
     * reports rather than a hard-coded class.
     */
    @Override
    protected Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }
}
