/*
 * Binds the generic temporary cache to ticket history view data and supplies a Gson that handles
 * the cached data type through a sealed-class adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class TicketHistoryAddCacheDataSource extends TemporaryCacheDataSource<TicketHistoryAddViewData> {
    public TicketHistoryAddCacheDataSource() {
        super(TicketHistoryAddViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Registers the adapter for the cache data type reported by the base class, so Gson uses
        // it whenever it reads or writes that type.
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }

}
