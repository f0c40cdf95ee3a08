package com.obnevik.kakaowebtoon.log

/**
 * The logging calls that Logger answers: short-form calls under the current tag, and tag() to pick
 * the tag of the calls that follow.
 */
interface Tree {
    fun d(message: String, vararg args: Any)

    fun e(message: String)

    fun e(t: Throwable)

    fun e(message: String?, t: Throwable?)

    fun i(message: String, vararg args: Any)

    fun v(message: String, vararg args: Any)

    fun w(message: String, vararg args: Any)

    fun tag(tag: Logger.Tag): Tree

    fun tag(tag: String): Tree
}
