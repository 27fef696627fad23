package com.syrezo.ppg;

/**
 * Layout ids, type byte 0x03, in name order from dlg_picture_preview at 0 to
 * pull_to_refresh_header at 0x27, i.e. 39. A new layout whose name sorts early renumbers every
 * later one, so refer to layouts only by name.
 */
public final class R$layout {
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
}
