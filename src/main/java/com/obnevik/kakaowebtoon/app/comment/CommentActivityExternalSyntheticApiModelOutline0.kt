/*
 * Declares an empty abstract class with no members and no supertype.
 */
package com.obnevik.kakaowebtoon.app.comment

abstract class CommentActivityExternalSyntheticApiModelOutline0
