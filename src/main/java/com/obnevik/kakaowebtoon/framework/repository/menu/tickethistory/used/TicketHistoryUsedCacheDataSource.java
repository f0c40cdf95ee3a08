/*
 * Gives the used-ticket history screen a temporary cache source for TicketHistoryUsedViewData,
 * passing that class to the base constructor and overriding createGson to build a Gson that
 * handles the cache data type with a SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class TicketHistoryUsedCacheDataSource extends TemporaryCacheDataSource<TicketHistoryUsedViewData> {
    public TicketHistoryUsedCacheDataSource() {
        super(TicketHistoryUsedViewData.class);
    }

    @Override
    protected Gson createGson() {
        // The adapter is registered for the exact type from getCacheDataType(), and Gson's
        // registerTypeAdapter does not extend to subclasses, so concrete subtypes rely on this one
        // adapter.
        return new GsonBuilder().registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>()).create();
    }
}
