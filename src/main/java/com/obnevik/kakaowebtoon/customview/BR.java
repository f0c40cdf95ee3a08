/*
 * Holds the only binding id, 0, which the mapper names _all.
 */
package com.obnevik.kakaowebtoon.customview;

public class BR {
  public static final int _all = 0;
}
