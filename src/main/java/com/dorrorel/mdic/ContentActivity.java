/*
 * Shows one dictionary entry: the word goes into a Vlabel and the detail into an MTextView, both
 * passed through Utils.encode18ToE8 and shown in the default typeface. Without extras, it shows
 * fixed sample text instead.
 */
package com.dorrorel.mdic;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.dorrorel.aron.mtext.MTextView;

public class ContentActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_content);
		
		Log.d("MTextView", "MTextView1");
		
		Bundle extras = getIntent().getExtras();
		
		MTextView mTextView =  findViewById(R.id.mTextView2);
		mTextView.setTextSize( Constants.DEFAULT_FONT_SIZE);
		mTextView.setTypeface( Utils.getDefaultTypeface(this));
		
		if ( extras == null ){
			
			String test = Utils.encode18ToE8("\u1820\u1837\u1822\u182d\u1824\u1828\u1830\u1824\u1836\u1824\u182f");
			
			mTextView.setText( Utils.encode18ToE8("asdf acbd" + test + "fdsd sdfsdf asd asd \u3042\u3044\u3046\u3048\u304a") );
		} else {
		
			try{
				Log.d("MTextView", "MTextView2");
				Vlabel labelWord = findViewById(R.id.vlabel2);
				
				labelWord.setTypeface( Utils.getDefaultTypeface(this));
				labelWord.setText( Utils.encode18ToE8( extras.getString( "word")) );
				// An absent key reads as false.
				mTextView.isTestMode = extras.getBoolean( "testmode");
				
				// A missing detail extra makes trim throw; the catch below prints the error and
				// the remaining steps are skipped.
				String text = extras.getString( "detail").trim();
				
				// start each numbered sense on a new line
				text  = text.replaceAll("\u2461", "\n\u2461" ).replaceAll("\u2462", "\n\u2462");
				// replaceAll takes a regex, but each single character here matches itself, and
				// every occurrence gets a newline placed before it.
				text  = text.replaceAll("\u2463", "\n\u2463" ).replaceAll("\u2464", "\n\u2464");
				text  = text.replaceAll("\u2465", "\n\u2465" ).replaceAll("\u2466", "\n\u2466");
				text  = text.replaceAll("\u2467", "\n\u2467" ).replaceAll("\u2468", "\n\u2468");
				text  = text.replaceAll("\u2469", "\n\u2469");
				
				
				
				mTextView.setTextAndFont( Utils.encode18ToE8( text), 
						Utils.getDefaultTypeface(this), Constants.DEFAULT_FONT_SIZE);
			} catch ( Exception e ){
				e.printStackTrace();
			}
		}
	}
}
