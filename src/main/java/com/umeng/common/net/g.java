/*
 * Holds one static instance of e, built once when this class loads.
 */
package com.umeng.common.net;

final class g {

    public static final e a = new e((byte) 0);

}
