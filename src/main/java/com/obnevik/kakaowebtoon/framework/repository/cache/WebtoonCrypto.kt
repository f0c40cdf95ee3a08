package com.obnevik.kakaowebtoon.framework.repository.cache

import java.security.GeneralSecurityException

/**
 * The older key format that SimpleCryptor.decryptKey falls back to for values not in its
 * "^ver001…$" form. That format is the app's own hidden one and is not decoded here: the
 * fallback always fails, so such a value is never read.
 */
object WebtoonCrypto {
    fun decrypt(source: String): String {
        throw GeneralSecurityException("unsupported key format")
    }
}
