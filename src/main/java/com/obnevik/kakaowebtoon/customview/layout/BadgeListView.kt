/*
 * Shows a single row of badges. setBadgeTypeList turns each BadgeType into one child view, and
 * onMeasure and onLayout place those children left to right with a fixed horizontal gap. The badge
 * size tier (small, large or very large) comes from this view's own layout height, and it drives
 * text size, padding, icon choice and some widths. onMeasure adds up the child widths and gaps and
 * squeezes the first child that overflows into the width left. onLayout places the children from
 * the alignment offset. Text and spacing styles come from XML attributes, which are read once in
 * the constructor.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView
import com.obnevik.kakaowebtoon.customview.widget.DamooBadgeView
import com.obnevik.kakaowebtoon.customview.widget.RankingBadgeView
import com.obnevik.kakaowebtoon.env.R.drawable
import com.obnevik.kakaowebtoon.env.R.font
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.spToPxFloat

class BadgeListView : FrameLayout {
    companion object {
        /**
         * Both attributes are read from one TypedArray; their positions in this array (0 and 1)
         * are the indices passed to the getters, found through indexOf.
         */
        private val ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    }

    private var mBadgeTypeList: List<BadgeType>? = null

    /**
     * Pixel size from android:textSize. Zero, the default, means createBadgeView derives the size
     * from the height tier instead.
     */
    private val mTextSize: Int
    private val mTextColor: Int
    private var mTextFont: Typeface? = null

    private val mInnerPaddingHorizontal: Int
    private val mInnerPaddingVertical: Int
    /**
     * Kept mutable because createBadgeView writes its fallback back into it. Once a positive value
     * is stored, every later badge and createTextView reuse that value.
     */
    private var mPaddingLeftRight: Int
    private val mPaddingTopBottom: Int

    /**
     * 1 (the default) aligns children to the left padding; 0 and any other value use the centred
     * offset in getAlignmentChildLeft.
     */
    private val mAlignment: Int

    /**
     * Corner radius in pixels, 5dp by default. It is shared by the setBackgroundColor helper and
     * the Gidamoo text badge.
     */
    private val cornerRadius: Float

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val density = resources.displayMetrics.density

        context.obtainStyledAttributes(attrs, ATTRS).apply {
            // Read as a pixel offset, so a fractional dimension is truncated toward zero.
            mTextSize = getDimensionPixelOffset(ATTRS.indexOf(android.R.attr.textSize), 0)
            mTextColor = getColor(ATTRS.indexOf(android.R.attr.textColor), Color.WHITE)
        }.recycle()

        context.obtainStyledAttributes(attrs, R.styleable.BadgeListView).apply {
            // Falls back to the bold font. The typeface is not loaded in edit mode, so the preview
            // keeps the default typeface.
            val f = getResourceId(R.styleable.BadgeListView_blv_text_font, font.font_bold)
            if (f > 0 && !isInEditMode) {
                mTextFont = TypefaceUtil.getTypeface(context, f)
            }
            mInnerPaddingHorizontal = this.getDimensionPixelSize(R.styleable.BadgeListView_blv_badge_gap_horizontal, 2f.dpToPx(density))
            mInnerPaddingVertical = this.getDimensionPixelSize(R.styleable.BadgeListView_blv_badge_gap_vertical, 0)
            mPaddingLeftRight = this.getDimensionPixelSize(R.styleable.BadgeListView_blv_text_padding_horizontal, 0)
            mPaddingTopBottom = this.getDimensionPixelSize(R.styleable.BadgeListView_blv_text_padding_vertical, 0)
            mAlignment = this.getInt(R.styleable.BadgeListView_blv_alignment, 1)

            cornerRadius = this.getDimension(R.styleable.BadgeListView_blv_badge_corner_radius, 5f.dpToPxFloat(density))
        }.recycle()
    }

    /**
     * Describes one badge. Each of the seven subtypes maps to one branch in createBadgeView, which
     * chooses the child view class and its styling.
     */
    sealed class BadgeType {
        object Adult : BadgeType()

        data class Ranking(
            val rankNum: Int,
            val rankUpDown: String,
            val upDownTextColor: Int,
            val bgColor: Int
        ) : BadgeType()

        data class Text(
            val text: String,
            val textColor: Int,
            val bgColor: Int,
            val bgStrokeColor: Int = 0,
            val bgStrokeWidthDp: Float = 0f
        ) : BadgeType()

        data class TextWithIcon(
            val text: String,
            val textColor: Int,
            val bgColor: Int,
            @DrawableRes val iconResId: Int,
            val iconColor: Int
        ) : BadgeType()

        data class Icon(
            val bgColor: Int,
            val iconResId: Int,
            val iconColor: Int
        ) : BadgeType()

        data class TextWithGidamoo(
            val text: String,
            val textColor: Int,
            val bgColor: Int,
            @DrawableRes val iconResId: Int,
            @DrawableRes val iconLargeResId: Int,
            val iconColor: Int,
            val iconBgColor: Int
        ) : BadgeType()

        data class IconWithGidamoo(
            val bgColor: Int,
            @DrawableRes val iconResId: Int,
            @DrawableRes val iconLargeResId: Int,
            val iconColor: Int
        ) : BadgeType()
    }

    /**
     * Builds one child view for a badge. The size tier is read from this view's layoutParams, so
     * badges built before the view has layout params all fall into the small tier.
     */
    private fun createBadgeView(badgeType: BadgeType): View {
        val density = resources.displayMetrics.density

        // WRAP_CONTENT and MATCH_PARENT are negative constants, so either one lands in the small
        // tier below.
        val badgeHeight = layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // With density 2, a 40px height passes the 17dp (34px) check but not the 23dp (46px)
        // check, so the tier is large.
        val isVeryLarge = badgeHeight > 23f.dpToPx(density)
        val isLarge = !isVeryLarge && badgeHeight > 17f.dpToPx(density)
        val isSmall = !isVeryLarge && !isLarge

        fun createTextView(): AppCompatTextView {
            return AppCompatTextView(context).apply {
                mTextFont?.let {
                    typeface = it
                }
                gravity = Gravity.CENTER
                includeFontPadding = false
                setPadding(mPaddingLeftRight, mPaddingTopBottom, mPaddingLeftRight, mPaddingTopBottom)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
                )
            }
        }
        // An explicit android:textSize wins. Otherwise the very large tier uses 13sp, large uses
        // 11sp and small uses 10sp, converted to pixels.
        val textSize = if (mTextSize > 0) mTextSize.toFloat() else (
            if (isVeryLarge) 13f else if (isLarge) 11f else 10f
        ).spToPxFloat(density)
        // The 5dp fallback applies only to the large tier; the small and very large tiers both get
        // 4dp.
        mPaddingLeftRight = (mPaddingLeftRight.takeIf { it > 0 } ?: if (isLarge)  5f.dpToPx(density) else 4f.dpToPx(density))

        return when (badgeType) {
            BadgeType.Adult -> {
                AdultBadgeView(context, null, 0, !isSmall).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                    )
                }
            }
            is BadgeType.Ranking -> {
                // Only the large tier gets the wider 64dp and the 6dp side padding; the very large
                // tier shares the small values.
                val badgeWidth = (if (isLarge) 64 else 60).dpToPx(density)
                val padding = (if (isLarge) 6 else 4).dpToPx(density)
                val upDownTextSize = (if (isLarge) 12 else 11).spToPxFloat(density)

                RankingBadgeView(context).apply {
                    layoutParams = LayoutParams(
                        badgeWidth,
                        LayoutParams.MATCH_PARENT
                    )
                    setPadding(padding, 0, padding, 0)
                    setRankInfo(badgeType.rankNum, badgeType.rankUpDown, badgeType.upDownTextColor, upDownTextSize, textSize)
                    setBackgroundColor(this, badgeType.bgColor)
                }
            }
            is BadgeType.Text -> {
                createTextView().apply {
                    text = badgeType.text
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    setTextColor(badgeType.textColor)
                    setBackgroundColor(this, badgeType.bgColor, badgeType.bgStrokeColor, badgeType.bgStrokeWidthDp)
                }
            }
            is BadgeType.TextWithIcon -> {
                createTextView().apply {
                    text = badgeType.text
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    setTextColor(badgeType.textColor)
                    // The left padding is zero so the compound icon sits on the badge's left edge;
                    // the text keeps the right padding.
                    setPadding(0, mPaddingTopBottom, mPaddingLeftRight, mPaddingTopBottom)
                    setBackgroundColor(this, badgeType.bgColor)

                    // Below Q the drawable is mutated, so the colour filter changes only this copy
                    // and not the shared constant state of the resource.
                    val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AppCompatResources.getDrawable(context, badgeType.iconResId)
                    } else {
                        AppCompatResources.getDrawable(context, badgeType.iconResId)?.mutate()
                    }

                    val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        badgeType.iconColor,
                        BlendModeCompat.SRC_ATOP
                    )
                    icon?.colorFilter = colorFilter
                    setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                }
            }
            is BadgeType.Icon -> {
                // The width is set to badgeHeight so the icon badge is square when the height is a
                // pixel value. When the height is wrap or match, that same mode is used for the
                // width.
                AppCompatImageView(context).apply {
                    setImageResource(badgeType.iconResId)
                    setBackgroundColor(this, badgeType.bgColor)
                    imageTintList = ColorStateList.valueOf(badgeType.iconColor)
                    layoutParams = LayoutParams(
                        badgeHeight,
                        LayoutParams.MATCH_PARENT
                    )
                }
            }
            is BadgeType.TextWithGidamoo -> {
                DamooBadgeView(context).apply {
                    text = badgeType.text
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    setTextColor(badgeType.textColor)
                    // Calls the badge view's own background setter, not this class's shape helper.
                    // Rounding comes from the cornerRadius set next.
                    setBackgroundColor(badgeType.bgColor)
                    cornerRadius = this@BadgeListView.cornerRadius
                    val iconPadding = if(isVeryLarge) 4f.dpToPx(density) else 3f.dpToPx(density)
                    // Horizontal end padding: 5dp for very large, 6dp for large and 4dp for small.
                    val hPadding = if(isVeryLarge) 5f.dpToPx(density) else (if (isLarge) 6f.dpToPx(density) else 4f.dpToPx(density))

                    this.includeFontPadding = false
                    setPadding(0, mPaddingTopBottom, hPadding, mPaddingTopBottom)
                    this.maxLines = 1
                    this.ellipsize = TextUtils.TruncateAt.END
                    // The large icon is used only for the very large tier. The icon-only Gidamoo
                    // badge below switches to the large icon for both large and very large.
                    setCompoundDrawablesWithIntrinsicBounds (if(isVeryLarge) badgeType.iconLargeResId else badgeType.iconResId, 0, 0, 0)
                    compoundDrawablePadding = iconPadding
                    setIconColor(badgeType.iconColor)
                    setIconBgColor(badgeType.iconBgColor)
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                    )
                }
            }
            is BadgeType.IconWithGidamoo -> {
                AppCompatImageView(context).apply {
                    setImageResource(if (!isSmall) badgeType.iconLargeResId else badgeType.iconResId)
                    setBackgroundColor(this, badgeType.bgColor)
                    imageTintList = ColorStateList.valueOf(badgeType.iconColor)
                    layoutParams = LayoutParams(
                        badgeHeight,
                        LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
    }

    /**
     * Gives the x where the first child starts. For example, if width is 300, measuredWidth is 200
     * and paddingLeft is 8, the centred value is 58.
     */
    private fun getAlignmentChildLeft(): Int {
        return when (mAlignment) {
            0 -> (width - measuredWidth) / 2 + paddingLeft
            1 -> paddingLeft
            else -> (width - measuredWidth) / 2 + paddingLeft
        }
    }

    /**
     * Gives the view a rounded fill using cornerRadius. The stroke is added only when a non-zero
     * width in dp is given; its colour defaults to black.
     */
    private fun setBackgroundColor(view: View, backgroundColor: Int, bgStrokeColor: Int = Color.BLACK, bgStrokeWidthDp: Float = 0f) {
        val shapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(this.cornerRadius)
                .build()
        )

        shapeDrawable.fillColor = ColorStateList.valueOf(backgroundColor)
        if (bgStrokeWidthDp != 0f) {
            shapeDrawable.strokeColor = ColorStateList.valueOf(bgStrokeColor)
            shapeDrawable.strokeWidth = bgStrokeWidthDp.dpToPxFloat()
        }

        view.background = shapeDrawable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only the layout preview fills the view with sample badges. At runtime the list must come
        // from setBadgeTypeList.
        if (isInEditMode) {
            val badgeList = mutableListOf<BadgeType>(
                BadgeType.Ranking(rankNum = 1, "new", Color.WHITE, Color.RED),
                BadgeType.Ranking(rankNum = 2, "1", Color.WHITE, Color.BLACK),
                BadgeType.IconWithGidamoo(Color.WHITE, drawable.ico_damoo_normal, drawable.ico_damoo_large, Color.BLACK),
                BadgeType.TextWithGidamoo("3다무", Color.BLACK, Color.WHITE, drawable.ico_damoo_normal, drawable.ico_damoo_large, Color.BLACK, Color.YELLOW),
                BadgeType.Text("신작", Color.WHITE, Color.RED),
                BadgeType.Text("UP", Color.RED,Color.WHITE, Color.RED, 1f),
                BadgeType.Text("#판타지", Color.WHITE,Color.BLACK),
                BadgeType.TextWithIcon("#판타지로맨스", Color.WHITE,Color.BLUE, drawable.ico_damoo_normal, Color.YELLOW),
                BadgeType.Adult
            )
            setBadgeTypeList(badgeList)
        }
    }

    /**
     * Children are placed left to right from the start offset, with the gap in front of every
     * child except the first. Placement stops at the first child whose right edge would pass the
     * right padding, so later children are laid out with empty bounds.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount = childCount
        // All children share top 0 and use their own measured height as the bottom edge, so
        // paddingTop is not applied here.
        var startX = getAlignmentChildLeft()

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            startX += if (i > 0) mInnerPaddingHorizontal else 0
            val endX = startX + childWidth
            val endY = childHeight

            // Compares against the measured width minus paddingRight, so the child that onMeasure
            // squeezed to fit still passes this check.
            if (this.measuredWidth - paddingRight < endX) {
                for (j in i until childCount) getChildAt(j).layout(0, 0, 0, 0)
                break;
            } else {
                childView.layout(startX, 0, endX, endY)
                startX = endX
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width available for badges, without padding. It is only checked when the parent's
        // mode is not UNSPECIFIED.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var measuredWidth = 0
        val childCount = childCount
        var previousButtonHeight = 0
        loop@ for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Measured with no used width, so each child is first sized as if it had the whole row
            // to itself.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val childWidth = childView.measuredWidth
            measuredWidth += childWidth + if (i > 0) mInnerPaddingHorizontal else 0

            val childLayoutParams = childView.layoutParams as LayoutParams
            // The measured size is written back into the child's layout params. Later measure
            // passes then see fixed pixel sizes instead of wrap or match values.
            childLayoutParams.width = childWidth
            childLayoutParams.height = childView.measuredHeight
            val childHeight = childLayoutParams.height
            // The first child's height, unless it is zero, sets the row height; later children do
            // not change it.
            if (previousButtonHeight == 0) {
                previousButtonHeight = childHeight
            }

            // The first child that overflows is squeezed into the width that is left
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && measuredWidth > widthSize) {
                // Example: widthSize is 100 and the gap is 2, with children 40, 30 and 50 wide.
                // The running total reaches 124 at the third child, so remainingWidth is 100 - 124
                // + 50 = 26 and measuredWidth becomes 100. Children after the break are not
                // measured again in this pass.
                val remainingWidth = widthSize - measuredWidth + childLayoutParams.width
                val childWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(
                        remainingWidth,
                        MeasureSpec.EXACTLY
                    )
                val childHeightMeasureSpec = getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom + childLayoutParams.topMargin + childLayoutParams.bottomMargin,
                    childLayoutParams.height
                )
                childView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                measuredWidth += remainingWidth - childWidth
                break@loop
            }
        }
        // Because this spec is EXACTLY, resolveSize returns its size, so the final width is the
        // content width plus the left and right padding.
        val finalMeasureSpec =
            MeasureSpec.makeMeasureSpec(measuredWidth + paddingLeft + paddingRight, MeasureSpec.EXACTLY)
        val averageButtonWidth = measuredWidth
        setMeasuredDimension(
            resolveSize(averageButtonWidth, finalMeasureSpec),
            resolveSize(previousButtonHeight, heightMeasureSpec)
        )
    }

    /**
     * Replaces all children with one badge per entry, in list order. Null or an empty list leaves
     * the view empty. Call this after the view has its layout params so the size tier is right.
     */
    fun setBadgeTypeList(badgeTypeList: List<BadgeType>?) {
        this.mBadgeTypeList = badgeTypeList
        removeAllViews()

        badgeTypeList?.let {
            for (i in 0 until it.size) {
                addView(createBadgeView(it[i]))
            }
        }
    }
}
