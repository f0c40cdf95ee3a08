package com.obnevik.kakaowebtoon.framework.repository.login;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

/**
 * 보호자 통합정보 데이터를 위한 cache data source입니다.
 * <p>
 * GuardianTermViewData를 상속받는 구조를 지정해 data source를 생성합니다.
 *
 */
public class GuardianTermCacheDataSource extends TemporaryCacheDataSource<GuardianTermViewData> {
    /**
     * This class is not final, so subclasses may override createGson.
     */
    public GuardianTermCacheDataSource() {
        super(GuardianTermViewData.class);
    }

    /**
     * The adapter covers only the exact registered type, not subclasses declared by their own
     * type.
     */
    @Override
    protected Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(
                getCacheDataType().getType(),
                new SealedClassTypeAdapter()
        ).create();
    }
}
