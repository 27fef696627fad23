package com.syrezo.ppg;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

/**
 * Animation ids. Each value packs 0x7f for the app package, 0x04 for the anim type and a 16-bit
 * entry, so cycle is entry 0 and upload_anim is entry 0x14, i.e. 20.
 */
public static final class anim {
    /**
     * Entries here follow name order, so a new animation whose name sorts early renumbers every
     * later one. These are compile-time constants copied into each class that reads them, so
     * readers must be rebuilt with this class.
     */
    public static final int cycle=0x7f040000;
    public static final int dialog_enter=0x7f040001;
    public static final int dialog_exit=0x7f040002;
    public static final int display_picture_anim=0x7f040003;
    public static final int flipper_push_in_from_right=0x7f040004;
    public static final int flipper_push_in_from_right_forward=0x7f040005;
    public static final int flipper_push_in_from_right_reverse=0x7f040006;
    public static final int flipper_push_out_to_left=0x7f040007;
    public static final int flipper_push_out_to_left_forward=0x7f040008;
    public static final int flipper_push_out_to_left_reverse=0x7f040009;
    public static final int login_platform_up_in=0x7f04000a;
    public static final int login_platform_up_keep=0x7f04000b;
    public static final int login_platform_up_out=0x7f04000c;
    public static final int parity_flipper_push_in_from_right_forward=0x7f04000d;
    public static final int parity_flipper_push_in_from_right_reverse=0x7f04000e;
    public static final int parity_flipper_push_out_to_left_forward=0x7f04000f;
    public static final int parity_flipper_push_out_to_left_reverse=0x7f040010;
    public static final int shake=0x7f040011;
    public static final int shake_x=0x7f040012;
    public static final int take_picture_anim=0x7f040013;
    public static final int upload_anim=0x7f040014;
    public static final int check_box_show=0x7f040015;
    public static final int flipper_slide_down_in=0x7f040016;
    public static final int flipper_slide_down_out=0x7f040017;
    public static final int flipper_slide_up_in=0x7f040018;
    public static final int flipper_slide_up_out=0x7f040019;
    public static final int refresh_rotate_animation=0x7f04001a;
    public static final int slide_in_from_left=0x7f04001b;
    public static final int slide_in_from_right=0x7f04001c;
    public static final int slide_out_to_left=0x7f04001d;
    public static final int slide_out_to_right=0x7f04001e;
}

public static final class array {
    /**
     * The only array resource: type byte 0x05, entry 0.
     */
    public static final int nav_title=0x7f050000;
}

/**
 * Custom attribute ids, type byte 0x01, from sidebuffer at 0 to src at 0x0f. R.styleable lists
 * them by value, so these values fix the index positions there.
 */
public static final class attr {
		public static final int adapterViewBackground=0x7f010004;
        public static final int edgeColor=0x7f01000c;
        public static final int fillColor=0x7f010001;
        public static final int fillingColor=0x7f01000d;
        public static final int headerBackground=0x7f010005;
        public static final int headerTextColor=0x7f010006;
        public static final int mode=0x7f010007;
        public static final int ptrAdapterViewBackground=0x7f010008;
        public static final int ptrHeaderBackground=0x7f010009;
        public static final int ptrHeaderTextColor=0x7f01000a;
        public static final int ptrMode=0x7f01000b;
        public static final int radius=0x7f010003;
        public static final int sidebuffer=0x7f010000;
        public static final int src=0x7f01000f;
        public static final int strokeColor=0x7f010002;
        public static final int strokeWidth=0x7f01000e;
}

/**
 * Color ids, type byte 0x07. Entries do not follow name order: white is 0, black 1, red 2, and
 * button_pressed at 0x27, i.e. 39, is the highest. The int is an id, not an ARGB value. Resolve it
 * through Resources first, since passing the id where a color is expected draws an unrelated
 * color.
 */
public static final class color {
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
    public static final int bg_dialog_opaque=0x7f070028;
    public static final int darkgray=0x7f070029;
    public static final int menuTextSelected=0x7f07002a;
    public static final int menuTextUnselected=0x7f07002b;
    public static final int translucent=0x7f07002c;
    public static final int green=0x7f07002d;
}

/**
 * Dimension ids, type byte 0x08, with entries 0 to 0x4e, i.e. 78. The int names a dimension, not a
 * size. Read the size with Resources.getDimension or getDimensionPixelSize, which convert the
 * stored unit to pixels for the current display. Entry order does not follow the names, so
 * neighbouring names say nothing about neighbouring ids.
 */
public static final class dimen {
		public static final int About_Image_Height=0x7f08003a;
        public static final int About_Item_Height=0x7f08003e;
        public static final int About_Item_PaddingLeft1=0x7f08003f;
        public static final int About_Item_PaddingLeft2=0x7f080040;
        public static final int About_Margin_Left=0x7f08003c;
        public static final int About_Margin_Right=0x7f08003d;
        public static final int About_Margin_Top=0x7f08003b;
        /**
         * Common_margin is entry 1. It falls between Take_pic_confirm_height at 0 and
         * Take_pic_confirm_margin_top at 2, so the blank-line grouping here does not reflect entry
         * order.
         */
        public static final int Common_margin=0x7f080001;
        public static final int Default_Avatar_Height=0x7f080004;
        public static final int Default_Avatar_Width=0x7f080005;
        public static final int Favo_User_Icon_Margin_Top=0x7f08001e;
        public static final int Favo_User_Img_Margin=0x7f08001a;
        public static final int Favo_User_Text_Margin_Left=0x7f08001d;
        public static final int Favo_User_Text_Margin_Top=0x7f08001b;
        public static final int Favo_User_Text_Margin_Top1=0x7f08001c;

        public static final int Font_About_Version=0x7f080009;
        public static final int Font_Intro_Hangtag=0x7f08000b;
        public static final int Font_LoginTip=0x7f080008;
        public static final int Font_MoreInfo_Item=0x7f08000a;
        public static final int Font_Title=0x7f080006;
        public static final int Font_TitleButton=0x7f080007;
        public static final int Intro_Button1_Margin_Bottom=0x7f080043;
        public static final int Intro_Button1_Margin_Top=0x7f080041;
        public static final int Intro_Indicator_Margin_Bottom=0x7f080044;
        public static final int Intro_Margin_Bottom=0x7f080042;

        public static final int Item_Record_Img_Height=0x7f08001f;
        public static final int Item_Record_Img_Width=0x7f080020;

        public static final int Login_ButtonPaddingBottom=0x7f080015;
        public static final int Login_Button_Container_Margin_Top=0x7f080019;
        public static final int Login_Margin_Left=0x7f080017;
        public static final int Login_Margin_Right=0x7f080018;
        public static final int Login_Separator_Line_Height=0x7f080016;
        public static final int Login_Text_Margin_Top=0x7f080012;
        public static final int Login_Text_Padding_Left=0x7f080013;
        public static final int Login_Text_Padding_Right=0x7f080014;
        public static final int Login_Tip_Margin_Top=0x7f080011;
        public static final int Manage_User_Favo_count_PaddingLeft=0x7f080036;
        public static final int Manage_User_Favo_count_PaddingRight=0x7f080037;
        public static final int Manage_User_Icon_Margin_Left=0x7f080034;
        public static final int Manage_User_Image_Margin=0x7f080033;
        public static final int Manage_User_Small_PaddingLeft=0x7f080039;
        public static final int Manage_User_Small_PaddingRight=0x7f080038;
        public static final int Manage_User_Text_Margin_Top=0x7f080035;
        public static final int More_Info_Divider_Height=0x7f080030;
        public static final int More_Info_Item_Height=0x7f080028;
        public static final int More_Info_Item_Icon_Height=0x7f080031;
        public static final int More_Info_Item_Icon_Width=0x7f080032;
        public static final int More_Info_Item_Margin_Left=0x7f08002c;
        public static final int More_Info_Item_Margin_Right=0x7f08002d;
        public static final int More_Info_Item_Padding_Left=0x7f080029;
        public static final int More_Info_Item_Padding_Left1=0x7f08002a;
        public static final int More_Info_Item_Padding_Right=0x7f08002b;
        public static final int More_Info_Item_Padding_Top=0x7f08002e;
        public static final int More_Info_Margin_Top=0x7f08002f;
        public static final int Nav_Height=0x7f080010;
        public static final int Record_Detail_Dlg_Button_MarginLeft=0x7f080026;
        public static final int Record_Detail_Dlg_Button_MarginRight=0x7f080027;
        public static final int Record_Detail_Dlg_Button_PaddingBottom=0x7f080025;
        public static final int Record_Detail_Dlg_Button_PaddingTop=0x7f080024;
        public static final int Record_Detail_Dlg_PaddingLeft=0x7f080021;
        public static final int Record_Detail_Dlg_PaddingRight=0x7f080022;
        public static final int Record_Detail_Dlg_Width=0x7f080023;

        /**
         * Entry 0, the lowest dimen id.
         */
        public static final int Take_pic_confirm_height=0x7f080000;
        public static final int Take_pic_confirm_margin_top=0x7f080002;

        public static final int TitleButton_Back_PaddingLeft=0x7f08000e;
        public static final int TitleButton_PaddingLeft=0x7f08000d;
        public static final int TitleButton_PaddingRight=0x7f08000f;

        public static final int Title_Shadow_Height=0x7f08000c;
        /**
         * error_page_text_size at 0x4e is the highest dimen entry.
         */
        public static final int error_page_text_size=0x7f08004e;
        public static final int tag_image_background_height=0x7f08004a;
        public static final int tag_image_background_width=0x7f080049;
        public static final int tag_item_background_height=0x7f080046;
        public static final int tag_item_background_width=0x7f080045;
        public static final int tag_item_vertical_spacing=0x7f08004b;
        public static final int tag_parity_margin_bottom=0x7f08004d;
        /**
         * tag_pic_height is entry 3, far from the other lowercase tag_ entries, which run from
         * 0x45 to 0x4d.
         */
        public static final int tag_pic_height=0x7f080003;
        public static final int tag_status_margin_right=0x7f080048;
        public static final int tag_status_margin_top=0x7f080047;
        public static final int tag_time_and_result_margin_top=0x7f08004c;
    public static final int dialog_width_quick=0x7f08004f;
    public static final int share_dialog_width=0x7f080050;
}

/**
 * Drawable ids, type byte 0x02, from about_image_shadow at 0 to view_finder_background at 0x14c,
 * i.e. 332, so 333 entries. Entries follow the character order of the names, so adding or renaming
 * one drawable shifts the id of every drawable that sorts after it. An id stored as a literal or
 * kept in saved data can name a different image after any resource change, so refer to drawables
 * only through these names. The constants are copied into readers at compile time, so every class
 * that uses them must be rebuilt together.
 */
