/*
 * Defines the two intents MainSpecialViewModel accepts; being sealed, its when can cover both
 * without an else.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.special

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainSpecialIntent : ViewIntent {
    data class LoadData(val forceLoad: Boolean = true) : MainSpecialIntent()
    data class TickerDataLoad(val isNew: Boolean = false) : MainSpecialIntent()
}
