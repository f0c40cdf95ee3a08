/*
 * Holds integer identifiers for eight animations in public static fields that callers read by
 * name, with values rising in declaration order.
 */
package com.jalvania.kakaowebtoon;

public abstract class R$anim { 
	public static int fadein = 0x7f010020;
	public static int fadein_short = 0x7f010021;
	public static int fadeout = 0x7f010022;
	public static int loading_animation = 0x7f010028;
	public static int slide_from_bottom_to_top = 0x7f01002c;
	public static int slide_from_top_to_bottom = 0x7f01002d;
	public static int slide_in_from_right = 0x7f01002e;
	public static int slide_out_to_right = 0x7f01002f;
}
