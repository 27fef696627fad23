package com.syrezo.ppg;

/**
 * Animation ids. Each value packs 0x7f for the app package, 0x04 for the anim type and a 16-bit
 * entry, so cycle is entry 0 and upload_anim is entry 0x14, i.e. 20.
 */
public final class R$anim {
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
}
