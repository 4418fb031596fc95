/*
 * Builds the word list from CDicDao, which must be opened, then queried with the typed prefix,
 * before getRecordList returns pages from that query. Each edit of the search box resets the list
 * and runs a new query. Reaching the list's end then appends the next page through show. The
 * records list and the adapter grow in step, so a tapped row's position is also its index in
 * records.
 */
package com.dorrorel.mdic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: lists the words that start with the typed prefix, a page more each time the list
 * reaches its end, and opens the tapped one in ContentActivity.
 */
public class MainActivity extends Activity {
	/**
	 * Used both for the first page after a query and for each page added on scrolling.
	 */
	private static final int PAGE_SIZE = 20;

	private CDicDao dao;
	/**
	 * Holds the full records in the adapter's row order: the adapter holds only the words, and the
	 * click handler reads the word and detail from here.
	 */
	private List<MDicRecord> records = new ArrayList<MDicRecord>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		dao = new CDicDao(this);
		try {
			dao.open();
		} catch (Exception e) {
			Log.e("MainActivity", "open", e);
		}

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// With first 15, visible 5 and total 20, 15 + 5 >= 20 asks for the next 20. The
				// total > 0 check keeps an empty list, as before any query, from asking for a
				// page. Once the query is used up the page is empty and nothing is added.
				if (total > 0 && first + visible >= total) {
					show(dao.getRecordList(PAGE_SIZE));
				}
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Valid because show adds to records and the adapter together, and
				// afterTextChanged clears both together.
				MDicRecord record = records.get(position);
				startActivity(new Intent(MainActivity.this, ContentActivity.class)
						.putExtra("word", record.getWord()).putExtra("detail", record.getDetail()));
			}
		});

		((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Both are cleared before the new query so rows from the old prefix never stay. An
				// empty box makes query return -1, which leaves the list empty.
				records.clear();
				adapter.clear();
				try {
					if (dao.query(s.toString()) != -1) {
						show(dao.getRecordList(PAGE_SIZE));
					}
				} catch (Exception e) {
					Log.e("MainActivity", "query", e);
				}
			}
		});
	}

	/**
	 * The only place rows are added, so records and the adapter keep the same length and order.
	 */
	private void show(List<MDicRecord> page) {
		for (MDicRecord record : page) {
			records.add(record);
			adapter.add(record.getWord());
		}
	}
}
