/*
 * Offers file helpers for deleting, copying and moving files and for recursive directory deletion.
 * It also checks whether external storage is mounted and how much space is free, and formats byte
 * counts as text. A further group checks for marker files under the app's
 * filesDir/alive/<contentId> directory, reading the files directory through AppContextHolder. move
 * is built on fileCopy followed by delete. Results come back as Boolean flags, or as ERROR (-1)
 * for the free-space query, and the object keeps no state.
 */
package com.obnevik.kakaowebtoon.util

import android.os.Environment
import android.os.StatFs
import com.obnevik.kakaowebtoon.log.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import kotlin.io.use

object StorageUtils {
    const val ERROR = -1
    const val DEBUG = false

    // Path에 있는 파일이나 단일 디렉토리 삭제.
    fun delete(inputPath: String): Boolean {
        // True only when the path existed and File.delete succeeded. A non-empty directory is not
        // removed and gives false.
        var result = false
        val path = File(inputPath)

        if (path.exists()) {
            result = result or path.delete()
        }
        return result
    }

    fun fileCopy(inputFile: String?, outputFile: String?): Boolean {
        try {
            // Copies in 1024-byte chunks. use closes both streams on every exit, including the
            // early return true. An existing output file is truncated first.
            FileInputStream(inputFile).use { fis -> FileOutputStream(outputFile).use { fos ->
                val temp = ByteArray(1024)
                var i: Int
                while (fis.read(temp).also { i = it } > 0) {
                    fos.write(temp, 0, i)
                }
                // This return leaves both inline use blocks, closing the output and then the input
                // before the method returns.
                return true
            } }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    fun move(sourceDirPath: String, targetPath: String, fileName: String): Boolean {
        var result = false

        val fileSourcePath = File(sourceDirPath)
        val fileTargetPath = File(targetPath)

        // The target directory is created before the source is checked, so it can exist even when
        // the move fails.
        if (!fileTargetPath.exists()) {
            fileTargetPath.mkdirs()
        }

        // Source 지정한 폴더나 파일이 없는 경우 종료.
        if (fileSourcePath.exists() && fileSourcePath!!.isDirectory) {
            Logger.error("SourceDir 가 존재합니다.")
            // InputPath 에 있는 단일 파일 복사
            if (fileCopy(sourceDirPath+"/"+fileName,targetPath+"/"+fileName)) {
                delete(sourceDirPath+"/"+fileName)
                result = true
            }
        } else {
            println(fileSourcePath.toString() + "  Folder does not exists")
        }
        return result
    }

    // 폴더 및 폴더 안에 모든 파일 삭제.
    fun deleteDir(delTarget: String): Boolean {
        var result = true //초기값
        val delFile = File(delTarget)
        if (delFile.exists()) {
            // When listFiles returns null, the method returns true at once without deleting
            // anything.
            val delDirFiles = delFile.listFiles() ?: return true

            for (i in delDirFiles.indices) {
                if (delDirFiles[i].isFile) {
                    delDirFiles[i].delete()
                } else {
                    // Subdirectories are emptied recursively first so the delete below can
                    // succeed. Individual delete results are ignored.
                    deleteDir(delDirFiles[i].path)
                }

                delDirFiles[i].delete()
            }
            // The result reflects only the top directory's own deletion. A target that does not
            // exist returns the initial true.
            result = delFile.delete()
        }
        return result
    }

    // 외부 저장소가 사용 가능한 상태인지 체크 (외부 저장소가 마운트 되어 있어야 함)
    fun isExternalStorageAvailable(): Boolean {
        val extStorageState = Environment.getExternalStorageState()
        // Only MEDIA_MOUNTED counts, so read-only or removed storage gives false.
        return Environment.MEDIA_MOUNTED == extStorageState
    }

    fun getAvailableExternalStorageSize(): Long {

        // SD카드 용량 체크 (SD카드가 없으면 TEST 결과는 ERROR로 반환)
        val TEST = ERROR.toLong()

        // 외부 저장소가 사용 가능한 상태인지 체크 (외부 저장소가 마운트 되어 있어야 함)
        if (isExternalStorageAvailable()) {

            // 외부 저장소 활용 가능 크기 리턴
            val extStorageDirectory = Environment.getExternalStorageDirectory()
            val stat = StatFs(extStorageDirectory.path)

            val blockSize: Long = stat.blockSizeLong
            val availableBlocks: Long = stat.availableBlocksLong
            // Free bytes equal blocks times block size; for example, 1,000,000 available blocks of
            // 4096 bytes give 4,096,000,000.
            return availableBlocks * blockSize
        } else {

            // 외부 저장소 활용 불가능
            return TEST
        }
    }

    /**
     * Uses 1024-based units with one decimal in the default locale. For example, 1536 gives
     * "1.5KB", 5,242,880 gives "5.0MB" and 512 gives "0.5KB". Values of one terabyte or more give
     * "".
     */
    fun getStringFileSize(bytes: Long): String {
        val result: String
        val formatter = DecimalFormat("0.0")
        val kiloByte = (1024).toFloat()
        val megaByte = kiloByte * 1024
        val gigaByte = megaByte * 1024
        val teraByte = gigaByte * 1024
        val newBytes = bytes.toFloat()

        result = if (newBytes < megaByte) {
            formatter.format(newBytes / kiloByte) + "KB"
        } else if (newBytes < gigaByte) {
            formatter.format(newBytes / megaByte) + "MB"
        } else if (newBytes < teraByte) {
            formatter.format(newBytes / gigaByte) + "GB"
        } else {
            ""
        }
        return result
    }

    fun isExistAliveDownloadFolder(): Boolean {
        // Existence of the alive directory alone is checked, not its contents.
        val path= AppContextHolder.getContext().filesDir.toString() + "/alive"
        val fileSourcePath = File(path)

        return fileSourcePath.exists()
    }

    fun isExistDownloadCompleteFile(contentId: Long): Boolean {
        // For contentId 42 this checks <filesDir>/alive/42/complete.daum.
        val path= AppContextHolder.getContext().filesDir.toString() + "/alive/" + contentId + "/" + "complete.daum"
        val fileSourcePath = File(path)

        return fileSourcePath.exists()
    }

    /**
     * Both the complete marker and the version marker must exist; for example, version 7 also
     * requires alive/42/7.daum.
     */
    fun isExistDownloadCompleteAndVersionFile(contentId: Long,  serverVersion: Long): Boolean {
        val pathComplete= AppContextHolder.getContext().filesDir.toString() + "/alive/" + contentId + "/" + "complete.daum"
        val fileComplete = File(pathComplete)

        val pathVersion= AppContextHolder.getContext().filesDir.toString() + "/alive/" + contentId + "/" + "$serverVersion.daum"
        val fileVersion = File(pathVersion)

        return (fileComplete.exists() && fileVersion.exists())
    }

    fun isExistDownloadVersionFile(contentId: Long, clientVersion: Long?): Boolean {
        // A null clientVersion is interpolated as "null", so the check looks for "null.daum".
        val path= AppContextHolder.getContext().filesDir.toString() + "/alive/" + contentId + "/" + "${clientVersion}.daum"
        val fileSourcePath = File(path)

        return fileSourcePath.exists()
    }



}