public static final class drawable {
    public static final int about_image_shadow=0x7f020000;  //关于我们页面内容底部阴影  图层阴影
    public static final int address_image=0x7f020001;
    public static final int bg=0x7f020002;
    public static final int bg_about_content=0x7f020003;
    public static final int bg_about_image_view=0x7f020004;
    public static final int bg_guide_background=0x7f020005;
    public static final int bg_guide_bottom_logo=0x7f020006;
    public static final int bg_guide_down=0x7f020007;
    public static final int bg_guide_four=0x7f020008;
    public static final int bg_guide_four_shadow=0x7f020009;
    public static final int bg_guide_know=0x7f02000a;
    public static final int bg_guide_one=0x7f02000b;
    public static final int bg_guide_spot=0x7f02000c;
    public static final int bg_guide_spot_current=0x7f02000d;
    public static final int bg_guide_three=0x7f02000e;
    public static final int bg_guide_top_left_logo=0x7f02000f;
    public static final int bg_guide_two=0x7f020010;
    public static final int bg_guide_up=0x7f020011;
    public static final int bg_list_divider=0x7f020012;
    public static final int bg_manage_user_favo_num=0x7f020013;    //我的收藏数目背景
    public static final int bg_more_info_multi_bottom_item=0x7f020014;   //更多页面 最底部栏目背景
    public static final int bg_more_info_multi_bottom_item_pressed=0x7f020015; //更多页面 最底部栏目背景被按
    /**
     * Selector ids such as this one (0x16) are separate entries from the plain and _pressed images
     * beside them (0x14, 0x15). Replacing one image never changes the others' ids, but renaming
     * any of them renumbers everything after it.
     */
    public static final int bg_more_info_multi_bottom_item_selector=0x7f020016;
    public static final int bg_more_info_multi_middle_item=0x7f020017; //更多页面 中间栏目背景
    public static final int bg_more_info_multi_middle_item_pressed=0x7f020018;  //更多页面 中间栏目背景被按
    public static final int bg_more_info_multi_middle_item_selector=0x7f020019;
    public static final int bg_more_info_multi_top_item=0x7f02001a;  //更多页面 顶部栏目背景
    public static final int bg_more_info_multi_top_item_pressed=0x7f02001b;  //更多页面 顶部栏目背景被按
    public static final int bg_more_info_multi_top_item_selector=0x7f02001c;
    public static final int bg_more_info_single_item=0x7f02001d;   //更多页面 单个背景
    public static final int bg_more_info_single_item_pressed=0x7f02001e;
    public static final int bg_more_info_single_item_selector=0x7f02001f;
    public static final int bg_nav_menu=0x7f020020;
    public static final int bg_nav_menu_selected=0x7f020021;
    public static final int bg_navi_notice_hint=0x7f020022;  //徽章提示背景
    public static final int bg_navi_tag_hint=0x7f020023;
    public static final int bg_parity_blank_item=0x7f020024;
    public static final int bg_parity_collect_and_suggest_item=0x7f020025;
    public static final int bg_title_shadow=0x7f020026;      //标题栏底部阴影
    public static final int bg_under_title=0x7f020027;      //标题栏底部阴影
    public static final int bottom_line=0x7f020028;          //分界线
    public static final int btn_about_follow_sina=0x7f020029;   //关于页面 关注新浪微博
    public static final int btn_about_follow_sina_press=0x7f02002a;
    public static final int btn_about_follow_sina_selector=0x7f02002b;
    /**
     * "tecent" sorts before "tencent" ('c' < 'n'), which is why this is 0x2c while
     * btn_about_follow_tencent is 0x2d. Lookups must use this exact spelling.
     */
    public static final int btn_about_follow_tecent_press=0x7f02002c;
    public static final int btn_about_follow_tencent=0x7f02002d;     //关于页面关注腾讯微博
    public static final int btn_about_follow_tencent_selector=0x7f02002e;
    public static final int btn_about_followed_sina=0x7f02002f;      //关于页面 已关注的新浪微博
    public static final int btn_about_followed_tencent=0x7f020030;
    public static final int btn_add_brand_default=0x7f020031;      //品牌添加Button
    public static final int btn_add_brand_disable=0x7f020032;
    public static final int btn_add_brand_pressed=0x7f020033;
    public static final int btn_add_brand_selector=0x7f020034;
    public static final int btn_back=0x7f020035;
    public static final int btn_back_pressed=0x7f020036;
    public static final int btn_back_selector=0x7f020037;
    public static final int btn_cancel_default=0x7f020038;
    public static final int btn_cancel_onclick=0x7f020039;
    public static final int btn_cancel_selector=0x7f02003a;
    public static final int btn_choose_share_platform=0x7f02003b;  //选择分享平台按钮
    public static final int btn_collect_normal=0x7f02003c;
    public static final int btn_collect_press=0x7f02003d;
    public static final int btn_cyan_blue_selector=0x7f02003e;
    public static final int btn_delete_default=0x7f02003f;
    public static final int btn_delete_disable=0x7f020040;
    public static final int btn_delete_input_default=0x7f020041;  //删除输入按钮
    /**
     * The trailing underscore is part of the name. This is entry 0x42, and no
     * btn_delete_input_onclick without it exists in this class.
     */
    public static final int btn_delete_input_onclick_=0x7f020042;
    public static final int btn_delete_input_selector=0x7f020043;
    public static final int btn_delete_pressed=0x7f020044;
    public static final int btn_delete_screening_default_background=0x7f020045;  //解除筛选按钮
    public static final int btn_delete_screening_onclick_background=0x7f020046;
    public static final int btn_delete_screening_selector=0x7f020047;
    public static final int btn_delete_selector=0x7f020048;
    public static final int btn_edit_default=0x7f020049;   //编辑图标按钮
    public static final int btn_edit_disable=0x7f02004a;
    public static final int btn_edit_pressed=0x7f02004b;
    public static final int btn_edit_selector=0x7f02004c;
    public static final int btn_flash_off_default_background=0x7f02004d;   //闪光灯关按钮
    public static final int btn_flash_off_onclick_background=0x7f02004e;
    public static final int btn_flash_off_selector=0x7f02004f;
    public static final int btn_flash_on_default_background=0x7f020050;  //闪光灯开按钮
    public static final int btn_flash_on_onclick_background=0x7f020051;
    public static final int btn_flash_on_selector=0x7f020052;
    public static final int btn_follow_from_sina_selector=0x7f020053;
    public static final int btn_follow_from_tencent_selector=0x7f020054;
    public static final int btn_goto_parity_selector=0x7f020055;
    public static final int btn_green_btn_default_background=0x7f020056;
    public static final int btn_green_btn_onclick_background=0x7f020057;
    public static final int btn_green_btn_selector=0x7f020058;
    public static final int btn_guide_start=0x7f020059;   //导航页面 立即体验按钮
    public static final int btn_help_default_background=0x7f02005a;   //帮助
    public static final int btn_help_onclick_background=0x7f02005b;
    public static final int btn_help_selector=0x7f02005c;
    public static final int btn_input_brand_orange=0x7f02005d;
    public static final int btn_input_brand_orange_press=0x7f02005e;
    public static final int btn_input_brand_orange_selector=0x7f02005f;
    public static final int btn_input_pno_default_background=0x7f020060;
    public static final int btn_input_pno_enable_background=0x7f020061;
    public static final int btn_input_pno_onclick_background=0x7f020062;
    public static final int btn_input_pno_selector=0x7f020063;
    public static final int btn_input_selector=0x7f020064;
    public static final int btn_intro_start_normal=0x7f020065;   //开始体验
    public static final int btn_intro_start_pressed=0x7f020066;
    public static final int btn_login_qzone=0x7f020067;  //腾讯空间登陆按钮
    public static final int btn_login_qzone_pressed=0x7f020068;
    public static final int btn_login_qzone_selector=0x7f020069;
    public static final int btn_login_sina=0x7f02006a;   //新浪微博登陆按钮
    public static final int btn_login_sina_pressed=0x7f02006b;
    public static final int btn_login_sina_selector=0x7f02006c;
    public static final int btn_login_taobao=0x7f02006d;   //淘宝登陆按钮
    public static final int btn_login_taobao_pressed=0x7f02006e;
    public static final int btn_login_taobao_selector=0x7f02006f;
    public static final int btn_more_info_login=0x7f020070;
    public static final int btn_more_info_login_pressed=0x7f020071;
    public static final int btn_more_info_login_selector=0x7f020072;
    public static final int btn_more_info_logout=0x7f020073;   //登出按钮
    public static final int btn_more_info_logout_pressed=0x7f020074;
    public static final int btn_more_info_logout_selector=0x7f020075;
    public static final int btn_nav_menu_favorites=0x7f020076;
    public static final int btn_nav_menu_favorites_selected=0x7f020077;
    public static final int btn_nav_menu_hang_tag=0x7f020078;
    public static final int btn_nav_menu_hang_tag_selected=0x7f020079;
    public static final int btn_nav_menu_more=0x7f02007a;
    public static final int btn_nav_menu_more_selected=0x7f02007b;
    public static final int btn_nav_menu_tack_pic=0x7f02007c;
    public static final int btn_nav_menu_tack_pic_onclick=0x7f02007d;
    public static final int btn_nav_menu_tack_pic_selected=0x7f02007e;
    public static final int btn_orange_selector=0x7f02007f;
    public static final int btn_parity_collect_selector=0x7f020080;
    public static final int btn_parity_color=0x7f020081;
    public static final int btn_parity_default=0x7f020082;
    public static final int btn_parity_press=0x7f020083;
    public static final int btn_parity_selector=0x7f020084;
    public static final int btn_parity_suggest_selector=0x7f020085;
    public static final int btn_record_detail_left=0x7f020086;
    public static final int btn_record_detail_left_press=0x7f020087;
    public static final int btn_record_detail_left_selector=0x7f020088;
    public static final int btn_record_detail_right=0x7f020089;
    public static final int btn_record_detail_right_press=0x7f02008a;
    public static final int btn_record_detail_right_selector=0x7f02008b;
    public static final int btn_refresh_default=0x7f02008c;
    public static final int btn_refresh_disable=0x7f02008d;
    public static final int btn_refresh_icon_default=0x7f02008e;    //刷新按钮
    public static final int btn_refresh_icon_disable=0x7f02008f;
    public static final int btn_refresh_icon_selector=0x7f020090;
    public static final int btn_refresh_onclick=0x7f020091;
    public static final int btn_refresh_onclick_background=0x7f020092;
    public static final int btn_refresh_selector=0x7f020093;
    public static final int btn_retake_pic_selector=0x7f020094;  //重新拍照按钮
    public static final int btn_save_and_retake_selector=0x7f020095;
    public static final int btn_suggest_normal=0x7f020096;
    public static final int btn_suggest_press=0x7f020097;
    public static final int btn_switch_left_selector=0x7f020098;  //上一步 下一步 切换左 按钮
    public static final int btn_switch_right_selector=0x7f020099;
    public static final int btn_take_pic_default_background=0x7f02009a;
    public static final int btn_take_pic_onclick_background=0x7f02009b;
    public static final int btn_take_pic_selector=0x7f02009c;
    public static final int btn_text_btn_default_background=0x7f02009d;
    public static final int btn_text_btn_onclick_background=0x7f02009e;
    public static final int btn_text_left_selector=0x7f02009f;
    public static final int btn_title_left=0x7f0200a0;       // 标题左边按钮
    public static final int btn_title_left_disable=0x7f0200a1;
    public static final int btn_title_left_pressed=0x7f0200a2;
    public static final int btn_title_left_selector=0x7f0200a3;
    public static final int btn_title_right=0x7f0200a4;    //title 右边按钮
    public static final int btn_title_right_disable=0x7f0200a5;
    public static final int btn_title_right_pressed=0x7f0200a6;
    public static final int btn_title_right_selector=0x7f0200a7;
    public static final int btn_title_right_selector_logout=0x7f0200a8;  //title 右 的退出按钮
    public static final int btn_upload_image_selector=0x7f0200a9;  //上传图片页面 重新选择按钮
    public static final int btn_white_selector=0x7f0200aa;
    public static final int button_switch_to_left=0x7f0200ab;   // 切换 左按钮
    public static final int button_switch_to_left_pressed=0x7f0200ac;
    public static final int button_switch_to_right=0x7f0200ad;  // 切换 右按钮
    public static final int button_switch_to_right_pressed=0x7f0200ae;
    /**
     * buttonbar comes after button_switch_to_right_pressed because "_" (0x5F) sorts before "b"
     * (0x62). The ordering is by character code, not by word.
     */
    public static final int buttonbar=0x7f0200af;
    public static final int camera_focuse_pointer=0x7f0200b0;  //相机聚焦状态 点
    public static final int camera_focuse_pointer_fail=0x7f0200b1;
    public static final int camera_focuse_pointer_success=0x7f0200b2;
    public static final int cbx_platform_login_selector=0x7f0200b3;    //登陆页面平台选择 CheckBox
    public static final int checkbox=0x7f0200b4;         //check 按钮
    public static final int checkbox_empty=0x7f0200b5;
    public static final int collection_and_suggestion_view_background=0x7f0200b6;
    public static final int common_btn_color=0x7f0200b7;
    public static final int common_btn_color_background=0x7f0200b8;
    public static final int default_tag=0x7f0200b9;
    public static final int delete_input=0x7f0200ba;  // 删除输入键
    public static final int delete_product_no=0x7f0200bb;
    public static final int divider_record_detail=0x7f0200bc;  //记录详细对话框 button 之间的divider
    public static final int edit_default_background=0x7f0200bd;
    public static final int edit_focus_background=0x7f0200be;
    public static final int edit_onclick_background=0x7f0200bf;
    public static final int edit_selector=0x7f0200c0;
    /**
     * eidt_background is its own entry, 0xc1, sorting just after edit_selector at 0xc0. It is not
     * an alias of any edit_ drawable.
     */
    public static final int eidt_background=0x7f0200c1;
    public static final int flash_off_btn=0x7f0200c2;   //闪光灯关  通用按钮
    /**
     * hang_tag_background here is 0x7f0200c3, while R.color.hang_tag_background is 0x7f070022. The
     * names match but the type byte differs, so each must go only to a call that expects its own
     * type.
     */
    public static final int hang_tag_background=0x7f0200c3;
    public static final int hang_tag_bar_text_color=0x7f0200c4;
    public static final int hang_tag_river=0x7f0200c5;
    public static final int help_btn=0x7f0200c6;      //帮助
    public static final int ic_launcher=0x7f0200c7;
    public static final int icon_add_favo=0x7f0200c8;
    public static final int icon_add_favo_pressed=0x7f0200c9;
    public static final int icon_add_favo_selector=0x7f0200ca;
    public static final int icon_certification_businesses=0x7f0200cb;  //记录页面 商家认证
    public static final int icon_certification_daren=0x7f0200cc;
    public static final int icon_choose_share_qzone=0x7f0200cd;
    public static final int icon_choose_share_sina=0x7f0200ce;
    public static final int icon_choose_share_weixin=0x7f0200cf;
    public static final int icon_close_favo_top_prompt=0x7f0200d0;
    public static final int icon_is_favo=0x7f0200d1;   //is favo 图标
    public static final int icon_location=0x7f0200d2;
    public static final int icon_more_info_about=0x7f0200d3;
    public static final int icon_more_info_feedback=0x7f0200d4;
    public static final int icon_more_info_fold=0x7f0200d5;
    public static final int icon_more_info_help=0x7f0200d6;
    public static final int icon_more_info_manage_user=0x7f0200d7;
    public static final int icon_more_info_notify=0x7f0200d8;     //更多页面notify
    public static final int icon_more_info_recommended_app=0x7f0200d9;
    public static final int icon_more_info_share_app=0x7f0200da;   //更多页面  分享应用
    public static final int icon_more_info_update=0x7f0200db;     //更多页面  升级
    public static final int icon_nav_bar_cursor=0x7f0200dc;
    public static final int icon_nav_point=0x7f0200dd;
    public static final int icon_not_favo=0x7f0200de;    //没收藏图标
    public static final int icon_progress=0x7f0200df;     //菊花    公用
    public static final int icon_progress_larger=0x7f0200e0;  //菊花outer
    public static final int icon_progress_middle=0x7f0200e1;  //菊花边框
    public static final int icon_progress_small=0x7f0200e2;
    public static final int icon_progress_small1=0x7f0200e3;  //菊花sub
    public static final int icon_pulltorefresh_arrow=0x7f0200e4;
    public static final int icon_result_number=0x7f0200e5;    //结果号码图标：识别结果页面的大图
    /**
     * The credit icons sort by group word, not by level: first1–5 are 0xe6–0xea, fourth1–5 are
     * 0xeb–0xef, second1–5 are 0xf0–0xf4 and third1–5 are 0xf5–0xf9. Adding an offset to first1
     * lands in the wrong group past the fifth; second1 is first1 + 10, not + 5. Select by name or
     * through a table of these constants.
     */
    public static final int icon_seller_credit_level_first1=0x7f0200e6;  //信用图标
    public static final int icon_seller_credit_level_first2=0x7f0200e7;
    public static final int icon_seller_credit_level_first3=0x7f0200e8;
    public static final int icon_seller_credit_level_first4=0x7f0200e9;
    public static final int icon_seller_credit_level_first5=0x7f0200ea;
    public static final int icon_seller_credit_level_fourth1=0x7f0200eb;
    public static final int icon_seller_credit_level_fourth2=0x7f0200ec;
    public static final int icon_seller_credit_level_fourth3=0x7f0200ed;
    public static final int icon_seller_credit_level_fourth4=0x7f0200ee;
    public static final int icon_seller_credit_level_fourth5=0x7f0200ef;
    public static final int icon_seller_credit_level_second1=0x7f0200f0;
    public static final int icon_seller_credit_level_second2=0x7f0200f1;
    public static final int icon_seller_credit_level_second3=0x7f0200f2;
    public static final int icon_seller_credit_level_second4=0x7f0200f3;
    public static final int icon_seller_credit_level_second5=0x7f0200f4;
    public static final int icon_seller_credit_level_third1=0x7f0200f5;
    public static final int icon_seller_credit_level_third2=0x7f0200f6;
    public static final int icon_seller_credit_level_third3=0x7f0200f7;
    public static final int icon_seller_credit_level_third4=0x7f0200f8;
    public static final int icon_seller_credit_level_third5=0x7f0200f9;
    public static final int icon_share=0x7f0200fa;
    public static final int icon_share_pressed=0x7f0200fb;
    public static final int icon_share_selector=0x7f0200fc;
    public static final int icon_time=0x7f0200fd;    // 记录列表页面的时间图标
    public static final int icon_user_default=0x7f0200fe;  //用户默认头像
    public static final int info_add_btn=0x7f0200ff;// 品牌添加 按钮背景
    public static final int info_back=0x7f020100;   // 品牌列表页面背景
    public static final int input_info_btn=0x7f020101;   //品牌输入按钮
    public static final int input_product_no=0x7f020102;
    public static final int introducation1=0x7f020103;
    public static final int introducation2=0x7f020104;
    public static final int item_hang_tag_new_selector=0x7f020105;
    public static final int item_num_default_background=0x7f020106;
    public static final int item_parity_record_selector=0x7f020107;
    public static final int item_record_selector=0x7f020108;
    public static final int item_share_app_selector=0x7f020109;
    public static final int item_tag_selector=0x7f02010a;
    public static final int keyword_edit=0x7f02010b;
    public static final int keyword_edit_background=0x7f02010c;   //关键字搜索 搜索栏背景
    public static final int level_credit_rating=0x7f02010d;
    public static final int linebar=0x7f02010e;
    public static final int local_parity=0x7f02010f;
    public static final int menu_background=0x7f020110;
    public static final int menu_default=0x7f020111;
    public static final int menu_pressed1=0x7f020112;
    public static final int menu_pressed2=0x7f020113;
    public static final int menu_river_down=0x7f020114;
    public static final int menu_river_up=0x7f020115;
    public static final int navigation_bar_background=0x7f020116;
    public static final int new_tag=0x7f020117;
    public static final int next=0x7f020118;
    public static final int not_found=0x7f020119;   // 没有找到页面 图标 用于大图
    public static final int parity_item_background=0x7f02011a;
    public static final int parity_item_blank_background=0x7f02011b;
    public static final int popup_bg=0x7f02011c;  //popup菜单背景
    /**
     * price_sort_asc, price_sort_default and price_sort_desc are 0x11d, 0x11e and 0x11f only
     * because their names sort that way. "default" falls between the two directions.
     */
    public static final int price_sort_asc=0x7f02011d; //递增箭头
    public static final int price_sort_default=0x7f02011e;
    public static final int price_sort_desc=0x7f02011f;  //递减箭头
    public static final int progress_bar_background=0x7f020120;
    public static final int progress_bar_progress=0x7f020121;
    public static final int progress_group_backgound=0x7f020122;
    public static final int progressbar_layer_list=0x7f020123;
    public static final int result_background=0x7f020124;
    public static final int result_bar_background=0x7f020125;
    public static final int result_default_background=0x7f020126;
    public static final int result_info_bar_background=0x7f020127;
    public static final int scan_fail=0x7f020128;           //扫描失败背景图
    /**
     * scanning, scanning_anim and scanning_anim_down are three distinct entries, 0x129 to 0x12b.
     * R.id.scanning (0x7f0600e0) is a view id with the same name, not this image.
     */
    public static final int scanning=0x7f020129;
    public static final int scanning_anim=0x7f02012a;
    public static final int scanning_anim_down=0x7f02012b;
    public static final int screening_group_background=0x7f02012c;
    public static final int search_btn_background=0x7f02012d;
    public static final int search_icon=0x7f02012e;  //搜索图标
    public static final int separator=0x7f02012f;
    public static final int splash=0x7f020130;       //闪屏欢迎画面
    public static final int split_line=0x7f020131;
    public static final int tag_default_background=0x7f020132;
    public static final int tag_image_background=0x7f020133;
    public static final int tag_press_background=0x7f020134;
    public static final int tag_select_background=0x7f020135;
    /**
     * tag_upload1 to tag_upload3 are consecutive, 0x136 to 0x138, by name order alone. A name such
     * as tag_upload10 would sort between tag_upload1 and tag_upload2 and break any id arithmetic
     * over this run.
     */
    public static final int tag_upload1=0x7f020136;
    public static final int tag_upload2=0x7f020137;
    public static final int tag_upload3=0x7f020138;
    /**
     * This take_picture_anim (0x7f020139) and R.anim.take_picture_anim (0x7f040013) share a name
     * but differ in type byte, 0x02 against 0x04. Both are ints, so a mix-up compiles but loads
     * the wrong kind of resource.
     */
    public static final int take_picture_anim=0x7f020139;
    public static final int take_picture_btn=0x7f02013a;
    public static final int text_parity_selector=0x7f02013b;
    public static final int textview_btn_re_take_pic_selector=0x7f02013c;
    public static final int textview_btn_title_right=0x7f02013d;
    public static final int textview_change_selector=0x7f02013e;
    public static final int textview_delete_color=0x7f02013f;
    public static final int textview_dlg_share_selector=0x7f020140;
    public static final int textview_edit_color=0x7f020141;
    public static final int textview_meun_background=0x7f020142;  //品牌界面  品牌名称背景
    public static final int textview_meun_background1=0x7f020143;  //品牌界面
    public static final int textview_meun_color=0x7f020144;   //品牌界面的品牌文字颜色
    public static final int textview_parity_selector=0x7f020145;
    public static final int title_background=0x7f020146;   //顶部title 背景
    public static final int titlebuttontextselector=0x7f020147;
    public static final int upload_btn=0x7f020148;   //上传图片按钮图像
    public static final int upload_btn_default_background=0x7f020149;
    public static final int upload_btn_onclick_background=0x7f02014a;
    /**
     * view_finder at 0x14b and view_finder_background at 0x14c are the last two entries. R.id has
     * view ids with the same two names, 0x7f06004e and 0x7f06004f.
     */
    public static final int view_finder=0x7f02014b;
    public static final int view_finder_background=0x7f02014c;
    public static final int a=0x7f02014d;
    public static final int btn_favo_bg=0x7f02014e;
    public static final int btn_favo_selected=0x7f02014f;
    public static final int button_down_transparent_selector=0x7f020150;
    public static final int camera_ico_s1=0x7f020151;
    public static final int confirm=0x7f020152;
    public static final int confirm_disable=0x7f020153;
    public static final int delete_selector=0x7f020154;
    public static final int divide_item=0x7f020155;
    public static final int edit_text_select=0x7f020156;
    public static final int edithangtag_titlebar_bg=0x7f020157;
    public static final int empty_photo=0x7f020158;
    public static final int grid_item_bg=0x7f020159;
    public static final int grid_item_highlight_bg=0x7f02015a;
    public static final int ic_delete_disable=0x7f02015b;
    public static final int ic_edit_disable=0x7f02015c;
    public static final int ic_refresh_disale=0x7f02015d;
    public static final int ico_flash_n=0x7f02015e;
    public static final int ico_flash_s=0x7f02015f;
    public static final int icon_collapse=0x7f020160;
    public static final int icon_expand=0x7f020161;
    public static final int icon_image=0x7f020162;
    public static final int img_product_unavailable=0x7f020163;
    public static final int img_topbar_in=0x7f020164;
    public static final int img_topbar_out=0x7f020165;
    public static final int list_loading=0x7f020166;
    public static final int logo_blank=0x7f020167;
    public static final int logo_blank_small=0x7f020168;
    public static final int menu_above=0x7f020169;
    public static final int menu_below=0x7f02016a;
    public static final int menu_row_background=0x7f02016b;
    public static final int nav_about_selected=0x7f02016c;
    public static final int nav_anout=0x7f02016d;
    public static final int nav_camera=0x7f02016e;
    public static final int nav_camera_selected=0x7f02016f;
    public static final int nav_collect=0x7f020170;
    public static final int nav_collect_selected=0x7f020171;
    public static final int nav_hangtags=0x7f020172;
    public static final int nav_hangtags_selected=0x7f020173;
    public static final int no_photo=0x7f020174;
    public static final int notif_icon06=0x7f020175;
    public static final int notif_icon07=0x7f020176;
    public static final int pull_arrow=0x7f020177;
    public static final int refresh_selector=0x7f020178;
    public static final int scan_animition_down=0x7f020179;
    public static final int scan_animition_up=0x7f02017a;
    public static final int splash_png_1=0x7f02017b;
    public static final int splash_png_2=0x7f02017c;
    public static final int system_default=0x7f02017d;
}

