/*
 * Empty marker interface declaring no methods, so implementing it requires nothing.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded;

public interface MyDownloadedContentClickHolder {

}
