/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.obnevik.kakaowebtoon.framework.antitamper

abstract class AntiTamperManagerExternalSyntheticApiModelOutline1 {
}
