/*
 * Tells the view-data repository that MainSpecialViewData is the only view class this list holds.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special

internal object MainSpecialViewClasses : () -> List<Class<out MainSpecialViewData>> {
    override fun invoke(): List<Class<out MainSpecialViewData>> = listOf(
            MainSpecialViewData::class.java

    )
}
