/*
 * Binding adapters and a helper that give views rounded backgrounds or rounded clipping. The
 * drawable variants build a Material shape with per-corner radii in dp and fill it with one solid
 * color. They add a stroke only when its width is positive, then set the shape as the view's
 * background. The outline variants instead install a ViewOutlineProvider and turn on
 * clipToOutline, so the view's own content is clipped to a rounded rectangle.
 */
package com.obnevik.kakaowebtoon.customview

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.databinding.BindingAdapter
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat

/**
 * Not a binding adapter, so it is called from code. Only the two left corners are rounded; the
 * right ones stay square.
 */
fun View.setLeftMaterialDrawable(
    cornerRadius: Int = 0,
    backgroundColor: Int = Color.BLACK,
    strokeColor: Int = Color.BLACK,
    strokeWidth: Int = 0
) {
    val shapeModel = ShapeAppearanceModel.builder()
        .setTopLeftCornerSize(cornerRadius.dpToPxFloat())
        .setTopRightCornerSize(0f)
        .setBottomLeftCornerSize(cornerRadius.dpToPxFloat())
        .setBottomRightCornerSize(0f)
        .build()

    val drawable = MaterialShapeDrawable(shapeModel).apply {
        fillColor = ColorStateList.valueOf(backgroundColor)
    }
    // A zero or negative width leaves the shape unstroked, so strokeColor is then ignored.
    if (strokeWidth > 0) {
        drawable.strokeColor = ColorStateList.valueOf(strokeColor)
        drawable.strokeWidth = strokeWidth.dpToPxFloat()
    }
    background = drawable
}

/**
 * The value is used as pixels, not dp, and truncated: 12.7 becomes a 12 px margin. Views whose
 * layout params lack margins are left unchanged.
 */
@BindingAdapter("set_margin_top")
fun View.setMarginTop(topMargin: Float) {
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(p.leftMargin, topMargin.toInt(), p.rightMargin, p.bottomMargin)
        this.requestLayout()
    }
}

/**
 * With requireAll false, data binding passes the Java default (0 or 0f) for any attribute left
 * unset, not the Kotlin defaults shown. An unset background color therefore arrives as 0.
 */
@BindingAdapter(
    value = ["v_corner_radius", "v_background_color", "v_stroke_color", "v_stroke_width"],
    requireAll = false
)
/**
 * strokeWidth is a Float here, so a width of 0.5 dp still passes the positive check and draws a
 * stroke.
 */
fun View.setMaterialDrawable(
    cornerRadius: Int,
    backgroundColor: Int = Color.BLACK,
    strokeColor: Int = Color.BLACK,
    strokeWidth: Float = 0f
) {
    val shapeModel = ShapeAppearanceModel.builder()
        .setAllCornerSizes(cornerRadius.dpToPxFloat())
        .build()

    val drawable = MaterialShapeDrawable(shapeModel).apply {
        fillColor = ColorStateList.valueOf(backgroundColor)
    }
    if (strokeWidth > 0) {
        drawable.strokeColor = ColorStateList.valueOf(strokeColor)
        drawable.strokeWidth = strokeWidth.dpToPxFloat()
    }
    background = drawable
}

@BindingAdapter(
    value = ["v_top_corner_radius", "v_bottom_corner_radius", "v_background_color", "v_stroke_color", "v_stroke_width"],
    requireAll = false
)
/**
 * Each radius covers a pair of corners, for example top 12 and bottom 0 rounds only the top edge.
 */
fun View.setMaterialDrawable(
    topCornerRadius: Int = 0,
    bottomCornerRadius: Int = 0,
    backgroundColor: Int = Color.BLACK,
    strokeColor: Int = Color.BLACK,
    strokeWidth: Int = 0
) {
    val shapeModel = ShapeAppearanceModel.builder()
        .setTopLeftCornerSize(topCornerRadius.dpToPxFloat())
        .setTopRightCornerSize(topCornerRadius.dpToPxFloat())
        .setBottomLeftCornerSize(bottomCornerRadius.dpToPxFloat())
        .setBottomRightCornerSize(bottomCornerRadius.dpToPxFloat())
        .build()
    val drawable = MaterialShapeDrawable(shapeModel).apply {
        fillColor = ColorStateList.valueOf(backgroundColor)
    }
    if (strokeWidth > 0) {
        drawable.strokeColor = ColorStateList.valueOf(strokeColor)
        drawable.strokeWidth = strokeWidth.dpToPxFloat()
    }
    background = drawable
}

@BindingAdapter("v_outline_corner_radius")
fun View.setOutlineRadius(radius: Int) {
    // The size is read in getOutline, so the outline follows the view's current width and height
    // each time it is recomputed.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.dpToPxFloat())
        }
    }
    // Without this, the outline shapes only the shadow and does not clip the content.
    clipToOutline = true
}

@BindingAdapter("v_outline_top_corner_radius")
fun View.setOutlineTopRadius(topRadius: Int = 0) {
    // Example: if 8 dp converts to 16 px on a 100 px tall view, the rect spans 0 to 116 px. The
    // rounded bottom corners then fall outside the view.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rect extends below the view so only the top corners are rounded
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height + topRadius.dpToPx(),
                topRadius.dpToPxFloat()
            )
        }
    }
    clipToOutline = true
}

@BindingAdapter("v_outline_bottom_corner_radius")
fun View.setOutlineBottomRadius(bottomRadius: Int = 0) {
    // Mirrors the top variant: with 16 px per radius, the rect starts at -16 px, so its rounded
    // top corners are outside the view.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rect extends above the view so only the bottom corners are rounded
            outline.setRoundRect(
                0,
                -bottomRadius.dpToPx(),
                view.width,
                view.height,
                bottomRadius.dpToPxFloat()
            )
        }
    }
    clipToOutline = true
}
