/*
 * Stores download records (ids, resource URL, local path, status, tracker URLs, package name) as
 * rows of the downloadlist table and reads them back. A single shared instance opens the writable
 * database from DownloadDbHelper once. insert maps a DownloadInfo to column values with
 * toContentValues, and select maps the first matching row back with readRow, so both helpers must
 * use the same column names as the helper's CREATE TABLE. Every public method catches its own
 * exceptions, logs them, and returns a fallback (-1, null or nothing) instead of throwing.
 */
package com.zenrimex.android.sdk.ads.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenrimex.android.sdk.ads.self.entity.DownloadInfo;
import com.zenrimex.android.sdk.ads.utils.ZplayDebug;

public class DownloadDao{

    /**
     * Created on the first getInstance call; later calls reuse it and ignore the context they
     * pass.
     */
    private static DownloadDao instance;
    private final String tableName = "downloadlist";
    /**
     * Stays null if opening fails in the constructor; each method then fails inside its try block
     * and returns its fallback.
     */
    private SQLiteDatabase database;

    private DownloadDao(Context context) {
        try {
            database = DownloadDbHelper.getInstance(context).getWritableDatabase();
        } catch (Exception e) {
            ZplayDebug.e_s("DownloadDB", "DownloadDB error : ", e, true);
        }
    }

    public static DownloadDao getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDao(context);
        }

        return instance;
    }

    /**
     * Returns the row id SQLite assigns, which is the AUTOINCREMENT id column, or -1 if the insert
     * throws; any id already set in info is not written.
     */
    public long insert(DownloadInfo info) {
        ContentValues values = toContentValues(info);
        long id = -1;
        try {
            id = database.insertOrThrow(tableName, null, values);
        } catch (Exception e) {
            ZplayDebug.e_s("DownloadDB", "insertData error : ", e, true);
        }
        return id;
    }

    /**
     * key is placed into the WHERE clause as a column name while value is bound as an argument,
     * e.g. select("downloadid", "42") runs downloadid=? with "42". Only the first row the query
     * yields is mapped; no match or an error gives null.
     */
    public DownloadInfo select(String key, String value) {
        Cursor cursor;
        try {
            cursor = database.query(tableName, null, key + "=?", new String[]{value}, null, null, null);
            if (cursor.moveToNext()) {
                DownloadInfo info = readRow(cursor);
                cursor.close();
                return info;
            }
            cursor.close();
        } catch (Exception e) {
            ZplayDebug.e_s("DownloadDB", "selectData [key:" + key + "][value:" + value + "] error : ", e, true);
        }
        return null;
    }

    /**
     * Removes every row whose key column equals value, using the same WHERE form as select.
     */
    public void delete(String key, String value) {
        try {
            database.delete(tableName, key + "=?", new String[]{value});
        } catch (Exception e) {
            ZplayDebug.e_s("DownloadDB", "deleteData [key:" + key + "][value:" + value + "] error : ", e, true);
        }
    }

    /**
     * Columns are looked up by name, so their order in the table does not matter; if any read
     * throws, the fields after it stay unset and the partly filled object is still returned.
     */
    private DownloadInfo readRow(Cursor cursor) {
    	DownloadInfo info = new DownloadInfo();

        try {
        	info.setId(cursor.getInt(cursor.getColumnIndex("id")));

        	info.setAppKey(cursor.getString(cursor.getColumnIndex("appkey")));
        	info.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        	info.setOrderId(cursor.getString(cursor.getColumnIndex("orderId")));
        	info.setDownloadId(cursor.getString(cursor.getColumnIndex("downloadid")));
        	info.setAdId(cursor.getString(cursor.getColumnIndex("adid")));
        	info.setRequestId(cursor.getString(cursor.getColumnIndex("requestid")));
        	info.setRequestBackData(cursor.getString(cursor.getColumnIndex("requestbackdata")));
        	info.setResUrl(cursor.getString(cursor.getColumnIndex("resurl")));
        	info.setPath(cursor.getString(cursor.getColumnIndex("path")));
        	info.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        	info.setChangeUrl(cursor.getString(cursor.getColumnIndex("changeUrl")));
        	info.setAdActivateTrackerUrl(cursor.getString(cursor.getColumnIndex("adactivateTrackerUrl")));
        	info.setDownloadedTrackerUrl(cursor.getString(cursor.getColumnIndex("downloadedTrackerUrl")));
        	info.setAdMode(cursor.getInt(cursor.getColumnIndex("adMode")));
        	info.setSspId(cursor.getString(cursor.getColumnIndex("sspId")));
        	info.setClickId(cursor.getString(cursor.getColumnIndex("clickId")));
        	info.setPackageName(cursor.getString(cursor.getColumnIndex("packagename")));
        } catch (Exception e) {
        	ZplayDebug.e_s("DownloadDB", "getObj error : ", e, true);
        }

        return info;
    }

    /**
     * The id column is left out so SQLite assigns it on insert.
     */
    private ContentValues toContentValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("appkey",info.getAppKey());
        values.put("uuid",info.getUuid());
        values.put("orderId",info.getOrderId());
        values.put("downloadid",info.getDownloadId());
        values.put("adid",info.getAdId());
        values.put("requestid",info.getRequestId());
        values.put("requestbackdata",info.getRequestBackData());
        values.put("resurl",info.getResUrl());
        values.put("path",info.getPath());
        values.put("status",info.getStatus());
        values.put("changeUrl",info.getChangeUrl());
        values.put("adactivateTrackerUrl",info.getAdActivateTrackerUrl());
        values.put("downloadedTrackerUrl",info.getDownloadedTrackerUrl());
        values.put("adMode",info.getAdMode());
        values.put("sspId",info.getSspId());
        values.put("clickId",info.getClickId());

        // A null package name is stored as "" rather than NULL, so such a row can later be found
        // with select("packagename", ""), since an "=?" comparison never matches NULL.
        String packageName = info.getPackageName();
        values.put("packagename", packageName == null ? "" : packageName);
        return values;
    }
}
