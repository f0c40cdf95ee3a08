/*
 * Configures a coroutine-based temporary cache for the news list, bound to the list view data and
 * list metadata classes. It supplies a Gson that handles the view data type through a sealed-class
 * adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.MetaData;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;
import com.obnevik.kakaowebtoon.framework.repository.coroutine.TemporaryCacheDataSource;

public class MyNewsCacheDataSource extends TemporaryCacheDataSource {
    public MyNewsCacheDataSource() {
        // Casting through raw Class lets the concrete list classes fit the base constructor's
        // ViewData and MetaData class parameters.
        super((Class<ViewData>) (Class) MyNewsListViewData.class, (Class<MetaData>) (Class) MyNewsListMetaData.class);
    }

    @Override
    protected Gson createGson() {
        // Registers the adapter for the view data type reported by the base class, so Gson uses it
        // whenever it reads or writes that type.
        return new GsonBuilder()
                .registerTypeAdapter(getViewDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }
}
