/*
 * Operations a viewer implementation supplies to its manager. They cover menu visibility, episode
 * tracking and loading, likes, seeking, background music playback and cancelling toasts.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager;

public interface ViewerManagerListener {
    void showViewerMenu(boolean runImmediatelyHideRunnable);

    void toggleViewerMenu();

    void hideViewerMenu();

    boolean isViewerMenuVisible();

    void arriveEpisodeEnd(boolean isNext);

    /**
     * The getter and setter pair means the implementer holds the current episode id.
     */
    long getCurrentEpisodeId();

    void setCurrentEpisodeId(long episodeId);

    void likeClick(int status);

    void changeTitleForRunMode(int mode);

    void setSeek(int percent, int seekMs);

    void loadPrevViewerData(long scheme);

    void loadNextViewerData(long scheme);

    void needLoginForLike();

    void bgmStart();

    void bgmPlay(String resUrl, boolean isLoop);

    void bgmStop();

    void bgmPause();

    void bgmVolumeChange(float volume);

    void cancelToast();
}
