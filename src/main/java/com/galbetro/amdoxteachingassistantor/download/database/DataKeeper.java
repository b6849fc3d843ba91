package com.galbetro.amdoxteachingassistantor.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetro.amdoxteachingassistantor.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载信息的数据库存取.
 */
public class DataKeeper extends SQLiteOpenHelper {
    private static final String DB_NAME = "downloadinfo.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "downloadinfo";
    private static DataKeeper instance;

    private DataKeeper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DataKeeper getInstnce() {
        if (instance == null) {
            instance = new DataKeeper(App.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (userID TEXT NOT NULL, taskID TEXT NOT NULL, url TEXT, "
                + "filePath TEXT, fileName TEXT, fileSize INTEGER, downloadSize INTEGER, "
                + "PRIMARY KEY (userID, taskID))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * 保存（或更新）一个任务的下载信息
     */
    public synchronized void saveDownLoadInfo(SQLDownLoadInfo info) {
        ContentValues values = new ContentValues();
        values.put("userID", String.valueOf(info.getUserID()));
        values.put("taskID", info.getTaskID());
        values.put("url", info.getUrl());
        values.put("filePath", info.getFilePath());
        values.put("fileName", info.getFileName());
        values.put("fileSize", info.getFileSize());
        values.put("downloadSize", info.getDownloadSize());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 某用户某任务的下载信息，没有时为 null
     */
    public synchronized SQLDownLoadInfo getDownLoadInfo(String userID, String taskID) {
        List<SQLDownLoadInfo> list = query("userID = ? AND taskID = ?",
                new String[]{String.valueOf(userID), String.valueOf(taskID)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 某用户的全部下载信息
     */
    public synchronized List<SQLDownLoadInfo> getUserDownLoadInfo(String userID) {
        return query("userID = ?", new String[]{String.valueOf(userID)});
    }

    public synchronized void deleteDownLoadInfo(String userID, String taskID) {
        getWritableDatabase().delete(TABLE, "userID = ? AND taskID = ?",
                new String[]{String.valueOf(userID), String.valueOf(taskID)});
    }

    private List<SQLDownLoadInfo> query(String selection, String[] args) {
        List<SQLDownLoadInfo> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                SQLDownLoadInfo info = new SQLDownLoadInfo();
                info.setUserID(cursor.getString(cursor.getColumnIndexOrThrow("userID")));
                info.setTaskID(cursor.getString(cursor.getColumnIndexOrThrow("taskID")));
                info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                info.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("filePath")));
                info.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("fileName")));
                info.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("fileSize")));
                info.setDownloadSize(cursor.getLong(cursor.getColumnIndexOrThrow("downloadSize")));
                list.add(info);
            }
        }
        return list;
    }
}
