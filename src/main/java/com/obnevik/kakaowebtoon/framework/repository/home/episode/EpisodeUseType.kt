/*
 * Enumerates the use types an episode can carry, including None.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode

enum class EpisodeUseType {
    PAY,
    FREE,
    EARLY_ACCESS,
    WAIT_FREE,
    RENTAL,
    POSSESSION,
    None,
}
