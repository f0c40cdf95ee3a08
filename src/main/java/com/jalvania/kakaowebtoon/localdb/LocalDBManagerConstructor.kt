package com.jalvania.kakaowebtoon.localdb

/**
 * Supplies a new LocalDBManager on every call, sharing no instance.
 */
internal object LocalDBManagerConstructor : () -> LocalDBManager {
    override operator fun invoke() = LocalDBManager()
}
