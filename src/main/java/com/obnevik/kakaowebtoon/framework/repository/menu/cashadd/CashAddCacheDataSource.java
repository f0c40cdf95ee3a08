/*
 * Caches CashAddViewData items temporarily, overriding Gson creation so cached items pass through
 * a SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class CashAddCacheDataSource extends TemporaryCacheDataSource<CashAddViewData> {
    public CashAddCacheDataSource() {
        super(CashAddViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Registers the adapter for the type that getCacheDataType reports, so it applies to
        // exactly the element type given to super; this replaces the Gson the base would otherwise
        // build.
        return new GsonBuilder().registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<CashAddViewData>()).create();
    }
}
