package com.ixrovik.astroswami.tryme.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.ixrovik.astroswami.tryme.db.definition.ProfileDefinition;
import com.ixrovik.astroswami.tryme.util.AppConstants;

/**
 * Keeps the profile table in the database AppConstants.DB_NAME and serves it at
 * ProfileDefinition.CONTENT_URI (authority AppConstants.DATABASE_ID, as the manifest declares).
 * Selections and their arguments go to SQLite as given, so values stay parameters.
 */
public class AstroSwamiTryMeProvider extends ContentProvider {

	private static final int DB_VERSION = 1;

	private SQLiteOpenHelper dbHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, AppConstants.DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + ProfileDefinition.TABLE_NAME + " ("
					+ ProfileDefinition._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ ProfileDefinition.FIRST_NAME + " TEXT, "
					+ ProfileDefinition.GENDER + " TEXT, "
					+ ProfileDefinition.MARTIAL_STATUS + " TEXT, "
					+ ProfileDefinition.BIRTH_DATE + " TEXT, "
					+ ProfileDefinition.BIRTH_TIME + " TEXT, "
					+ ProfileDefinition.BIRTH_CITY + " TEXT, "
					+ ProfileDefinition.BIRTH_COUNTRY + " TEXT, "
					+ ProfileDefinition.ZODIAC_SIGN + " TEXT, "
					+ ProfileDefinition.IS_PROFILE_YOURS + " TEXT, "
					+ ProfileDefinition.EMAIL + " TEXT, "
					+ ProfileDefinition.UPDATED_DATE + " INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return ProfileDefinition.CONTENT_LIST_TYPE;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return dbHelper.getReadableDatabase().query(ProfileDefinition.TABLE_NAME, projection,
				selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = dbHelper.getWritableDatabase().insert(ProfileDefinition.TABLE_NAME, null,
				values);
		return ContentUris.withAppendedId(ProfileDefinition.CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return dbHelper.getWritableDatabase().update(ProfileDefinition.TABLE_NAME, values,
				selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return dbHelper.getWritableDatabase().delete(ProfileDefinition.TABLE_NAME, selection,
				selectionArgs);
	}
}
