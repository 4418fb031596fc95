package com.dorrorel.mdic;

import java.util.concurrent.Callable;

/** Waits, ten seconds at most, until CDbHelper's background thread has filled the dictionary. */
class Fill {
	static void await(Callable<Boolean> filled) throws Exception {
		for (int i = 0; !filled.call(); i++) {
			if (i == 200) {
				throw new AssertionError("dictionary not filled");
			}
			Thread.sleep(50);
		}
	}
}
