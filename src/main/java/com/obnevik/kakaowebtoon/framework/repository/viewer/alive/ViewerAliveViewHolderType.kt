/*
 * Names the two view holder layouts an alive list item can use.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.alive

enum class ViewerAliveViewHolderType {
    NORMAL,
    BANNER
}
