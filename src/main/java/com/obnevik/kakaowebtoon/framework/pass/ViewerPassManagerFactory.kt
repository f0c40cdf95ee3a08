/*
 * Returns a new ViewerPassManager on each call, with no shared instance.
 */
package com.obnevik.kakaowebtoon.framework.pass

fun getViewerPassManager(): ViewerPassManager = ViewerPassManager()
