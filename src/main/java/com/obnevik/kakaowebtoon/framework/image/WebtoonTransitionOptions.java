/*
 * Declares a Glide transition options type with no added behaviour.
 */
package com.obnevik.kakaowebtoon.framework.image;

import com.bumptech.glide.TransitionOptions;

public final class WebtoonTransitionOptions extends TransitionOptions {
}
