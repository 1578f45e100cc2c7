/*
 * Records cached video files, each with a name, file path and source URL, in the cacheVideolist
 * table. A single shared instance opens the writable database from VideoCacheDbHelper once.
 * toContentValues and readRow translate between VideoCacheInfo and rows using the same three
 * column names the helper creates, while selectAll and deleteAll work on the whole table. Each
 * method catches and logs its errors, then returns -1, null, an empty or partial list, or nothing.
 */
package com.zenrimex.android.sdk.ads.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenrimex.android.sdk.ads.self.entity.VideoCacheInfo;
import com.zenrimex.android.sdk.ads.utils.ZplayDebug;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheDao{

    /**
     * Built on the first getInstance call; later calls ignore their context.
     */
    private static VideoCacheDao instance;
    private final String tableName = "cacheVideolist";
    private SQLiteDatabase database;

    private VideoCacheDao(Context context) {
        try {
            database = VideoCacheDbHelper.getInstance(context).getWritableDatabase();
        } catch (Exception e) {
            ZplayDebug.e_s("VideoCacheUtils", "VideoCacheDB error : ", e, true);
        }
    }

    public static VideoCacheDao getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheDao(context);
        }

        return instance;
    }

    /**
     * Returns the new id column value, or -1 if the insert throws, including when the database
     * never opened.
     */
    public long insert(VideoCacheInfo info) {
        long id = -1;
        try {
            id = database.insertOrThrow(tableName, null, toContentValues(info));
        } catch (Exception e) {
            ZplayDebug.e_s("VideoCacheUtils", "insertData error : ", e, true);
        }

        return id;
    }

    /**
     * key is the column name in the WHERE clause and value a bound argument; only the first
     * matching row is returned, and no match or an error gives null.
     */
    public VideoCacheInfo select(String key, String value) {
        Cursor cursor;
        try {
            cursor = database.query(tableName, null, key + "=?", new String[]{value}, null, null, null);
            if (cursor.moveToNext()) {
                VideoCacheInfo info = readRow(cursor);
                cursor.close();
                return info;
            }
            cursor.close();
        } catch (Exception e) {
            ZplayDebug.e_s("VideoCacheUtils", "selectData [key:" + key + "][value:" + value + "] error : ", e, true);
        }
        return null;
    }

    /**
     * Rows come back in ascending id order, so with AUTOINCREMENT the earliest-inserted entry is
     * first; an empty table gives an empty list.
     */
    public List<VideoCacheInfo> selectAll() {
        List<VideoCacheInfo> list = new ArrayList<VideoCacheInfo>();
        try {
            String selectSql = "select * from " + tableName + " ORDER BY id ASC";
            Cursor cursor = database.rawQuery(selectSql, null);
            while (cursor.moveToNext()) {
                VideoCacheInfo info = readRow(cursor);
                if (info != null) {
                    list.add(info);
                }
            }
            cursor.close();
        } catch (Exception e) {
            ZplayDebug.e_s("VideoCacheUtils", "selectCacheVideoListAll error : ", e, true);
        }

        return list;
    }

    /**
     * Passing no WHERE clause deletes every row; SQLite's AUTOINCREMENT counter is not reset, so
     * later ids keep rising.
     */
    public void deleteAll() {
        try {
            database.delete(tableName, null, null);
        } catch (Exception e) {
            ZplayDebug.e_s("VideoCacheUtils", "deleteDataAll", e, true);
        }
    }

    public void delete(String key, String value) {
        try {
            database.delete(tableName, key + "=?", new String[]{value});
        } catch (Exception e) {
            ZplayDebug.e_s("VideoCacheUtils", "deleteData [key:" + key + "][value:" + value + "] error : ", e, true);
        }
    }

    /**
     * A failed column read leaves the later fields unset but still returns the object.
     */
    private VideoCacheInfo readRow(Cursor cursor) {
    	VideoCacheInfo info = new VideoCacheInfo();

        try {
        	info.setId(cursor.getInt(cursor.getColumnIndex("id")));

            info.setVideoName(cursor.getString(cursor.getColumnIndex("videoname")));
            info.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            info.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        } catch (Exception e) {
        	ZplayDebug.e_s("VideoCacheUtils", "getObj error : ", e, true);
        }

        return info;
    }

    private ContentValues toContentValues(VideoCacheInfo info) {
        ContentValues values = new ContentValues();
        values.put("videoname", info.getVideoName());
        values.put("filePath", info.getFilePath());
        values.put("url", info.getUrl());
        return values;
    }
}
