/*
 * Holds one row of the mdic table, built by CDicDao from cursor columns; values are set only in
 * the constructor and read through getters.
 */
package com.dorrorel.mdic;

/**
 * 辞書の項目
 *
 */
public class MDicRecord {
	private int mId;
	private String mWord;
	private String mWordType;
	private String mDetail;

	public MDicRecord( int id, String word, String wordType,
			String detail) {
		mId = id;
		mWord = word;
		mWordType = wordType;
		mDetail = detail;
	}

	public String getWordType() {
		return mWordType;
	}

	
	public String getWord() {
		return mWord;
	}


	public String getDetail() {
		return mDetail;
	}
	
	public int getId() {
		return mId;
	}

}
