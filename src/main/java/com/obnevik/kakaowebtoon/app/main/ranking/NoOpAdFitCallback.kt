package com.obnevik.kakaowebtoon.app.main.ranking

/**
 * Callback that does nothing.
 */
private val NoOpAdFitCallback: () -> Unit = {}
