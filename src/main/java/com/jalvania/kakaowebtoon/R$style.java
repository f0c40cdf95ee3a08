/*
 * Holds the integer resource ids of the app's styles and themes, one static field per style, used
 * wherever an Android API takes a style or theme id. As in the other R classes here, the fields
 * are static and not final, so each use reads the current field value rather than a constant
 * copied in at compile time.
 */
package com.jalvania.kakaowebtoon;

public abstract class R$style {
    public static int BackButtonTintMode = 2132017164;
    public static int BottomButton = 2132017428;
    public static int BottomCTypeButton = 2132017429;
    public static int BottomDTypeButton = 2132017430;
    public static int CloseButtonTintMode = 2132017434;
    /**
     * The DatePicker fields run on consecutive ids from 2132017436 to 2132017450, one per name in
     * alphabetical order. Code should still use each field rather than count from
     * DatePickerButton.
     */
    public static int DatePickerButton = 2132017436;
    public static int DatePickerCalendarStyle = 2132017437;
    public static int DatePickerDay = 2132017438;
    public static int DatePickerDaySelected = 2132017439;
    public static int DatePickerHeaderLayout = 2132017440;
    public static int DatePickerHeaderSelection = 2132017441;
    public static int DatePickerHeaderTitle = 2132017442;
    public static int DatePickerMediumComponent = 2132017443;
    public static int DatePickerSmallComponent = 2132017444;
    public static int DatePickerSpinnerStyle = 2132017445;
    public static int DatePickerToday = 2132017446;
    public static int DatePickerToggleButton = 2132017447;
    public static int DatePickerYear = 2132017448;
    public static int DatePickerYearSelected = 2132017449;
    public static int DatePickerYearToday = 2132017450;
    /**
     * DebugScreen and its DebugScreen_Screen variants take the next ids after the date picker run,
     * 2132017451 to 2132017455.
     */
    public static int DebugScreen = 2132017451;
    public static int DebugScreen_Screen = 2132017452;
    public static int DebugScreen_Screen_Text = 2132017453;
    public static int DebugScreen_Screen_Text_Content = 2132017454;
    public static int DebugScreen_Screen_Text_Title = 2132017455;
    public static int EditButtonTintMode = 2132017457;
    public static int FinishingActivityStyle = 2132017458;
    public static int FloatingDialogFragment = 2132017459;
    public static int FullScreenTranslucent = 2132017460;
    public static int KWDatePicker = 2132017461;
    public static int MyTabLayoutStyle = 2132017521;
    public static int NoTranslucent = 2132017522;
    public static int PreferenceRightWidgetText = 2132017564;
    public static int ProgressDialogFragmentStyle = 2132017569;
    public static int ScrapShareStyle = 2132017587;
    public static int ScrapStyle = 2132017588;
    /**
     * Theme_Webtoon and its nine longer-named variants hold consecutive ids 2132017856 to
     * 2132017865, in name order.
     */
    public static int Theme_Webtoon = 2132017856;
    public static int Theme_Webtoon_Button = 2132017857;
    public static int Theme_Webtoon_NoDisplay = 2132017858;
    public static int Theme_Webtoon_StatusBar = 2132017859;
    public static int Theme_Webtoon_StatusBar_NoActionBar = 2132017860;
    public static int Theme_Webtoon_StatusBar_Translucent = 2132017861;
    public static int Theme_Webtoon_StatusBar_Translucent_Background02 = 2132017862;
    public static int Theme_Webtoon_StatusBar_Translucent_Background02_Preference = 2132017863;
    public static int Theme_Webtoon_StatusBar_Translucent_Preference = 2132017864;
    public static int Theme_Webtoon_Transparent = 2132017865;
    public static int TransparentDialogFragment = 2132017973;
    public static int WebtoonBottomSheetDialog = 2132017974;
    public static int WebtoonBottomSheetStyle = 2132017975;
    public static int WebtoonPreferenceFragment = 2132017976;
    public static int WebtoonPreferenceFragmentList = 2132017977;
    public static int WebtoonPreferenceThemeOverlay = 2132017978;
    public static int WhiteBackButtonTintMode = 2132017979;
    public static int WhiteCloseButtonTintMode = 2132017980;
    public static int Widget_Webtoon_CompoundButton_Switch = 2132018340;
    /**
     * The lower-case dialog fields sort after the capitalised ones, matching their id order of
     * 2132018347 to 2132018349.
     */
    public static int dialogAnimation = 2132018347;
    public static int dialogAnimationExitOnly = 2132018348;
    public static int dialogFullscreen = 2132018349;
}
