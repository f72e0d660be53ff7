package com.selmeTo;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
