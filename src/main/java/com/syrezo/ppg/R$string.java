package com.syrezo.ppg;

/**
 * String ids, type byte 0x09, from app_name at 0 to user_statistics_value_result_switch_view at
 * 0x170, i.e. 368, and not in name order. Read the text through getString or getText. An id of
 * another type with the same name compiles just as well but names a different resource: R$id.brand
 * is 0x7f060087, while this brand is 0x7f09007e.
 */
public final class R$string {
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
}
