/*
 * Names the profile table's columns, its content URI, its MIME types and a default sort.
 * ProfileManager uses these names in every query and write.
 */
package com.ixrovik.astroswami.tryme.db.definition;

import android.net.Uri;

import com.ixrovik.astroswami.tryme.util.AppConstants;

public class ProfileDefinition extends BaseDefinition{

	public static final String FIRST_NAME = "first_name";
	public static final String GENDER = "gender";
	public static final String MARTIAL_STATUS = "martial_status";
	public static final String BIRTH_DATE = "birth_date";
	public static final String BIRTH_TIME = "birth_time";
	public static final String BIRTH_CITY = "birth_city";
	public static final String BIRTH_COUNTRY = "birth_country";
	public static final String ZODIAC_SIGN = "zodiac_sign";
	/**
	 * The stored column name is "is_profile". ProfileManager writes "Yes" or "No" into it.
	 */
	public static final String IS_PROFILE_YOURS = "is_profile";
	public static final String EMAIL = "email";
	public static final String UPDATED_DATE = "updated_date";
	public static String TABLE_NAME = "profile";
	
	
	public static final Uri CONTENT_URI = Uri.parse("content://" + 
			  AppConstants.DATABASE_ID + "/" + TABLE_NAME);
		public static final String CONTENT_LIST_TYPE = "vnd.android.cursor.dir/vnd.astromatchup.profiles";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.astromatchup.profile";
		/**
		 * Sorts by first_name ascending. ProfileManager's own queries pass a null sort order
		 * rather than this value.
		 */
		public static final String DEFAULT_SORT_ORDER = FIRST_NAME + " ASC";
}
