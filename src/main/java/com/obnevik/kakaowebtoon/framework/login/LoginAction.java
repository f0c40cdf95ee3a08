/*
 * Maps each reason for asking the user to log in to the string resource id of the popup message
 * shown for it. Each constant stores its resource id at construction and exposes it through
 * getResId.
 */
package com.obnevik.kakaowebtoon.framework.login;

import com.obnevik.kakaowebtoon.env.R;
import com.obnevik.kakaowebtoon.env.common.KWRegion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoginAction {
    OnBoarding(R.string.login_global_onboarding_popup),
    AdultEpisode(R.string.login_action_adult_popup),
    GidamooEpisode(R.string.login_action_view_gidamu_episode_popup),
    ViewerNext(R.string.login_action_view_next_ep_popup),
    SpecialGift(R.string.universal_event_account_popup_content),
    /**
     * The region check runs once, when the enum class is initialised, so the Korean or global
     * message chosen here stays fixed for the life of the process.
     */
    Default(KWRegion.INSTANCE.isKorea() ? R.string.login_popup : R.string.login_global_popup),
    LoginButton(R.string.login_global_popup);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Android string resource id of the popup message for this action.
     */
    private final int resId;

    @NotNull
    public static EnumEntries<LoginAction> getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return this.resId;
    }

    LoginAction(int resId) {
        this.resId = resId;
    }
}
