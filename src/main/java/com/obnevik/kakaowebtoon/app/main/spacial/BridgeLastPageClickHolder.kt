/*
 * Click callbacks for the last bridge page, each passed that page's view data.
 */
package com.obnevik.kakaowebtoon.app.main.spacial

import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeLastPageViewData

interface BridgeLastPageClickHolder {
    fun onGoToContentClick(data : MainSpecialBridgeLastPageViewData)

    fun onGoToEventClick(data : MainSpecialBridgeLastPageViewData)
}
