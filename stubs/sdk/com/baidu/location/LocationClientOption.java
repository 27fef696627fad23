package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options. The stand-in client reads none of them: the
 * last known fix of Android's LocationManager is already in degrees.
 */
public class LocationClientOption {

	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void setCoorType(String coorType) {
	}

	public void setProdName(String prodName) {
	}
}
