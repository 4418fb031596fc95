/*
 * Stand-in for the outside Mongolian text view library, which no registry serves: a plain
 * TextView that shows the text it is given, with the members this app calls.
 */
package com.dorrorel.aron.mtext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MTextView extends TextView {
	public boolean isTestMode;

	public MTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextAndFont(String text, Typeface typeface, int size) {
		setTypeface(typeface);
		setTextSize(size);
		setText(text);
	}
}
