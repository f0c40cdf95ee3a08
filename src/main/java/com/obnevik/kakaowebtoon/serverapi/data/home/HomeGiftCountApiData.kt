/*
 * Exposes one count, zero by default, that only the class itself can assign.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

class HomeGiftCountApiData {
    var count: Int = 0
        private set
}
