/*
 * Holds a list of view data together with optional metadata, which may be null.
 */
package com.obnevik.kakaowebtoon.framework.repository.coroutine

import com.obnevik.kakaowebtoon.framework.repository.MetaData
import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class ModelContainer(
        val viewDataList: List<ViewData>,
        val metaData: MetaData?
)
