package com.syrezo.ppg;

/**
 * Drawable ids, type byte 0x02, from about_image_shadow at 0 to view_finder_background at 0x14c,
 * i.e. 332, so 333 entries. Entries follow the character order of the names, so adding or renaming
 * one drawable shifts the id of every drawable that sorts after it. An id stored as a literal or
 * kept in saved data can name a different image after any resource change, so refer to drawables
 * only through these names. The constants are copied into readers at compile time, so every class
 * that uses them must be rebuilt together.
 */
public final class R$drawable {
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
     * hang_tag_background here is 0x7f0200c3, while R$color.hang_tag_background is 0x7f070022. The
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
     * R$id.scanning (0x7f0600e0) is a view id with the same name, not this image.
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
     * This take_picture_anim (0x7f020139) and R$anim.take_picture_anim (0x7f040013) share a name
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
     * view_finder at 0x14b and view_finder_background at 0x14c are the last two entries. R$id has
     * view ids with the same two names, 0x7f06004e and 0x7f06004f.
     */
    public static final int view_finder=0x7f02014b;
    public static final int view_finder_background=0x7f02014c;
}
