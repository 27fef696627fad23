package com.syrezo.ppg;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
}
