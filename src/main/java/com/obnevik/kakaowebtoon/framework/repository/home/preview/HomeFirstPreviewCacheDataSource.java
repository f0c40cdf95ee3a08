package com.obnevik.kakaowebtoon.framework.repository.home.preview;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

/**
 * 미리보기 뷰 화면의 데이터 객체 변환을 위한 data source입니다.
 * <p>
 * HomeFirstPreviewViewData를 상속받는 구조를 지정해 data source를 생성합니다.
 *
 */
public final class HomeFirstPreviewCacheDataSource extends TemporaryCacheDataSource<HomeFirstPreviewViewData> {
    /**
     * */
    public HomeFirstPreviewCacheDataSource() {
        super(HomeFirstPreviewViewData.class);
    }

    /**
     * The adapter is bound to the exact registered type only, not to subclasses declared by their
     * own type.
     */
    @Override
    protected Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter()).create();
    }
}
