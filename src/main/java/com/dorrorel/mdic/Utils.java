package com.dorrorel.mdic;

import android.content.Context;
import android.graphics.Typeface;

public class Utils {

	/**
	 * Moves each character of the Mongolian block U+1800-U+18FF to the same low byte in
	 * U+E800-U+E8FF, where the Mongolian fonts keep their glyphs; other characters stay.
	 */
	public static String encode18ToE8(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			sb.append((c >= '\u1800' && c <= '\u18ff') ? (char) (c - '\u1800' + '\ue800') : c);
		}
		return sb.toString();
	}

	public static Typeface getDefaultTypeface(Context context) {
		return Typeface.createFromAsset(context.getAssets(),
				"fonts/" + Constants.FONT_NAME_MONGOLIAN_WRITING + ".ttf");
	}
}
