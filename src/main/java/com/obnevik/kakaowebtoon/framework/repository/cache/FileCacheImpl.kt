/*
 * Keeps each key's bytes as one file in cacheDir. Every put goes through the synchronized write,
 * which streams the provider into a temporary file, moves it over the target and then trims the
 * folder. get, remove and clear hold the same lock, so none of them runs during a write.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest

/**
 * A [FileCache] in one folder, one file per key (named by the key's SHA-1). Writes go to a
 * temporary file that is renamed into place, so a reader never sees half a file. When the folder
 * grows past sizeMb megabytes the least recently written files are deleted.
 */
class FileCacheImpl(private val cacheDir: File, private val sizeMb: Int) : FileCache {

    /**
     * The Long conversion comes before the multiplication, so a large sizeMb cannot overflow Int;
     * for example, 10 gives 10485760 bytes.
     */
    private val maxBytes: Long = sizeMb.toLong() * 1024 * 1024

    private fun fileOf(key: String): File {
        val digest = MessageDigest.getInstance("SHA-1").digest(key.toByteArray(Charsets.UTF_8))
        // The 20-byte digest becomes 40 lowercase hex characters, whatever characters the key
        // holds.
        return File(cacheDir, digest.joinToString("") { "%02x".format(it) })
    }

    private fun ensureDir() {
        // exists is checked again after mkdirs fails, because something else may have created the
        // folder in between.
        if (!cacheDir.exists() && !cacheDir.mkdirs() && !cacheDir.exists()) {
            throw FileNotFoundException("cannot create cache dir ${cacheDir.absolutePath}")
        }
    }

    @Synchronized
    private fun write(key: String, provider: ByteProvider) {
        ensureDir()
        val target = fileOf(key)
        val temp = File(cacheDir, target.name + ".tmp")
        try {
            FileOutputStream(temp).use { provider.writeTo(it) }
            // renameTo may not replace an existing file, so the old file is deleted first.
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) {
                throw FileNotFoundException("cannot move ${temp.absolutePath}")
            }
        } finally {
            if (temp.exists()) temp.delete()
        }
        trim()
    }

    private fun trim() {
        val files = cacheDir.listFiles()?.filter { it.isFile } ?: return
        var total = files.sumOf { it.length() }
        if (total <= maxBytes) return
        // Files go oldest lastModified first until the total fits. For example, 12 MB in a 10 MB
        // cache loses old files until at most 10 MB remain.
        for (file in files.sortedBy { it.lastModified() }) {
            if (total <= maxBytes) break
            total -= file.length()
            file.delete()
        }
    }

    override fun put(key: String, inputStream: InputStream) {
        write(key, ByteProviderUtils.create(inputStream))
    }

    override fun put(key: String, file: File, isDeleteOriginal: Boolean) {
        if (!file.exists()) throw FileNotFoundException(file.absolutePath)
        write(key, ByteProviderUtils.create(file))
        if (isDeleteOriginal) file.delete()
    }

    override fun put(key: String, byteProvider: ByteProvider) {
        write(key, byteProvider)
    }

    @Synchronized
    override fun get(key: String): FileEntry? {
        val file = fileOf(key)
        return if (file.isFile) FileEntry(key, file) else null
    }

    @Synchronized
    override fun remove(key: String) {
        fileOf(key).delete()
    }

    @Synchronized
    override fun clear() {
        cacheDir.listFiles()?.forEach { it.delete() }
    }
}
