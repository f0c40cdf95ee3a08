/*
 * Holds a padding value as CashAddViewData of holder type NO_VIEW_DATA.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

//Adapter Layout Padding 처리
data class CashPaddingData(
    val id : Int = 0,
    val padding : Int = 0
) : CashAddViewData(CashAddHolderType.NO_VIEW_DATA){
    /**
     * Appending id makes keys differ, e.g. id 3 gives "cash.padding3".
     */
    override val dataSourceKey: String get() = "cash.padding" + id
}
