/*
 * Text row of the gift list; textId is its data source key, centered by default.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

data class MainGiftTextViewData(
    val textId: String,
    val text: String? = null,
    val textType: TextType = TextType.CENTER
) :
    MainGiftViewData(MainGiftHolderType.TEXT) {
    override val dataSourceKey: String get() {
        return textId
    }
}
