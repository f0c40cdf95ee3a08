/*
 * Supplies Glide with an image's bytes. It first asks WebtoonDownloadManager for the local file of
 * a content, episode and url, then opens that file as a stream that decrypts with AES/CBC. The
 * download callback either forwards the error or hands the path to loadResource, which checks the
 * model's aid and zid, then the path, before building the cipher. The opened stream is kept in
 * data so Glide's later cleanup call can close it.
 */
package com.obnevik.kakaowebtoon.framework.image.model

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.obnevik.kakaowebtoon.framework.crypto.SimpleCryptor
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.image.GlideModelImage
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.internal.closeQuietly

class ContentDataFetcher(
    private val model: GlideModelImage
) : DataFetcher<InputStream> {
    companion object

    /**
     * Set only when loadResource succeeds; on every failure path it stays null, and cleanup then
     * closes nothing.
     */
    private var data: InputStream? = null

    override fun cleanup() {
        if (data != null) data!!.closeQuietly()
    }

    override fun cancel() { /* do nothing */ }

    /**
     * The bytes come from a file on local disk, read through the decrypting stream.
     */
    override fun getDataSource(): DataSource = DataSource.LOCAL
    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        val download = WebtoonDownloadManager.getInstance()
        download.requestViewerDownload(
            model.contentId,
            model.episodeId,
            model.url
        ) { path: String?, exception: Exception? ->
            when {
                // A non-null exception wins even if a path also arrived; a null or empty path is
                // rejected in loadResource.
                exception != null -> callback.onLoadFailed(exception)
                else -> loadResource(path, callback)
            }
        }

    }

    private fun loadResource(
        path: String?,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        when {
            // Key material is checked before the path, so an empty aid or zid fails with code
            // 99001 whatever path the download produced.
            model.aid.isEmpty() || model.zid.isEmpty() -> {
                callback.onLoadFailed(WebtoonException(99001, "(${model.episodeId})no password($path)"))
            }
            path == null || path.isEmpty() -> {
                callback.onLoadFailed(WebtoonException("(${model.episodeId})FilePath is null"))
            }
            else -> {
                val reader = File(path)
                // Checking existence first reports a missing file to Glide as
                // FileNotFoundException through the callback.
                if (reader.exists() == false) {
                    callback.onLoadFailed(FileNotFoundException("(${model.episodeId}) $path"))
                    return
                }

                try {
                    // aid and zid each pass through SimpleCryptor.decryptKey to give the raw key
                    // and IV bytes handed to SecretKeySpec and IvParameterSpec.
                    val key =  SimpleCryptor.decryptKey(model.aid)
                    val iv = SimpleCryptor.decryptKey(model.zid)
                    val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                    val keySpec = SecretKeySpec(key, "AES")
                    val ivSpec = IvParameterSpec(iv)
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                    // Decryption happens as Glide reads the stream, block by block; with NoPadding
                    // no padding bytes are stripped from the output.
                    data = CipherInputStream(FileInputStream(reader), cipher)
                    callback.onDataReady(data!!)
                }catch (e: NoSuchAlgorithmException) {
                    val we = WebtoonException("AES instance exception", e)
                    callback.onLoadFailed(we)
                }catch (e: NoSuchPaddingException) {
                    val we = WebtoonException("AES instance exception", e)
                    callback.onLoadFailed(we)
                }catch (e: IllegalStateException) {
                    val we = WebtoonException("AES instance exception", e)
                    callback.onLoadFailed(we)
                }catch (e: IllegalArgumentException) {
                    val we = WebtoonException("AES init exception", e)
                    callback.onLoadFailed(we)
                }catch (e: InvalidKeyException) {
                    val we = WebtoonException("AES init exception", e)
                    callback.onLoadFailed(we)
                }catch (e: InvalidAlgorithmParameterException) {
                    val we = WebtoonException("AES init exception", e)
                    callback.onLoadFailed(we)
                }
            }
        }
    }

}
