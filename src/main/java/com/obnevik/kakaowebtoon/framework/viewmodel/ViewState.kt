package com.obnevik.kakaowebtoon.framework.viewmodel

/**
 * Marks a state that a view model hands back to its screen (MVI state).
 */
interface ViewState
