/*
 * Holds one shared static ContentResolver; it stays null until some code assigns it.
 */
package com.ixrovik.astroswami.tryme.config;

import android.content.ContentResolver;

public class AstroSwamiTryMeContextProvider {

	public static ContentResolver  contentResolver = null;

}
