/*
 * Caches view data in a temporary cache for the anti-tamper repository.
 */
package com.obnevik.kakaowebtoon.framework.repository.antitamper;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class AntiTamperCacheDataSource extends TemporaryCacheDataSource {
    public AntiTamperCacheDataSource() {
        // Fixes the cached element type to ViewData.
        super(ViewData.class);
    }
}
