package com.syrezo.ppg;

/**
 * Dimension ids, type byte 0x08, with entries 0 to 0x4e, i.e. 78. The int names a dimension, not a
 * size. Read the size with Resources.getDimension or getDimensionPixelSize, which convert the
 * stored unit to pixels for the current display. Entry order does not follow the names, so
 * neighbouring names say nothing about neighbouring ids.
 */
public final class R$dimen {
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
}
