package com.obnevik.kakaowebtoon.framework.repository.main.special;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public class MainSpecialCacheDataSource extends TemporaryCacheDataSource {
    public MainSpecialCacheDataSource() {
        // Cast through raw Class because Class<MainSpecialViewData> is not a Class<ViewData> under
        // Java generics.
        super((Class<ViewData>) (Class) MainSpecialViewData.class);
    }
}
