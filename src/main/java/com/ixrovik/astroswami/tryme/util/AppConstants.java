/*
 * Holds shared string constants: a log tag, a database file name, a provider identifier and a
 * connection-failure message.
 */
package com.ixrovik.astroswami.tryme.util;

public class AppConstants {
	
	public static String TAG = "AstroSwamiTryMe";
	public static String DB_NAME = "astroswamitryme.db";
	public static String DATABASE_ID = "com.ixrovik.provider.astroswamitryme";
	public static String CONNECT_FAILURE = "Connection Failure ! Please check your internet connection";

}
