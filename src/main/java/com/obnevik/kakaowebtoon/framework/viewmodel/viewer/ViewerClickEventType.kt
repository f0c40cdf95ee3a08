/*
 * Enumerates viewer click event kinds; auto-pass apply and keep each have a matching cancel entry.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer

enum class ViewerClickEventType {
    RUN_MODE,
    AUTO_SCROLL,
    ALIVE_AUTO_SCROLL,
    ALIVE_SHARE,

    AUTO_PASS_CLICK,
    AUTO_PASS_OFF,

    AUTO_PASS_APPLY,
    AUTO_PASS_APPLY_CANCEL,

    AUTO_PASS_KEEP,
    AUTO_PASS_KEEP_CANCEL
}
