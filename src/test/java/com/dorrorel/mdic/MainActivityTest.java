/*
 * Drives MainActivity through its search box and list, reading from the real dictionary assets.
 * Each test starts with the letter that five words share already typed. The tests then check the
 * list contents, or the intent a tap starts.
 */
package com.dorrorel.mdic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private EditText search;
	private ListView list;

	@Before
	public void typeFirstLetter() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		search = activity.findViewById(R.id.search);
		list = activity.findViewById(R.id.list);
		// setText fires the text watcher at once, so the list is filled before each test runs.
		search.setText("\u182e");
	}

	@Test
	public void typingListsMatchingWordsAndClearingEmptiesList() {
		// All five matches fit in the first page of twenty, so no scrolling is needed.
		assertEquals(5, list.getAdapter().getCount());
		search.setText("");
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void tapStartsContentActivityWithTheRecord() {
		// The longer prefix replaces the list, and its first match is at position 0.
		search.setText("\u182e\u1823\u1829");
		// A null view is enough: only the position reaches the click handler.
		list.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("\u182e\u1823\u1829\u182d\u1823\u182f", started.getStringExtra("word"));
		assertEquals("\u2460 Mongol \u2461 Mongolian \u2462 Mongolia", started.getStringExtra("detail"));
	}
}
