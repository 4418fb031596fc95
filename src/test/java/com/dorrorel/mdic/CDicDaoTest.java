/*
 * Tests CDicDao against the dictionary files in the app's assets, with Robolectric giving the dao
 * a real application context. Each test opens a fresh dao. Each test then calls query before
 * reading pages, since the paging calls read from the last query and move a shared position.
 */
package com.dorrorel.mdic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CDicDaoTest {
	// the first letter of five words, spread over both files in assets/dictxt; one has no detail
	private static final String M = "\u182e";
	private CDicDao dao;

	@Before
	public void open() throws Exception {
		dao = new CDicDao(RuntimeEnvironment.getApplication());
		dao.open();
	}

	@Test
	public void queryRightAfterOpenCountsAllPrefixMatchesAndRefusesEmptyPrefix() throws Exception {
		// An empty or null prefix is refused with -1 instead of matching every word.
		assertEquals(5, dao.query(M));
		assertEquals(-1, dao.query(""));
		assertEquals(-1, dao.query(null));
	}

	@Test
	public void getRecordListPagesForwardThenGivesEmptyList() throws Exception {
		dao.query(M);
		List<MDicRecord> page = dao.getRecordList(3);
		assertEquals(3, page.size());
		assertTrue(page.get(0).getWord().startsWith(M));
		// The five matches in pages of three give three, then the remaining two, then an empty
		// list.
		assertEquals(2, dao.getRecordList(3).size());
		assertTrue(dao.getRecordList(3).isEmpty());
	}

	@Test
	public void getRecordListBeforReadsEarlierRecordsAndKeepsPosition() throws Exception {
		dao.query(M);
		List<MDicRecord> all = dao.getRecordList(4);
		// Querying again starts reading from the first match, so after three reads the position is
		// 3.
		dao.query(M);
		dao.getRecordList(3);
		// Reads two records ending just before position 3, so indexes 1 and 2.
		List<MDicRecord> before = dao.getRecordListBefor(3, 2);
		assertEquals(2, before.size());
		assertEquals(all.get(1).getId(), before.get(0).getId());
		assertEquals(all.get(2).getWord(), before.get(1).getWord());
		// Asking for five before position 1 gives only index 0: the read stops at the first match.
		List<MDicRecord> head = dao.getRecordListBefor(1, 5);
		assertEquals(1, head.size());
		assertEquals(all.get(0).getId(), head.get(0).getId());
		// The backward reads left the position at 3, so forward paging goes on with the fourth
		// match.
		assertEquals(all.get(3).getId(), dao.getRecordList(3).get(0).getId());
	}
}
