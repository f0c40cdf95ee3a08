/*
 * Turns string resources into styled text. format fills %-placeholders in a CharSequence while
 * keeping its spans. handleAnnotation then swaps the Annotation spans left by <annotation> tags
 * for colour, bold and clickable-link spans. The public entry points load text with getText or
 * getQuantityText so those spans survive, format it with the KWRegion locale, and then call
 * handleAnnotation. getAppliedSpannableStringToList also splits the result around the first
 * annotation.
 */
package com.obnevik.kakaowebtoon.env.common

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.obnevik.kakaowebtoon.env.R
import java.text.BreakIterator
import java.util.Locale
import java.util.regex.Pattern

/**
 * Localization 내 String 관련 Helper Class
 */
object KWString {
    /**
     * Group 1 is the argument selector ("2$", "<" or empty), group 2 holds the flags, width and
     * precision, and group 3 is the conversion, where t/T takes a suffix letter; for example
     * "%-5.2f" gives the groups "", "-5.2" and "f".
     */
    val FORMAT_SEQUENCE: Pattern = Pattern.compile(
        "%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])"
    )

    /**
     * Html 태그를 파싱하여 SpannableString 생성 (interactive html)
     */
    fun getAppliedSpannableString(
        context: Context,
        @StringRes resId: Int,
        args: Array<Any?>,
        linkColor: Int = ContextCompat.getColor(context, R.color.common_title_text_color),
        link: ((String) -> Unit)? = null
    ): SpannableString {
        // getText keeps the resource's annotation spans, so they reach handleAnnotation; link
        // receives the value of a tapped link annotation.
        return handleAnnotation(
            context,
            KWString.format(context.getText(resId), *args),
            linkColor,
            link
        )
    }

    /**
     * 로컬라이징 사용하기 위한 format
     *
     * @param format A format string
     * @param args Format string arguments.
     * @return A string formatted with the specified locale and arguments, preserving styled text, if present.
     */
    fun format(
        format: CharSequence,
        vararg args: Any?
    ): SpannedString {
        // Locale-sensitive conversions follow the app region rather than the device default, so
        // %.1f of 1.5 gives "1,5" in a locale that uses a comma as decimal separator.
        return KWString.format(KWRegion.currentLocale, format, *args)
    }

    /**
     * @param locale The locale to apply; must not be null.
     * @param format A format string
     * @param args Format string arguments.
     * @return A string formatted with the specified locale and arguments, preserving styled text, if present.
     */
    fun format(
        locale: Locale,
        format: CharSequence,
        vararg args: Any?
    ): SpannedString {
        // %n becomes a line break and %% a literal percent sign.
        val formatSb = SpannableStringBuilder(format)
        // Starts at -1 so the first unnumbered placeholder takes args[0]; "n$" placeholders do not
        // advance it, so "%2$s %s" with ("a", "b") gives "b a".
        var argIndex = -1
        var i = 0
        while (i < formatSb.length) {
            val matcher = KWString.FORMAT_SEQUENCE.matcher(formatSb)
            if (!matcher.find(i)) {
                break
            }
            val argumentStart = matcher.start()
            val argumentEnd = matcher.end()
            val argumentIndex = matcher.group(1)
            val modifier = matcher.group(2)
            val conversion = matcher.group(3)
            val arg: CharSequence?
            if ("%" == conversion) {
                arg = "%"
            } else if ("n" == conversion) {
                arg = "\n"
            } else {
                val argIndex0: Int
                if (argumentIndex == null || argumentIndex.isEmpty()) {
                    argIndex0 = ++argIndex
                } else if ("<" == argumentIndex) {
                    // "<" reuses the last unnumbered argument, so "%s %<s" with ("x") gives "x x";
                    // before any unnumbered placeholder the index is still -1 and the lookup below
                    // throws.
                    argIndex0 = argIndex
                } else {
                    // A selector such as "3$" drops its dollar sign and becomes zero-based index
                    // 2.
                    argIndex0 =
                        argumentIndex.substring(0, argumentIndex.length - 1).toInt() - 1
                }

                val argItem = args[argIndex0]
                // Only %s with a Spanned argument keeps its styling; every other case goes through
                // String.format as plain text, with the selector dropped because exactly one
                // argument is passed.
                arg = if ("s" == conversion && argItem is Spanned) {
                    argItem
                } else {
                    String.format(locale, "%$modifier$conversion", argItem)
                }
            }

            formatSb.replace(argumentStart, argumentEnd, arg)
            // Resuming after the inserted text keeps percent signs that come from arguments, or
            // from a %% replacement, from being parsed again, so "50%% off" becomes "50% off".
            i = argumentStart + arg!!.length
        }

        return SpannedString(formatSb)
    }