/**
 * View and item ids, type byte 0x06, with entries 0 to 0xf8, i.e. 248, so 249 ids. Unlike
 * drawables they do not follow name order: pullDownFromTop, pullUpFromBottom and both hold 0, 1
 * and 2. An id only says which view to look for. findViewById returns null when the inflated
 * layout holds no view with that id, so a lookup must run against the layout that declares it.
 */
public static final class id {
		  public static final int about=0x7f0600cc;
		  public static final int ad_pic=0x7f0600f4;
		  public static final int ad_text=0x7f0600f5;
		  public static final int add=0x7f060085;
		  public static final int addFavo=0x7f0600ee; //添加到收藏
		  public static final int add_brand=0x7f0600e5;
		  public static final int add_brand_group=0x7f0600e3;
		  public static final int address_group=0x7f060072;
		  public static final int address_text=0x7f060073;
		  public static final int all=0x7f0600e9;
		  public static final int already_cursor=0x7f060081;
		  public static final int already_parity=0x7f0600ea;
		  public static final int appListWebView=0x7f0600ec;
		  public static final int arrow=0x7f06002a;
		  public static final int authwebview=0x7f0600b0;
		  public static final int back=0x7f060068;
		  public static final int blankView=0x7f06003a;
		  public static final int blankViewOther=0x7f060037;
		  public static final int blankViewOther1=0x7f06003b;
		  public static final int blankViewSwitchDown=0x7f060040;
		  public static final int blankViewSwitchUp=0x7f06003e;
		  public static final int both=0x7f060002;
		  public static final int bottomLayout=0x7f0600ed;
		  public static final int brand=0x7f060087;
		  public static final int brand_group=0x7f060086;
		  public static final int brand_listview=0x7f060089;
		  public static final int brand_text=0x7f0600e4;
		  public static final int btn=0x7f060027;
		  public static final int btnBack=0x7f06005e;
		  public static final int btnCancel=0x7f06000d;  //取消分享
		  public static final int btnFollowFromSina=0x7f060063;
		  public static final int btnFollowFromTencent=0x7f060064;
		  public static final int btnLogInOrOut=0x7f0600c4;  //用户页面登陆登出按钮
		  /**
		   * btnShare2Sina (0x07), btnShare2Weixin (0x09) and btnShare2Qzone (0x0b) alternate with
		   * share_sina_textview, share_weixin_textview and share_qzone_textview at 0x08, 0x0a and
		   * 0x0c. Each button and its text view are separate ids.
		   */
		  public static final int btnShare2Qzone=0x7f06000b; //分享到Qzone按钮
		  public static final int btnShare2Sina=0x7f060007;  //分享新浪微博
		  public static final int btnShare2Weixin=0x7f060009;//分享到微信按钮
		  public static final int btn_close_favo_top_prompt=0x7f060099;
		  public static final int btn_groups=0x7f060052;
		  public static final int buttonContainer=0x7f0600b5;
		  public static final int cancel=0x7f060084;
		  public static final int cancel_eidt=0x7f0600d8;
		  public static final int collect=0x7f060039;
		  public static final int collect_intent=0x7f060038;
		  public static final int collection_and_suggestion_view=0x7f060036;
		  public static final int confirm_btn_group=0x7f060058;
		  public static final int confirm_tips=0x7f060048;
		  public static final int contentLayout=0x7f060029;
		  public static final int credit=0x7f06007d;
		  public static final int credit_text=0x7f06007e;
		  public static final int cursorView=0x7f0600bc;
		  public static final int delete_brand=0x7f060088;
		  public static final int delete_screening=0x7f060076;
		  public static final int delete_tag=0x7f0600db;
		  public static final int delete_tag_check=0x7f060022;
		  public static final int display_image=0x7f06004d;
		  public static final int dlg_title=0x7f060006;
		  public static final int edit=0x7f0600da;
		  /**
		   * eidt_group (0xd9) and cancel_eidt (0xd8) sit next to edit (0xda) in entry order. All
		   * three are distinct ids and must be spelled as shown.
		   */
		  public static final int eidt_group=0x7f0600d9;
		  public static final int empty_view_tip=0x7f060011;
		  public static final int error_image_group=0x7f06008a;
		  public static final int favo_top_prompt_layout=0x7f060098;
		  public static final int favorites_display=0x7f060091;
		  public static final int favorites_list=0x7f06009a;
		  public static final int feedBack=0x7f0600cd;
		  public static final int feedback_btnCancel=0x7f06009c;
		  public static final int feedback_btnSubmit=0x7f06009d;
		  public static final int feedback_input=0x7f06009e;
		  public static final int feedback_words_num=0x7f06009f;
		  public static final int flash=0x7f060054;  //闪光灯
		  public static final int focuse_pointer=0x7f06005d;
		  public static final int followText=0x7f060062;
		  public static final int goto_take_pic=0x7f06009b;
		  public static final int guideImg1=0x7f0600c0;
		  public static final int guideImg2=0x7f0600c1;
		  /**
		   * guideImg3 is 0xc3 and guideImg4 is 0xc2, so guideImg1 + 2 is guideImg4, not guideImg3.
		   * Refer to each by name.
		   */
		  public static final int guideImg3=0x7f0600c3;
		  public static final int guideImg4=0x7f0600c2;
		  public static final int hang_tag_parity=0x7f060020;
		  public static final int hang_tag_parity_false=0x7f060021;
		  public static final int hang_tag_scanning=0x7f060014;
		  public static final int hang_tag_title=0x7f0600d2;
		  public static final int hangtag_listview=0x7f0600dc;
		  public static final int hangtag_picture=0x7f060017;
		  public static final int hasNewNotify=0x7f0600cb;
		  public static final int header=0x7f060046;
		  public static final int help=0x7f060057;
		  public static final int helpWebView=0x7f0600a1;
		  public static final int help_me_parity=0x7f06005a;
		  public static final int image_and_number=0x7f060016;
		  public static final int image_view=0x7f06002f;
		  public static final int img=0x7f060093;
		  public static final int imgBusinesses=0x7f060096;
		  public static final int imgDaren=0x7f060097;
		  public static final int imgLayout=0x7f060092;
		  public static final int imgView=0x7f060025;
		  public static final int info_brand=0x7f0600a7;
		  public static final int info_cancel=0x7f0600a2;
		  public static final int info_listview=0x7f0600a9;
		  public static final int info_product_no=0x7f0600a5;
		  public static final int info_search=0x7f0600a3;
		  public static final int info_text=0x7f06000e;
		  public static final int input_info=0x7f06004a;
		  public static final int input_product_no=0x7f06008f;
		  public static final int input_product_no_hide=0x7f0600e6;
		  public static final int introText=0x7f060026;
		  public static final int introduction_viewFlipper=0x7f0600aa;
		  public static final int item_group=0x7f06006b;
		  public static final int item_image=0x7f060031;
		  public static final int item_info_views=0x7f060034;
		  public static final int item_thumb=0x7f06006c;
		  public static final int largePicIcon=0x7f0600c7;
		  public static final int left=0x7f0600d5;
		  public static final int loading_progress=0x7f060005;
		  public static final int local=0x7f0600eb;
		  public static final int loginText=0x7f0600b4;
		  public static final int login_qzone=0x7f0600b7;
		  public static final int login_sina=0x7f0600b6;
		  public static final int login_taobao=0x7f0600b8;
		  public static final int manage_user_avatar=0x7f0600c6;
		  public static final int manage_user_description=0x7f0600c9;
		  public static final int manage_user_name=0x7f0600c8;
		  public static final int menu_river=0x7f0600d4;
		  public static final int name=0x7f060094;
		  public static final int nativationBarLayout=0x7f0600ba;
		  public static final int navBarTopLayout=0x7f0600b9;
		  public static final int new_result=0x7f06001b;
		  public static final int noDataLayout=0x7f06000f;
		  public static final int no_data_info=0x7f060010;
		  public static final int notice_hint=0x7f0600bf;
		  public static final int notificationImage=0x7f0600f6;
		  public static final int notify=0x7f0600ca;
		  public static final int notifyWebView=0x7f0600e8;
		  public static final int num=0x7f060095;
		  public static final int number_and_brand=0x7f060018;
		  public static final int operate_brand=0x7f0600a8;
		  public static final int operate_number=0x7f0600a6;
		  public static final int overBoundPrompt=0x7f0600a0;
		  public static final int parity=0x7f0600e7;
		  public static final int parity_switch_view_flipper=0x7f060032;
		  public static final int point_layout=0x7f0600ae;
		  public static final int popular=0x7f060078;
		  public static final int popular_text=0x7f060079;
		  public static final int popup_bg=0x7f060003;
		  public static final int preview_picture=0x7f060004;
		  public static final int price=0x7f06007a;
		  public static final int price_sort=0x7f06007c;
		  public static final int price_text=0x7f06007b;
		  public static final int product_info_bar=0x7f06006a;
		  public static final int product_no_dispaly=0x7f06006f;
		  public static final int product_no_group=0x7f0600a4;
		  public static final int product_no_info_group=0x7f06006e;
		  public static final int product_number=0x7f060071;
		  public static final int progressBar=0x7f0600f7;
		  public static final int progressText=0x7f0600f8;
		  public static final int progress_group=0x7f0600de;
		  public static final int pullDownFromTop=0x7f060000;
		  public static final int pullUpFromBottom=0x7f060001;
		  /**
		   * This is a view id (0x7f060041). R.layout.pull_to_refresh_header (0x7f030027) shares
		   * the name but is the layout to inflate, not something to look up.
		   */
		  public static final int pull_to_refresh_header=0x7f060041;
		  public static final int pull_to_refresh_image=0x7f060043;
		  public static final int pull_to_refresh_progress=0x7f060042;
		  public static final int pull_to_refresh_text=0x7f060044;
		  public static final int pull_to_refresh_updated_at=0x7f060045;
		  public static final int rating=0x7f06002c;
		  public static final int re_take_pic=0x7f06008e;
		  public static final int re_take_picture=0x7f06005b;
		  public static final int real_image=0x7f060051;
		  public static final int recommended_app=0x7f0600d0;
		  public static final int recon_view=0x7f0600dd;
		  public static final int recordImg=0x7f060028;
		  public static final int recordName=0x7f06002d;
		  public static final int recordOtherInfo=0x7f06002e;
		  /**
		   * recordPricae (0x35) and recordPrice (0x2b) are two different ids, so a view declared
		   * with one is not found with the other.
		   */
		  public static final int recordPricae=0x7f060035;
		  public static final int recordPrice=0x7f06002b;
		  public static final int refresh=0x7f0600d6;
		  public static final int refresh_image=0x7f0600d7;
		  public static final int result_body_group=0x7f0600e2;
		  public static final int result_header=0x7f060066;
		  public static final int result_image=0x7f06008b;
		  public static final int result_info_group=0x7f060070;
		  public static final int result_list=0x7f060082;
		  public static final int result_main_group=0x7f060065;
		  public static final int result_number=0x7f06001f;
		  public static final int result_text=0x7f060067;
		  public static final int rollNavigationBar=0x7f0600bb;
		  public static final int sales_volume=0x7f06007f;
		  public static final int sales_volume_text=0x7f060080;
		  public static final int save_picture=0x7f060059;
		  public static final int scan_fail_group=0x7f06008c;
		  public static final int scan_fail_text=0x7f06008d;
		  public static final int scanning=0x7f0600e0;
		  public static final int scanning_down=0x7f0600e1;
		  public static final int screening=0x7f060069;
		  public static final int screening_group=0x7f060074;
		  public static final int screening_number=0x7f060075;
		  public static final int search_group=0x7f060083;
		  public static final int select_group=0x7f060077;
		  public static final int share=0x7f0600ef;
		  public static final int share_app=0x7f0600ce;
		  public static final int share_app_check=0x7f0600b2;
		  public static final int share_app_layout=0x7f0600b1;
		  public static final int share_app_text=0x7f0600b3;
		  public static final int share_btnSubmit=0x7f0600f1;
		  public static final int share_content=0x7f0600f2;
		  public static final int share_qzone_textview=0x7f06000c;
		  public static final int share_sina_textview=0x7f060008;
		  public static final int share_title=0x7f0600f0;
		  public static final int share_weixin_textview=0x7f06000a;
		  public static final int start=0x7f060024;
		  public static final int status_group=0x7f060013;
		  public static final int status_uploading=0x7f060015;
		  public static final int suggest=0x7f06003d;
		  public static final int suggest_intent=0x7f06003c;
		  public static final int surfaceView=0x7f06004c;
		  public static final int switch_button=0x7f060033;
		  public static final int switch_button_image=0x7f06003f;
		  public static final int tag_brand=0x7f060019;
		  public static final int tag_hint_count=0x7f0600be;
		  public static final int tag_hint_loading=0x7f0600bd;
		  public static final int tag_item=0x7f060012;
		  public static final int tag_number=0x7f06001a;
		  public static final int tag_result=0x7f06001e;
		  public static final int tag_time=0x7f06001c;
		  public static final int take_picture_btn_group=0x7f060053;
		  public static final int take_picture_group=0x7f06004b;
		  public static final int take_picture_tips=0x7f060047;
		  public static final int takepicture=0x7f060055;
		  public static final int takepicture_anim=0x7f060056;
		  public static final int time=0x7f06001d;
		  public static final int titile_bar=0x7f0600d1;
		  /**
		   * title here (0x7f060090) shares its name with R.color.title (0x7f070010). Both are
		   * ints, so passing one where the other belongs compiles but names the wrong resource.
		   */
		  public static final int title=0x7f060090;
		  public static final int title_text=0x7f0600d3;
		  public static final int title_view=0x7f060030;
		  public static final int touch_view=0x7f06005c;
		  public static final int update=0x7f0600cf;
		  public static final int upload_image=0x7f060050;
		  public static final int upload_local_image=0x7f060049;
		  public static final int upload_progress=0x7f0600df;
		  public static final int userInfoLayout=0x7f0600c5;
		  public static final int versionText=0x7f06005f;
		  /**
		   * viewFlowFirst 0xab, viewFlowIndicFirst 0xac, viewFlowHangTag 0xad and
		   * viewFlowIndicHangTag 0xaf each name a different view. point_layout at 0xae sits
		   * between the last two.
		   */
		  public static final int viewFlowFirst=0x7f0600ab;
		  public static final int viewFlowHangTag=0x7f0600ad;
		  public static final int viewFlowIndicFirst=0x7f0600ac;
		  public static final int viewFlowIndicHangTag=0x7f0600af;
		  public static final int view_finder=0x7f06004e;
		  public static final int view_finder_background=0x7f06004f;
		  public static final int view_one=0x7f060023;
		  public static final int words_num=0x7f0600f3;
		  public static final int syrezo=0x7f060061;
		  public static final int syrezoText=0x7f060060;
		  public static final int zoom_in=0x7f06006d;
    public static final int about_version_name=0x7f0600f9;
    public static final int about_website_name=0x7f0600fa;
    public static final int back_button=0x7f0600fb;
    public static final int back_image=0x7f0600fc;
    public static final int brand_edit=0x7f0600fd;
    public static final int brand_edit_group=0x7f0600fe;
    public static final int brand_name=0x7f0600ff;
    public static final int brand_title=0x7f060100;
    public static final int btn_back=0x7f060101;
    public static final int btn_cancel=0x7f060102;
    public static final int btn_go_to_take_pic=0x7f060103;
    public static final int cancel_btn=0x7f060104;
    public static final int close_top_prompt=0x7f060105;
    public static final int count=0x7f060106;
    public static final int cursor=0x7f060107;
    public static final int data_tip=0x7f060108;
    public static final int detail=0x7f060109;
    public static final int dialog_layout_qzone=0x7f06010a;
    public static final int dialog_layout_sina=0x7f06010b;
    public static final int dialog_layout_weixin=0x7f06010c;
    public static final int dialog_photos_cancel=0x7f06010d;
    public static final int dialog_photos_instagram=0x7f06010e;
    public static final int dialog_photos_lib=0x7f06010f;
    public static final int dialog_photos_shot=0x7f060110;
    public static final int dialog_photos_title=0x7f060111;
    public static final int dialog_title=0x7f060112;
    public static final int divider_bottom=0x7f060113;
    public static final int divider_middle=0x7f060114;
    public static final int divider_top=0x7f060115;
    public static final int edit_button=0x7f060116;
    public static final int emptyview=0x7f060117;
    public static final int expand_icon=0x7f060118;
    public static final int expand_row=0x7f060119;
    public static final int flipper=0x7f06011a;
    public static final int focuse_icon=0x7f06011b;
    public static final int follow_from_sina=0x7f06011c;
    public static final int follow_from_tencent=0x7f06011d;
    public static final int guideBtnNext=0x7f06011e;
    public static final int guideItemImage=0x7f06011f;
    public static final int guideItemTitle=0x7f060120;
    public static final int guide_btn=0x7f060121;
    public static final int guide_img1=0x7f060122;
    public static final int guide_img2=0x7f060123;
    public static final int guide_img3=0x7f060124;
    public static final int guide_img4=0x7f060125;
    public static final int hang_tag_pop_hint_count=0x7f060126;
    public static final int hang_tag_pop_hint_loading=0x7f060127;
    public static final int hangtag_cut_img=0x7f060128;
    public static final int has_new_notify_iv=0x7f060129;
    public static final int help_icon=0x7f06012a;
    public static final int ico_flash_btn=0x7f06012b;
    public static final int icon=0x7f06012c;
    public static final int img_add_favo=0x7f06012d;
    public static final int img_share=0x7f06012e;
    public static final int info_btn=0x7f06012f;
    public static final int input_tagno_group=0x7f060130;
    public static final int iv_refresh=0x7f060132;
    public static final int iv_refresh_image=0x7f060133;
    public static final int label=0x7f060134;
    public static final int level=0x7f060135;
    public static final int list_view=0x7f060136;
    public static final int listview=0x7f060137;
    public static final int local_show_img=0x7f060138;
    public static final int login_back_btn=0x7f060139;
    public static final int mh_iv_delete=0x7f06013a;
    public static final int mh_iv_edit=0x7f06013b;
    public static final int mh_iv_edit_cancel=0x7f06013c;
    public static final int mh_layout_titlebar=0x7f06013d;
    public static final int mh_titlebar_menu_river=0x7f06013e;
    public static final int mh_tv_titlemode=0x7f06013f;
    public static final int more_about=0x7f060140;
    public static final int more_avatar=0x7f060141;
    public static final int more_businesses=0x7f060142;
    public static final int more_daren=0x7f060143;
    public static final int more_desc=0x7f060144;
    public static final int more_feedback=0x7f060145;
    public static final int more_has_new=0x7f060146;
    public static final int more_help=0x7f060147;
    public static final int more_name=0x7f060148;
    public static final int more_notify=0x7f060149;
    public static final int more_out_login=0x7f06014a;
    public static final int more_recommended_app=0x7f06014b;
    public static final int more_share_app=0x7f06014c;
    public static final int more_status=0x7f06014d;
    public static final int more_update=0x7f06014e;
    public static final int more_user_info=0x7f06014f;
    public static final int my_focuse_view=0x7f060150;
    public static final int my_hang_tag_grid_item_action_button=0x7f060151;
    public static final int my_hang_tag_grid_item_badge_new=0x7f060152;
    public static final int my_hang_tag_grid_item_checkbox=0x7f060153;
    public static final int my_hang_tag_grid_item_last_upload_date=0x7f060154;
    public static final int my_hang_tag_grid_item_layout=0x7f060155;
    public static final int my_hang_tag_grid_item_loading=0x7f060156;
    public static final int my_hang_tag_grid_item_loading_brandname=0x7f060157;
    public static final int my_hang_tag_grid_item_loading_stock_name=0x7f060158;
    public static final int my_hang_tag_grid_item_overlay=0x7f060159;
    public static final int my_hang_tag_grid_item_play_icon=0x7f06015a;
    public static final int my_hang_tag_grid_item_price_info=0x7f06015b;
    public static final int my_hang_tag_grid_item_price_or_upload_date_or_retry_button_placeholder=0x7f06015c;
    public static final int my_hang_tag_grid_item_progress_bar=0x7f06015d;
    public static final int my_hang_tag_grid_item_status_text=0x7f06015e;
    public static final int my_hang_tag_grid_item_thumbnail=0x7f06015f;
    public static final int my_hang_tag_list_item_badge_new=0x7f060160;
    public static final int my_hang_tag_list_item_detail=0x7f060161;
    public static final int my_hang_tag_list_item_price=0x7f060162;
    public static final int my_hang_tag_list_item_thumbnail=0x7f060163;
    public static final int my_hang_tag_list_item_title=0x7f060164;
    public static final int my_hangtag_gridview=0x7f060165;
    public static final int my_hangtag_tab_all=0x7f060166;
    public static final int my_hangtag_tab_already=0x7f060167;
    public static final int my_hangtag_tab_local=0x7f060168;
    public static final int navigation_bar=0x7f060169;
    public static final int no_data_layout=0x7f06016a;
    public static final int oauth_web=0x7f06016b;
    public static final int parity_image=0x7f06016c;
    public static final int parity_pic_btn=0x7f06016d;
    public static final int photo=0x7f06016e;
    public static final int ppg_input_taginfo_bt=0x7f06016f;
    public static final int ppg_parity_bt=0x7f060170;
    public static final int ppg_progress_group=0x7f060171;
    public static final int ppg_reco_text=0x7f060172;
    public static final int ppg_result_tip=0x7f060173;
    public static final int ppg_result_tip_group=0x7f060174;
    public static final int ppg_retake_pic_bt=0x7f060175;
    public static final int ppg_title_text=0x7f060176;
    public static final int preview_confirm_layout=0x7f060177;
    public static final int result_body=0x7f060178;
    public static final int retake_pic_btn=0x7f060179;
    public static final int save_pic_btn=0x7f06017a;
    public static final int scan_img=0x7f06017b;
    public static final int scandown_img=0x7f06017c;
    public static final int share_app_container=0x7f06017d;
    public static final int shot_flipper=0x7f06017e;
    public static final int shot_layout=0x7f06017f;
    public static final int shot_show_img=0x7f060180;
    public static final int showsurface=0x7f060181;
    public static final int shutter_animation=0x7f060182;
    public static final int spacer_one=0x7f060183;
    public static final int spacer_two=0x7f060184;
    public static final int submit_btn=0x7f060185;
    public static final int take_btn=0x7f060186;
    public static final int tips=0x7f060187;
    public static final int title_back_btn=0x7f060188;
    public static final int top_prompt_layout=0x7f060189;
    public static final int ui_mytags_data_tip_container=0x7f06018a;
    public static final int updateapp_text=0x7f06018b;
    public static final int updateapp_view=0x7f06018c;
    public static final int upload_btn=0x7f06018d;
    public static final int view_button=0x7f06018e;
    public static final int webView_notify=0x7f06018f;
    public static final int webView_recommended_app=0x7f060190;
    public static final int web_oauth=0x7f060191;
    public static final int share_page_title_text=0x7f060192;
    public static final int share_page_back=0x7f060193;
    public static final int share_page_btn_submit=0x7f060194;
    public static final int share_page_words_num=0x7f060195;
    public static final int share_page_edit_text=0x7f060196;
    public static final int share_page_overbound_prompt_text=0x7f060197;
}

