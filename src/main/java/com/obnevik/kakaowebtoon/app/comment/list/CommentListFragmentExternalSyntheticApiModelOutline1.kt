/*
 * An empty abstract class with no members; it cannot be instantiated directly.
 */
package com.obnevik.kakaowebtoon.app.comment.list

public abstract /* synthetic */ class CommentListFragmentExternalSyntheticApiModelOutline1
