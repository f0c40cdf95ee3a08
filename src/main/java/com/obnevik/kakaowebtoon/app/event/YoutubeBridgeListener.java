/*
 * Single callback asking the implementer to load a video.
 */
package com.obnevik.kakaowebtoon.app.event;

public interface YoutubeBridgeListener {
    void loadVideo();
}
