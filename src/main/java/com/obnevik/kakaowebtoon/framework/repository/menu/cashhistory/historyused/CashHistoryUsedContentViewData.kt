/*
 * One used-cash history entry; every display field except contentId is an optional string or flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

/*
*
* 사용내역 컨텐츠 데이터
*/
data class CashHistoryUsedContentViewData(
    val contentId: String,
    val usedMessage: String? = null,
    val usedNum: String? = null,
    val cash: String? = null,
    val date: String? = null,
    val cashState: String? = null,
    val isCancel : Boolean = false
) : CashHistoryUsedViewData(CashHistoryUsedHolderType.CONTENT){
    /**
     * The prefix keeps entry keys apart from the fixed keys of other rows, e.g. contentId 42 gives
     * usedHistory42.
     */
    override val dataSourceKey: String get() = "usedHistory"+contentId
}
