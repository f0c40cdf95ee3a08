package com.obnevik.kakaowebtoon.framework.constants

object GlobalConstants {
    /** Name of the shared preferences file for plain app data. */
    const val DATA_PREF = "data_pref"

    /** What a three-button dialog hands back: 0 is cancel, then the first to third buttons. */
    const val DIALOG_SELECT_FIRST_BUTTON = 1
    const val DIALOG_SELECT_SECOND_BUTTON = 2
    const val DIALOG_SELECT_THIRD_BUTTON = 3
}
