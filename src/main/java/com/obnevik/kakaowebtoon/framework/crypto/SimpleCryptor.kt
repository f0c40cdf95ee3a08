/*
 * Wraps AES/CBC with PKCS5 padding for several key schemes. decrypt and encrypt derive the same
 * AES key by hashing a fixed Base64-decoded blob with SHA-256, and both use the same fixed IV.
 * encrypt turns its output into Base64 text, hex-encodes that, and wraps it in "^ver001…$";
 * decryptKey reverses the wrapping and returns raw bytes. getContentKey decrypts Base64 content
 * keys with a per-user or per-episode key and re-wraps each through encrypt, so callers hold only
 * wrapped strings until decryptKey runs. decryptEventAnswerCBC is separate: its key comes from a
 * fixed prefix plus the event target.
 */
package com.obnevik.kakaowebtoon.framework.crypto

import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.cache.WebtoonCrypto
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.decodeHex
import java.security.DigestException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SimpleCryptor {
    /**
     * Sixteen bytes, the AES block size that CBC needs for its IV. decrypt, encrypt and
     * decryptEventAnswerCBC all share it, while getContentKey derives its own IV.
     */
    private val ivByte =
        byteArrayOf(1, 10, 78, 62, -18, -78, -12, 92, 31, 22, 12, 55, -27, 27, 60, 22)


    /**
     * Reads each byte as unsigned and writes two lower-case hex digits, so -1 gives "ff" and 10
     * gives "0a". The fixed width is what lets decodeHex reverse the output exactly.
     */
    private fun getHexString(bytes: ByteArray): String {
        return bytes.asUByteArray().joinToString("") { b -> b.toString(16).padStart(2, '0') }
    }

    @VisibleForTesting
    fun decrypt(source: String?): String {

        require(source != null) { "source string is null" }
        // SHA-256 key
        val digest = MessageDigest.getInstance("SHA-256")

        val skey = android.util.Base64.decode(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsduN7gOpMwuyN+YjfmfoUFd4gE7Jp+dxi0+i25soHrEiCC5W76fIRIHeGzUHI3e5vhD9kzpMqKbDFK7HtUUCAMMXj9sg64mV8blRz/yB6Ge6wWA4CKiXMpyzQXPBYngH18DA3xFjkjOj3Xe5A51AFc+DWSe9QRAPRJkxRKzeJjDK3sCodnp9OotSLsUuBX10BEzixGlFRxAsIwripp+aQIrbEtxexD+0L7LWKCD2JTala79TeyvCRrTSz64HL/zY1llrUB2xQ6v3o6fTOWnZTLBxbv/2B2M6pvtkJqO9eekjPaW+m6ba+ub3YHkkDxMUlDShqEqY2LQPebYIVMBViwIDAQAB",
            android.util.Base64.DEFAULT
        )

        // SHA-256 gives 32 bytes, so this is an AES-256 key. encrypt derives the identical key,
        // which is what lets each method read the other's output.
        val secretKey = digest.digest(skey).let {
            SecretKeySpec(it, "AES")
        }

        // The input is the hex inside the wrapper. Following encrypt in reverse, hex becomes
        // Base64 text, which is decoded to ciphertext before decryption. Malformed hex throws.
        val decodeHex = source.decodeHex().toByteArray()

        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(
                Cipher.DECRYPT_MODE,
                secretKey,
                IvParameterSpec(ivByte)
            )
        }.doFinal(android.util.Base64.decode(decodeHex, 0))
            .toString(Charsets.UTF_8)

    }

    /**
     * Returns null if either argument is null or empty. The first argument is read as Base64
     * ciphertext. The key is SHA-256 of the fixed prefix joined to eventTarget, so each target
     * gets its own key. Base64 or padding failures are not caught here and reach the caller.
     */
    fun decryptEventAnswerCBC(secretKey : String?, eventTarget : String?): String? {
        if(secretKey.isNullOrEmpty() || eventTarget.isNullOrEmpty()){
            return null
        }
        try {
            val digest = MessageDigest.getInstance("SHA-256")

            val bytes = digest.digest(("KAKAOWEBTOON" + eventTarget).toByteArray())
            val secretKeySpec = SecretKeySpec(bytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(ivByte))

            val doFinal = cipher.doFinal(android.util.Base64.decode(secretKey,0))
            return String(doFinal, Charsets.UTF_8)
        } catch (e: CloneNotSupportedException) {
            throw DigestException("couldn't make digest of partial content")
        }
    }

    /**
     * A value with the 7-character "^ver001" prefix and a final "$" is stripped and passed to
     * decrypt; any other value goes to WebtoonCrypto.decrypt. Either way the result is read as hex
     * and returned as raw bytes.
     */
    fun decryptKey(source: String): ByteArray {

        // values produced by encrypt() are wrapped as "^ver001<hex>$"
        val decrypt = if(source.startsWith("^ver001")&&source.endsWith("$")){
            decrypt(source.substring(7, source.length -1))
        }else{
            WebtoonCrypto.decrypt(source)
        }

        return decrypt.decodeHex().toByteArray()
    }


    @VisibleForTesting
    fun encrypt(source: String?): String {

        require(source != null) { "source string is null" }
        // SHA-256 key
        val digest = MessageDigest.getInstance("SHA-256")

        val skey = android.util.Base64.decode(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsduN7gOpMwuyN+YjfmfoUFd4gE7Jp+dxi0+i25soHrEiCC5W76fIRIHeGzUHI3e5vhD9kzpMqKbDFK7HtUUCAMMXj9sg64mV8blRz/yB6Ge6wWA4CKiXMpyzQXPBYngH18DA3xFjkjOj3Xe5A51AFc+DWSe9QRAPRJkxRKzeJjDK3sCodnp9OotSLsUuBX10BEzixGlFRxAsIwripp+aQIrbEtxexD+0L7LWKCD2JTala79TeyvCRrTSz64HL/zY1llrUB2xQ6v3o6fTOWnZTLBxbv/2B2M6pvtkJqO9eekjPaW+m6ba+ub3YHkkDxMUlDShqEqY2LQPebYIVMBViwIDAQAB",
            android.util.Base64.DEFAULT
        )

        val secretKey = digest.digest(skey).let {
            SecretKeySpec(it, "AES")
        }

        val doFinal =
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(ivByte)) }
                .doFinal(source.toByteArray())

        // Base64.DEFAULT adds a trailing line break. That break is hex-encoded along with the
        // text, so decrypt gets the exact Base64 back.
        val encodeHexString = getHexString(android.util.Base64.encode(doFinal, Base64.DEFAULT))
        return "^ver001$encodeHexString$"
    }


    fun getContentKey(
        nonce: String,
        epId: Long,
        times: Long,
        aid: String, zid: String, retry: Boolean = false,
    ): Pair<String, String> {

        var encryptedA = ""
        var encryptedZ = ""
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val userId = LoginManager.getInstance()?.userId

            // A first attempt by a logged-in user with a non-empty id uses userId+epId+times as
            // the key source. Otherwise epId is repeated, so epId 12 and times 5 give "12125".
            val userKeySrc =
                if (!retry && LoginManager.getInstance()?.isLogin ?: false && userId?.isNotEmpty() ?: false) {
                    userId + epId + times
                } else {
                    "" + epId + epId + times
                }

            val userKey = digest.digest(userKeySrc.toByteArray())
            digest.reset()
            // The IV is the first 16 bytes of SHA-256(nonce+times), because AES needs exactly one
            // block.
            val digestContentIV = digest.digest((nonce + times).toByteArray())

            // One cipher decrypts both ids. doFinal returns it to its initialized state, so it can
            // be reused for the second id.
            val decodeContentsKeyCipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                    init(
                        Cipher.DECRYPT_MODE,
                        SecretKeySpec(userKey, "AES"),
                        IvParameterSpec(digestContentIV.take(16).toByteArray())
                    )
                }

            // Invalid Base64 gives an empty string instead of throwing. Decrypted bytes are
            // hex-encoded and wrapped by encrypt into the form decryptKey expects.
            encryptedA = aid.decodeBase64()?.let {
                val dectyptA = decodeContentsKeyCipher.doFinal(it.toByteArray())
                encrypt(getHexString(dectyptA))
            } ?: ""

            encryptedZ = zid.decodeBase64()?.let {
                val dectyptZ = decodeContentsKeyCipher.doFinal(it.toByteArray())
                encrypt(getHexString(dectyptZ))
            } ?: ""

        } catch (e: Exception) {

            // Each failed attempt is logged with the retry flag, login state, episode, times and
            // region, together with the exception.
            LoginManager.getInstance().let {
                "getContentKey(retry=$retry) isLogin(${it.isLogin}) / epId[$epId] / times[$times] // region[${KWRegion.getRegion()}]"
            }.let {
                FirebaseCrashlytics.getInstance().apply {
                    log(it)
                    recordException(e)
                }
            }

            // Retries once with retry=true, which forces the episode-based key. If that also
            // fails, the method returns whatever was already assigned, which may be empty strings.
            if (!retry) {
                return getContentKey(nonce, epId, times, aid, zid, true)
            }
        }

        return encryptedA to encryptedZ
    }

    /**
     *  for test
     */
    @VisibleForTesting
    internal fun getContentKey() = "^ver001674472595561365457507779524e546f615770355544772b367a416170666b757658656971747563566e536970374a444f4a5031666c576b46564a59374445430a$" to
              "^ver00149484944546a537545326f4f72644758662b425141714d4f41474953622b4c4a7a70304f777a68477a574a71494e3636524d3741734c41686f673848735a53590a$"


    /**
     *  for test
     */
    @VisibleForTesting
    internal fun getContentKeyForTest(
        nonce: String,
        epId: Long,
        times: Long,
        aid: String, zid: String, retry: Boolean = false,
    ) = getContentKey(nonce, epId, times, aid, zid, retry)

}
