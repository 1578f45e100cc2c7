/*
 * Opens and creates the SQLite database that holds the downloadlist table read and written by
 * DownloadDao. getInstance keeps one helper per process, naming the file after the app's package
 * name plus a fixed suffix, at schema version 1.
 */
package com.zenrimex.android.sdk.ads.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper extends SQLiteOpenHelper {
    private static DownloadDbHelper instance;

    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The first caller's context fixes the file name; contexts passed by later callers are
     * ignored.
     */
    public static DownloadDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDbHelper(context, context.getPackageName()+".zplayad310", null, 1);
        }

        return instance;
    }

    /**
     * Runs only when the database file does not exist yet; the column names here must match those
     * DownloadDao reads and writes, and AUTOINCREMENT keeps ids of deleted rows from being reused.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        final String CREATE_DOWNLOADLIST = "CREATE TABLE \"main\".\"downloadlist\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT," +
                " \"downloadid\" VARCHAR , \"adid\" VARCHAR, \"requestid\" VARCHAR, \"requestbackdata\" VARCHAR, \"resurl\" VARCHAR, \"path\" VARCHAR," +
                " \"status\" INTEGER, \"packagename\" VARCHAR, \"changeUrl\" VARCHAR, \"adactivateTrackerUrl\" VARCHAR," +
                " \"downloadedTrackerUrl\" VARCHAR, \"appkey\" VARCHAR, \"uuid\" VARCHAR, \"orderId\" VARCHAR," +
                " \"adMode\" INTEGER, \"sspId\" VARCHAR, \"clickId\" VARCHAR )";
        db.execSQL(CREATE_DOWNLOADLIST);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
