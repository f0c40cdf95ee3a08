/*
 * Lists the six comment row layouts that view holders are chosen by.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.comment

enum class HomeCommentViewHolderType {
    Author, Comment, Temporary, AdminDelete, Loading, NoData
}
