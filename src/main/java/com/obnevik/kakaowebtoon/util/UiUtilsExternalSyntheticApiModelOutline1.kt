/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.obnevik.kakaowebtoon.util

public abstract class `UiUtils$$ExternalSyntheticApiModelOutline1` {
}
