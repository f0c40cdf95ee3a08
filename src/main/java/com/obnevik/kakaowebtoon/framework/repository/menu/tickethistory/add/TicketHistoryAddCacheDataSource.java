package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class TicketHistoryAddCacheDataSource extends TemporaryCacheDataSource {
    public TicketHistoryAddCacheDataSource() {
        // Raw-type double cast to match the parent's Class<ViewData> parameter.
        super((Class<ViewData>) (Class) TicketHistoryAddViewData.class);
    }

    /**
     * Gson uses this adapter only for the exact type from getCacheDataType(); all other types keep
     * default handling.
     */
    @Override
    protected Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }

}
