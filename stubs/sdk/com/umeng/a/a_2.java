package com.umeng.a;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics agent under the short name the app also calls it by: it
 * accepts the session and event calls and drops them.
 */
public final class a_2 {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}

	public static void a(Context context, String eventId) {
	}

	public static void b(Context context, String eventId) {
	}

	public static void c(Context context, String eventId) {
	}

	public static void d(Context context, String eventId) {
	}

	public static void a(Context context, String eventId, Map<String, String> values) {
	}

	public static void a(Context context, String eventId, String label) {
	}

	public static void b(Context context, String eventId, String label) {
	}
}
