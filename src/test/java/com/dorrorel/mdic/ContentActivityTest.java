/*
 * Starts ContentActivity through Robolectric with chosen intent extras and checks the text shown
 * in its label and its detail view. The expected strings show Mongolian characters moved from
 * U+18xx to U+E8xx and the detail split into one line per numbered sense.
 */
package com.dorrorel.mdic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

	private ContentActivity start(Intent intent) {
		return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
	}

	private String text(ContentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsEncodedWordAndDetailWithSensesOnNewLines() {
		ContentActivity activity = start(new Intent().putExtra("word", "\u182a\u1820")
				.putExtra("detail", " \u2460 x \u2461 \u1820 \u2462 z "));
		assertEquals("\ue82a\ue820", text(activity, R.id.vlabel2));
		assertEquals("\u2460 x \n\u2461 \ue820 \n\u2462 z", text(activity, R.id.mTextView2));
	}

	@Test
	public void showsSampleTextWithoutExtras() {
		String shown = text(start(new Intent()), R.id.mTextView2);
		// With no extras the detail view falls back to a built-in sample text.
		assertTrue(shown.startsWith("asdf acbd\ue820\ue837"));
	}

	@Test
	public void fillsLabelWhenDetailIsMissing() {
		ContentActivity activity = start(new Intent().putExtra("word", "\u1820"));
		assertEquals("\ue820", text(activity, R.id.vlabel2));
		// A missing detail still fills the label from the word and leaves the detail view empty.
		assertEquals("", text(activity, R.id.mTextView2));
	}
}
