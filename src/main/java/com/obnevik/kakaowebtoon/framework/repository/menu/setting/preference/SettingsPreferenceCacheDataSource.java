/*
 * Binds the temporary cache to the base ViewData class itself, so it is not limited to one
 * concrete view data type.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class SettingsPreferenceCacheDataSource extends TemporaryCacheDataSource<ViewData> {
    public SettingsPreferenceCacheDataSource() {
        super(ViewData.class);
    }
}
