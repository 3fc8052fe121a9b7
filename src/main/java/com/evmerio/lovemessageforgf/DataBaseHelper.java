/*
 * Installs a prebuilt SQLite database from the app's assets and serves queries against it.
 * createDataBase must run before the query methods. It records favourite message ids from any
 * existing copy, deletes that copy, writes the asset file in its place, and re-marks those ids as
 * favourites, so favourites survive each refresh. Each query method opens the database through the
 * helper, reads a cursor into a list or a single string, and closes the connection before
 * returning. DB_PATH and DB_NAME are static and overwritten by every constructor, so all instances
 * use the file named by the most recent one.
 */
package com.evmerio.lovemessageforgf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    private static String TAG = "DataBaseHelper";
    /**
     * Set by the constructor to the app's databases directory, ending in a slash so the file name
     * can be appended directly.
     */
    private static String DB_PATH = "";
    String trans = "";
    private static String DB_NAME = "waf";
    File dbFile;
    /**
     * Ids of messages that were favourites before the refresh. It stays null when no database file
     * existed beforehand.
     */
    ArrayList<String> qid;
    private SQLiteDatabase mDataBase;
    private final Context mContext;

    public DataBaseHelper(Context context, String DbName) {
        // Version 1 with empty onCreate/onUpgrade: the schema comes entirely from the copied asset
        // file.
        super(context, DbName, null, 1);
        this.mContext = context;
        DB_NAME = DbName;

        // API 17 and later use the data directory from ApplicationInfo. Older versions build the
        // path from the package name.
        if (Build.VERSION.SDK_INT >= 17) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        Log.e("path >>>>>>>>", DB_PATH);
    }

    public void createDataBase() throws IOException {
        boolean mDataBaseExist = checkDataBase();

        // checkDataBase deletes the file before reporting, so this is true whenever the delete
        // succeeded. A fresh copy is therefore made on each call.
        if (!mDataBaseExist) {

            try {
                // Opening through the helper creates the databases directory and file, so
                // FileOutputStream has somewhere to write. The helper is closed again before the
                // file is overwritten.
                this.getReadableDatabase();
                this.close();
            } catch (Exception e) {

            }
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                // The IOException is rethrown as an Error, which a caller catching IOException
                // will not catch.
                throw new Error("ErrorCopyingDataBase");
            }

            // Restore the favorites saved from the previous copy
            try {
                // When qid is null (there was no earlier file), size() throws. The outer catch
                // then skips the restore, leaving the fresh copy's own favourite flags.
                for (int i = 0; i < qid.size(); i++) {

                    ContentValues cv = new ContentValues();

                    cv.put("favorite", 1);

                    mDataBase = this.getWritableDatabase();

                    try {
                        // A failed update for one id is skipped, so the other saved ids are still
                        // restored.
                        mDataBase.update("message", cv, "msg_id=" + qid.get(i), null);

                    } catch (Exception e) {

                    }
                }

                mDataBase.close();

            } catch (Exception e) {

            }

        }

    }

    // Saves the ids of favorite messages, then deletes the existing database file
    private boolean checkDataBase() {


        dbFile = new File(DB_PATH + DB_NAME);

        if (dbFile.exists()) {
            try {

                // A new list on each call, so ids from an earlier refresh are not carried over.
                qid = new ArrayList<>();

                mDataBase = this.getReadableDatabase();
                try {

                    // Favourites must be read here, before the delete below removes the only copy
                    // that holds them.
                    Cursor cur = mDataBase.rawQuery("select msg_id from message where favorite=1", null);
                    String id1;
                    while (cur.moveToNext()) {
                        id1 = cur.getString(0);
                        Log.e("id", "" + id1);
                        qid.add(id1);
                    }

                    cur.close();


                } catch (Exception ex) {
                }

                mDataBase.close();
            } catch (Exception e) {

            }

        }
        // The delete runs even if reading the favourites failed or the file did not exist.
        dbFile.delete();

        // Returns true only when the file is still present, that is, when the delete failed.
        return dbFile.exists();
    }

    /**
     * Copies the asset in 1 KB chunks. The asset name is fixed, but the output goes to DB_NAME, so
     * any name given to the constructor receives the same content. read returns -1 at end of
     * stream, which ends the loop.
     */
    private void copyDataBase() throws IOException {
        InputStream mInput = mContext.getAssets().open("waf");
        String outFileName = DB_PATH + DB_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
        Log.e("Database OPened", "ccc");
    }

    public boolean openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;

        // CREATE_IF_NECESSARY creates an empty file if the copy is missing. openDatabase throws on
        // failure instead of returning null, so a normal return gives true.
        mDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);

        return mDataBase != null;
    }

    @Override
    public synchronized void close() {

        // The handle kept in mDataBase is closed before the helper's own connection.
        if (mDataBase != null)
            mDataBase.close();
        super.close();

    }

    /**
     * gettopMessages, gettopMessagesid, gettopfav and gettopimages all use the same join and order
     * by msg_id ascending. Index i in each list therefore refers to the same top message.
     */
    public ArrayList<String> gettopMessages() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select m.msg from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> gettopMessagesid() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select m.msg_id from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> gettoppageurl() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        // Joins through messagedetail and pageinfo. The result lines up by index with the other
        // top lists only when each top message has exactly one detail row and one page row.
        Cursor cur = mDataBase.rawQuery("select p.pg_url from pageinfo p , messagedetail m, topmsg t where  m.msg_id = t.msg_id and p.pg_id = m.pg_id order by t.msg_id ASC", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    /**
     * A raw ArrayList that holds the section strings.
     */
    public ArrayList gettopcategory() {
        ArrayList s = new ArrayList();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select p.section from pageinfo p , messagedetail m, topmsg t where  m.msg_id = t.msg_id and p.pg_id = m.pg_id order by t.msg_id ASC", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> gettopfav() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select m.favorite from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;

    }

    public ArrayList<String> gettopimages() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select m.image from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }


    public ArrayList<String> getCategory() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        // Ordered by c_id, so entry i matches entry i of getCatid only if that query returns rows
        // in the same order.
        Cursor cur = mDataBase.rawQuery("select category from Category order by c_id", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }


    public ArrayList<String> getCatid() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        // There is no ORDER BY, so rows come back in whatever order SQLite scans the table.
        Cursor cur = mDataBase.rawQuery("select c_id from Category", null);
        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();

        return s;
    }

    public ArrayList<String> getMessages(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        // The category is concatenated into the SQL. For example, 3 gives "where cid = 3", which
        // selects pages of category 3, then their message ids, then those messages. getMessageId,
        // getImage and getFavorite use the same chain, so together they form parallel lists.
        Cursor cur = mDataBase.rawQuery("select msg from message where msg_id IN (select msg_id from messagedetail where pg_id IN (select pg_id from pageinfo where cid = " + category + " ))", null);
        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();

        return s;
    }

    public ArrayList<String> getMessageId(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select msg_id from message where msg_id IN (select msg_id from messagedetail where pg_id IN (select pg_id from pageinfo where cid = " + category + " ))", null);
        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();

        return s;
    }

    /**
     * The parameter is matched against msg_id. Each row overwrites s, so the last row wins, and
     * null is returned when no row matches.
     */
    public String getpageurl(int category) {
        String s = null;
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select pg_url from messagedetail where msg_id =" + category, null);
        while (cur.moveToNext()) {
            s = cur.getString(0);
        }
        cur.close();
        mDataBase.close();

        return s;
    }

    public String getcat(int cat) {
        String s = null;
        mDataBase = this.getReadableDatabase();

        // Returns null when no category has this c_id. With duplicate matches, the last row wins.
        Cursor cur = mDataBase.rawQuery("select category from Category where c_id = "+cat, null);
        while (cur.moveToNext()) {
            s = cur.getString(0);
        }
        cur.close();
        mDataBase.close();

        return s;
    }


    public ArrayList<String> getImage(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select image from message where msg_id IN (select msg_id from messagedetail where pg_id IN (select pg_id from pageinfo where cid = " + category + " ))", null);
        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();

        return s;
    }

    public ArrayList<String> getFavorite(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select favorite from message where msg_id IN (select msg_id from messagedetail where pg_id IN (select pg_id from pageinfo where cid = " + category + " ))", null);
        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    /**
     * ff is the new favourite value and r is the message id. For example, (1, 42) sets favorite=1
     * on msg_id 42. It returns true even when no row matched, since the count c is only logged.
     */
    public boolean updateFavorite(int ff, int r) {
        int c;
        try {
            ContentValues cv = new ContentValues();

            cv.put("favorite", ff);
            mDataBase = this.getWritableDatabase();

            c = mDataBase.update("message", cv, "msg_id=" + r, null);

            Log.e("Update", "" + "informationupdated " + (Integer.toString(c)+" "+Integer.toString(r)+" "+Integer.toString(ff)));

            mDataBase.close();
            return true;
        }

        catch (Exception e) {
            Log.d("Update", e.toString());
            mDataBase.close();
            return false;
        }


    }


    /**
     * The four getfav methods filter on favorite=1 with the same table and no ordering, which is
     * what lets their results line up by index.
     */
    public ArrayList<String> getfavMessages() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select msg from message where favorite=1", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> getfavMessageId() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select msg_id from message where  favorite=1", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> getfavImage() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select image from message where  favorite=1", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> getfavFavorite() {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        // Every value returned is "1", so only the list's size tells the caller anything.
        Cursor cur = mDataBase.rawQuery("select favorite from message where favorite=1", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> getPremiumMessages(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        // Unordered, while getPremiumMessagesid sorts by msg_id. Indexes match only if the table
        // is already stored in msg_id order.
        Cursor cur = mDataBase.rawQuery("select msg from premiummsgs where category_id = " + category, null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> getPremiumURL(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select pg_url from premiummsgs where category_id = " + category, null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> getPremiumMessagesid(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cur = mDataBase.rawQuery("select msg_id from premiummsgs where category_id = " + category+" order by msg_id ASC", null);

        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    public ArrayList<String> getPremiumFavorite(int category) {
        ArrayList<String> s = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        // The left join keeps every premium row. A premium message with no matching message row
        // yields a null favourite entry, so the list length still equals the premium count. The
        // category is bound as an argument here instead of being concatenated.
        Cursor cur = mDataBase.rawQuery("select m.favorite from premiummsgs p left join message m on m.msg_id = p.msg_id where p.category_id = ?", new String[]{String.valueOf(category)});
        while (cur.moveToNext()) {
            s.add(cur.getString(0));
        }
        cur.close();
        mDataBase.close();
        return s;
    }

    /**
     * Empty because the tables arrive with the asset copy, not through helper creation.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
