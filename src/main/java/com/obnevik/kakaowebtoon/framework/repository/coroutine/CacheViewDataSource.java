/*
 * Declares a keyed store of ModelContainer values through Kotlin suspend-function signatures. Each
 * data method takes a trailing Continuation and returns Object, which holds either the result or
 * the coroutine-suspended marker.
 */
package com.obnevik.kakaowebtoon.framework.repository.coroutine;

import com.obnevik.kakaowebtoon.framework.repository.Model;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CacheViewDataSource {

    /**
     * The only method here without a Continuation, so it returns its answer directly.
     */
    boolean conditionCheck(@NotNull Model model);

    Object getData(@NotNull String key, @NotNull Continuation<? super ModelContainer> continuation);

    Object addOrUpdateAndGetData(@NotNull String key, @NotNull ModelContainer newContainer, @NotNull Continuation<? super ModelContainer> continuation);

    Object replaceAndGetData(@NotNull String key, @NotNull ModelContainer newContainer, @NotNull Continuation<? super ModelContainer> continuation);

    Object removeAndGetData(@NotNull String key, @NotNull List<? extends Class<? extends Model>> targets, @NotNull Continuation<? super ModelContainer> continuation);

    Object clearData(@NotNull String key, @NotNull Continuation<? super Unit> continuation);

}
