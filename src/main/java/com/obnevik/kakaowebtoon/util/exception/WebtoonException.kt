/*
 * Base for most of the app's exceptions, carrying an errorCode and an errorType that constructors
 * or subclasses fill in.
 */
package com.obnevik.kakaowebtoon.util.exception

open class WebtoonException : Exception {
    var errorType: String = ""
    /**
     * Stays 0 when a constructor without an errorCode parameter is used.
     */
    var errorCode: Int = 0

    /**
     * Codes that callers can compare with errorCode; no constructor here assigns them.
     */
    companion object {
        const val ERROR_CODE_NO_MORE_DATA = 300
        const val ERROR_CODE_NO_DATA = 400
        const val ERROR_CODE_NO_CONTENT_PASSWORD = 99001
    }

    constructor() : super(){
    }
    constructor(errorCode: Int, message: String?): super(message){
        this.errorCode = errorCode
    }

    constructor(errorCode: Int, errorType: String, message: String?): super(message){
        this.errorCode = errorCode
        this.errorType = errorType
    }

    constructor(message: String?): super(message){
    }

    /**
     * Only this constructor and the cause-only one keep a cause.
     */
    constructor(message: String?, cause: Throwable?): super(message, cause){
    }

    constructor(cause: Throwable?): super(cause){
    }


}