    /**
     * QuantityText resource에 arg 삽입 (interactive html)
     */
    fun getAppliedSpannableQuantityString(
        context: Context,
        @PluralsRes resId: Int,
        quantity: Int,
        arg: String
    ): SpannableString {
        // getQuantityText picks the plural form, but only arg is inserted, not quantity; with no
        // callback passed, link annotations here are underlined but ignore taps.
        val text = context.resources.getQuantityText(resId, quantity)
        return handleAnnotation(
            context,
            KWString.format(text, arg)
        )
    }

    /**
     * QuantityText resource에 여러 arg 삽입 (interactive html)
     */
    fun getAppliedSpannableQuantityString(
        context: Context,
        @PluralsRes resId: Int,
        quantity: Int,
        vararg args: Any?
    ): SpannableString {
        val text = context.resources.getQuantityText(resId, quantity)
        return handleAnnotation(
            context,
            KWString.format(text, *args)
        )
    }

    /**
     * Html 태그를 파싱하여 SpannableString/List 생성 (interactive html)
     *
     *  @param resId (like resource file name) like "R.string...."
     *  @param arg (args for replace to parameter as spannableStr)
     *  @return first : Ordered List<CharSequence>, second : Spannable index for analyze
     */
    fun getAppliedSpannableStringToList(
        context: Context,
        @StringRes resId: Int,
        arg: String
    ): Pair<List<CharSequence>, Int>? {
        val spanList = arrayListOf<CharSequence>()
        // An empty arg returns null before the resource is read.
        if (arg.isEmpty()
        ) {
            return null
        } else {
            val formattedText = KWString.format(context.getText(resId), arg)
            val annotationArray =
                formattedText.getSpans(
                    0,
                    formattedText.length,
                    Annotation::class.java
                )
            // Only the first span returned by getSpans is used to split the text, so the resource
            // needs at least one annotation for these offsets to be usable.
            val annotationArrayElement = annotationArray.firstOrNull()

            val annotationStartNum =
                formattedText.getSpanStart(annotationArrayElement)
            val annotationEndNum =
                formattedText.getSpanEnd(annotationArrayElement)
            // Formatting the same resource with the same argument again yields the same text, so
            // the offsets read from formattedText also fit resultSpannable.
            val resultSpannable =
                handleAnnotation(context, KWString.format(context.getText(resId), arg))

            val spannable =
                resultSpannable.subSequence(annotationStartNum, annotationEndNum)
            // The annotated piece is added first, then any leading text is inserted at index 0 and
            // any trailing text appended, so "Read NOW today" annotated on "NOW" (5 to 8) gives
            // ["Read ", "NOW", " today"] and index 1.
            spanList.add(spannable)

            // case1 : 0 != s, e
            if (annotationStartNum > 0)
                spanList.add(0, resultSpannable.subSequence(0, annotationStartNum))

            // case2 : s, e != Text Length
            if (annotationEndNum < resultSpannable.length)
                spanList.add(
                    resultSpannable.subSequence(
                        annotationEndNum,
                        resultSpannable.length
                    )
                )
            return spanList to spanList.indexOf(spannable)
        }
    }

    // Util
    /**
     * Html 태그에 대응되는 Span으로 교체
     */
    private fun handleAnnotation(
        context: Context,
        string: SpannedString,
        linkColor: Int = -1,
        link: ((String) -> Unit)? = null
    ): SpannableString {
        val annotations = string.getSpans(0, string.length, Annotation::class.java)

        // The copy has the same text as string, so offsets read from string place the new spans
        // correctly.
        val spannable = SpannableString(string)
        for (s in annotations) {
            if (s.key == "color") {
                // Values other than "white" and "grey" are looked up as colour resource names in
                // the app package and must exist, since getIdentifier returns 0 for unknown names.
                val color = when (s.value) {
                    "white" -> R.color.common_button_text_normal_color
                    "grey" -> R.color.grey13
                    else -> {
                        context.resources.getIdentifier(s.value, "color", context.packageName)
                    }
                }
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    string.getSpanStart(s),
                    string.getSpanEnd(s),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (s.key == "style" && s.value == "bold") {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    string.getSpanStart(s),
                    string.getSpanEnd(s),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (s.key == "link") {
                // A tap passes this annotation's value to link; when no callback was given, the
                // tap does nothing.
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        link?.invoke(s.value)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = true
                    }
                }
                spannable.setSpan(
                    clickableSpan,
                    string.getSpanStart(s),
                    string.getSpanEnd(s),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    /**
     * Grapheme 계산
     */
    fun String.getGraphemeCount(): Int {
        // Counts character break boundaries, so "e" followed by a combining accent counts as 1; an
        // empty string gives 0 because next() returns DONE at once.
        val iterator = BreakIterator.getCharacterInstance(KWRegion.currentLocale)
        iterator.setText(this)
        var count = 0
        while (iterator.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }
}