/**
 * Layout ids, type byte 0x03, in name order from dlg_picture_preview at 0 to
 * pull_to_refresh_header at 0x27, i.e. 39. A new layout whose name sorts early renumbers every
 * later one, so refer to layouts only by name.
 */
public static final class layout {
		    public static final int dlg_picture_preview=0x7f030000;  //预览图片dialog
		    public static final int dlg_share_select=0x7f030001;
		    public static final int item_brand_and_product=0x7f030002;
		    public static final int item_empty_view=0x7f030003;

		    public static final int item_hangtag_grid=0x7f030004;
		    public static final int item_introduction1_view_0=0x7f030005;
		    public static final int item_introduction1_view_1=0x7f030006;

		    public static final int item_introduction1_view_2=0x7f030007;
		    public static final int item_introduction1_view_3=0x7f030008;
		    public static final int item_introduction2=0x7f030009;
		    public static final int item_list_record=0x7f03000a;
		    public static final int item_navigation_bar=0x7f03000b;
		    public static final int item_parity_list_record=0x7f03000c;
		    public static final int item_pull_to_refresh_header=0x7f03000d;

		    /**
		     * item_take_picture is entry 0x0e and layout_take_picture is 0x24. They are separate
		     * layouts despite the shared stem.
		     */
		    public static final int item_take_picture=0x7f03000e;

