/*
 * Binds the generic temporary cache to user terms view data by passing that class token to the
 * base constructor.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class SettingsUserTermsCacheDataSource extends TemporaryCacheDataSource<SettingsUserTermsViewData> {
    public SettingsUserTermsCacheDataSource() {
        super(SettingsUserTermsViewData.class);
    }
}
