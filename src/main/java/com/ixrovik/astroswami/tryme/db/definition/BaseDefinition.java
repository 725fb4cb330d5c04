/*
 * Exposes Android's standard "_id" column name to the table definitions that extend this class.
 */
package com.ixrovik.astroswami.tryme.db.definition;

import android.provider.BaseColumns;

public class BaseDefinition {
	public static final String _ID = BaseColumns._ID;
}
