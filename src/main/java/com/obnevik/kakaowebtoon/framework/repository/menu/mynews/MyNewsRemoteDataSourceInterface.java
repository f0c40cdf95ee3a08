/*
 * Declares the remote fetch of the news list as a Kotlin suspend function, as it appears to Java
 * callers.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;
import com.obnevik.kakaowebtoon.framework.repository.Model;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public interface MyNewsRemoteDataSourceInterface {
    /**
     * The trailing Continuation marks a suspend call; its result is a suspend block over a
     * CoroutineScope that yields a list of models, and the Object return can be the suspended
     * marker.
     */
    Object getMyNewsList(@NotNull DataLoadType loadType,
            @NotNull Continuation<? super Function2<? super CoroutineScope, ? super Continuation<? super List<? extends Model>>, ? extends Object>> continuation);
}
