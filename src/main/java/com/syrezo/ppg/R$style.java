package com.syrezo.ppg;

/**
 * Style ids, type byte 0x0a, not in name order: Title is entry 0 and ThemeActivity at 0x17, i.e.
 * 23, is the highest. The int names a style and belongs only where a style resource id is taken.
 */
public final class R$style {
		  public static final int Dialog=0x7f0a0004;
		  public static final int DividerStyle=0x7f0a0015;  //划分线样式
		  public static final int IntroStartButton=0x7f0a0005;
		  public static final int LoginPlatFormAnimation=0x7f0a0016;
		  public static final int RightTitleButton=0x7f0a0003;
		  public static final int RightTitleButton_Logout=0x7f0a0006;
		  public static final int ThemeActivity=0x7f0a0017;
		  /**  style  */
		  public static final int Title=0x7f0a0000;
		  public static final int TitleBackButton=0x7f0a0002;
		  public static final int TitleShadow=0x7f0a0001;
		  public static final int dlgChooseToShare=0x7f0a0008;
		  public static final int dlgChooseToShareButton=0x7f0a000b;
		  public static final int dlgChooseToShareContent=0x7f0a000a;
		  public static final int dlgChooseToShareTitle=0x7f0a0009;
		  public static final int dlgItemChooseToShareIcon=0x7f0a000c;
		  public static final int dlgItemChooseToShareText=0x7f0a000d;
		  public static final int dlgItemChooseToShareTitleText=0x7f0a000e;
		  public static final int editOverBoundText=0x7f0a0011;
		  public static final int editTextFullScreen=0x7f0a000f;
		  public static final int editWordsNum=0x7f0a0010;
		  public static final int moreInfoItem=0x7f0a0012;
		  public static final int moreInfoItemIcon=0x7f0a0014;
		  public static final int moreInfoItemText=0x7f0a0013;
		  public static final int sharePlatform=0x7f0a0007;
}