		    public static final int layout_about=0x7f03000f;
		    public static final int layout_already_parity=0x7f030010;
		    public static final int layout_brand=0x7f030011;

		    public static final int layout_error_page=0x7f030012;  //错误页面
		    public static final int layout_favorites=0x7f030013;
		    public static final int layout_feedback=0x7f030014;
		    public static final int layout_help=0x7f030015;
		    public static final int layout_info_search=0x7f030016;
		    public static final int layout_introduction=0x7f030017;
		    public static final int layout_login=0x7f030018;
		    public static final int layout_login_platform=0x7f030019;

		    /**  main layout  */
		    public static final int layout_main=0x7f03001a;
		    public static final int layout_more_info=0x7f03001b;
		    public static final int layout_my_hangtag=0x7f03001c;
		    public static final int layout_not_parity=0x7f03001d;
		    public static final int layout_notify=0x7f03001e;
		    public static final int layout_popup_menu=0x7f03001f;
		    public static final int layout_recommended_app=0x7f030020;
		    public static final int layout_record_detail=0x7f030021;
		    public static final int layout_share=0x7f030022;
		    public static final int layout_splash=0x7f030023;

		    public static final int layout_take_picture=0x7f030024;
		    public static final int notification_download=0x7f030025;

		    public static final int pull_to_load_footer=0x7f030026;
		    public static final int pull_to_refresh_header=0x7f030027;  //自定义的下拉刷新
    public static final int about=0x7f030028;
    public static final int activity_more=0x7f030029;
    public static final int activity_notify=0x7f03002a;
    public static final int activity_recommended_app=0x7f03002b;
    public static final int activity_record_detail=0x7f03002c;
    public static final int brand=0x7f03002d;
    public static final int dialog_photos=0x7f03002e;
    public static final int dialog_share_quick=0x7f03002f;
    public static final int favo_layout=0x7f030030;
    public static final int guide_item=0x7f030031;
    public static final int history_brand_list_item=0x7f030032;
    public static final int login=0x7f030033;
    public static final int main_tab_new=0x7f030034;
    public static final int menu_row=0x7f030035;
    public static final int my_hang_tag_ui=0x7f030036;
    public static final int mytag_grid_item=0x7f030037;
    public static final int mytag_list_item=0x7f030038;
    public static final int popup=0x7f030039;
    public static final int ppg_notparity_layout=0x7f03003a;
    public static final int pull_to_refresh_header_horizontal=0x7f03003b;
    public static final int pull_to_refresh_header_vertical=0x7f03003c;
    public static final int record_item=0x7f03003d;
    public static final int splash_firstpage=0x7f03003e;
    public static final int splash_fourthpage=0x7f03003f;
    public static final int splash_secondpage=0x7f030040;
    public static final int splash_thirdpage=0x7f030041;
    public static final int take_picture=0x7f030042;
    public static final int activity_share_page=0x7f030043;
}

/**
 * String ids, type byte 0x09, from app_name at 0 to user_statistics_value_result_switch_view at
 * 0x170, i.e. 368, and not in name order. Read the text through getString or getText. An id of
 * another type with the same name compiles just as well but names a different resource: R.id.brand
 * is 0x7f060087, while this brand is 0x7f09007e.
 */
