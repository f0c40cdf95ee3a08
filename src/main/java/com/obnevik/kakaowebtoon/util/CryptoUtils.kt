package com.obnevik.kakaowebtoon.util

import android.util.Base64

import java.security.DigestException
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
        fun decryptEventAnswerCBC(answer: String?, userId: String?): String? {
                if(answer.isNullOrEmpty() || userId.isNullOrEmpty()) return null

                // AES key is the SHA-256 digest of the prefixed user id
                val seed = "KAKAOWEBTOON" + userId
                val hash = try {
                        MessageDigest.getInstance("SHA256").digest(seed.toByteArray(Charsets.UTF_8))
                } catch (e: CloneNotSupportedException) {
                        throw DigestException("couldn't make digest of partial content")
                }
                val encryptText = Base64.decode(answer, Base64.DEFAULT)

                val ivKey = byteArrayOf(1, 10, 78, 62, 238.toByte(), 178.toByte(), 244.toByte(), 92, 31, 22, 12, 55, 229.toByte(), 27, 60, 22)

                val ivSpec = IvParameterSpec(ivKey)
                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(hash, "AES"), ivSpec)

                val decryptText = cipher.doFinal(encryptText)

                return String(decryptText, Charsets.UTF_8)
        }
}
