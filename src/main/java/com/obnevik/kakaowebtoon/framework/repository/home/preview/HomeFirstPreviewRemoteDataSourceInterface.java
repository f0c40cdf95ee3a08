package com.obnevik.kakaowebtoon.framework.repository.home.preview;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 미리보기 화면 기능의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * HomeFirstPreviewRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 * <p>
 * <p>
 * 미리보기와 관련한 서비스 데이터를 받기위한 interface입니다.
 * 미리보기에서 대여본 데이터를 읽었다고 알리기위한 interface입니다.
 * <p>
 * 추가적으로 제공하는 기능이 있을 경우 interface를 구현한 객체를 만들고
 * <p>
 * 이 객체를 외부에서 주입받아 remote data source가 결정되도록 하여 확장성을 확보합니다.
 *
 */


public interface HomeFirstPreviewRemoteDataSourceInterface {

    /**
     * This takes a tree log object rather than an access token.
     */
    @NotNull Single<List<HomeFirstPreviewViewData>> getFirstPreviewData(@NotNull String treeLogObject);

    /**
     * seriesId and episodeId are both long, so swapped arguments compile without error.
     */
    @NotNull Single<Boolean> sendReadEpisode(long seriesId, long episodeId);
}