public static final class string {
		  public static final int about_follow=0x7f09007a;
		  public static final int about_follow_failed_toast=0x7f09007d;
		  public static final int about_follow_success_toast=0x7f09007c;
		  public static final int about_follow_text=0x7f090078;
		  public static final int about_followed=0x7f09007b;
		  public static final int about_version=0x7f090076;
		  public static final int about_syrezo=0x7f090077;
		  public static final int about_syrezo_url=0x7f090079;
		  public static final int add=0x7f09008b;       //添加品牌
		  public static final int add_brand_hint=0x7f090043;
		  public static final int all=0x7f090085;
		  public static final int all_hangtag=0x7f090084;
		  public static final int all_no_data=0x7f0900a5;
		  public static final int already_no_data=0x7f0900a7;
		  public static final int already_parity=0x7f090086;
		  public static final int already_parity_hangtag=0x7f090087;
		  public static final int app_list_dlg_msg=0x7f090101;
		  /**  common string  */
		  public static final int app_name=0x7f090000;
		  public static final int back=0x7f090002;
		  public static final int brand=0x7f09007e;
		  public static final int brand_hint=0x7f090045;
		  public static final int brand_text=0x7f09007f;
		  public static final int brand_text_new=0x7f090080;
		  public static final int cancel_btn=0x7f090013;
		  public static final int cancel_edit=0x7f09009a;    //取消编辑
		  public static final int channel=0x7f090001;
		  public static final int compare_results=0x7f0900b3;
		  public static final int conform_delete=0x7f09009f;   //是否确认删除？
		  public static final int credit=0x7f0900c0;//信用
		  public static final int day_ago=0x7f090092;
		  public static final int delete_tag=0x7f09009b;
		  public static final int delete_tip=0x7f0900a2;
		  public static final int deleteing=0x7f0900a1;
		  /**  camera  */
		  public static final int dialog_camera_exception=0x7f090033;
		  public static final int dialog_position_button=0x7f090035;
		  public static final int dialog_title=0x7f090034;
		  public static final int edit=0x7f090099;
		  public static final int exit=0x7f090010;
		  public static final int exit_appliction=0x7f090011;
		  public static final int fail_no_external_storage=0x7f090030;
		  public static final int fail_storage_is_full=0x7f090031;
		  public static final int favo_already_collect=0x7f09006b;
		  public static final int favo_collect_num=0x7f090063;
		  public static final int favo_item_other_info=0x7f090064;
		  public static final int favo_item_price=0x7f090065;
		  public static final int favo_loading_dlg_msg=0x7f090066;
		  public static final int favo_no_data=0x7f09006a;
		  public static final int favo_resolve_failed=0x7f09006d;

