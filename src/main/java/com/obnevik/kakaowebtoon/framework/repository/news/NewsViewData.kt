/*
 * Sealed base for news view data; subclasses must supply dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.news

import com.obnevik.kakaowebtoon.framework.repository.ViewData

sealed class NewsViewData : ViewData {
    abstract override val dataSourceKey: String
}
