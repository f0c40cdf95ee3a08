/*
 * Keeps per-entry action counts in an ASCII text log inside the given directory and mirrors them
 * in an in-memory ActionLogStore. open first recovers from an interrupted rewrite using the backup
 * file. It then either parses the existing log and keeps appending to it, or starts a fresh log
 * with default store data. append adds one "adUnitId actionId 1" line per call and bumps the
 * in-memory count, while rewriteLog compacts the store into one line per entry through a temporary
 * file and a backup rename. An instance is usable only between open and close, because append and
 * flush throw once the writer is gone.
 */
package com.kakao.adfit.actionlog

import com.kakao.adfit.common.AdLogger
import com.kakao.adfit.common.LineReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset

internal class ActionLogFile(directory: File) : Closeable {

    companion object {
        private const val LOG_FILE_NAME = "com.kakao.adfit.sdk.sal.log"
        private const val TMP_FILE_NAME = LOG_FILE_NAME + ".tmp"
        private const val BKP_FILE_NAME = LOG_FILE_NAME + ".bkp"

        fun open(directory: File): ActionLogFile {

            val log = File(directory, LOG_FILE_NAME)
            val bkp = File(directory, BKP_FILE_NAME)

            // A backup with no log means a rewrite stopped after the old log was renamed away, so
            // the backup is restored. A backup beside a log is stale, because the new log was
            // already in place, so it is dropped.
            if (bkp.exists()) {
                if (log.exists()) {
                    try {
                        bkp.delete()
                    } catch (ignored: IOException) {
                        // 파일 삭제 실패는 무시.
                    }
                } else if (!bkp.renameTo(log)) {
                    throw IOException("Failed to restore the backup file.")
                }
            }

            // A log that fails the header or line checks is deleted and replaced below instead of
            // passing the error on, and the instance built here is thrown away.
            if (log.exists()) {
                try {
                    val file = ActionLogFile(directory)
                    file.parseLogFile()
                    return file
                } catch (e: IOException) {
                    AdLogger.error("Failed to read the log file: $e")
                    try {
                        log.delete() // 지우고 새로 생성.
                    } catch (ignored: IOException) {
                    }
                }
            }

            directory.mkdirs()

            val file = ActionLogFile(directory)
            file.initLog()
            return file
        }

        /**
         * Used by both the read and write paths, so the file is parsed with the encoding it was
         * written in.
         */
        val charset: Charset
            get() = Charsets.US_ASCII
    }

    private val logFile = File(directory, LOG_FILE_NAME)
    private val tmpFile = File(directory, TMP_FILE_NAME)
    private val bkpFile = File(directory, BKP_FILE_NAME)

    /**
     * Set by initLog or parseLogFile, and open calls one of them before returning an instance.
     */
    private lateinit var log: ActionLogStore

    /**
     * Counts lines whose entry was already present; for example, two lines for the same pair give
     * 1. It is reset whenever the file is reparsed or rewritten.
     */
    private var duplicateCount: Int = 0

    /**
     * Null after close, and then append and flush throw IllegalStateException through error().
     */
    private var writer: Writer? = null

    fun delete() {
        close()

        logFile.delete()
        tmpFile.delete()
        bkpFile.delete()
    }

    /**
     * Every append writes a count of 1, so repeated actions leave repeated lines until rewriteLog
     * merges them. For example, three appends of the same pair add three lines that a later parse
     * sums.
     */
    fun append(action: ActionLogEntry) {
        val w = writer ?: error("Log is closed.")

        if (log.counts.containsKey(action)) {
            ++duplicateCount
        }

        log.counts[action] = log.counts[action] + 1

        w.append(action.adUnitId).append(' ')
            .append(action.actionId).append(' ')
            .append('1').append('\n')
    }

    val logStore: ActionLogStore get() = log

    fun flush() {
        writer?.flush() ?: error("Log is closed.")
    }

    private fun initLog() {
        log = ActionLogStore.createDefault()
        rewriteLog()
    }

