/*
 * Names shared across the app: the database file and asset folder used by CDbHelper, four font
 * names, the default text size, and space and CRLF separators.
 */
package com.dorrorel.mdic;

public class Constants{
	
	//DB related
	
	public static final String DATABASE = "dic.sqlite";
	public static final String DBTEXT_PATH = "dictxt";
	
	//font related
	public static final String FONT_NAME_MONGOLIAN_ART  = "Mongolian Art" ;
	public static final String FONT_NAME_MONGOLIAN_SONIN = "Mongolian Sonin"; 
	public static final String FONT_NAME_MONGOLIAN_WRITING  = "Mongolian Writing";
	public static final String FONT_NAME_MONGOLIAN_WHITE = "Mongolian White";
	
	//others
	public static final int DEFAULT_FONT_SIZE = 24;
	
	public static final String SP = " ";
	public static final String NL = "\r\n";
}
