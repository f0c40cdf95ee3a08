package com.obnevik.kakaowebtoon.framework.repository.main.gift

data class MainGiftHeaderViewData(
    val headerId: String = "gift.header.id",
    val noAd: Boolean = false,
    val eventsLastReadDateTime: String = "",//(string, optional): 컨텐츠를 읽은 마지막 날짜, 시간 ,
    val giftsLastReadDateTime: String = ""//(string, optional): 컨텐츠를 읽은 마지막 날짜, 시간
) : MainGiftViewData(MainGiftHolderType.HEADER) {
    /**
     * Keyed by headerId; instances left at the default all share one fixed key.
     */
    override val dataSourceKey: String get() {
        return headerId
    }
}
