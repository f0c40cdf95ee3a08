/*
 * Wraps an optional Content from the common package, not home.Content.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

data class Relationship(
    val content: Content? = null
)
