/*
 * Ships a prebuilt SQLite database from the app assets, then reads and updates it. createDataBase
 * runs checkDataBase, which saves the ids of favorite messages and newgif rows from any existing
 * file into mid and gid and deletes that file. It then copies the asset over and marks those ids
 * as favorites again in the fresh copy. The query methods each open the helper's database, read
 * column 0 of one query into a list or single value, and close the database again, so they share
 * the mDataBase field but hold no connection between calls. onCreate and onUpgrade do nothing,
 * since the schema comes only from the copied file.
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

public class GifDataBaseHelper extends SQLiteOpenHelper {


	private static String TAG = "DataBaseHelper";

	/**
	 * Set by every constructor call from its context, so it is empty until the first helper is
	 * built; being static, the last context seen wins.
	 */
	private static String DB_PATH = "";

	/**
	 * Used both as the asset file name read by copyDataBase and as the name given to
	 * SQLiteOpenHelper, so the copy lands on the file the helper opens.
	 */
	private static String DB_NAME = "gifs";

	/**
	 * Reassigned by every query and update method and closed by each of them before returning;
	 * close() also closes whatever it last held.
	 */
	private SQLiteDatabase mDataBase;

	private final Context mContext;

	/**
	 * Favorite messageid and gid values captured by checkDataBase, kept as strings and spliced
	 * into the restore updates in createDataBase.
	 */
	private ArrayList<String> mid;
	private ArrayList<String> gid;
	public GifDataBaseHelper(Context context) {
		// Version 1 with empty onCreate and onUpgrade: the tables are never created here, only
		// copied in.
		super(context, DB_NAME, null, 1);
		this.mContext = context;
		// From API 17 the data directory comes from ApplicationInfo; older versions build the path
		// from the package name.
		if(Build.VERSION.SDK_INT >= 17){
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		}else{
			DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		}
	}	

	public void createDataBase() throws IOException 
	{
		// checkDataBase deletes the file whenever it exists, so this is normally false and each
		// call recopies the asset; it is true only if the delete failed.
		boolean mDataBaseExist = checkDataBase();
		if(!mDataBaseExist) 
		{
			try 
			{
				// Opening and closing through the helper makes it create the databases directory
				// and an empty file, so the FileOutputStream in copyDataBase has a directory to
				// write into; failures here are ignored.
				this.getReadableDatabase();
				this.close();
			}
			catch (Exception e) 
			{	
			}
			try 
			{
				copyDataBase();

				Log.e(TAG, "createDatabase database created");
			}catch (IOException mIOException) {
				// Wrapped in an Error, so a copy failure escapes callers that only catch
				// IOException or Exception.
				throw new Error("ErrorCopyingDataBase   "+ mIOException.getMessage());
			}
			// Restore the favorites saved from the previous database copy
			try {
				mDataBase=getWritableDatabase();

				// If checkDataBase found no file, mid and gid keep whatever they held before,
				// which is null on a new helper; then this loop throws and the outer catch skips
				// the restore.
				for(int i=0;i<mid.size();i++){
					ContentValues oldValues = new ContentValues();
					oldValues.put("favorite", 1);
					try{
						// The id is concatenated into the where clause, so a saved "7" gives
						// messageid=7. An id absent from the new copy matches nothing, and an
						// error on one id is swallowed so the rest still run.
						mDataBase.update("messages", oldValues , "messageid="+mid.get(i), null);	
					}catch(Exception e){
					}
				}
				for(int i=0;i<gid.size();i++){
					ContentValues oldValues = new ContentValues();
					oldValues.put("favorite", 1);
					try{
						// Same restore for the newgif table, keyed by gid.
						mDataBase.update("newgif", oldValues , "gid="+gid.get(i), null);	
					}catch(Exception e){
					}
				}
				mDataBase.close();
			}catch (Exception e) {}
		}
	}
	// Remembers the current favorites, then deletes the database file so it gets copied again
	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DB_NAME);

		if(dbFile.exists())
		{
			try 
			{	
				// Both lists are created fresh only when the file exists, so favorites from an
				// earlier call are not mixed in.
				mid=new ArrayList<String>();

				gid= new ArrayList<String>();
				mDataBase=this.getReadableDatabase();
				// If either query fails, the rest is skipped and mid or gid may be partly filled,
				// yet the file is still deleted below.
				try{
					String messagequery="select messageid from messages where favorite=1";
					Cursor cu=mDataBase.rawQuery(messagequery, null);
					while(cu.moveToNext()){
						String name=cu.getString(0);
						mid.add(name);
					}
					cu.close();





					String gifquery="select gid from newgif where favorite=1";
					Cursor cu1=mDataBase.rawQuery(gifquery, null);
					while(cu1.moveToNext()){
						String nameg=cu1.getString(0);
						gid.add(nameg);
					}
					cu1.close();

				}catch(Exception e){}
				mDataBase.close();

			}  
			catch (Exception e)
			{}
		}
		// Runs whether or not the file existed; deleting a missing file just returns false.
		dbFile.delete();
		// Reports whether the file survived the delete, not whether it existed beforehand.
		return dbFile.exists();
	}


	private void copyDataBase() throws IOException{
		InputStream mInput = mContext.getAssets().open(DB_NAME);
		// The nested finally blocks close the output even if a write fails, and close the input
		// even if the output could not be opened.
		try {
			String outFileName = DB_PATH + DB_NAME;
			OutputStream mOutput = new FileOutputStream(outFileName);
			try {
				byte[] mBuffer = new byte[2048];
				int mLength;
				// read returns -1 at end of stream, which ends the loop; a 5000-byte asset could
				// arrive as 2048, 2048 and 904 bytes.
				while ((mLength = mInput.read(mBuffer))>0){
					mOutput.write(mBuffer, 0, mLength);
				}
				mOutput.flush();
			} finally {
				mOutput.close();
			}
		} finally {
			mInput.close();
		}
	}

	public boolean openDataBase() throws SQLException{
		String mPath = DB_PATH + DB_NAME;
		// Opens the copied file directly, bypassing the helper; the handle sits in mDataBase until
		// the next query method replaces it.
		mDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
		return mDataBase != null;
	}

	@Override
	public synchronized void close() 
	{
		// Closes a handle opened by openDataBase as well as the helper's own.
		if(mDataBase != null)
			mDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	public ArrayList<String> GetAllSubCategories(String name){
		ArrayList<String> list=new ArrayList<String>();
		mDataBase=this.getReadableDatabase();
		// Returns every subcategoryname in view_id order; the argument is not used, and
		// subcategoryid is selected but not read.
		String query="select subcategoryname, subcategoryid from pageinfo order by view_id";
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			String subcategory=cu.getString(0);
			list.add(subcategory);
		}
		cu.close();
		mDataBase.close();
		return list;
	}

	public ArrayList<String> GetAllSubCategoriesCount(String name){
		ArrayList<String> list=new ArrayList<String>();
		mDataBase=this.getReadableDatabase();
		// Counts messagesdetails rows per subcategoryid, ordered by view_id, and returns each
		// count as a string; the argument is not used.
		String query="select count(messageid), subcategoryid from messagesdetails GROUP by subcategoryid ORDER by view_id";
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			String subcategory=cu.getString(0);
			list.add(subcategory);
		}
		cu.close();
		mDataBase.close();
		return list;
	}

	public int GetSubCategoryId(String SubCategoryName){
		int ID=0;

		mDataBase=this.getReadableDatabase();
		String query="select subcategoryid from pageinfo where subcategoryname = ?";
		// Bound as a parameter; String.valueOf turns a null name into the text "null", which
		// matches only a row with that name.
		Cursor cu=mDataBase.rawQuery(query, new String[]{String.valueOf(SubCategoryName)});

		// If several rows match, the last one wins; no match leaves 0.
		while(cu.moveToNext()){
			ID=cu.getInt(0);
		}
		cu.close();
		mDataBase.close();
		return ID;
	}


	public ArrayList<String> GetAllGifText(int SubCategoryId){
		ArrayList<String> list=new ArrayList<String>();
		mDataBase=this.getReadableDatabase();
		// The id is an int, so concatenation inserts only digits; there is no ORDER BY.
		String query="select m.message from messages m, messagesdetails d where m.messageid=d.messageid and d.subcategoryid = "+SubCategoryId;
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			String Gif=cu.getString(0);
			list.add(Gif);
		}
		cu.close();
		mDataBase.close();
		return list;
	}



	public ArrayList<Integer> GetAllGifID(int SubCategoryId){
		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		// Same join and filter as GetAllGifText, returning message ids instead of text.
		String query="select m.messageid from messages m, messagesdetails d where m.messageid=d.messageid and d.subcategoryid = "+SubCategoryId;
		Cursor cu=mDataBase.rawQuery(query, null);

		int id;
		while(cu.moveToNext()){
			id=cu.getInt(0);
			list.add(id);
		}
		cu.close();
		mDataBase.close();
		return list;
	}

	public ArrayList<Integer> GetAllFavoriteGif(int SubCategoryId){
		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		// Same join and filter again, returning the favorite flag of each message in the
		// subcategory.
		String query="select m.favorite from messages m, messagesdetails d where m.messageid=d.messageid and d.subcategoryid = "+SubCategoryId;
		Cursor cu=mDataBase.rawQuery(query, null);


		while(cu.moveToNext()){
			int fav=cu.getInt(0);
			list.add(fav);
		}
		cu.close();
		mDataBase.close();
		return list;
	}




	public ArrayList<Integer> getAllnewFavgif(){
		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		// Favorite flag for every newgif row, with no ORDER BY.
		String query="select favorite from newgif ";
		Cursor cu=mDataBase.rawQuery(query, null);


		while(cu.moveToNext()){
			int fav=cu.getInt(0);
			list.add(fav);
		}
		cu.close();
		mDataBase.close();
		return list;
	}



	public ArrayList<Integer> GetonlyFavoritenewGif(){
		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		// Each element is 1, so only the list's size, the number of favorite newgif rows, carries
		// information.
		String query="select favorite from newgif where favorite=1";
		Cursor cu=mDataBase.rawQuery(query, null);


		while(cu.moveToNext()){
			int fav=cu.getInt(0);
			list.add(fav);
		}
		cu.close();
		mDataBase.close();
		return list;
	}

	public ArrayList<Integer> GetonlygidFavoritenewGif(){
		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		String query="select gid from newgif where favorite=1";
		Cursor cu=mDataBase.rawQuery(query, null);


		while(cu.moveToNext()){
			int fav=cu.getInt(0);
			list.add(fav);
		}
		cu.close();
		mDataBase.close();
		return list;
	}
	public ArrayList<Integer> getAllNewGid(){

		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		String query="select gid from newgif";
		Cursor cu=mDataBase.rawQuery(query, null);


		while(cu.moveToNext()){
			int fav=cu.getInt(0);
			list.add(fav);
		}
		cu.close();
		mDataBase.close();
		return list;
	}



	public String GetCategoryIdForURL(int SubCategoryId){

		String URL="";
		mDataBase=this.getReadableDatabase();
		// Returns categoryid as text; with several matching rows the last wins, and no match
		// returns an empty string.
		String query="select categoryid from pageinfo where subcategoryid="+SubCategoryId;
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			URL=cu.getString(0);
		}

		cu.close();
		mDataBase.close();
		return URL;
	}


	public String GetURL(int SubCategoryId){
		String URL="";
		mDataBase=this.getReadableDatabase();
		// Same lookup pattern as GetCategoryIdForURL, for the url column.
		String query="select url from pageinfo where subcategoryid="+SubCategoryId;
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			URL=cu.getString(0);
		}
		cu.close();
		mDataBase.close();
		return URL;
	}


	public boolean updateFavorite(int fav,int IDofGif) {
		boolean info=true;
		try{
			ContentValues oldValues = new ContentValues();
			oldValues.put("favorite", fav);
			mDataBase=this.getWritableDatabase();
			// The row count is only logged: the method returns true even when no row has this id,
			// and false only when an exception is thrown.
			int i= mDataBase.update("messages", oldValues , "messageid="+IDofGif, null);
			Log.e("Update","informationupdated "+Integer.toString(i)+" "+ Integer.toString(IDofGif)+" "+Integer.toString(fav));

			mDataBase.close();
		}catch(Exception e){
			Log.d("Update", e.toString());
			mDataBase.close();
			info=false;
		}
		return info;
	}


	public boolean updatenewFavorite(int fav,int IDofGif) {
		boolean info=true;
		try{
			ContentValues oldValues = new ContentValues();
			oldValues.put("favorite", fav);
			mDataBase=this.getWritableDatabase();
			// Same as updateFavorite, but keyed by gid in newgif.
			int i= mDataBase.update("newgif", oldValues , "gid="+IDofGif, null);
			Log.e("Update","informationupdated "+Integer.toString(i)+" "+ Integer.toString(IDofGif)+" "+Integer.toString(fav));

			mDataBase.close();
		}catch(Exception e){
			Log.d("Update", e.toString());
			mDataBase.close();
			info=false;
		}
		return info;
	}

	//After picking favorite

	public ArrayList<String> GetAllFavoriteGifText(){
		ArrayList<String> list=new ArrayList<String>();
		mDataBase=this.getReadableDatabase();
		// Ordered by messageid, so this list lines up index by index with GetAllFavoriteGifID and
		// GetAllFavoriteGifF, which use the same filter and order.
		String query="select message from messages where favorite = 1 ORDER BY messageid";
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			String Gif=cu.getString(0);
			list.add(Gif);
		}
		cu.close();
		mDataBase.close();
		return list;
	}

	public ArrayList<Integer> GetAllFavoriteGifID(){
		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		String query="select messageid from messages where favorite = 1 ORDER BY messageid";
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			int id=cu.getInt(0);
			list.add(id);
		}
		cu.close();
		mDataBase.close();
		return list;
	}

	public ArrayList<Integer> GetAllFavoriteGifF(){
		ArrayList<Integer> list=new ArrayList<Integer>();
		mDataBase=this.getReadableDatabase();
		// Every element is 1; the list's length equals the number of favorite messages.
		String query="select favorite from messages where favorite = 1 ORDER BY messageid";
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			int Gif=cu.getInt(0);
			list.add(Gif);
		}
		cu.close();
		mDataBase.close();
		return list;
	}

	public ArrayList<String> GetAllFavoriteURL(){
		ArrayList<String> list=new ArrayList<String>();
		mDataBase=this.getReadableDatabase();
		// Joined through messagesdetails and pageinfo, so it matches GetAllFavoriteGifText by
		// index only when each favorite message has exactly one matching row in each; a message
		// without one is left out.
		String query="SELECT p.url from pageinfo p, messagesdetails d, messages m \n" +
				"WHERE m.messageid=d.messageid AND d.subcategoryid=p.subcategoryid AND m.favorite=1 ORDER BY m.messageid";
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			String URL=cu.getString(0);
			list.add(URL);
		}
		cu.close();
		mDataBase.close();
		return list;
	}






	public ArrayList<String> GetCategoryIdForFavoriteURL(){
		ArrayList<String> list=new ArrayList<String>();
		mDataBase=this.getReadableDatabase();
		// Same join and order as GetAllFavoriteURL, returning categoryid instead of url, so the
		// two lists line up by index.
		String query="SELECT p.categoryid from pageinfo p, messagesdetails d, messages m \n" +
				"WHERE m.messageid=d.messageid AND d.subcategoryid=p.subcategoryid AND m.favorite=1 ORDER BY m.messageid";
		Cursor cu=mDataBase.rawQuery(query, null);

		while(cu.moveToNext()){
			String URL=cu.getString(0);
			list.add(URL);
		}
		cu.close();
		mDataBase.close();
		return list;
	}




}
