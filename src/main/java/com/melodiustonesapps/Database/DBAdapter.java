/*
 * Keeps the ringtone list in one SQLite table behind an SQLiteOpenHelper. Callers build the
 * adapter, call open(), then insert, query by status or update by raw id, and call close() when
 * done. The db field is set only by open(), so any query or update before it fails with a
 * NullPointerException. Rows are never deleted: being a favorite is only a change of the status
 * text.
 */
package com.melodiustonesapps.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The app's ringtone store. Columns run _id, name, status, rawAddress: callers read column 1 as the name
 * and column 3 as the raw resource id (text). Status "1" marks a favorite, "0" a plain ringtone.
 */
public class DBAdapter {
	/**
	 * The single table; onCreate and every query or update name it through this constant.
	 */
	private static final String TABLE = "ringtones";
	private final SQLiteOpenHelper helper;
	/**
	 * Null until open() assigns it; shared by every later query, insert and update on this
	 * instance.
	 */
	private SQLiteDatabase db;

	public DBAdapter(Context context) {
		// Version 1 with a file name: onCreate runs once, when the file is first created, so the
		// table exists before the first insert.
		helper = new SQLiteOpenHelper(context, "ringtones.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, status TEXT, rawAddress TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * getWritableDatabase creates the file and table on first use. It returns this so a call can
	 * be chained, as in new DBAdapter(ctx).open().updateRingtoneStatus(...).
	 */
	public DBAdapter open() throws IOException {
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	//all rows, so getCount() is the row count
	public Cursor getTableRowCount() {
		return db.query(TABLE, null, null, null, null, null, null);
	}

	/**
	 * Nothing checks for duplicates, so calling this twice with the same values stores two rows.
	 * Callers must seed the list only once.
	 */
	public void insertRingtonesList(String name, String rawAddress, String status) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("status", status);
		values.put("rawAddress", rawAddress);
		db.insert(TABLE, null, values);
	}

	public Cursor getFavoriteRingtones(String status) {
		// Filters on the given status and orders by _id, which is insertion order. "1" gives
		// favorites and "0" the plain rows, so "0" right after seeding returns the whole list in
		// seed order.
		return db.query(TABLE, null, "status=?", new String[] { status }, null, null, "_id");
	}

	public void updateRingtoneStatus(String rawAddress, String status) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		// Matches rawAddress as text, so the caller must pass the int id as String.valueOf gives
		// it, the same form stored at insert. Every row with that text is changed, and an id with
		// no row changes nothing.
		db.update(TABLE, values, "rawAddress=?", new String[] { rawAddress });
	}
}
