/*
 * Gives MainSpecialViewData its own temporary cache by handing that class to the
 * TemporaryCacheDataSource base constructor.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public class MainSpecialCacheDataSource extends TemporaryCacheDataSource<MainSpecialViewData> {
    public MainSpecialCacheDataSource() {
        super(MainSpecialViewData.class);
    }
}
