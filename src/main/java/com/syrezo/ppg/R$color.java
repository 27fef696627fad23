package com.syrezo.ppg;

/**
 * Color ids, type byte 0x07. Entries do not follow name order: white is 0, black 1, red 2, and
 * button_pressed at 0x27, i.e. 39, is the highest. The int is an id, not an ARGB value. Resolve it
 * through Resources first, since passing the id where a color is expected draws an unrelated
 * color.
 */
public final class R$color {
		  /**
		   * MaxNum and currentNum are color ids like the rest.
		   */
		  public static final int MaxNum=0x7f070013;
		  public static final int background=0x7f070011;
		  public static final int black=0x7f070001;         //黑色
		  public static final int black_light=0x7f070003;
		  public static final int button_pressed=0x7f070027;
		  public static final int currentNum=0x7f070012;
		  public static final int cyan_blue=0x7f07000d;     //天蓝色
		  public static final int cyan_blue1=0x7f07000e;    //天蓝色1
		  public static final int dialog_background=0x7f07001e;
		  public static final int frame=0x7f070015;
		  public static final int gray_light=0x7f070004;
		  public static final int gray_light1=0x7f070005;
		  public static final int gray_light2=0x7f070006;
		  public static final int gray_save_retake=0x7f070016;
		  public static final int hang_tag_background=0x7f070022;
		  public static final int menu_default=0x7f070023;
		  public static final int new_result_bg=0x7f07001c;
		  public static final int number_and_brand=0x7f070024;
		  public static final int number_and_brand_background=0x7f070025;
		  public static final int orange=0x7f070007;       //橙色
		  public static final int orange1=0x7f070008;
		  public static final int orange2=0x7f070009;
		  public static final int orange3=0x7f07000a;
		  public static final int orange4=0x7f07000b;
		  public static final int orange5=0x7f07000c;
		  public static final int orange_default=0x7f070018;   //橙色 default 颜色
		  public static final int orange_disable=0x7f07001a;   //橙色 橙色禁用颜色
		  public static final int orange_onclick=0x7f070019;   //橙色 onclick 颜色
		  public static final int record_img_frame=0x7f07001b;
		  public static final int red=0x7f070002;
		  public static final int share_app_text=0x7f070014;
		  public static final int sort_method_default_text=0x7f07001f;
		  public static final int tab_gray=0x7f07001d;
		  public static final int tag_tab=0x7f070020;
		  public static final int text_disable=0x7f070026;
		  public static final int time_and_location=0x7f070021;
		  public static final int title=0x7f070010;
		  public static final int title_disable=0x7f070017;
		  public static final int trans=0x7f07000f;
		  public static final int white=0x7f070000;         //白色
}
