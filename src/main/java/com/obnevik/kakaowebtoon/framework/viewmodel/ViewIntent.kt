package com.obnevik.kakaowebtoon.framework.viewmodel

/**
 * Marks an input event that a screen sends to its view model (MVI intent).
 */
interface ViewIntent
