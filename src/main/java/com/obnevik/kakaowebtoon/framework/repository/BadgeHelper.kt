/*
 * Converts badge data from the server into what the webtoon UI shows. The static helpers on the
 * companion do three jobs: they check a title-to-image map for known keys, they fold weekday
 * badges into one, and they map each Badge (plus ranking, label and custom data from Additional)
 * to a styled BadgeType. The adult-badge preference is read in two ways. convertBadgeType reads it
 * from CommonPref on every call. The singleton instance reads it once in init and uses that
 * snapshot in getBadgeMap and getBadgeAdult. Display strings are resolved through the application
 * context from AppContextHolder.
 */
package com.obnevik.kakaowebtoon.framework.repository

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolder
import java.util.Locale

class BadgeHelper {
    /**
     * The companion extends SingletonHolder with the constructor reference, so the shared instance
     * and the static helpers are reached through the same name.
     */
    companion object : SingletonHolder<BadgeHelper>(::BadgeHelper) {
        /**
         * These keys are matched against badge titles, which getBadgeMap uses as map keys.
         */
        const val newKey = "new"
        const val upKey = "up"
        const val adultKey = "19"
        const val restKey = "EPISODES_NOT_PUBLISHING"
        const val newSeasonKey = "season"

        /**
         * Presence of the key is the whole test: values are non-null Strings, so an entry stored
         * with an empty image URL still counts, and a null map gives false.
         */
        fun hasNewBadge(badgeMap: Map<String, String>?) = badgeMap?.getOrElse(newKey) { null } != null
        fun hasUpBadge(badgeMap: Map<String, String>?) = badgeMap?.getOrElse(upKey) { null } != null
        fun hasAdultBadge(badgeMap: Map<String, String>?) = badgeMap?.getOrElse(adultKey) { null } != null
        fun hasRestBadge(badgeMap: Map<String, String>?) = badgeMap?.getOrElse(restKey) { null } != null
        fun hasNewSeasonBadge(badgeMap: Map<String, String>?) = badgeMap?.getOrElse(newSeasonKey) { null } != null

        // Merge all weekdays titles in one the cell
        fun mergeWeekdaysTitles(badges: List<Badge>?): List<Badge>? {
            // Null stays null and an empty list is returned as is.
            if (badges.isNullOrEmpty()) return badges

            // Only merge when there are two or more weekdays
            val weekdayBadges = badges.filter { it.type == "WEEKDAYS" }
            // With zero or one weekday badge the same list instance comes back untouched.
            return if (weekdayBadges.size >= 2) {
                val context = AppContextHolder.getContext()
                // Titles are upper-cased with Locale.ROOT, so "mon" matches too. A null or
                // unmatched title adds an empty entry between the separators. For example, MON and
                // WED give the two short labels joined by ", ".
                val mergedTitle = weekdayBadges.joinToString(", ") {
                    when (it.title?.toUpperCase(Locale.ROOT)) {
                        "MON" -> context.getString(R.string.badge_mon)
                        "TUE" -> context.getString(R.string.badge_tue)
                        "WED" -> context.getString(R.string.badge_wed)
                        "THU" -> context.getString(R.string.badge_thu)
                        "FRI" -> context.getString(R.string.badge_fri)
                        "SAT" -> context.getString(R.string.badge_sat)
                        "SUN" -> context.getString(R.string.badge_sun)
                        else -> ""
                    }
                }

                // The merged badge is appended last, so weekdays move after every other badge.
                // Only its title and type are set here.
                badges.filterNot { it.type == "WEEKDAYS" }.toMutableList().apply {
                    add(Badge(title = mergedTitle, type = "WEEKDAYS"))
                }
            } else badges
        }

        /**
         * Badges from Additional are added first, then converted badges. sortedBy is stable, so
         * badges with equal order keep this insertion order; custom badges (order 99) and
         * FREE_PUBLISHING (order 1) are placed by those values.
         */
        fun convertBadgeType(
            originBadges: List<Badge>?,
            additional: Additional? = null,
            useCommonColors: Boolean = false // 공용 배지 색상을 사용하는 경우
        ): List<BadgeType> {
            val parentContext = AppContextHolder.getContext()
            val badges = ArrayList<BadgeType>()
            additional?.let {
                val rankingSubLabel = it.subLabel
                // ranking
                if (!rankingSubLabel.isNullOrEmpty()) {
                    // A ranking badge is built only when subLabel is non-empty. A null label gives
                    // ranking 0, and a non-numeric label makes toInt throw NumberFormatException.
                    // Rank 1 gets red with 70% alpha; any other rank gets grey with 50%.
                    val ranking = it.label?.toInt() ?: 0
                    val color = if (ranking == 1) R.color.red_dark else R.color.grey_1c
                    val alpha = if (ranking == 1) R.color.white_alpha_70 else R.color.white_alpha_50
                    badges += BadgeType.Ranking(ranking, rankingSubLabel, alpha, color)
                }

                // colored label
                val label = it.label
                val labelBackgroundColor = it.labelBackgroundColor
                // A colored label needs the flag plus a non-empty label and background. The same
                // label may also have produced a ranking badge above.
                if (it.isColoredLabelType && !label.isNullOrEmpty() && !labelBackgroundColor.isNullOrEmpty()) {
                    val textColor = ContextCompat.getColor(parentContext, R.color.white)
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. Unlike the other variants, TextWithColor gets resolved color ints
                    // rather than resource ids.
                    val backgroundColor = Color.parseColor(labelBackgroundColor)
                    badges += BadgeType.TextWithColor(label,backgroundColor,textColor)
                }

                // custom badge
                it.customBadges?.apply {
                    // Each custom string becomes its own Text badge with order 99.
                    forEach { text ->
                        badges += BadgeType.Text(
                            text,
                            R.color.black,
                            R.color.white,
                            order = 99
                        )
                    }
                }
            }

            // Add normal badges
            if (originBadges.isNullOrEmpty()) return badges
            // Each Badge maps to exactly one BadgeType, and unmatched type/title pairs become
            // UnknownBadge. The type branches compare the raw title case-sensitively, while the
            // display lookup upper-cases it.
            val convertedBadges = originBadges.map { badge ->
                val type = badge.type ?: ""
                // A null type or title becomes empty and falls through to UnknownBadge. The
                // display text comes from an upper-cased lookup, where 0 means no resource and the
                // raw title is kept: "wed" shows badge_wed_long, while "Romance" shows as
                // "Romance".
                val title = badge.title ?: ""

                // convert badge titles
                val titleForDisplay = when (title.toUpperCase(Locale.ROOT)) {
                    // WEEK DAYS
                    "MON" -> R.string.badge_mon_long
                    "TUE" -> R.string.badge_tue_long
                    "WED" -> R.string.badge_wed_long
                    "THU" -> R.string.badge_thu_long
                    "FRI" -> R.string.badge_fri_long
                    "SAT" -> R.string.badge_sat_long
                    "SUN" -> R.string.badge_sun_long

                    // STATUS
                    "FREE_PUBLISHING" -> R.string.common_ongoing_free
                    "EPISODES_PUBLISHING" -> R.string.badge_ongoing
                    "EPISODES_NOT_PUBLISHING" -> R.string.badge_hiatus
                    "COMPLETED" -> R.string.badge_completed
                    "END_OF_SEASON" -> R.string.badge_completed_season
                    "STOP_SELLING" -> R.string.badge_not_available
                    "SEASON_COMPLETED" -> R.string.badge_completed_season

                    // GIDAMU PLUS
                    "WAIT_FOR_FREE_PLUS" -> R.string.common_gidamu_plus
                    "WAIT_FOR_FREE_PLUS_TIMER" -> R.string.common_gidamu_plus
                    "WAIT_FOR_FREE_PLUS_EXTENDED" -> R.string.common_gidamu_plus_long

                    "NEW" -> R.string.badge_new
                    "ALIVE" -> R.string.badge_alive
                    "SEASON" -> R.string.badge_new_season
                    "BRAND" -> R.string.badge_brand
                    "EVENT" -> R.string.recomm_label_event
                    else -> 0
                }.takeIf { it != 0 }?.let { parentContext.getText(it).toString() } ?: title

                // convert to BadgeType according to type
                when (type) {
                    "WEEKDAYS" -> BadgeType.Text(
                        text = titleForDisplay,
                        textColor = R.color.black,
                        bgColor = R.color.white
                    )
                    "STATUS" -> when (title) {
                        "EPISODES_PUBLISHING" ->
                            BadgeType.Text(
                                text = titleForDisplay,
                                bgColor = R.color.red_dark,
                                textColor = R.color.white
                            )
                        "EPISODES_NOT_PUBLISHING", "STOP_SELLING" ->
                            BadgeType.Text(
                                text = titleForDisplay,
                                bgColor = R.color.grey_09_dark,
                                textColor = R.color.white
                            )
                        "COMPLETED", "END_OF_SEASON", "SEASON_COMPLETED" ->
                            BadgeType.Text(
                                text = titleForDisplay,
                                bgColor = R.color.blue_dark,
                                textColor = R.color.white
                            )
                        else -> BadgeType.UnknownBadge(type, title)
                    }
                    "INFO" -> when (title) {
                        "EVENT" -> BadgeType.Text(
                            text = titleForDisplay,
                            bgColor = R.color.purple,
                            textColor = R.color.white
                        )
                        "WAIT_FOR_FREE_TIMER", "WAIT_FOR_FREE" ->
                            if (badge.value?.recharged == false)
                                // The grey icon appears only when value.recharged is explicitly
                                // false; true, or a null value or flag, gives the yellow icon.
                                BadgeType.IconWithGidamoo(
                                    bgColor = R.color.grey_88,
                                    iconColor = R.color.white
                                )
                            else BadgeType.IconWithGidamoo(
                                bgColor = R.color.yellow_dark,
                                iconColor = R.color.grey_1c
                            )
                        "FREE_PUBLISHING" ->
                            BadgeType.Text(
                                text = titleForDisplay,
                                textColor = R.color.grey_1c,
                                bgColor = R.color.yellow_dark,
                                order = 1
                            )
                        "WAIT_FOR_FREE_PLUS", "WAIT_FOR_FREE_PLUS_TIMER", "WAIT_FOR_FREE_PLUS_EXTENDED" ->
                            getTextWithGidamooBadge(
                                badge.value?.interval?.let { KWPeriodDuration.parse(it)?.hours } ?: 0,
                                titleForDisplay,
                                useCommonColors,
                                badge.value?.recharged ?: false
                            )
                        else -> BadgeType.UnknownBadge(type, title)
                    }
                    "TYPE" -> BadgeType.Text(
                        text = titleForDisplay,
                        bgColor = R.color.pink,
                        textColor = R.color.white
                    )
                    "SERVICE", "CONNECT" -> BadgeType.Text(
                        text = titleForDisplay,
                        bgColor = R.color.black,
                        textColor = R.color.white
                    )
                    "NEW" -> BadgeType.Text(
                        text = titleForDisplay,
                        bgColor = R.color.red,
                        textColor = R.color.white
                    )
                    "UP" -> BadgeType.Text(
                        text = titleForDisplay.toUpperCase(Locale.ROOT),
                        bgColor = R.color.black,
                        textColor = R.color.white
                    )
                    "AGE_LIMIT" -> when (title) {
                        "19" -> BadgeType.Adult
                        "15" -> BadgeType.Text(
                            text = titleForDisplay,
                            bgColor = R.color.mint,
                            textColor = R.color.white
                        )
                        "12" -> BadgeType.Text(
                            text = titleForDisplay,
                            bgColor = R.color.green,
                            textColor = R.color.white
                        )
                        else -> BadgeType.UnknownBadge(type, title)
                    }
                    else -> BadgeType.UnknownBadge(type, title)
                }
            }

            // 성인 배지 표시 설정에 따라 성인 배지를 제외함
            badges.addAll(convertedBadges.filter { it !is BadgeType.Adult || CommonPref.get().isDisplayAdultBadge })

            // order 값 기준으로 정렬하여 return
            return badges.sortedBy { it.order }
        }

        /**
         * The hour count comes from the badge's interval via KWPeriodDuration; a null interval or
         * a null parse result passes 0. String.format puts the hour into a format specifier in the
         * text, so "%d h" with 3 gives "3 h", and extra arguments are ignored.
         */
        private fun getTextWithGidamooBadge(
            hour: Int,
            title: String?,
            useCommonColors: Boolean,
            isRecharged: Boolean
        ): BadgeType.TextWithGidamoo {
            val context = AppContextHolder.getContext()
            // convertBadgeType always passes a non-null titleForDisplay, so this fallback is not
            // reached from there.
            val subText = title ?: context.getText(R.string.common_gidamu_plus).toString()
            // A recharged state inverts the icon: a dark background with a yellow icon instead of
            // a white background with a grey icon.
            val iconBgColor = if (isRecharged) R.color.grey_1c else R.color.white
            val iconTextColor = if (isRecharged) R.color.yellow_dark else R.color.grey_88
            val text = subText.format(hour)
            // useCommonColors swaps only the pill's background and text colors; the icon colors
            // are the same either way.
            return if (useCommonColors) {
                BadgeType.TextWithGidamoo(
                    text = text,
                    bgColor = R.color.common_badge_bg_color,
                    textColor = R.color.common_badge_text_color,
                    iconBgColor = iconBgColor,
                    iconColor = iconTextColor
                )
            } else {
                BadgeType.TextWithGidamoo(
                    text = text,
                    bgColor = R.color.white,
                    textColor = R.color.grey_1c,
                    iconBgColor = iconBgColor,
                    iconColor = iconTextColor
                )
            }
        }
    }

