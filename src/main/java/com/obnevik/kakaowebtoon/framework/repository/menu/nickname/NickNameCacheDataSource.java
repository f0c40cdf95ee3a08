/*
 * Binds the generic temporary cache to nickname view data by passing that class token to the base
 * constructor.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.nickname;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class NickNameCacheDataSource extends TemporaryCacheDataSource<NickNameViewData> {
    public NickNameCacheDataSource() {
        super(NickNameViewData.class);
    }
}
