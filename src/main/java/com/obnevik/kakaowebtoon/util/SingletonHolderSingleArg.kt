/*
 * Lazily builds one instance under double-checked locking; only the first getInstance argument
 * reaches the creator, and later arguments are ignored.
 */
package com.obnevik.kakaowebtoon.util

open class SingletonHolderSingleArg<out T:Any, in A> (private var creator: ((A?) -> T)?) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A? = null): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).also { instance = it; creator = null }
        }
}