    /**
     * This is a snapshot taken in init, so later changes to CommonPref do not reach this
     * instance's methods, unlike convertBadgeType.
     */
    private var _isDisplayAdultBadge: Boolean = true
    val isDisplayAdultBadge get() = _isDisplayAdultBadge

    init {
        _isDisplayAdultBadge = CommonPref.get().isDisplayAdultBadge
    }

    /**
     * A null or empty list gives null, but a list whose entries are all filtered out gives an
     * empty map. LinkedHashMap keeps list order; with duplicate titles the last imageUrl wins,
     * null titles are skipped and a null imageUrl is stored as empty.
     */
    fun getBadgeMap(list: List<Badge>?): HashMap<String, String>? {
        if (list.isNullOrEmpty()) return null

        val hashMap = LinkedHashMap<String, String>()
        list.filter { it.title != adultKey || isDisplayAdultBadge }.forEach {
            it.title?.let { title ->
                hashMap[title] = it.imageUrl ?: ""
            }
        }

        return hashMap
    }

    /**
     * This keeps only adult-titled badges, and only while the snapshot allows them. All such
     * badges share one key, so the map holds at most one entry.
     */
    fun getBadgeAdult(list: List<Badge>?): HashMap<String, String>? {
        if (list.isNullOrEmpty()) return null

        val hashMap = LinkedHashMap<String, String>()
        list.filter { it.title == adultKey && isDisplayAdultBadge }.forEach {
            it.title?.let { title ->
                hashMap[title] = it.imageUrl ?: ""
            }
        }

        return hashMap
    }
}
