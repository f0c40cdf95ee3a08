/*
 * Base type for use cases, offering an empty onCleared hook that subclasses may override.
 */
package com.obnevik.kakaowebtoon.framework.usecase;

public abstract class BaseUseCase {
    public void onCleared() {}
}
