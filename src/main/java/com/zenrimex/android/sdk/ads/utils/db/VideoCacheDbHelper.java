/*
 * Opens and creates the SQLite database behind VideoCacheDao, which holds the single
 * cacheVideolist table. getInstance keeps one helper per process, naming the file after the app's
 * package name plus a fixed suffix, at version 1.
 */
package com.zenrimex.android.sdk.ads.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoCacheDbHelper extends SQLiteOpenHelper {
    private static VideoCacheDbHelper instance;

    public VideoCacheDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static VideoCacheDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheDbHelper(context, context.getPackageName()+".zplayadVideoCacheDB332", null, 1);
        }

        return instance;
    }

    /**
     * Called only when the database file is first created; the column names must stay in step with
     * VideoCacheDao.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        final String CREATE_CACHE_VIDEOLIST = "CREATE TABLE \"main\".\"cacheVideolist\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT," +
                " \"videoname\" VARCHAR , \"filePath\" VARCHAR, \"url\" VARCHAR )";
        db.execSQL(CREATE_CACHE_VIDEOLIST);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