		  /**  favo & record detail  */
		  public static final int favo_toast_get_more_failed=0x7f090067;
		  public static final int favo_toast_loading_failed=0x7f090069;
		  public static final int favo_toast_refresh_failed=0x7f090068;
		  public static final int favo_top_prompt=0x7f09006c;
		  public static final int feedback_cancel=0x7f09006e;
		  public static final int feedback_dialog_msg=0x7f090072;
		  public static final int feedback_hint=0x7f090071;
		  public static final int feedback_input_num=0x7f090070;
		  public static final int feedback_over_bound=0x7f090075;
		  /**  feedback  */
		  public static final int feedback_submit=0x7f09006f;
		  public static final int feedback_submit_failed=0x7f090074;
		  public static final int feedback_submit_success=0x7f090073;
		  /**
		   * go_to_use, go_to_use1 and go_to_use3 are entries 0x14, 0x15 and 0x16. No go_to_use2
		   * exists, so the suffix is not an offset: go_to_use3 is base + 2.
		   */
		  public static final int go_to_use=0x7f090014;
		  public static final int go_to_use1=0x7f090015;
		  public static final int go_to_use3=0x7f090016;
		  public static final int help_me_parity=0x7f0900aa;
		  public static final int hour_ago=0x7f090093;
		  public static final int info_cancel=0x7f09004b;
		  public static final int info_hint=0x7f090049;
		  public static final int info_search=0x7f09004c;
		  public static final int input_brand=0x7f09004a;
		  public static final int input_product_no=0x7f0900b7;
		  public static final int intro_hang_tag1=0x7f090017;
		  public static final int intro_hang_tag2=0x7f090018;
		  public static final int item_no=0x7f0900c2;          //编号:
		  public static final int keyword_hint=0x7f0900fe;
		  public static final int keyword_search=0x7f0900a9;
		  public static final int keyword_searching=0x7f090100;
		  public static final int keyword_tip=0x7f0900ff;
		  /**  more info  */
		  public static final int label_about=0x7f09001d;
		  /**
		   * The label_ strings fill entries 0x19 to 0x21 with no gap, from label_manage_user first
		   * to label_recommended_app last, in an order unlike the names here.
		   */
		  public static final int label_feedback=0x7f09001c;
		  public static final int label_help=0x7f090020;
		  public static final int label_introduction=0x7f09001a;
		  public static final int label_manage_user=0x7f090019;
		  public static final int label_notify=0x7f09001f;
		  public static final int label_recommended_app=0x7f090021;
		  public static final int label_share_app=0x7f09001b;
		  public static final int label_update=0x7f09001e;
		  public static final int latest=0x7f090090;
		  public static final int local_no_data=0x7f0900a6;
		  public static final int login_loading_dlg_msg=0x7f090054;
		  public static final int login_qzong=0x7f090050;
		  public static final int login_share_app=0x7f090053;   //登陆后分享
		  public static final int login_sina=0x7f09004f;
		  public static final int login_success=0x7f090055;
		  public static final int login_taobao=0x7f090051;
		  /**  login layout  */
		  public static final int login_tencent_prompt=0x7f090056;
		  public static final int login_text=0x7f09004e;
		  public static final int login_tip=0x7f09004d;
		  public static final int manage_user_collection_text=0x7f0900d5;
		  public static final int manage_user_get_count_failed=0x7f0900d7;
		  public static final int manage_user_logout=0x7f0900d6;
		  public static final int manage_user_logout_dlg_msg=0x7f0900d9;
		  public static final int manage_user_logout_dlg_title=0x7f0900d8;
		  public static final int minute_ago=0x7f090094;
		  public static final int more_info_has_new_notify=0x7f090029;
		  /**  more info  */
		  public static final int more_info_install_WX_dlgmsg=0x7f090025;
		  public static final int more_info_install_WX_dlgnegative=0x7f090027;
		  public static final int more_info_install_WX_dlgpositive=0x7f090026;
		  public static final int more_info_share_app_content=0x7f090028;
		  public static final int more_info_share_app_dlgtitle=0x7f090024;
		  public static final int more_info_share_app_failed=0x7f090023;
		  public static final int more_info_share_app_success=0x7f090022;
		  public static final int my_hangtag=0x7f090083;
		  public static final int network_delete_fail=0x7f0900f9;
		  public static final int network_disable=0x7f0900f8;
		  /**  my hangtag  */
		  public static final int no_have_hang_tag=0x7f0900a0;
		  /**
		   * The not_found_tip suffixes do not follow entry order: not_found_tip is 0xb8, tip1
		   * 0xb9, tip4 0xba, tip2 0xbb and tip3 0xbc. not_found_tip + 2 is tip4, not tip2.
		   */
		  public static final int not_found_tip=0x7f0900b8;
		  public static final int not_found_tip1=0x7f0900b9;
		  public static final int not_found_tip2=0x7f0900bb;
		  public static final int not_found_tip3=0x7f0900bc;
		  public static final int not_found_tip4=0x7f0900ba;
		  public static final int not_parity=0x7f090088;
		  public static final int not_parity_hangtag=0x7f090089;
		  public static final int notify_dlg_msg=0x7f0900f4;
		  public static final int notify_have_result=0x7f0900c9;
		  public static final int notify_info=0x7f09009e;
		  public static final int notify_load_failed=0x7f0900f3;
		  public static final int notify_notification_msg=0x7f0900f6;
		  public static final int notify_notification_title=0x7f0900f5;
		  public static final int num_result=0x7f0900c4;
		  public static final int ok_btn=0x7f090012;
		  /**
		   * The relative-time strings form one consecutive run in which the entry rises as the
		   * interval shrinks: three_mouth_ago 0x8d, two_mouth_ago 0x8e, one_mouth_ago 0x8f, latest
		   * 0x90, week_ago 0x91, day_ago 0x92, hour_ago 0x93, minute_ago 0x94, second_ago 0x95.
		   * Nothing here keeps that run contiguous, so choose among them by name, not by adding an
		   * offset to one id.
		   */
		  public static final int one_mouth_ago=0x7f09008f;
		  public static final int parity=0x7f09008a;
		  public static final int popular=0x7f0900be;
		  public static final int ppg_notify1=0x7f09009c;
		  public static final int ppg_notify2=0x7f09009d;
		  public static final int price=0x7f0900bf;
		  public static final int product_no=0x7f090046;
		  public static final int product_no_hint=0x7f090047;
		  public static final int product_no_hint_error=0x7f090048;
		  public static final int product_number=0x7f090081;
		  public static final int product_number_new=0x7f090082;
		  public static final int pull_to_load_loading_label=0x7f0900d0;
		  /**  PullToLoadListView  */
		  public static final int pull_to_load_pull_label=0x7f0900cd;
		  public static final int pull_to_load_release_label=0x7f0900ce;
		  public static final int pull_to_load_tap_label=0x7f0900cf;
		  /**  PullToRefreshListView  */
		  public static final int pull_to_refresh_pull_label=0x7f0900d1;
		  public static final int pull_to_refresh_refreshing_label=0x7f0900d4;
		  public static final int pull_to_refresh_release_label=0x7f0900d2;
		  public static final int pull_to_refresh_tap_label=0x7f0900d3;
		  public static final int query_fail=0x7f0900fa;
		  public static final int querying=0x7f0900c8;
		  public static final int re_pick_picture=0x7f09002e;
		  public static final int re_take=0x7f090044;
		  public static final int re_take_picture=0x7f09002d;
		  /**
		   * recognition0 to recognition3 are consecutive, 0xac to 0xaf, and so are uploading0 to
		   * uploading3 at 0x3f to 0x42. In both runs suffix n sits at base + n, but the
		   * not_found_tip run shows that such alignment is not guaranteed.
		   */
		  public static final int recognition0=0x7f0900ac;
		  public static final int recognition1=0x7f0900ad;
		  public static final int recognition2=0x7f0900ae;
		  public static final int recognition3=0x7f0900af;
		  public static final int recognition_completed=0x7f0900b0;
		  public static final int record_detail_add_favo=0x7f090057;
		  /**  record detail  */
		  public static final int record_detail_add_favo_dlg_msg=0x7f09005f;
		  public static final int record_detail_add_favo_failed=0x7f09005d;
		  public static final int record_detail_add_favo_success=0x7f09005c;
		  public static final int record_detail_add_favoed=0x7f090058;
		  public static final int record_detail_collect=0x7f09005a;
		  public static final int record_detail_loading_dlg_msg=0x7f09005e;
		  public static final int record_detail_response_favoed=0x7f090062;
		  public static final int record_detail_share=0x7f090059;
		  public static final int record_detail_share_bind_failed_dlg_msg=0x7f090060;
		  public static final int record_detail_share_bind_failed_dlg_title=0x7f090061;
		  public static final int record_detail_share_cancel=0x7f09005b;
		  public static final int refresh_fail=0x7f090097;
		  public static final int refresh_ok=0x7f090096;
		  public static final int request_data=0x7f0900a4;
		  public static final int request_data_fail=0x7f0900a3;
		  public static final int request_server_error=0x7f0900f7;
		  public static final int result_local=0x7f0900ab;
		  public static final int result_number=0x7f0900b1;
		  public static final int sales_volume=0x7f0900c1;  //销量
		  public static final int save_picture=0x7f09002a;
		  public static final int save_success=0x7f090032;
		  public static final int scan_fail=0x7f0900bd;
		  public static final int scan_file_fuzzy=0x7f0900b5;
		  public static final int scan_file_no_num=0x7f0900b6;
		  public static final int screening=0x7f0900b4;
		  public static final int screening_default=0x7f0900c7;
		  public static final int screening_tip=0x7f0900c6;
		  public static final int search_more=0x7f09008c;
		  public static final int search_more_fail=0x7f0900fc;
		  public static final int search_tips=0x7f0900b2;
		  public static final int searched=0x7f0900c3;
		  public static final int second_ago=0x7f090095;
		  public static final int share_content=0x7f0900e0;
		  /**
		   * The share_ strings from share_dlg_title at 0xda to share_failed_dlg_msg at 0xe5 form
		   * one contiguous block of twelve entries.
		   */
		  public static final int share_dlg_title=0x7f0900da;
		  /**  share  */
		  public static final int share_failed=0x7f0900e2;
		  public static final int share_failed_dlg_msg=0x7f0900e5;
		  public static final int share_failed_dlg_title=0x7f0900e4;
		  public static final int share_input_num=0x7f0900de;
		  public static final int share_progress_dlg_msg=0x7f0900e3;
		  public static final int share_qzone=0x7f0900dd;
		  public static final int share_sina=0x7f0900db;
		  public static final int share_submit=0x7f0900df;
		  public static final int share_success=0x7f0900e1;
		  public static final int share_weixin=0x7f0900dc;
		  public static final int tag_fuzzy=0x7f0900cb;
		  public static final int tag_no_number=0x7f0900ca;
		  public static final int tag_no_result=0x7f0900cc;
		  public static final int takepicture_tip=0x7f09002c;
		  public static final int test_hint=0x7f0900fd;
		  public static final int three_mouth_ago=0x7f09008d;
		  public static final int tips=0x7f09002b;
		  /**
		   * The title_ strings fill entries 0x03 to 0x0f, from title_search_tag to
		   * title_recommended_app, right after app_name, channel and back at 0 to 2.
		   */
		  public static final int title_about=0x7f09000a;
		  /**  all title string  */
		  public static final int title_detail=0x7f09000c;
		  public static final int title_favorites=0x7f090006;
		  public static final int title_feedback=0x7f090009;
		  public static final int title_help=0x7f09000e;
		  public static final int title_login=0x7f090008;
		  public static final int title_manage_user=0x7f090004;
		  public static final int title_more_info=0x7f090007;
		  public static final int title_my_hangtag=0x7f090005;
		  public static final int title_notify=0x7f09000d;
		  public static final int title_recommended_app=0x7f09000f;
		  public static final int title_search_tag=0x7f090003;
		  public static final int title_share=0x7f09000b;
		  public static final int to_taobao=0x7f09002f;
		  public static final int toast_select_pic_error=0x7f090036;
		  public static final int two_mouth_ago=0x7f09008e;
		  public static final int umeng_error_focus=0x7f090038;
		  public static final int umeng_error_get_camera=0x7f090039;
		  public static final int umeng_error_select_image_from_local=0x7f09003c;
		  public static final int umeng_error_set_display_orientation=0x7f09003b;
		  public static final int umeng_error_set_preview_display=0x7f09003a;
		  public static final int umeng_error_start_preview=0x7f090037;
		  public static final int umeng_message_focus_fail=0x7f09003e;
		  public static final int umeng_message_focus_success=0x7f09003d;
		  public static final int update_SDCard_disable=0x7f0900ef;
		  public static final int update_dialog_msg=0x7f0900e7;
		  public static final int update_done_dialog_cancel=0x7f0900ea;
		  public static final int update_done_dialog_ok=0x7f0900e9;
		  public static final int update_done_dialog_title=0x7f0900e8;
		  public static final int update_download_failed=0x7f0900ed;
		  public static final int update_download_success=0x7f0900ee;
		  public static final int update_downloading=0x7f0900eb;
		  public static final int update_downloading_hint=0x7f0900ec;
		  /**
		   * update_fail (0xfb) and update_failed (0xf2) are separate strings nine entries apart,
		   * so the one-letter difference selects different text.
		   */
		  public static final int update_fail=0x7f0900fb;
		  public static final int update_failed=0x7f0900f2;
		  /**  update dialog string  */
		  public static final int update_is_downloading=0x7f0900f1;
		  public static final int update_none_prompt=0x7f0900e6;
		  public static final int update_url_error=0x7f0900f0;
		  public static final int upload_brand_fail=0x7f090098;
		  public static final int upload_fail=0x7f0900c5;
		  public static final int upload_fail_tips=0x7f0900a8;
		  public static final int uploading0=0x7f09003f;
		  public static final int uploading1=0x7f090040;
		  public static final int uploading2=0x7f090041;
		  public static final int uploading3=0x7f090042;
		  /**
		   * Statistics keys occupy 0x102 to 0x127 and values 0x128 to 0x170, so every key id is
		   * below every value id. Within the keys, user_statistics_key_favo (0x11a) comes after
		   * key_favo_state (0x118) and key_favo_time (0x119), even though its name sorts first.
		   */
		  public static final int user_statistics_key_album=0x7f090107;
		  public static final int user_statistics_key_camera_focus=0x7f090103;
		  public static final int user_statistics_key_edit_hangtag=0x7f09010a;
		  public static final int user_statistics_key_favo=0x7f09011a;
		  public static final int user_statistics_key_favo_state=0x7f090118;
		  public static final int user_statistics_key_favo_time=0x7f090119;
		  public static final int user_statistics_key_feedback=0x7f090122;
		  public static final int user_statistics_key_flash=0x7f090104;
		  public static final int user_statistics_key_follow=0x7f090123;
		  public static final int user_statistics_key_hangtag_tab=0x7f09010b;
		  public static final int user_statistics_key_into_record_detail=0x7f090117;
		  public static final int user_statistics_key_keywords_search=0x7f090116;
		  public static final int user_statistics_key_login_failed=0x7f090126;
		  public static final int user_statistics_key_login_platform=0x7f090124;
		  public static final int user_statistics_key_login_share=0x7f090127;
		  public static final int user_statistics_key_login_success=0x7f090125;
		  public static final int user_statistics_key_main_tab=0x7f090102;
		  public static final int user_statistics_key_manage_user=0x7f090120;
		  public static final int user_statistics_key_more_info=0x7f09011f;
		  public static final int user_statistics_key_no_number=0x7f090111;
		  public static final int user_statistics_key_no_result=0x7f090112;
		  public static final int user_statistics_key_not_clear=0x7f090110;
		  public static final int user_statistics_key_refresh_time=0x7f090109;
		  public static final int user_statistics_key_result=0x7f09010c;
		  public static final int user_statistics_key_result_pull_down=0x7f090115;
		  public static final int user_statistics_key_result_pull_up=0x7f090114;
		  public static final int user_statistics_key_result_tab=0x7f090113;
		  public static final int user_statistics_key_save_pic_time=0x7f090106;
		  public static final int user_statistics_key_search_by_num=0x7f090108;
		  public static final int user_statistics_key_searching=0x7f09010f;
		  public static final int user_statistics_key_share_app_platform=0x7f090121;
		  public static final int user_statistics_key_share_failed=0x7f09011e;
		  public static final int user_statistics_key_share_platform=0x7f09011b;
		  public static final int user_statistics_key_share_success=0x7f09011c;
		  public static final int user_statistics_key_share_time=0x7f09011d;
		  public static final int user_statistics_key_take_pic=0x7f090105;
		  public static final int user_statistics_key_upload=0x7f09010d;
		  public static final int user_statistics_key_uploading=0x7f09010e;
		  public static final int user_statistics_value_about=0x7f090166;
		  public static final int user_statistics_value_add_brand=0x7f090149;
		  public static final int user_statistics_value_avatar=0x7f090160;
		  public static final int user_statistics_value_btn_compare=0x7f090132;
		  public static final int user_statistics_value_btn_retry=0x7f090131;
		  public static final int user_statistics_value_btn_save=0x7f090133;
		  public static final int user_statistics_value_btn_take_pic_view=0x7f090130;
		  public static final int user_statistics_value_choose_brand=0x7f09013c;
		  public static final int user_statistics_value_choose_num=0x7f09013b;
		  public static final int user_statistics_value_choose_search=0x7f09013a;
		  public static final int user_statistics_value_close_flash=0x7f09012f;
		  public static final int user_statistics_value_compare=0x7f090137;
		  public static final int user_statistics_value_credit=0x7f090150;
		  public static final int user_statistics_value_delete=0x7f09013e;
		  public static final int user_statistics_value_edit=0x7f09013d;
		  public static final int user_statistics_value_failed=0x7f090162;
		  public static final int user_statistics_value_favo_failed=0x7f090157;
		  public static final int user_statistics_value_favo_success=0x7f090156;
		  public static final int user_statistics_value_feedback=0x7f09016a;
		  public static final int user_statistics_value_focus_failed=0x7f09012d;
		  /**  camera  */
		  public static final int user_statistics_value_focus_success=0x7f09012c;
		  public static final int user_statistics_value_from_favo=0x7f090155;
		  public static final int user_statistics_value_from_search=0x7f090154;
		  public static final int user_statistics_value_give_up=0x7f090163;
		  public static final int user_statistics_value_goto_favo=0x7f09015c;
		  public static final int user_statistics_value_hangtag_all=0x7f09013f;
		  public static final int user_statistics_value_hangtag_compared=0x7f090140;
		  public static final int user_statistics_value_hangtag_not_compared=0x7f090141;
		  public static final int user_statistics_value_has_result=0x7f090153;
		  public static final int user_statistics_value_help=0x7f090168;
		  public static final int user_statistics_value_help_me_compare=0x7f09014a;
		  public static final int user_statistics_value_input_num=0x7f09014b;
		  public static final int user_statistics_value_into_search=0x7f090139;
		  public static final int user_statistics_value_logout=0x7f09015f;
		  public static final int user_statistics_value_manage_user=0x7f090164;
		  public static final int user_statistics_value_more_info=0x7f09012b;
		  /**  user statistics value   */
		  public static final int user_statistics_value_my_favo=0x7f09012a;
		  public static final int user_statistics_value_my_hangtag=0x7f090129;
		  public static final int user_statistics_value_no_result=0x7f090152;
		  public static final int user_statistics_value_notify=0x7f090169;
		  public static final int user_statistics_value_open_flash=0x7f09012e;
		  public static final int user_statistics_value_pic_ok=0x7f090135;
		  public static final int user_statistics_value_pop=0x7f09014e;
		  public static final int user_statistics_value_price=0x7f09014f;
		  public static final int user_statistics_value_pull_down=0x7f09015e;
		  public static final int user_statistics_value_pull_up=0x7f09015d;
		  public static final int user_statistics_value_re_choose=0x7f090136;
		  public static final int user_statistics_value_re_take_pic=0x7f09014c;
		  public static final int user_statistics_value_result=0x7f09016d;
		  public static final int user_statistics_value_result_collect=0x7f09016e;
		  public static final int user_statistics_value_result_no_clear=0x7f090144;
		  public static final int user_statistics_value_result_no_num=0x7f090145;
		  public static final int user_statistics_value_result_none=0x7f090143;
		  public static final int user_statistics_value_result_not_upload=0x7f090148;
		  public static final int user_statistics_value_result_searching=0x7f090146;
		  public static final int user_statistics_value_result_success=0x7f090142;
		  public static final int user_statistics_value_result_suggest=0x7f09016f;
		  public static final int user_statistics_value_result_switch_view=0x7f090170;
		  public static final int user_statistics_value_result_uploading=0x7f090147;
		  public static final int user_statistics_value_save=0x7f090138;
		  public static final int user_statistics_value_share_app=0x7f090165;
		  public static final int user_statistics_value_sina=0x7f090158;
		  public static final int user_statistics_value_stay_time=0x7f09014d;
		  public static final int user_statistics_value_success=0x7f090161;
		  public static final int user_statistics_value_system_ablum=0x7f090134;
		  public static final int user_statistics_value_take_focus_fail=0x7f09016c;
		  public static final int user_statistics_value_take_focus_success=0x7f09016b;
		  public static final int user_statistics_value_take_pic=0x7f090128;
		  public static final int user_statistics_value_taobao=0x7f09015b;
		  public static final int user_statistics_value_tencent=0x7f090159;
		  public static final int user_statistics_value_update=0x7f090167;
		  public static final int user_statistics_value_volume=0x7f090151;
		  public static final int user_statistics_value_weixin=0x7f09015a;
		  public static final int verifyfail=0x7f090052;
		  public static final int week_ago=0x7f090091;
    public static final int abount=0x7f090171;
    public static final int action_add_info=0x7f090172;
    public static final int action_flash_off=0x7f090173;
    public static final int action_flash_on=0x7f090174;
    public static final int action_local_and_next=0x7f090175;
    public static final int action_manual_focus_fail=0x7f090176;
    public static final int action_manual_focus_sucess=0x7f090177;
    public static final int action_photograph_next=0x7f090178;
    public static final int action_reselect_picture=0x7f090179;
    public static final int action_retake=0x7f09017a;
    public static final int action_take_photo_and_next=0x7f09017b;
    public static final int action_time=0x7f09017c;
    public static final int action_upload_picture=0x7f09017d;
    public static final int action_upload_picture_next=0x7f09017e;
    public static final int add_favo_already=0x7f09017f;
    public static final int add_favo_failed_msg=0x7f090180;
    public static final int add_favo_success=0x7f090181;
    public static final int all_or_already_or_local=0x7f090182;
    public static final int already=0x7f090183;
    public static final int app_update_fail=0x7f090184;
    public static final int app_update_format=0x7f090185;
    public static final int app_update_not_need=0x7f090186;
    public static final int app_update_success=0x7f090187;
    public static final int auto_focus_fail=0x7f090188;
    public static final int avatar=0x7f090189;
    public static final int beforeonemonth_afterthreeday=0x7f09018a;
    public static final int beforethreemonth_afterthreeday=0x7f09018b;
    public static final int beforetwomonth_afterthreeday=0x7f09018c;
    public static final int cancel=0x7f09018d;
    public static final int cannot_delete=0x7f09018e;
    public static final int connection_error=0x7f09018f;
    public static final int current=0x7f090190;
    public static final int d_state_back=0x7f090191;
    public static final int d_state_confirm_yet=0x7f090192;
    public static final int d_state_load_yet=0x7f090193;
    public static final int d_state_parity_over=0x7f090194;
    public static final int d_state_parity_yet=0x7f090195;
    public static final int d_state_upload_fail=0x7f090196;
    public static final int d_state_uploading=0x7f090197;
    public static final int days_ago=0x7f090198;
    public static final int delete=0x7f090199;
    public static final int delete_fail=0x7f09019a;
    public static final int dialog_msg_share_reason=0x7f09019b;
    public static final int dialog_msg_share_success=0x7f09019c;
    public static final int dialog_title_share_failure=0x7f09019d;
    public static final int dialog_title_update=0x7f09019e;
    public static final int dlg_title_info=0x7f09019f;
    public static final int edit_tag=0x7f0901a0;
    public static final int event_atrr_source=0x7f0901a1;
    public static final int event_name_source=0x7f0901a2;
    public static final int exception_occured=0x7f0901a3;
    public static final int fail_get_gallery=0x7f0901a4;
    public static final int favo_list=0x7f0901a5;
    public static final int favo_list_enter=0x7f0901a6;
    public static final int feedback=0x7f0901a7;
    public static final int follow_syrezo_failed=0x7f0901a8;
    public static final int follow_syrezo_is_successed=0x7f0901a9;
    public static final int follow_syrezo_successed=0x7f0901aa;
    public static final int getting_info=0x7f0901ab;
    public static final int guide_close=0x7f0901ac;
    public static final int guide_title_1=0x7f0901ad;
    public static final int guide_title_2=0x7f0901ae;
    public static final int help=0x7f0901af;
    public static final int hours_ago=0x7f0901b0;
    public static final int if_logout=0x7f0901b1;
    public static final int in_downloading=0x7f0901b2;
    public static final int info_confirm_upgrade=0x7f0901b3;
    public static final int info_later_to_progress=0x7f0901b4;
    public static final int info_new_detected=0x7f0901b5;
    public static final int is_loading=0x7f0901b6;
    public static final int is_new_version=0x7f0901b7;
    public static final int json_error=0x7f0901b8;
    public static final int loading=0x7f0901b9;
    public static final int loading_add_favo=0x7f0901ba;
    public static final int loading_detail=0x7f0901bb;
    public static final int local=0x7f0901bc;
    public static final int log_in=0x7f0901bd;
    public static final int log_out=0x7f0901be;
    public static final int main_view_click_event=0x7f0901bf;
    public static final int main_view_click_event_about=0x7f0901c0;
    public static final int main_view_click_event_box=0x7f0901c1;
    public static final int main_view_click_event_favor=0x7f0901c2;
    public static final int main_view_click_event_shot=0x7f0901c3;
    public static final int maybe_network_error=0x7f0901c4;
    public static final int minutes_ago=0x7f0901c5;
    public static final int my_hang_tag_status_on_sale_ing=0x7f0901c6;
    public static final int my_hang_tag_status_on_sale_will=0x7f0901c7;
    public static final int my_hang_tag_status_under_review=0x7f0901c8;
    public static final int net_error_tags=0x7f0901c9;
    public static final int netconnected=0x7f0901ca;
    public static final int network_anomaly=0x7f0901cb;
    public static final int network_error=0x7f0901cc;
    public static final int no=0x7f0901cd;
    public static final int no_camera=0x7f0901ce;
    public static final int no_camera_hint=0x7f0901cf;
    public static final int no_network=0x7f0901d0;
    public static final int no_network_tip=0x7f0901d1;
    public static final int no_wifi_hint=0x7f0901d2;
    public static final int notice=0x7f0901d3;
    public static final int notify=0x7f0901d4;
    public static final int ok=0x7f0901d5;
    public static final int old_or_new_tag=0x7f0901d6;
    public static final int operation=0x7f0901d7;
    public static final int post_fee=0x7f0901d8;
    public static final int ppg_gpalftz=0x7f0901d9;
    public static final int ppg_not_brand_info=0x7f0901da;
    public static final int ppg_notice_login_wait=0x7f0901db;
    public static final int ppg_parity_click=0x7f0901dc;
    public static final int ppg_reco_fail=0x7f0901dd;
    public static final int ppg_reco_text=0x7f0901de;
    public static final int ppg_reco_text_0=0x7f0901df;
    public static final int ppg_reco_text_1=0x7f0901e0;
    public static final int ppg_reco_text_2=0x7f0901e1;
    public static final int ppg_retake_click=0x7f0901e2;
    public static final int ppg_search_click=0x7f0901e3;
    public static final int ppg_select_brand=0x7f0901e4;
    public static final int ppg_unpari_tip_2=0x7f0901e5;
    public static final int ppg_unpari_tip_3=0x7f0901e6;
    public static final int ppg_unparity_tip=0x7f0901e7;
    public static final int ppg_update_fail=0x7f0901e8;
    public static final int ppg_upload_0=0x7f0901e9;
    public static final int ppg_upload_1=0x7f0901ea;
    public static final int ppg_upload_2=0x7f0901eb;
    public static final int ppg_upload_6=0x7f0901ec;
    public static final int ppg_upload_fail=0x7f0901ed;
    public static final int ppg_upload_status_init=0x7f0901ee;
    public static final int ppg_upload_status_notbrand=0x7f0901ef;
    public static final int ppg_upload_status_pooling=0x7f0901f0;
    public static final int ppg_upload_status_unexit=0x7f0901f1;
    public static final int ppg_upload_status_unreco=0x7f0901f2;
    public static final int ppg_upload_status_uploaded=0x7f0901f3;
    public static final int pull_down_to_refresh=0x7f0901f4;
    public static final int pull_up_too_refresh=0x7f0901f5;
    public static final int qq=0x7f0901f6;
    public static final int qqzone_name=0x7f0901f7;
    public static final int queryItemdata=0x7f0901f8;
    public static final int queryItemlocation=0x7f0901f9;
    public static final int query_delete_tags=0x7f0901fa;
    public static final int refresh_data_failed=0x7f0901fb;
    public static final int req_reject_by_server=0x7f0901fc;
    public static final int req_result_label=0x7f0901fd;
    public static final int req_success=0x7f0901fe;
    public static final int req_time_label=0x7f0901ff;
    public static final int reselect_text=0x7f090200;
    public static final int retake_pic_text=0x7f090201;
    public static final int save_pic_no_external_storage=0x7f090202;
    public static final int save_pic_seccess=0x7f090203;
    public static final int save_pic_storage_full=0x7f090204;
    public static final int seconds_ago=0x7f090205;
    public static final int service_error_list=0x7f090206;
    public static final int service_error_more=0x7f090207;
    public static final int set_preview_fail=0x7f090208;
    public static final int set_ratotion_fail=0x7f090209;
    public static final int share=0x7f09020a;
    public static final int share_feature_unavailable=0x7f09020b;
    public static final int share_personality_comment=0x7f09020c;
    public static final int share_quick_title=0x7f09020d;
    public static final int share_record_text=0x7f09020e;
    public static final int share_the_app_blabla=0x7f09020f;
    public static final int share_time_label=0x7f090210;
    public static final int share_titles=0x7f090211;
    public static final int share_to_label=0x7f090212;
    public static final int sina=0x7f090213;
    public static final int sina_bind_failed=0x7f090214;
    public static final int sina_bind_failed_message=0x7f090215;
    public static final int sina_bind_failed_title=0x7f090216;
    public static final int sina_name=0x7f090217;
    public static final int sina_relogin=0x7f090218;
    public static final int start_preview_fail=0x7f090219;
    public static final int stat_all=0x7f09021a;
    public static final int stat_already=0x7f09021b;
    public static final int stat_local=0x7f09021c;
    public static final int stock_price=0x7f09021d;
    public static final int sure_text=0x7f09021e;
    public static final int tag=0x7f09021f;
    public static final int tag_share=0x7f090220;
    public static final int tag_status=0x7f090221;
    public static final int tag_user=0x7f090222;
    public static final int time_interval=0x7f090223;
    public static final int title_my_favo=0x7f090224;
    public static final int tmall_ppg=0x7f090225;
    public static final int to_wx=0x7f090226;
    public static final int toast_login_failed=0x7f090227;
    public static final int toast_login_suc=0x7f090228;
    public static final int ui_mytags_data_tip_check=0x7f090229;
    public static final int ui_mytags_data_tip_empty=0x7f09022a;
    public static final int ui_mytags_local_data_tip_empty=0x7f09022b;
    public static final int umeng_about_failed=0x7f09022c;
    public static final int umeng_about_success=0x7f09022d;
    public static final int umeng_log_Evt_AccountLogIn_result_fail=0x7f09022e;
    public static final int umeng_log_Evt_AccountLogIn_result_suc=0x7f09022f;
    public static final int umeng_log_Evt_AccountLogIn_share_suc=0x7f090230;
    public static final int umeng_log_Evt_AccountLogIn_temp_openId=0x7f090231;
    public static final int umeng_log_item_state_registeration_result_qqzone=0x7f090232;
    public static final int umeng_log_item_state_registeration_result_sina=0x7f090233;
    public static final int umeng_log_item_state_registeration_result_xiaomi=0x7f090234;
    public static final int umeng_type_success=0x7f090235;
    public static final int update=0x7f090236;
    public static final int update_later=0x7f090237;
    public static final int update_now=0x7f090238;
    public static final int upload_failed=0x7f090239;
    public static final int v2_hangtag_joined_times=0x7f09023a;
    public static final int v2_stock_brandname=0x7f09023b;
    public static final int v2_stock_name=0x7f09023c;
    public static final int web_view_loading_app=0x7f09023d;
    public static final int web_view_loading_wifi=0x7f09023e;
    public static final int wechat_friend=0x7f09023f;
    public static final int weeks_ago=0x7f090240;
    public static final int weixin_default_title=0x7f090241;
    public static final int weixin_not_installed_message=0x7f090242;
    public static final int xiaomi_name=0x7f090243;
    public static final int yes=0x7f090244;
    public static final int words_num=0x7f090245;
    public static final int share_fail=0x7f090246;
    public static final int submitting=0x7f090247;
    public static final int weibo_tencent=0x7f090248;
    public static final int share_bind_hint=0x7f090249;
    public static final int share_words_num=0x7f09024a;
    public static final int umeng_tecent=0x7f09024b;
    public static final int umeng_sina=0x7f09024c;
    public static final int share_result=0x7f09024d;
    public static final int unbind_message=0x7f09024e;
    public static final int weibo_sina=0x7f09024f;
    public static final int share_platform=0x7f090250;
    public static final int bindphone_visible=0x7f090251;
    public static final int share_Platform=0x7f090252;
    public static final int share_unbind_to_platform=0x7f090253;
    public static final int share_over_bound=0x7f090254;
    public static final int confirm_tip=0x7f090255;
}

