/*
 * A single shared instance, created through the SingletonHolder companion, that keeps the last
 * promotion file path recorded for each contentId.
 */
package com.obnevik.kakaowebtoon.app.home

import com.obnevik.kakaowebtoon.util.SingletonHolder

class HomePromotionHistoryManager private constructor() {
    companion object : SingletonHolder<HomePromotionHistoryManager>({ HomePromotionHistoryManager() })

    //키 : contentId, 값 : promotion filePath
    private val playHistoryMap: HashMap<String, String> = HashMap()

    fun addPlayHistory(contentId: String, promotionFilePath: String) {
        // A later call for the same contentId replaces the earlier path.
        playHistoryMap[contentId] = promotionFilePath
    }

    fun containHistory(contentId: String, videoPath: String): Boolean {
        // True only when the stored path equals videoPath. An unknown contentId yields null, which
        // never matches.
        return playHistoryMap[contentId] == videoPath
    }
}
