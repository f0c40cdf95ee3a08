package com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class SettingsUserTermsCacheDataSource extends TemporaryCacheDataSource {
    public SettingsUserTermsCacheDataSource() {
        // Raw-type double cast, because Class<SettingsUserTermsViewData> is not assignable to
        // Class<ViewData>.
        super((Class<ViewData>) (Class) SettingsUserTermsViewData.class);
    }
}
