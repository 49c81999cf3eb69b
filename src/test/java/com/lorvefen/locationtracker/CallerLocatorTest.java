/*
 * Tests CallerLocator's screen and its lookup. A typed number reaches ContactInfo with its
 * operator, state, logo and call button, and locate keeps the last ten digits. A number shorter
 * than ten digits stops at a toast.
 */
package com.lorvefen.locationtracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallerLocatorTest {
	@Test
	public void typedNumberShowsOperatorStateAndLogoAndDials() {
		// The screen is opened through its home tile, as a user would open it.
		CallerLocator locator = Screens.fromTile(R.id.imageView, CallerLocator.class);
		((EditText) locator.findViewById(R.id.number)).setText("9810012345");
		locator.findViewById(R.id.locate).performClick();
		// The click must have started ContactInfo, which Screens builds from that intent.
		ContactInfo info = Screens.next(locator, ContactInfo.class);
		// tv1 shows the operator, which arrives in the extra named "number", and tv3 shows the
		// state.
		assertEquals("Bharti Airtel", ((TextView) info.findViewById(R.id.tv1)).getText().toString());
		assertEquals("Delhi", ((TextView) info.findViewById(R.id.tv3)).getText().toString());
		ImageView logo = (ImageView) info.findViewById(R.id.icon);
		assertEquals(R.drawable.airtel, shadowOf(logo.getDrawable()).getCreatedFromResId());
		info.findViewById(R.id.call).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dialled number is the typed text, which CallerLocator passes as "data".
		assertEquals("tel:9810012345", call.getDataString());
	}

	@Test
	public void lookupKeepsTheLastTenDigitsAndKnowsOnlyItsSeries() {
		// "+91 98200 12345" gives the twelve digits 919820012345; the last ten are 9820012345, so
		// the series looked up is 9820.
		assertArrayEquals(new String[] {"Vodafone India", "Mumbai"},
				CallerLocator.locate(RuntimeEnvironment.getApplication(), "+91 98200 12345"));
		// Series 1234 has no row, so both fields fall back to "Unknown".
		assertArrayEquals(new String[] {"Unknown", "Unknown"},
				CallerLocator.locate(RuntimeEnvironment.getApplication(), "1234567890"));
	}

	@Test
	public void shortNumberAsksForTenDigits() {
		CallerLocator locator = Screens.fromTile(R.id.imageView, CallerLocator.class);
		((EditText) locator.findViewById(R.id.number)).setText("98100");
		// "98100" has only five digits, below ten, so the click toasts and returns before locate.
		locator.findViewById(R.id.locate).performClick();
		assertEquals("Please enter a ten-digit number", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(locator).getNextStartedActivity());
	}
}
