/*
 * Lays out a row of badges built from (type, value) string pairs. Each pair becomes either an
 * adult badge view or a styled text view. setBadgeList picks a style from the type and value, a
 * font from the type and the text from the value. It adds every view with the same size and
 * margins read from XML attributes. The row is filled once: after the first non-null call, later
 * calls return without touching the children.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R.styleable
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.AppContextHolder

class BadgeListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Pixel sizes from the bll_ attributes. A missing width or height falls back to WRAP_CONTENT
     * and is passed straight into each badge's layout params.
     */
    private val badgeWidth: Int
    private val badgeHeight: Int
    private val badgeMarginRight: Int
    private val badgeMarginLeft: Int
    /**
     * Set after the first non-null setBadgeList call. It blocks any later call from adding a
     * second set of badges.
     */
    private var isDraw = false

    init {
        val arr = context.obtainStyledAttributes(attrs, styleable.BadgeListLayout)
        badgeWidth = arr.getDimensionPixelSize(styleable.BadgeListLayout_bll_badge_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        badgeHeight = arr.getDimensionPixelSize(styleable.BadgeListLayout_bll_badge_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        badgeMarginRight = arr.getDimensionPixelSize(styleable.BadgeListLayout_bll_badge_margin_right, 0)
        badgeMarginLeft = arr.getDimensionPixelSize(styleable.BadgeListLayout_bll_badge_margin_left, 0)
        arr.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Runs only in the layout editor, sending a preview list through the same setBadgeList
        // path.
        if (isInEditMode) {
            val list = mutableListOf<Pair<String, String>>().apply {
                add("" to "")
                add("" to "")
                add("" to "")
                add("" to "")
                add("" to "")
            }.toTypedArray().toList()

            setBadgeList(list)
        }
    }

    /**
     * A null list returns before isDraw is set, so a later non-null list can still draw. Existing
     * children are never removed here.
     */
    fun setBadgeList(badgeTypeList: List<Pair<String, String>>?) {
        if (badgeTypeList == null) {
            return
        }

        if (isDraw) {
            return
        }

        // Pairs with an empty type are skipped. The remaining pairs keep their order as children.
        badgeTypeList.filter { it.first.isNotEmpty() }
            .map {
                // Only the exact pair ("AGE_LIMIT", "19") gets AdultBadgeView, which takes no
                // style, font or text from this method.
                val badgeView = if (it.first == "AGE_LIMIT" && it.second == "19") {
                    AdultBadgeView(context)
                } else {
                    // The chosen style is applied as the theme of the context the view is built
                    // with. For example, ("STATUS", "SEASON_COMPLETED") gets BadgeBlueDarkOnly,
                    // and an unknown type gets BadgeWhiteDarkOnly.
                    AppCompatTextView(
                        ContextThemeWrapper(
                            context, when (it.first) {
                                "AGE_LIMIT" -> {
                                    when (it.second) {
                                        "12" -> R.style.KwTextView_Font_Bold_BadgeNormal_BadgeGreen
                                        "15" -> R.style.KwTextView_Font_Bold_BadgeNormal_BadgeMint
                                        "19" -> R.style.KwTextView_Font_Medium_BadgeNormal_BadgeOrange
                                        else -> R.style.KwTextView_Font_Bold_BadgeNormal_BadgeWhite
                                    }
                                }

                                "TYPE" -> {
                                    R.style.KwTextView_Font_Bold_BadgeNormal_BadgePink
                                }

                                "STATUS" -> {
                                    when (it.second) {
                                        "COMPLETED", "SEASON_COMPLETED", "END_OF_SEASON" -> {
                                            R.style.KwTextView_Font_Bold_BadgeNormal_BadgeBlueDarkOnly
                                        }

                                        "EPISODES_PUBLISHING" -> {
                                            R.style.KwTextView_Font_Bold_BadgeNormal_BadgeRedDarkOnly
                                        }

                                        else -> {
                                            R.style.KwTextView_Font_Bold_BadgeNormal_BadgeGreyDarkOnly
                                        }
                                    }
                                }

                                else -> {
                                    R.style.KwTextView_Font_Bold_BadgeNormal_BadgeWhiteDarkOnly
                                }
                            }
                        )
                    ).apply {
                        // The font depends only on the type: AGE_LIMIT badges get the medium font,
                        // even where their style name says Bold, and all others get bold.
                        typeface = TypefaceUtil.getTypeface(
                            AppContextHolder.getContext(), if (it.first == "AGE_LIMIT") {
                                com.obnevik.kakaowebtoon.env.R.font.font_medium
                            } else {
                                com.obnevik.kakaowebtoon.env.R.font.font_bold
                            }
                        )

                        // Text depends only on the value, whatever the type. Day codes match all
                        // upper or all lower case only, so "Mon" falls through to raw text.
                        // ("AGE_LIMIT", "15") shows "15" as is.
                        when (it.second) {
                            "MON", "mon" -> {
                                setText(R.string.badge_mon)
                            }

                            "TUE", "tue" -> {
                                setText(R.string.badge_tue)
                            }

                            "WED", "wed" -> {
                                setText(R.string.badge_wed)
                            }

                            "THU", "thu" -> {
                                setText(R.string.badge_thu)
                            }

                            "FRI", "fri" -> {
                                setText(R.string.badge_fri)
                            }

                            "SAT", "sat" -> {
                                setText(R.string.badge_sat)
                            }

                            "SUN","sun" -> {
                                setText(R.string.badge_sun)
                            }

                            "EPISODES_PUBLISHING" -> {
                                setText(R.string.badge_ongoing)
                            }

                            "EPISODES_NOT_PUBLISHING" -> {
                                setText(R.string.badge_hiatus)
                            }

                            "SEASON_COMPLETED","END_OF_SEASON" -> {
                                setText(R.string.badge_completed_season)
                            }

                            "COMPLETED" -> {
                                setText(R.string.badge_completed)
                            }

                            "STOP_SELLING" -> {
                                setText(R.string.badge_not_available)
                            }

                            "alive", "ALIVE" -> {
                                setText(R.string.badge_alive)
                            }

                            "brand", "BRAND" -> {
                                setText(R.string.badge_brand)
                            }

                            else -> {
                                text = it.second
                            }
                        }
                    }
                }.apply {
                    // Every badge, including AdultBadgeView, gets the same width, height and start
                    // and end margins.
                    layoutParams = LayoutParams(badgeWidth, badgeHeight).apply {
                        marginEnd = badgeMarginRight
                        marginStart = badgeMarginLeft
                    }
                }

                // The map runs only for this side effect, and its resulting list is discarded.
                addView(badgeView)
            }

        // Set even when every pair was filtered out, so a later call with real data is ignored.
        isDraw = true
    }
}
