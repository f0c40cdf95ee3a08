/*
 * Mirrors WebtoonException's fields and constructors but extends Exception directly, so a catch of
 * WebtoonException does not catch it.
 */
package com.obnevik.kakaowebtoon.util.exception

open class UnauthorizedException : Exception {
    /**
     * Empty unless the three-argument constructor is used.
     */
    var errorType: String = ""
    /**
     * Stays 0 for constructors without an errorCode parameter.
     */
    var errorCode: Int = 0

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

    constructor(message: String?, cause: Throwable?): super(message, cause){
    }

    constructor(cause: Throwable?): super(cause){
    }


}
