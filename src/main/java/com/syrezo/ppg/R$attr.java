package com.syrezo.ppg;

/**
 * Custom attribute ids, type byte 0x01, from sidebuffer at 0 to src at 0x0f. R$styleable lists
 * them by value, so these values fix the index positions there.
 */
public final class R$attr {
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
