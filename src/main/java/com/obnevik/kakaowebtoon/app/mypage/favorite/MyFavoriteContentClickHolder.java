/*
 * Empty marker interface with no methods, so implementing it requires nothing.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite;

public interface MyFavoriteContentClickHolder {

}
