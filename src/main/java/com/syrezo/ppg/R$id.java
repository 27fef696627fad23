package com.syrezo.ppg;

/**
 * View and item ids, type byte 0x06, with entries 0 to 0xf8, i.e. 248, so 249 ids. Unlike
 * drawables they do not follow name order: pullDownFromTop, pullUpFromBottom and both hold 0, 1
 * and 2. An id only says which view to look for. findViewById returns null when the inflated
 * layout holds no view with that id, so a lookup must run against the layout that declares it.
 */
public final class R$id {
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
		   * This is a view id (0x7f060041). R$layout.pull_to_refresh_header (0x7f030027) shares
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
		   * title here (0x7f060090) shares its name with R$color.title (0x7f070010). Both are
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
}
