package com.jalnedex;

/**
 * This hidden class is generated to help you check what build variant you are
 * in. This will be recreated on every build so don't change it!
 */

public final class BuildConfig {

	public static final boolean DEBUG = Boolean.parseBoolean("false");
	public static final String APPLICATION_ID = "com.jalnedex.zqfds";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "taptap";
	public static final int VERSION_CODE = 139;
	public static final String VERSION_NAME = "1.8.6";
}
