/*
 * Creates and fills the dictionary database the first time it is opened: SQLiteOpenHelper calls
 * onCreate only when the database file is missing, and onCreate runs InitDB on the same thread.
 * InitDB creates the mdic table and a word index. It then reads every text file under the
 * Constants.DBTEXT_PATH asset folder and inserts one row per pipe-separated line, using one
 * compiled statement inside one transaction. The schema version is fixed at 1 and onUpgrade does
 * nothing.
 */
package com.dorrorel.mdic;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class CDbHelper extends SQLiteOpenHelper {
	private Context context =null;

	CDbHelper(Context context) {
		super(context, Constants.DATABASE, null, 1);
		this.context = context;
	}
	/**
	 * データベースがないとき、実行される。
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Fills on this thread, inside the open's transaction, so lookups after the open see every
		// row; an exception thrown here rolls the open back, and the next open fills again.
		new InitDB(db).run();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Creates the table and fills it from the text assets.
	 */
	private class InitDB implements Runnable {
		private SQLiteDatabase db;
		
		public InitDB(SQLiteDatabase db) {
			this.db = db;
		}

		public void run() {
			
			long startTime = System.currentTimeMillis();
			android.util.Log.d("create database", "start");
			
			try {
				// SQLite fills the id column because the insert below passes NULL for it, so in
				// the new table ids start at 1 and rise in insertion order.
				db.execSQL("CREATE TABLE 'mdic'"
						+ "('id' INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL  UNIQUE,"
						+ "'word' VARCHAR NOT NULL ," + " 'wordtype' VARCHAR,"
						+ " 'detail' VARCHAR)");
				db.execSQL("CREATE INDEX 'word_index' ON 'mdic' ('word' ASC)");

				// This transaction nests inside the one the open already holds, so the inserts
				// commit or roll back with it.
				db.beginTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
				Log.e("sql error", e.getMessage() + " , create database ");
			}
			
			AssetManager assetManager = context.getResources().getAssets();
			String[] txtList = null;
			// Compiled once and reused for every row; each bind replaces the previous row's
			// values.
			SQLiteStatement stat = db.compileStatement("INSERT INTO mdic VALUES(NULL,?,?,?)");

			try {
				
				txtList = assetManager.list(Constants.DBTEXT_PATH);
			} catch (IOException e) {
				
				e.printStackTrace();
				Log.e("assetManager error",
						e.getMessage() + " , read assetManager");
			}
			
			for (int i = 0; i < txtList.length; i++) {
				
				BufferedReader reader = null;
				String line = null;
				try {
				
					Thread.sleep(10);
				} catch (InterruptedException e1) {
					
					e1.printStackTrace();
				}
				
				try {
					
					InputStream is = assetManager.open(Constants.DBTEXT_PATH+"/" + txtList[i]);

					reader = new BufferedReader( new InputStreamReader(is, "UTF-8"));
		
					
					// each line: word|wordtype|detail
					while (null != (line = reader.readLine())) 
					{
										
						// The pipe is escaped because split takes a regex. The limit -1 keeps a
						// trailing empty field; a line with fewer than three fields is skipped.
						String[] strValues = line.split("\\|", -1);
						if (strValues.length < 3) {
							continue;
						}
						// Example: 'a|n|b|x' gives four fields and only the first three are
						// stored; 'a||' stores word 'a' with an empty wordtype and detail.
						stat.bindString(1, strValues[0]);
						stat.bindString(2, strValues[1]);
						stat.bindString(3, strValues[2]);
						stat.executeInsert();
					}
										
				} catch (SQLException e) {
					// Any failure ends the current file early; rows already inserted from that
					// file stay, and the loop goes on to the next file.
					Log.v("DB error", e.getMessage() + " " + line);
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					Log.v("Encoding error", e.getMessage() );
					e.printStackTrace();
				} catch (IOException e) {
					Log.v("IO error", e.getMessage() + line);
					e.printStackTrace();
				} catch (Exception e) {
					Log.v("Unknown error", e.getMessage() + line);
					e.printStackTrace();
				} finally {
					try {
						if (reader != null) {
							reader.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}	
			
			// Reached even when some files failed, so whatever was inserted commits along with the
			// open.
			db.setTransactionSuccessful();
			db.endTransaction();
			long endTime = System.currentTimeMillis();
			android.util.Log.d("create database", "end, spend time : " + Long.toString(endTime - startTime));
			
		}
		
		
		
	}
}