    private fun parseLogFile() {
        val handledExc = LineReader(logFile.inputStream(), charset).use { reader ->
            val prefix: String = reader.readLine()
            val verInfo: String = reader.readLine()
            val sdkVersion: String = reader.readLine()
            val sdkVer = SdkVersion.parse(sdkVersion)
            val adData: String = reader.readLine()
            val suffix: String = reader.readLine()

            // The header must be, in order: the fixed prefix, version "1", a parsable SDK version,
            // non-blank adData and an empty fifth line. Any mismatch raises IOException, so open
            // recreates the file.
            if ("com.kakao.adfit.ads" != prefix || "1" != verInfo
                || null == sdkVer || adData.isBlank() || !suffix.isBlank()
            ) {
                throw IOException("Unexpected header: [$prefix, $verInfo, $sdkVersion, $adData, $suffix]")
            }

            log = ActionLogStore.create(sdkVer, adData)
            duplicateCount = 0

            try {
                // Each body line is "adUnitId actionId count", split on the first two spaces, and
                // the count must parse to a positive int. For example, "u1 a1 1" followed by "u1
                // a1 2" adds 3 to the stored count for (u1, a1) and leaves duplicateCount at 1.
                while (true) {
                    val line: String = reader.readLine()
                    val sep1 = line.indexOf(' ')
                    if (sep1 == -1) {
                        throw IOException("Unexpected line: $line")
                    }

                    val sep2 = line.indexOf(' ', sep1 + 1)
                    if (sep2 == -1) {
                        throw IOException("Unexpected line: $line")
                    }

                    val adUnitId = line.substring(0, sep1)
                    val actionId = line.substring(sep1 + 1, sep2)
                    val count = line.substring(sep2 + 1).toIntOrNull() ?: -1

                    if (adUnitId.isEmpty() || actionId.isEmpty() || count <= 0) { // 값 오류는 즉시 중단.
                        throw IOException("Unexpected line: $line")
                    }

                    val entry = ActionLogEntry(adUnitId, actionId)

                    val raw = log.counts
                    if (raw.containsKey(entry)) {
                        ++duplicateCount
                    }

                    raw[entry] = raw[entry] + count
                }
            } catch (e: EOFException) {
                // 정상 종료.
                reader.isTruncated()
            }
        }

        // The value of reader.isTruncated() from the EOF handler picks the path. If it is true,
        // the file is rewritten from the parsed store, dropping the partial tail; if it is false,
        // the file is reopened for appending.
        if (handledExc) { // 중간에서 끊겼다면 새 로그 파일을 생성한다.
            rewriteLog()
        } else { // 완전히 정상적으로 로그가 로드되었다면, 그대로 이어서 사용한다.
            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(logFile, true), charset))
        }
    }

    /**
     * All counts go to the temp file first. The old log is moved to the backup name before the
     * temp file takes its place, and the backup is removed only after that succeeds. If this stops
     * partway, the old log or the backup survives for open to restore.
     */
    fun rewriteLog() {
        // Closes the append stream to the old log before that file is renamed away, and its lines
        // are already counted in the store.
        writer?.close()

        tmpFile.bufferedWriter(charset).use { w ->
            w.append("com.kakao.adfit.ads").append('\n')
            w.append("1").append('\n')
            w.append(log.sdkVersion.toString()).append('\n')
            w.append(log.adData).append('\n')
            w.append('\n')

            log.counts.forEach { (entry, count) ->
                w.append(entry.adUnitId).append(' ')
                    .append(entry.actionId).append(' ')
                    .append(count.toString()).append('\n')
            }
        }

        if (logFile.exists()) {
            if (bkpFile.exists() && !bkpFile.delete()) {
                throw IOException("Failed to delete the backup log file.")
            }
            if (!logFile.renameTo(bkpFile)) {
                throw IOException("Failed to rename the log file to backup log file.")
            }
        }
        if (!tmpFile.renameTo(logFile)) {
            throw IOException("Failed to rename the new log file.")
        }

        try {
            bkpFile.delete()
        } catch (ignored: IOException) {
            // 파일 삭제 실패는 무시.
        }

        // The new file holds one line per entry, so duplicates start again from zero and appending
        // resumes on the new file.
        duplicateCount = 0

        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(logFile, true), charset))
    }

    override fun close() {
        // A second close finds no writer and returns.
        writer?.close() ?: return
        writer = null
    }
}
