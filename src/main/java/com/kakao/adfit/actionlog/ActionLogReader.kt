/*
 * Loads action counts from a cache file named "adfit.sal", which uses a format separate from
 * ActionLogFile. The file holds a prefix line, version "1.2.0" and an SDK version, followed by
 * entries of the form "adUnitId#actionId=count,actionId=count". load turns any read failure into a
 * logged error and a null result, and clear deletes the file.
 */
package com.kakao.adfit.actionlog

import android.content.Context
import android.os.SystemClock
import com.kakao.adfit.common.AdLogger
import com.kakao.adfit.common.TimeSource
import java.io.BufferedReader
import java.io.File

internal class ActionLogReader(private val file: File) {

    constructor(context: Context) : this(File(context.cacheDir, "adfit.sal"))

    private fun readLogFile(file: File): ActionLogStore? {
        if (!file.exists()) {
            return null
        }
        // An existing but unreadable file is polled every FILE_READ_INTERVAL ms for up to
        // FILE_READ_TIMEOUT ms and then opened anyway. If it is still unreadable it throws, and
        // load turns that into null.
        if (!file.canRead()) {
            val max = TimeSource.get().millis() + FILE_READ_TIMEOUT
            do {
                SystemClock.sleep(FILE_READ_INTERVAL)
            } while (!file.canRead() && TimeSource.get().millis() <= max)
        }
        return file.reader().buffered().use { reader ->
            parse(reader)
        }
    }

    /**
     * Returns null on any header mismatch, including a missing line, while malformed body content
     * is skipped and never fails the parse.
     */
    fun parse(reader: BufferedReader): ActionLogStore? {
        val firstLine = reader.readLine()
        // FILE_HEADER
        if (firstLine != "com.kakao.adfit.ads") {
            return null
        }

        val secondLine = reader.readLine()
        if (secondLine != "1.2.0") {
            return null
        }

        val thirdLine = reader.readLine()
        val sdkVer = if (thirdLine != null) SdkVersion.parse(thirdLine) else null
        if (sdkVer == null) {
            return null
        }

        // The file has no adData line, so a fixed value is supplied to the store.
        val adData = "3.2.16"
        val logStore = ActionLogStore.create(sdkVer, adData)

        reader.lineSequence()
            .forEach { line ->
                val sep = line.indexOf('#')
                // A line with no '#', or one that starts with it, is skipped.
                if (sep <= 0) {
                    return@forEach
                }

                val adUnitId = line.substring(0, sep)
                val unitMax = line.lastIndex
                var unitPos = sep + 1

                // Trace for "u1#click=2,view=5": unitMax is 16, and the first pair gives click=2
                // with sep2 at 10. The next pair starts at 11 and gives view=5, with sep2 set to
                // 17 because no comma follows. unitPos then becomes 18 and ends the loop.
                while (unitPos < unitMax) {
                    val sep1 = line.indexOf('=', unitPos)
                    // An '=' as the last character leaves no count, so the rest of the line is
                    // dropped.
                    if (sep1 < 0 || sep1 == unitMax) {
                        break
                    }

                    val sep2 = line.indexOf(',', sep1 + 1).let { pos ->
                        if (pos < 0) unitMax + 1 else pos
                    }

                    val actionId = line.substring(unitPos, sep1)
                    val count = line.substring(sep1 + 1, sep2).toIntOrNull()

                    // A pair with an empty action or a count that does not parse is skipped, and
                    // parsing continues with the next pair.
                    if (actionId.isNotEmpty() && count != null) {
                        logStore.counts.add(adUnitId, actionId, count)
                    }

                    unitPos = sep2 + 1
                }
            }

        return logStore
    }

    fun clear() {
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            AdLogger.error("Failed to clear action log file :: $e")
        }
    }

    fun load(): ActionLogStore? {
        return try {
            readLogFile(file)
        } catch (e: Exception) {
            AdLogger.error("Failed to load action log file :: $e")
            null
        }
    }


    companion object {
        private const val FILE_READ_TIMEOUT = 1000L
        private const val FILE_READ_INTERVAL = 100L
    }
}
