/*
 * Checks that the STD and ISD tiles list their resource rows. IsdCodes differs from StdCodes only
 * in the array that codes() returns.
 */
package com.lorvefen.locationtracker;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodesTest {
	/**
	 * Opens the tile's screen and returns its list adapter; the bound allows StdCodes and any
	 * subclass.
	 */
	private static ListAdapter rows(int tileId, Class<? extends StdCodes> screen) {
		return ((ListView) Screens.fromTile(tileId, screen).findViewById(R.id.list)).getAdapter();
	}

	@Test
	public void stdAndIsdScreensListTheirCodes() {
		ListAdapter std = rows(R.id.imageView7, StdCodes.class);
		assertEquals("Delhi - 011", std.getItem(0));
		// Each array is expected to hold eleven rows.
		assertEquals(11, std.getCount());
		ListAdapter isd = rows(R.id.imageView8, IsdCodes.class);
		assertEquals("United Kingdom - +44", isd.getItem(2));
		assertEquals(11, isd.getCount());
	}
}
