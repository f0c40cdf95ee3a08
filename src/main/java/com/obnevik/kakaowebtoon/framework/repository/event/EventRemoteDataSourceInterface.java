/*
 * Declares one remote call fetching an event's view-data list as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EventRemoteDataSourceInterface {

    @NotNull
    Single<List<EventViewData>> getEventList(long eventId);

}
