/*
 * Holds the integer ids that a binding's setVariable receives as variableId to name a bindable
 * variable or property; the names run in alphabetical order and are numbered upward from 0.
 */
package com.jalvania.kakaowebtoon;

public class BR {
  /**
   * 0 is kept for _all, which stands for every property at once rather than one of them.
   */
  public static final int _all = 0;

  public static final int backClickHolder = 1;

  public static final int cancelClickHolder = 2;

  public static final int clickHolder = 3;

  public static final int cutoutRight = 4;

  public static final int data = 5;

  public static final int deviceClickHolder = 6;

  public static final int imageUrl = 7;

  public static final int isAdult = 8;

  public static final int isEditMode = 9;

  public static final int isExpired = 10;

  public static final int isFirst = 11;

  public static final int isLast = 12;

  public static final int isSelected = 13;

  public static final int onAccountDeleteClickHolder = 14;

  public static final int onBackClickHolder = 15;

  public static final int onDeleteAccountClickHolder = 16;

  public static final int onLogOutClickHolder = 17;

  public static final int onNickNameClickHolder = 18;

  public static final int onOkClickHolder = 19;

  public static final int onUpdateClickHolder = 20;

  public static final int position = 21;

  public static final int settingClickHolder = 22;

  public static final int topMargin = 23;

  public static final int viewModel = 24;

  /**
   * vm and viewModel are separate ids, so a variable has to be set with the id that matches the
   * name the layout gives it.
   */
  public static final int vm = 25;
}
