/*
 * Extends Exception directly, not WebtoonException, holding an error code, four text fields and
 * isExitApp, which defaults to true.
 */
package com.obnevik.kakaowebtoon.util.exception

class MaintenanceException(val errorCode: Int, val title: String?, val subtitle: String?, val content: String?, val buttonTitle: String?, val isExitApp: Boolean = true) : Exception()
