/*
 * Turns domain badge descriptions into the view models that BadgeListView draws. Entries that
 * cannot or should not be shown are filtered out first. Each remaining entry is then mapped one to
 * one, keeping its order. Most color fields hold color resource ids, and colorResToColorInt
 * resolves them to color ints. A null input list gives a null result rather than an empty one.
 */
package com.obnevik.kakaowebtoon.app.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

object BadgeUtils {
    /**
     * If the resource id cannot be found, black is used, so one bad color id does not make the
     * whole badge list fail.
     */
    private fun colorResToColorInt(@ColorRes color: Int, res: Resources): Int {
        return try {
            res.getColorFromId(color)
        } catch (e: Resources.NotFoundException) {
            res.getColorFromId(R.color.black)
        }
    }

    /**
     * The default for adultBadgeVisible is read from CommonPref through Koin on each call that
     * leaves it out, so a changed preference applies to the next conversion.
     */
    fun convertViewDataToBadgeType(
        context: Context,
        badgeTypes: List<BadgeType>?,
        adultBadgeVisible: Boolean = KoinHelper.getObj<CommonPref>().isDisplayAdultBadge
    ): List<BadgeListView.BadgeType>? {
        if (badgeTypes == null) {
            return null
        }

        // Example: [Adult, Text, UnknownBadge] with adultBadgeVisible false becomes [Text]. With
        // adultBadgeVisible true it becomes [Adult, Text].
        val res = context.resources
        val arrayList = badgeTypes.filterNot { it is BadgeType.UnknownBadge }
            .filterNot { !adultBadgeVisible && it is BadgeType.Adult }

        // TextWithColor already carries color ints, so its colors pass through unresolved and it
        // maps onto the plain Text view type. TextWithIcon passes iconColor through unresolved
        // while resolving its other colors. Both Gidamoo variants always use the fixed damoo
        // drawables. UnknownBadge entries were removed above, so its throwing branch is only there
        // to keep the when exhaustive.
        return arrayList.mapTo(ArrayList(arrayList.size)) { vhType ->
            when (vhType) {
                is BadgeType.Icon -> BadgeListView.BadgeType.Icon(
                    bgColor = colorResToColorInt(vhType.bgColor, res),
                    iconResId = vhType.iconResId,
                    iconColor = colorResToColorInt(vhType.iconColor, res)
                )
                is BadgeType.Text -> BadgeListView.BadgeType.Text(
                    text = vhType.text,
                    textColor = colorResToColorInt(vhType.textColor, res),
                    bgColor = colorResToColorInt(vhType.bgColor, res)
                )
                is BadgeType.TextWithColor -> BadgeListView.BadgeType.Text(
                    text = vhType.text,
                    textColor = vhType.textColor,
                    bgColor = vhType.bgColor
                )
                is BadgeType.TextWithIcon -> BadgeListView.BadgeType.TextWithIcon(
                    text = vhType.text,
                    textColor = colorResToColorInt(vhType.textColor, res),
                    bgColor = colorResToColorInt(vhType.bgColor, res),
                    iconResId = vhType.iconResId,
                    iconColor = vhType.iconColor
                )
                is BadgeType.IconWithGidamoo -> BadgeListView.BadgeType.IconWithGidamoo(
                    bgColor = colorResToColorInt(vhType.bgColor, res),
                    iconResId = R.drawable.ico_damoo_normal,
                    iconLargeResId = R.drawable.ico_damoo_large,
                    iconColor = colorResToColorInt(vhType.iconColor, res)
                )
                is BadgeType.TextWithGidamoo -> BadgeListView.BadgeType.TextWithGidamoo(
                    text = vhType.text,
                    textColor = colorResToColorInt(vhType.textColor, res),
                    bgColor = colorResToColorInt(vhType.bgColor, res),
                    iconResId = R.drawable.ico_damoo_normal,
                    iconLargeResId = R.drawable.ico_damoo_large_24,
                    iconColor = colorResToColorInt(vhType.iconColor, res),
                    iconBgColor = colorResToColorInt(vhType.iconBgColor, res)
                )
                is BadgeType.Adult -> BadgeListView.BadgeType.Adult
                is BadgeType.Ranking ->
                    BadgeListView.BadgeType.Ranking(
                        rankNum = vhType.rankNum,
                        rankUpDown = vhType.rankUpDown,
                        upDownTextColor = colorResToColorInt(vhType.upDownTextColor, res),
                        bgColor = colorResToColorInt(vhType.bgColor, res)
                    )
                is BadgeType.UnknownBadge -> throw WebtoonException("Not support type : $vhType")
            }
        }
    }
}
