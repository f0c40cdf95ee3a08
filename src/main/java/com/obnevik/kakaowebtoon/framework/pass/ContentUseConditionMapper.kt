/*
 * Maps a login identity result to an integer code: ADULT always gives 300, and the other results
 * depend on the episode flags.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginManager

internal class ContentUseConditionMapper(
	private val isAdultEpisode: Boolean,
	private val isGidamoo: Boolean
) : Function1<LoginManager.IdentityResultType, Int> {

	override fun invoke(identityResultType: LoginManager.IdentityResultType): Int {
		return when (identityResultType) {
			LoginManager.IdentityResultType.ADULT -> 300
			LoginManager.IdentityResultType.NO_ADULT -> {
				if (isAdultEpisode) 600
				else 300
			}
			LoginManager.IdentityResultType.NEED_VERIFICATION -> {
				if (isAdultEpisode) 400
				else 300
			}
			LoginManager.IdentityResultType.NEED_LOGIN -> {
				// The checks run in order: an adult episode with KWRegion.isKorea() true gives 502
				// regardless of isGidamoo, and otherwise isGidamoo true gives 501.
				if (isAdultEpisode && KWRegion.isKorea()) 502
				else if (isGidamoo) 501
				else 500
			}
		}
	}

}
