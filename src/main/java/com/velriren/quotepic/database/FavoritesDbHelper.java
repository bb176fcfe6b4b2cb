package com.velriren.quotepic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velriren.quotepic.model.QuoteImage;

import java.util.ArrayList;

public class FavoritesDbHelper extends SQLiteOpenHelper {

    /**
     * Every static method reads this field, so init must run first or they throw
     * NullPointerException.
     */
    private static FavoritesDbHelper instance;

    private FavoritesDbHelper(Context context) {
        // Raising this version number runs onUpgrade, which drops the table and all saved
        // favorites.
        super(context, "myquoteappdb", null, 6);
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first context passed stays in use.
        if (instance == null) {
            instance = new FavoritesDbHelper(context);
        }
    }

    public static void addFavorite(QuoteImage quoteImage) {
        SQLiteDatabase wr = instance.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("qid", quoteImage.getQid());
        values.put("text", quoteImage.getText());
        values.put("path", quoteImage.getPath());
        values.put("thumb", quoteImage.getThumb());
        values.put("color", quoteImage.getColor());
        values.put("likes", quoteImage.getLikes());
        values.put("download", quoteImage.getDownload());
        values.put("author", quoteImage.getAuthor());
        // qid is the primary key and inserts use CONFLICT_REPLACE, so saving an existing favorite
        // replaces its row and refreshes this time, moving it to the top of getFavorites.
        values.put("time", System.currentTimeMillis());

        // insert
        wr.insertWithOnConflict("fav_images", null, values, SQLiteDatabase.CONFLICT_REPLACE); // key/value -> keys = column names/ values = column values

        // close
        wr.close();

    }

    public static void removeFavorite(String qid) {
        SQLiteDatabase wr = instance.getWritableDatabase();

        // Removing a qid that is not saved deletes no rows and raises no error.
        wr.delete("fav_images", // the table
                "qid = ?",                    // the where clause
                new String[]{String.valueOf(qid)});         // the values for the where clause

    }

    public static ArrayList<QuoteImage> getFavorites() {

        ArrayList<QuoteImage> arrayList = new ArrayList<>();
        // Newest first, ordered by the time column written in addFavorite.
        String query = "SELECT * FROM fav_images order by time DESC";
        SQLiteDatabase wd = instance.getWritableDatabase();
        Cursor cursor = wd.rawQuery(query, null);
        // go over each row, build a quote image and add it to the list

        if (cursor.moveToFirst()) {
            // Only reached when the cursor has a first row; an empty table returns an empty list.
            do {
                QuoteImage quoteImage = new QuoteImage();
                quoteImage.setQid(cursor.getString(cursor.getColumnIndex("qid")));
                quoteImage.setText(cursor.getString(cursor.getColumnIndex("text")));
                quoteImage.setPath(cursor.getString(cursor.getColumnIndex("path")));
                quoteImage.setThumb(cursor.getString(cursor.getColumnIndex("thumb")));
                quoteImage.setColor(cursor.getString(cursor.getColumnIndex("color")));
                quoteImage.setLikes(cursor.getString(cursor.getColumnIndex("likes")));
                quoteImage.setDownload(cursor.getString(cursor.getColumnIndex("download")));
                quoteImage.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
                quoteImage.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                arrayList.add(quoteImage);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return arrayList;
    }


    public static Boolean isFavorite(String qid) {
        // qid is the primary key, so the count is only ever 0 or 1.
        long c = DatabaseUtils.queryNumEntries(instance.getReadableDatabase(), "fav_images", "`qid` = ?", new String[]{String.valueOf(qid)});
        // Never null, although the return type is the boxed Boolean.
        return c > 0;
    }

    // This is where we need to write create table statement.
    // This is called when database is created.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Write create table syntax here.
        db.execSQL("CREATE TABLE IF NOT EXISTS fav_images(qid VARCHAR(20) PRIMARY KEY,text VARCHAR(200),path VARCHAR(100),thumb VARCHAR(100),color VARCHAR(100),likes VARCHAR(50),download VARCHAR(50), author VARCHAR(50),time VARCHAR(50))");
    }

    // This method is called when database is upgraded like
    // modifying the table structure,
    // adding constraints to database, etc.
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        database.execSQL("DROP TABLE IF EXISTS fav_images"); // simple delete all & create again
        onCreate(database);
    }
}
