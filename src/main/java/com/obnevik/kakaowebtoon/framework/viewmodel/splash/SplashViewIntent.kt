/*
 * Sealed marker type through which splash intents reach the ViewIntent contract.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.splash

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class SplashViewIntent : ViewIntent
