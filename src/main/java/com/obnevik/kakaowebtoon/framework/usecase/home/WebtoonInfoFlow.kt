/*
 * Wraps emitWebtoonInfo over the list in a cold flow, rerun on every collection.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import kotlinx.coroutines.flow.flow

fun webtoonInfoFlow(list: List<HomeWebtoonViewData>) = flow { emitWebtoonInfo(list) }
