package com.obnevik.kakaowebtoon.customview.widget.snackbar

/**
 * The look of a CustomToastView: the default one, white text on black, or black text on white.
 */
enum class CustomToastColorType {
    DEFAULT,
    BLACK_BG,
    WHITE_BG
}
