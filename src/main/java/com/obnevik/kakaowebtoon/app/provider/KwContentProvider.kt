/*
 * Serves encrypted files to readers in decrypted form through a content provider. openFile takes
 * the pid query parameter and the URI path, looks up a key and IV pair for that pid from
 * ContentAid, and builds an AES/CBC/NoPadding decrypt cipher. It then opens a reliable pipe, hands
 * the write end to a TransferAesThread that streams the file through the cipher, and returns the
 * read end at once, so decryption runs while the caller reads. query, getType and insert return
 * null, and delete and update return 0.
 */
package com.obnevik.kakaowebtoon.app.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.obnevik.kakaowebtoon.framework.crypto.ContentAid
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 프로바이더를 이용해서 암호화된 파일을 복호화해서 넘겨줌
 */
class KwContentProvider : ContentProvider() {

    companion object {
        const val AUTHORITIES = "content://com.jalvania.kakaowebtoon.kw.content"
        const val TAG = "KwContentProvider"
        //파일식별자 쿼리 파라미터
        const val QUERY_PID = "pid"
    }

    /**
     * Decrypts the file and writes it to a pipe.
     */
    class TransferAesThread(
        private val outS: OutputStream,
        private val file: File,
        private val cipher: Cipher,
        private val pid : String,
        private val aidSize : Int,
    ) : Thread() {

        /**
         * Holds the write end of the pipe, so a failure reaches the reader through closeWithError
         * instead of looking like a normal end of data.
         */
        var errorFd: ParcelFileDescriptor? = null

        override fun run() {
            try {

                // use closes both the cipher stream and the pipe stream when copying ends, which
                // is what lets the reader see end of data.
                CipherInputStream(FileInputStream(file), cipher).use {  istr ->
                    outS.use { ostr ->
                        try {
                            istr.copyTo(
                                ostr)
                            ostr.flush()
                        } catch (e: Exception) {
                            // Reports a copy failure on the pipe and rethrows, so the outer catch
                            // also runs.
                            errorFd?.closeWithError(e.toString())
                            throw e
                        }
                    }
                }
            } catch (e: Exception) {
                // Also catches failures from opening the file or closing the streams, so nothing
                // escapes the thread.
                errorFd?.closeWithError(e.toString())
            }
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        return openFileFromAes(uri)
    }

    private fun openFileFromAes(contentUri: Uri): ParcelFileDescriptor? {
        // Without a pid or a path there is nothing to serve, so null is returned rather than an
        // error.
        val pid = contentUri.getQueryParameter(QUERY_PID) ?: return null
        val path = contentUri.path ?: return null
        val password = ContentAid.getInstance().get(pid)

        // first is the AES key and second the IV; a missing pair or either empty array throws with
        // code 99001.
        if(password == null || password.first.isEmpty() || password.second.isEmpty()) {
            //No password.
            throw WebtoonException(99001,"no password($password) $contentUri")
        }

        val srcFile = File(path)
        if(srcFile.exists().not()) throw FileNotFoundException("openfile : $path")

        // With NoPadding the cipher strips no padding bytes, so the reader gets as many bytes as
        // the encrypted file holds.
        val cipher = try {
            Cipher.getInstance("AES/CBC/NoPadding")
                .apply {
                    init(
                        Cipher.DECRYPT_MODE,
                        SecretKeySpec(password.first, "AES"),
                        IvParameterSpec(password.second))
                }
        }
        catch (e :  NoSuchAlgorithmException) {
            // Failures from getInstance and init are rewrapped as WebtoonException; the message
            // tells which of the two stages failed.
            throw WebtoonException("AES instance exception", e)
        }
        catch (e :  NoSuchPaddingException) {
            throw WebtoonException("AES instance exception", e)
        }
        catch (e :  IllegalStateException) {
            throw WebtoonException("AES instance exception", e)
        }
        catch (e :  IllegalArgumentException) {
            throw WebtoonException("AES init exception", e)
        }
        catch (e :  InvalidKeyException) {
            throw WebtoonException("AES init exception", e)
        }
        catch (e :  InvalidAlgorithmParameterException) {
            throw WebtoonException("AES init exception", e)
        }

        // fds[0] is the read end returned to the caller and fds[1] the write end given to the
        // thread; a reliable pipe lets an error set by closeWithError reach the reader.
        val fds = ParcelFileDescriptor.createReliablePipe()

        // errorFd is set before start(), so the thread can report a failure from its very first
        // read.
        TransferAesThread(
            ParcelFileDescriptor.AutoCloseOutputStream(fds[1]),
            srcFile,
            cipher,
            pid,
            password.first.size
        ).apply { errorFd = fds[1] }.start()

        // Returns before any data is written; reads on this end wait until the thread writes or
        // closes the pipe.
        return fds[0]
    }

    override fun onCreate(): Boolean {
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
