/*
 * Caches CashHistoryUsedViewData items temporarily, with Gson set up to read and write them
 * through a SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class CashHistoryUsedCacheDataSource extends TemporaryCacheDataSource<CashHistoryUsedViewData> {
    public CashHistoryUsedCacheDataSource() {
        super(CashHistoryUsedViewData.class);
    }

    @Override
    protected Gson createGson() {
        // The adapter is bound to getCacheDataType's type, which comes from the class passed to
        // super, so both must name the same element class or the adapter will not be used.
        return new GsonBuilder().registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<CashHistoryUsedViewData>()).create();
    }
}
