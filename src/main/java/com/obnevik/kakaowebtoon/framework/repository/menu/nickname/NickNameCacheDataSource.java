package com.obnevik.kakaowebtoon.framework.repository.menu.nickname;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class NickNameCacheDataSource extends TemporaryCacheDataSource {
    public NickNameCacheDataSource() {
        // Raw-type double cast, since Class<NickNameViewData> is not a Class<ViewData>.
        super((Class<ViewData>) (Class) NickNameViewData.class);
    }
}
