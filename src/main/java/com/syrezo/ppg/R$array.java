package com.syrezo.ppg;

public final class R$array {
    /**
     * The only array resource: type byte 0x05, entry 0.
     */
    public static final int nav_title=0x7f050000;
}
