/*
 * Receives a universe card's image-strip taps through onClick and its window attachments through
 * onViewImp.
 */
package com.obnevik.kakaowebtoon.app.home.universe

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData

interface UniverseClickHolder {
    fun onClick(holder: HomeUniverseItemViewHolder, data: HomeWebtoonViewData.UniverseInfo)
    fun onViewImp(holder: HomeUniverseItemViewHolder, data: HomeWebtoonViewData.UniverseInfo)
}
