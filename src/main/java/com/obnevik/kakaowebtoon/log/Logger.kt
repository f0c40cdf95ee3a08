/*
 * Maps debug, info, verbose, warn and error calls onto Android `Log` priorities, picking a tag in
 * one of two ways. The named methods (`debug`, `info` and so on) take a `Tag` enum value, or
 * `Tag.DEFAULT` when none is given. The short `Tree` overrides (`d`, `i`, `v`, `w`, `e`) use the
 * tag set by `tag()`, or, when none is set, one built from the caller's stack frame. Formatted
 * messages pass through `getLogString`, and both formatted and error output are handed to
 * `runIfEnabled` as the print step. The explicit tag is shared state in `mTag`: `tag()` sets it
 * and it stays in effect until `clearTag()` empties it.
 */
package com.obnevik.kakaowebtoon.log

import android.util.Log
import java.util.regex.Pattern

object Logger : Tree {

    val LOG_ENABLE_MVI = false

    /**
     * An empty string means no explicit tag is set, so `tag` falls back to the stack-derived name.
     */
    private var mTag = ""

    /**
     * This is read only by the short `Tree` overrides, so a name derived from the stack is
     * computed per call while no tag is set.
     */
    private val tag: String
        get() {
            if (mTag.isEmpty()) {
                return currentTag
            }

            return mTag
        }

    private fun runIfEnabled(block: () -> Unit) {}

    var enableLogging: Boolean = true

    fun debug(tag: Tag, message: String?, vararg args: Any) {
        log(Log.DEBUG, tag = tag, message, args)
    }

    fun debug(message: String?, vararg args: Any) {
        log(Log.DEBUG, Tag.DEFAULT, message, args)
    }

    /**
     * This reads the `tag` property rather than a `Tag` enum, so the same call logs under whatever
     * `tag()` last set.
     */
    override fun d(message: String, vararg args: Any) {
        log(Log.DEBUG, tag = tag, message, args)
    }

    fun error(tag: Tag, message: String?, vararg args: Any) {
        log(Log.ERROR, tag, message, args)
    }

    fun error(message: String?, vararg args: Any) {
        log(Log.ERROR, Tag.DEFAULT, message, args)
    }

    /**
     * Unlike the other `error` overloads, this one logs under the literal tag "ERROR" and skips
     * formatting, so a null message is passed through as is.
     */
    fun error(message: String?, t: Throwable?) {
        logError("ERROR", message, t)
    }

    override fun e(message: String) {
        logError(tag, message, null)
    }

    override fun e(t: Throwable) {
        logError(tag, t.toString(), t)
    }

    override fun e(message: String?, t: Throwable?) {
        logError(tag, message, t)
    }

    fun info(tag: Tag, message: String?, vararg args: Any) {
        log(Log.INFO, tag = tag, message, args)
    }

    fun info(message: String?, vararg args: Any) {
        log(Log.INFO, Tag.DEFAULT, message, args)
    }

    override fun i(message: String, vararg args: Any) {
        log(Log.INFO, tag = tag, message, args)
    }

    fun verbose(tag: Tag, message: String?, vararg args: Any) {
        log(Log.VERBOSE, tag = tag, message, args)
    }

    fun verbose(message: String?, vararg args: Any) {
        log(Log.VERBOSE, Tag.DEFAULT, message, args)
    }

    override fun v(message: String, vararg args: Any) {
        log(Log.VERBOSE, tag = tag, message, args)
    }

    fun warn(tag: Tag, message: String?, vararg args: Any) {
        log(Log.WARN, tag = tag, message, args)
    }

    fun warn(message: String?, vararg args: Any) {
        log(Log.WARN, Tag.DEFAULT, message, args)
    }

    override fun w(message: String, vararg args: Any) {
        log(Log.WARN, tag = tag, message, args)
    }

    override fun tag(tag: Tag): Tree {
        return tag(tag.value)
    }

    /**
     * This returns the same object, so `Logger.tag("X").d(...)` chains, but the tag persists for
     * later calls too.
     */
    override fun tag(tag: String): Tree {
        mTag = tag
        return this
    }

    internal fun clearTag() {
        mTag = ""
    }

    /**
     * Builds a tag from the calling class name and line number when no tag was set explicitly.
     */
    private val currentTag: String
        get() {
            // This matches one or more trailing `$<digits>` groups, so "com.app.Foo$1$2" becomes
            // "com.app.Foo" before the package is cut off.
            val tagPattern = Pattern.compile("(\\\$\\d+)+\$")

            val stackTrace = Throwable().stackTrace
            check(stackTrace.size > 3) { "Synthetic stacktrace didn't have enough elements: are you using proguard?" }
            // Index 3 skips this getter, the `tag` getter and the `d`/`i`/`v`/`w`/`e` method,
            // which reaches the frame that called the logger.
            val element = stackTrace[3]
            var tag = element.className

            val matcher = tagPattern.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            tag = tag.substring(tag.lastIndexOf('.') + 1)

            return tag.substring(0, Math.min(23, tag.length)) + "[" + element.lineNumber + "]"
        }

    fun log(priority: Int, message: String?, vararg args: Any) {
        log(priority, Tag.DEFAULT, message, args)
    }

    private fun log(priority: Int, tag: String?, message: String?, args: Array<out Any>) {
        // A null message drops the entry before any formatting.
        if (message == null) {
            return
        }
        runIfEnabled {
            Log.println(priority, tag, getLogString(message, args))
        }
    }

    private fun log(priority: Int, tag: Tag, message: String?, args: Array<out Any>) {
        log(priority, tag.value, message, args)
    }

    /**
     * For example, "%d items" with [3] gives "3 items". A bad conversion such as "%d" with "x"
     * throws, and the caught exception yields an empty string.
     */
    internal fun getLogString(format: String, args: Array<out Any>): String {
        return try {
            String.format(format, *args)
        } catch (e: Exception) {
            ""
        }
    }

    fun setup(enable: Boolean) {
        enableLogging = enable
    }

    private fun logError(tag: String, message: String?, t: Throwable?) {
        runIfEnabled {
            Log.e(tag, message, t)
        }
    }

    /**
     * `value` is a `var`, so an entry's tag text can be changed at runtime, and that change
     * affects every later log call that uses it.
     */
    enum class Tag(var value: String) {
        DEFAULT("WEBTOON-DEFAULT"),
        LIFECYCLE("WEBTOON-LIFECYCLE"),
        WEB_VIEW("WEBTOON-WEB_VIEW"),
        MVI("WEBTOON-MVI"),
        LOGIN("WEBTOON-LOGIN")
    }
}
