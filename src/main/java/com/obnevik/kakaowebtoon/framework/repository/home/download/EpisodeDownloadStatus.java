package com.obnevik.kakaowebtoon.framework.repository.home.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 다운로드 Status
 */
public enum EpisodeDownloadStatus {
    /** 미구매 상태 */
    NOT_PURCHASED,

    /** 다운로드 가능 상태 */
    DOWNLOADABLE,

    /** 다운로드 요청 전 */
    AWAITING_DOWNLOAD,

    /** 다운로드 요청 상태 */
    NOW_DOWNLOADING,

    /** 다운로드 완료 후 파일 처리 상태 */
    FILE_PROCESSING,

    /** 파일 처리 Error 상태 */
    FILE_EXTRACT_ERROR,

    /** 다운로드 완료 상태 */
    DOWNLOAD_FINISHED,

    /** 다운로드 실패 상태 */
    DOWNLOAD_FAILED,

    /** 다운로드 중지/취소 상태 */
    DOWNLOAD_STOP;

    /**
     * Built once at class load from values(), so the order matches the declarations.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * getEntries returns this same read-only list on every call.
     */
    @NotNull
    public static EnumEntries<EpisodeDownloadStatus> getEntries() {
        return $ENTRIES;
    }
}
