/*
 * Routes every profile read and write through the shared ContentResolver to
 * ProfileDefinition.CONTENT_URI. Each public method first reads
 * AstroSwamiTryMeContextProvider.contentResolver and throws NullPointerException if it is still
 * null, so that field must be set before any call here. Writes turn a Profile into ContentValues
 * through profileToContentValues, which also stamps UPDATED_DATE. The IS_PROFILE_YOURS column
 * holds "Yes" for the master profile and "No" otherwise. Both updateProfile overloads reset it to
 * "No" on every row.
 */
package com.ixrovik.astroswami.tryme.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.ixrovik.astroswami.tryme.config.AstroSwamiTryMeContextProvider;
import com.ixrovik.astroswami.tryme.db.definition.ProfileDefinition;
import com.ixrovik.astroswami.tryme.model.Profile;

public class ProfileManager {

	/**
	 * Returns a cursor over all rows and all columns, with the sort order left to the provider.
	 * The caller owns the cursor and must close it. It can be null if the provider returns none.
	 */
	public static Cursor getAllProfiles() {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}

		Cursor cursor = resolver.query(ProfileDefinition.CONTENT_URI, null,
				null, null, null);
		return cursor;
	}

	/**
	 * Counts rows by running a full query, and closes its cursor. If the provider returns no
	 * cursor, the count is 0.
	 */
	public static int getNumberOfProfile() {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}

		Cursor cursor = resolver.query(ProfileDefinition.CONTENT_URI, null,
				null, null, null);
		if (cursor != null)
			try {
				return cursor.getCount();
			} finally {
				cursor.close();
			}
		else
			return 0;
	}

	/**
	 * Reads the rows whose IS_PROFILE_YOURS is "Yes" into a single Profile. With several matches,
	 * each pass overwrites the same object, so the last row's values win. With no match or no
	 * cursor, the result is null.
	 */
	public static Profile getMasterProfile() {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}

		Cursor cursor = resolver.query(ProfileDefinition.CONTENT_URI, null,
				ProfileDefinition.IS_PROFILE_YOURS + "=?",
				new String[] { "Yes" }, null);
		Profile profObj = null;
		// The count check is needed because the do-while body runs once before moveToNext is
		// tested, and an empty cursor has no row to read.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			profObj = new Profile();
			do {

				int id = cursor.getInt(cursor
						.getColumnIndex(ProfileDefinition._ID));
				String firstName = cursor.getString(cursor
						.getColumnIndex(ProfileDefinition.FIRST_NAME));
				String gender = cursor.getString(cursor
						.getColumnIndex(ProfileDefinition.GENDER));
				String martialStatus = cursor
						.getString(cursor
								.getColumnIndex(ProfileDefinition.MARTIAL_STATUS));
				String birthDate = cursor.getString(cursor
						.getColumnIndex(ProfileDefinition.BIRTH_DATE));
				String birthTime = cursor.getString(cursor
						.getColumnIndex(ProfileDefinition.BIRTH_TIME));
				String birthCity = cursor.getString(cursor
						.getColumnIndex(ProfileDefinition.BIRTH_CITY));
				String birthCountry = cursor
						.getString(cursor
								.getColumnIndex(ProfileDefinition.BIRTH_COUNTRY));
				String zodaiacSign = cursor.getString(cursor
						.getColumnIndex(ProfileDefinition.ZODIAC_SIGN));
				String isProfileYours = cursor
						.getString(cursor
								.getColumnIndex(ProfileDefinition.IS_PROFILE_YOURS));
				String email = cursor.getString(cursor
						.getColumnIndex(ProfileDefinition.EMAIL));

				// The integer id becomes a String, so 7 becomes "7". That matches the String id
				// that delteProfile and modifyProfile pass as their where argument.
				profObj.setProfile_id(id + "");
				profObj.setName(firstName);
				profObj.setGender(gender);
				profObj.setMartialStatus(martialStatus);
				profObj.setBirth_date(birthDate);
				profObj.setBirth_time(birthTime);
				profObj.setBirthCity(birthCity);
				profObj.setBirth_country(birthCountry);
				profObj.setBirthZodiacSign(zodaiacSign);
				profObj.setIsYourProfile(isProfileYours);
				profObj.setEmail(email);

			} while (cursor.moveToNext());

		}
		// The cursor is closed whether or not a row matched.
		if (cursor != null)
			cursor.close();
		return profObj;

	}

	/**
	 * Returns a cursor over rows whose gender equals "Male"; the caller must close it.
	 */
	public static Cursor getAllMaleProfiles() {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}

		Cursor cursor = resolver.query(ProfileDefinition.CONTENT_URI, null,
				ProfileDefinition.GENDER + "=?",
				new String[] { "Male" }, null);
		return cursor;
	}

	/**
	 * Same as getAllMaleProfiles, but matches "Female".
	 */
	public static Cursor getAllFemaleProfiles() {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}

		Cursor cursor = resolver.query(ProfileDefinition.CONTENT_URI, null,
				ProfileDefinition.GENDER + "=?",
				new String[] { "Female" }, null);
		return cursor;
	}

	/**
	 * Inserts a new row. _ID is not among the mapped values, so the provider assigns it.
	 */
	public static void insertProfile(Profile profileObj) {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}

		ContentValues cv = profileToContentValues(profileObj);
		insert(resolver, cv);
	}

	/**
	 * The profileObj argument is not read. This overload behaves exactly like updateProfile() and
	 * sets IS_PROFILE_YOURS to "No" on all rows.
	 */
	public static void updateProfile(Profile profileObj) {

		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException("AstroSwamiMaxContextProvider.contentResolver is NULL");
		}
		
		resolver.update(ProfileDefinition.CONTENT_URI,
				groupToContentValuesForUpdate(), null, null);
	}
	
	/**
	 * A null selection makes this update reach every row of the table.
	 */
	public static void updateProfile(){
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException("AstroSwamiMaxContextProvider.contentResolver is NULL");
		}
		
		resolver.update(ProfileDefinition.CONTENT_URI,
				groupToContentValuesForUpdate(), null, null);
		
	}

	/**
	 * Writes only IS_PROFILE_YOURS, so other columns, including UPDATED_DATE, keep their values.
	 */
	private static ContentValues groupToContentValuesForUpdate() {
		ContentValues cv = new ContentValues();
		cv.put(ProfileDefinition.IS_PROFILE_YOURS, "No");
		return cv;
	}

	/**
	 * Deletes the row whose _ID equals the profile's String id.
	 */
	public static void delteProfile(Profile profileObj) {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}

		resolver.delete(ProfileDefinition.CONTENT_URI, ProfileDefinition._ID
				+ "=?", new String[] { profileObj.getProfile_id() });

	}

	/**
	 * Updates only the row whose _ID matches the profile's id, writing every mapped column plus a
	 * fresh UPDATED_DATE.
	 */
	public static void modifyProfile(Profile profileObj) {
		ContentResolver resolver = AstroSwamiTryMeContextProvider.contentResolver;
		if (resolver == null) {
			throw new NullPointerException(
					"AstroSwamiMaxContextProvider.contentResolver is NULL");
		}
		ContentValues cv = profileToContentValues(profileObj);
		if (cv != null && cv.size() > 0) {
			String where = ProfileDefinition._ID + "=?";
			String[] whereArgs = new String[] { profileObj.getProfile_id() };

			resolver.update(ProfileDefinition.CONTENT_URI, cv, where,
					whereArgs);

		}

	}

	/**
	 * The Uri that insert returns for the new row is dropped.
	 */
	private static void insert(ContentResolver resolver, ContentValues cv) {
		resolver.insert(ProfileDefinition.CONTENT_URI, cv);

	}

	/**
	 * Maps ten Profile fields plus UPDATED_DATE, which is set to the current time in milliseconds
	 * since the epoch. The profile id is left out, so updates never change _ID.
	 */
	private static ContentValues profileToContentValues(Profile profileObj) {
		ContentValues cv = new ContentValues();

		cv.put(ProfileDefinition.FIRST_NAME, profileObj.getName());
		cv.put(ProfileDefinition.GENDER, profileObj.getGender());
		cv.put(ProfileDefinition.MARTIAL_STATUS, profileObj.getMartialStatus());
		cv.put(ProfileDefinition.BIRTH_DATE, profileObj.getBirth_date());
		cv.put(ProfileDefinition.BIRTH_TIME, profileObj.getBirth_time());
		cv.put(ProfileDefinition.BIRTH_CITY, profileObj.getBirthCity());
		cv.put(ProfileDefinition.BIRTH_COUNTRY, profileObj.getBirth_country());
		cv.put(ProfileDefinition.ZODIAC_SIGN, profileObj.getBirthZodiacSign());
		cv.put(ProfileDefinition.IS_PROFILE_YOURS, profileObj.getIsYourProfile());
		cv.put(ProfileDefinition.EMAIL, profileObj.getEmail());
		cv.put(ProfileDefinition.UPDATED_DATE, System.currentTimeMillis());
		return cv;
	}

}
