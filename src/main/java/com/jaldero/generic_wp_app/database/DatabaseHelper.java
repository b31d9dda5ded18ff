/*
 * Keeps the last JSON text fetched for each feed URL in a one-table SQLite database, so a feed can
 * be shown before the network answers.
 */
package com.jaldero.generic_wp_app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The feed cache: each feed URL's last JSON.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so each feed has at most one row.
        db.execSQL("CREATE TABLE feeds (url TEXT PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void putFeed(String url, String json) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("json", json);
        // CONFLICT_REPLACE overwrites the existing row for the URL instead of failing.
        getWritableDatabase().insertWithOnConflict("feeds", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String getFeed(String url) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM feeds WHERE url = ?", new String[]{url})) {
            // Returns null when the URL was never stored.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
