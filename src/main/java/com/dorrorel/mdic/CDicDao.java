/*
 * Looks up dictionary rows whose word starts with a given prefix and hands them out as MDicRecord
 * lists. Callers open the database, which through CDbHelper is created and filled on first use.
 * They then call query to replace the single shared cursor and page through it: getRecordList
 * reads forward from the cursor's current position, and getRecordListBefor reads an earlier slice
 * and then puts the cursor back.
 */
package com.dorrorel.mdic;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CDicDao {
	CDbHelper dbh = null;

	SQLiteDatabase mDb = null;
	private Cursor mCursor = null;

	public CDicDao(Context context) {
		dbh = new CDbHelper(context);
	}

	public CDicDao(SQLiteDatabase db) {
		this.mDb = db;
	}

	/**
	 * Needed only with the Context constructor; it sets mDb, which query uses.
	 */
	public void open() throws Exception {
		try {
			mDb = dbh.getWritableDatabase();
			if (mDb == null) {
				throw new Exception("mDb == null\n"
						+ "CDicDao#public void open() throws Exception");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			android.util.Log.d("DicDao", "open");
			throw new Exception();
		}

	}

	@Override
	protected void finalize() throws Throwable {
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = null;
		super.finalize();
	}

	/**
	 * condition 条件句、必須 
	 * @return int -1, and SQLException while query is proform.
	 */
	public int query(String condition) throws Exception {
		// Prefix match: 'ab' becomes 'ab%', and a % or _ inside the input also acts as a LIKE
		// wildcard. Empty or null input returns -1 and keeps the previous cursor.
		if ((condition != null) && condition.length() > 0) {
			if (mCursor != null) {
				mCursor.close();
			}
			String where = "word LIKE ?";
			String[] whereArgs = new String[] { condition + "%" };
			mCursor = null;
			try {
				
				mCursor = mDb.query( "mdic", null, where, whereArgs, null,null, null);
			} catch (Exception e) {
				Log.e( "query", e.getMessage());
				throw e;
			}
		} else {
			return -1;
		}
		// The new cursor sits before the first row, so the next getRecordList starts at row 0.
		return mCursor.getCount();
	}

	public List<MDicRecord> getRecordList( int count) {
		
		List<MDicRecord> list = new ArrayList<MDicRecord>();
		
		
	
		if( count >= 1 && mCursor != null){
			
			for(int i = 0; i < count; i++ ){
				
				if(mCursor.moveToNext()== false ){
					break;
				}
				
				// Passing a null column list to query returns all columns in table order: id,
				// word, wordtype, detail.
				MDicRecord item = new MDicRecord( 
						mCursor.getInt(0),
						mCursor.getString(1),
						mCursor.getString(2),
						mCursor.getString(3)
				);
				list.add( item);
			}
		}
		
		return list;
	}

	/**
	 * 
	 * @param beforeIndex
	 * @param count
	 * @return records before beforeIndex
	 * @throws Exception
	 * 
	 */
	public List< MDicRecord> getRecordListBefor(int beforeIndex, int count) throws Exception {
		
		List <MDicRecord> list = new ArrayList< MDicRecord>();
		if ( mCursor.isClosed() ){
			Exception e = 
					new Exception("mCursor is null,\n"
							+ "public List< CDicRecord> "
					+ "getRecordListBefor(int beforIndex ,int count) throws Exception");
			android.util.Log.e("error", e.getMessage());
			e.printStackTrace();
			throw new Exception();
		}
		
		int oldPosition = mCursor.getPosition();
		
		// Example: beforeIndex 10 with count 4 reads rows 6 to 9; beforeIndex 3 with count 5
		// clamps to rows 0 to 2.
		int start = beforeIndex - count;
		
		start = ( beforeIndex < count ) ? 0 : start ;   //start under zero condition
		
		count = ( beforeIndex < count ) ? beforeIndex : count;
		
		if( mCursor.moveToPosition( start)){
			
			for(int i = 0 ; i < count; i++  ){
				
				MDicRecord item = 
						new MDicRecord(mCursor.getInt(0), 
									mCursor.getString(1), 
									mCursor.getString(2), 
									mCursor.getString(3));
				
				list.add(item);
				
				if(!mCursor.moveToNext()){
					break;
				}
			}
			// Restores the old position so forward paging is unaffected; this is skipped when
			// start could not be reached.
			mCursor.moveToPosition( oldPosition);
		}
		
		return list;
	}

}
