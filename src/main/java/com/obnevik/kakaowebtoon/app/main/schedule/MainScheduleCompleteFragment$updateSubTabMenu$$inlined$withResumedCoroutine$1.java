/*
 * Waits for the given lifecycle to reach at least RESUMED and then starts the fragment's sub tab
 * menu update, passing the forceUpdate flag along. The create method copies the lifecycle,
 * fragment and flag into a fresh instance and stores the scope it receives. invoke builds that
 * instance and runs invokeSuspend. The label field records whether the wait has already started,
 * so a later resume skips straight to completion.
 */
package com.obnevik.kakaowebtoon.app.main.schedule;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleDestroyedException;
import androidx.lifecycle.WithLifecycleStateKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Waits until the lifecycle is at least RESUMED and then launches the sub tab menu update
 * in the calling coroutine scope.
 */
public final class MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create; it is read only on the first pass, when label is 0, and becomes the
     * scope the update is launched in.
     */
    private Object capturedScope;
    /**
     * Resume point: 0 means not started and 1 means suspended inside
     * suspendWithStateAtLeastUnchecked; any other value throws.
     */
    int label;
    final Lifecycle lifecycle;
    final MainScheduleCompleteFragment fragment;
    final boolean forceUpdate;

    public MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1(Lifecycle lifecycle,
            Continuation continuation, MainScheduleCompleteFragment fragment, boolean forceUpdate) {
        super(2, continuation);
        this.lifecycle = lifecycle;
        this.fragment = fragment;
        this.forceUpdate = forceUpdate;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> continuation) {
        // Each call yields a new instance with label 0, so invoke always starts the state machine
        // from the beginning.
        MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1 created = new MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1(lifecycle,
                continuation, fragment, forceUpdate);
        created.capturedScope = value;
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public final Object invoke(@NotNull CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1) (Object) create(scope,
                continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // With label 1 the wait has ended, so only a failure result is rethrown and the coroutine
        // completes with Unit.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) capturedScope;
            Lifecycle lifecycle = this.lifecycle;
            Lifecycle.State state = Lifecycle.State.RESUMED;
            // isDispatchNeeded is false when already on the main thread, which lets the lifecycle
            // state be checked synchronously below.
            CoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
            boolean dispatchNeeded = immediate.isDispatchNeeded(getContext());
            if (!dispatchNeeded) {
                // A destroyed lifecycle can never reach RESUMED, so it fails at once instead of
                // waiting forever.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    throw new LifecycleDestroyedException();
                }
                // Already resumed on the main thread: launch right away without suspending
                if (lifecycle.getCurrentState().compareTo(state) >= 0) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1$1(null,
                            fragment, forceUpdate));
                    Unit unit = Unit.INSTANCE;
                    return Unit.INSTANCE;
                }
            }
            // This is reached when a dispatch is needed or the state is still below RESUMED;
            // onResumed carries the same scope, fragment and flag for use once the state is
            // reached.
            MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1$2 onResumed = new MainScheduleCompleteFragment$updateSubTabMenu$$inlined$withResumedCoroutine$1$2(scope,
                    fragment, forceUpdate);
            // Set before the call so that a resume after suspension lands in the label 1 branch.
            this.label = 1;
            // Returns the suspension marker when it must wait; otherwise the block already ran and
            // control falls through to return Unit.
            if (WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(lifecycle, state, dispatchNeeded, immediate, onResumed,
                    this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
