/*
 * Provides storage helpers for app folders. The path constants name subfolders under the app cache
 * and files directories. Size queries walk those folders and add up file lengths, free-space
 * checks read the data directory through StatFs, and delete and move helpers act on the folders. A
 * shared test-mode flag makes checkAvailableStorage return 1, and makes deleteAll(path) and
 * deleteCacheStorage report success without touching disk.
 */
package com.obnevik.kakaowebtoon.util

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.annotation.VisibleForTesting
import java.io.File
import java.io.IOException
import kotlin.math.max

/**
 *
 * File util
 *
 */
object FileUtils {
    //file path
    const val PATH_VIEW_CACHE = "media_cache"                //media cache
    /**
     * Used both under the cache path, where deleteCacheStorage clears it, and under the files
     * path, where getDownloadEpisodeStorageSize counts it.
     */
    const val PATH_CONTENT_SAVE = "content"                  //content data save
    const val PATH_DOWNLOAD_TEMP = "temp"                    //temp
    const val PATH_ALIVE_SAVE = "alive"                      //alive
    const val PATH_LAST_SHOWN_IMAGE_SAVE = "last_shown_image"//last shown image
    const val PATH_FILE_CACHE = "viewdata_cache_dir"  //fileCache

    @VisibleForTesting
    private var isTestMode: Boolean = false

    fun File.getAvailableBytes(): Long {
        return StatFs(this.absolutePath).availableBytes
    }

    fun File.getTotalBytes(): Long {
        return StatFs(this.absolutePath).totalBytes
    }

    /**
     * Returns false for null or missing files, otherwise deleteRecursively's result, which is
     * false if any entry in the tree could not be removed.
     */
    private fun deleteAll(file: File?): Boolean {
        if (file != null && file.exists()) {
            return file.deleteRecursively()
        }
        return false
    }

    fun getCachePath(context: Context = AppContextHolder.getContext()): String = context.cacheDir.absolutePath

    fun getFilePath(context: Context = AppContextHolder.getContext()): String = context.filesDir.absolutePath

    fun getInternalCachePath(context: Context): String? = context.cacheDir?.path

    fun isTestMode(): Boolean = isTestMode

    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
    }

    //get totalPath Size
    fun getPathStorageSize(vararg paths: String) = paths.map {
        getPathStorageSize(it)
    }.sum()

    /**
     * Adds the length of every regular file under path, including subfolders, so a single file
     * path gives its own length.
     */
    fun getPathStorageSize(path: String): Long {
        var value = 0L
        File(path).walkTopDown().forEach { file ->
            if (file.exists() && !file.isDirectory) {
                value += file.length()
            }
        }
        return value
    }

    //cache storage: temp, media cache, content
    fun getCacheStorageSize() = getPathStorageSize(getCachePath() + "/${PATH_DOWNLOAD_TEMP}") +
            getPathStorageSize(getCachePath() + "/${PATH_VIEW_CACHE}") +
            getPathStorageSize(getCachePath() + "/${PATH_CONTENT_SAVE}")

    /**
     * Unlike the no-argument overload, this counts the whole cache directory, not only the three
     * named subfolders.
     */
    fun getCacheStorageSize(context: Context) = getPathStorageSize(getCachePath(context))

    //file storage -> alive folder usage only
    fun getDownloadAliveStorageSize() = getPathStorageSize(getFilePath() + "/${PATH_ALIVE_SAVE}")

    //file storage -> content folder usage only
    fun getDownloadEpisodeStorageSize() =
        getPathStorageSize(getFilePath() + "/${PATH_CONTENT_SAVE}")

    //파일스토러지에서  lastimage 용폴더 사용량만
    fun getDownloadLastShownStorageSize() =
        getPathStorageSize(getFilePath() + "/${PATH_LAST_SHOWN_IMAGE_SAVE}")

    fun getTotalStorageSize(): Long = Environment.getDataDirectory().getTotalBytes()

    fun isMounted(file: File?) = file?.let { "mounted" == Environment.getExternalStorageState(it) } ?: false

    /**
     * -1 if the download size does not fit into the available space (minus margin),
     * else the available space minus margin
     */
    fun checkAvailableStorage(size: Long = 0): Long {
        return if (isTestMode()) {
            1
        } else {
            val dir = Environment.getDataDirectory()
            // Despite its name, this holds the free bytes from StatFs, not the volume total.
            val totalBytes = dir.getAvailableBytes()
            val policy = 300 * 1024 * 1024L //margin 300M
            // A size of zero or below skips the fit test and returns the space left above the
            // margin. For example, 1000 MB free returns 700 MB, while a request of 700 MB or more
            // returns -1 because the test uses >=.
            if (if (size <= 0) false else size >= totalBytes - policy) {
                -1
            } else {
                0 + (totalBytes - policy)
            }
        }
    }

    fun deleteAll(path: String): Boolean {
        if (isTestMode()) {
            return true
        }
        return if (path.isEmpty()) {
            false
        } else {
            deleteAll(File(path))
        }
    }

    fun dirMoveTo(sourcePath: String, targetPath: String): Boolean = dirMoveTo(File(sourcePath), File(targetPath))

    private fun dirMoveTo(fromDir: File, toDir: File, replaceFlag: Boolean = true): Boolean {
        if (fromDir.exists()) {
            if (replaceFlag && toDir.exists()) {
                deleteAll(toDir)
            }
            toDir.mkdirs()

            // above Q a directory is moved file by file
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && fromDir.isDirectory) {
                val toPath = toDir.path

                fromDir.listFiles()?.forEach { file ->
                    file.renameTo(File(toPath, file.name))
                }
                // Each child's renameTo result is ignored, but delete fails on a folder that is
                // not empty, so true means every child moved out.
                return fromDir.delete()
            } else {
                return fromDir.renameTo(toDir)
            }
        }
        return false
    }

    fun getStorageUsageProgress(used: Long, total: Long): Int {
        return if (total == 0L || used == 0L) {
            0
        } else {
            // Any nonzero use shows as at least 1 percent. For example, 5 of 1000 is 0.5, which
            // truncates to 0 and is raised to 1.
            max(1, ((used.toFloat() / total) * 100).toInt())
        }
    }

    fun fileMoveTo(sourceFile: File, targetFile: File, replaceFlag: Boolean = true): Boolean {
        if (sourceFile.exists()) {
            if (replaceFlag && targetFile.exists()) {
                // The delete result is not checked, so a failed delete surfaces as renameTo
                // returning false.
                targetFile.delete()
            }
            return sourceFile.renameTo(targetFile)
        }
        return false
    }

    fun mkdirs(path: String) {
        mkdirs(File(path))
    }

    fun mkdirs(file: File) {
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun checkPath(path: String): Boolean {
        return File(path).isDirectory
    }

    @Throws(IOException::class)
    fun createNewFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
    }

    fun deleteCacheStorage(): Boolean {
        if (isTestMode()) {
            return true
        }
        var success = false

        // The results are ORed, so true means at least one of the three folders existed and was
        // fully deleted, not that all three were.
        success = success or deleteAll(getCachePath() + "/${PATH_DOWNLOAD_TEMP}") //임시
        success = success or deleteAll(getCachePath() + "/${PATH_VIEW_CACHE}")
        success = success or deleteAll(getCachePath() + "/${PATH_CONTENT_SAVE}")

        return success
    }
}
