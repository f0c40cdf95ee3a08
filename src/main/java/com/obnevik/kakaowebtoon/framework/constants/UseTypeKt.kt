/*
 * Converts a nullable string to a UseType by case-insensitive match on constant names. For
 * example, "rental" gives RENTAL, and null or any unmatched string gives NONE.
 */
package com.obnevik.kakaowebtoon.framework.constants

fun String?.toUseType(): UseType = when {
    UseType.FREE.name.equals(this, true) -> UseType.FREE
    UseType.PREVIEW.name.equals(this, true) -> UseType.PREVIEW
    UseType.GIDAMOO.name.equals(this, true) -> UseType.GIDAMOO
    UseType.RENTAL.name.equals(this, true) -> UseType.RENTAL
    UseType.POSSESSION.name.equals(this, true) -> UseType.POSSESSION
    else -> UseType.NONE
}
