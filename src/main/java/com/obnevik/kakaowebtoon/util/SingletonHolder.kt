/*
 * Lazily builds one instance under double-checked locking, then drops the creator so it can be
 * released.
 */
package com.obnevik.kakaowebtoon.util

open class SingletonHolder<out T: Any> (private var creator: (()->T)?){

    @Volatile private var instance: T? = null

    fun getInstance(): T =
        instance ?: synchronized(this) {
            instance ?: creator!!().also { instance = it; creator = null }
        }
}