/**
 * Style ids, type byte 0x0a, not in name order: Title is entry 0 and ThemeActivity at 0x17, i.e.
 * 23, is the highest. The int names a style and belongs only where a style resource id is taken.
 */
public static final class style {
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

/**
 * Each int[] lists R.attr ids in ascending order, the form Context.obtainStyledAttributes takes.
 * The matching Name_attr constant is the index into the TypedArray it returns. The array
 * references are final but their contents are not, so a write into one changes it for every later
 * reader.
 */
public static final class styleable {
		  /**  Attributes that can be used with a CircleFlowIndicator.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #CircleFlowIndicator_fillColor com.syrezo.ppg:fillColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #CircleFlowIndicator_radius com.syrezo.ppg:radius}</code></td><td></td></tr>
		       <tr><td><code>{@link #CircleFlowIndicator_strokeColor com.syrezo.ppg:strokeColor}</code></td><td></td></tr>
		       </table>
		       @see #CircleFlowIndicator_fillColor
		       @see #CircleFlowIndicator_radius
		       @see #CircleFlowIndicator_strokeColor
		     */
		  public static final int[] circleFlowIndicator={0x7f010001, 0x7f010002, 0x7f010003};
		  /**
		   * Indexes follow the array, not the attribute names: fillColor 0x7f010001 is at 0,
		   * strokeColor 0x7f010002 at 1 and radius 0x7f010003 at 2, hence radius = 2.
		   */
		  public static final int CircleFlowIndicator_fillColor=0;
		  public static final int CircleFlowIndicator_radius=2;
		  public static final int CircleFlowIndicator_strokeColor=1;
		  /**
		   * One element, R.attr.src (0x7f01000f), read at index 0.
		   */
		  public static final int[] myPlayProgress={0x7f01000f};
		  public static final int MyPlayProgress_src=0;
		  /**
		   * edgeColor 0x0c, fillingColor 0x0d and strokeWidth 0x0e sit at 0, 1 and 2.
		   */
		  public static final int[] playProgress={0x7f01000c, 0x7f01000d, 0x7f01000e};
		  public static final int PlayProgress_edgeColor=0;
		  public static final int PlayProgress_fillingColor=1;
		  public static final int PlayProgress_strokeWidth=2;
		  /**
		   * Eight attrs, 0x7f010004 to 0x7f01000b, at indexes 0 to 7. mode (3) and ptrMode (7) are
		   * separate attribute ids, so a value set for one is not present under the other's index.
		   */
		  public static final int[] pullToRefresh={0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b};
		  public static final int PullToRefresh_adapterViewBackground=0;
		  public static final int PullToRefresh_headerBackground=1;
		  public static final int PullToRefresh_headerTextColor=2;
		  public static final int PullToRefresh_mode=3;
		  public static final int PullToRefresh_ptrAdapterViewBackground=4;
		  public static final int PullToRefresh_ptrHeaderBackground=5;
		  public static final int PullToRefresh_ptrHeaderTextColor=6;
		  public static final int PullToRefresh_ptrMode=7;
		  /**  Attributes that can be used with a ViewFlow.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #ViewFlow_sidebuffer com.syrezo.ppg:sidebuffer}</code></td><td></td></tr>
		       </table>
		       @see #ViewFlow_sidebuffer
		     */
		  public static final int[] viewFlow={0x7f010000};
		  public static final int ViewFlow_sidebuffer=0;
}
}
