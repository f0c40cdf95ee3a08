/*
 * Maps each login trigger to the string resource its prompt shows, which callers read through
 * resId.
 */
package com.obnevik.kakaowebtoon.app.login

import com.jalvania.kakaowebtoon.R

enum class LoginAction(val resId: Int) {
    OnBoarding(R.string.login_global_onboarding_popup),
    AdultEpisode(R.string.login_action_adult_popup),
    GidamooEpisode(R.string.login_action_view_gidamu_episode_popup),
    ViewerNext(R.string.login_action_view_next_ep_popup),
    Default(R.string.notification_before_login),
    LoginButton(R.string.login_global_popup),
}
