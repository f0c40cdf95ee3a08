/*
 * Describes a full-image promotion banner in the cash-charge list, identified by its id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

/**
 * 캐쉬충전 :: 프로모션 배너(꽉찬 이미지) 데이터
 */
data class CashAddBannerBigViewData(
    val id: String,
    val type: String? = null,
    val remainDate: String? = null,
) : CashAddViewData(CashAddHolderType.BANNER_BIG) {

    /**
     * The key is "BB" followed by the id, so id "7" gives "BB7".
     */
    override val dataSourceKey: String get() {
        return "BB$id"
    }

}
