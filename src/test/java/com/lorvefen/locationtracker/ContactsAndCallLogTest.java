/*
 * Tests the contacts and call-log screens with the rows they read from the content resolver
 * replaced. Each test checks the list rows, the extras that a tap hands to the detail screen, its
 * logos, and the detail screen's call or message intent. An empty provider gives empty lists.
 */
package com.lorvefen.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class ContactsAndCallLogTest {
	/**
	 * Whatever the projection or sort order, a query on the URI returns these rows, so they must
	 * be given in the order the screen would get them.
	 */
	private static void give(android.net.Uri uri, String[] columns, Object[][] rows) {
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(columns));
		cursor.setResults(rows);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, cursor);
	}

	/**
	 * Returns the resource id that the ImageView's drawable was made from, so logos compare as
	 * ids.
	 */
	private static int logo(Activity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void contactTapShowsItsOperatorAndDialsItsNumber() {
		give(Phone.CONTENT_URI, new String[] {Phone.DISPLAY_NAME, Phone.NUMBER},
				new Object[][] {{"Asha", "+91 98200 12345"}, {"Ravi", "9415012345"}});
		ContactsActivity contacts = Screens.fromTile(R.id.imageView4, ContactsActivity.class);
		ListView list = (ListView) contacts.findViewById(R.id.list);
		assertEquals("Ravi\n9415012345", list.getAdapter().getItem(1));
		// Row 0 is the first contact given, whose number carries a country code and spaces.
		list.performItemClick(null, 0, 0);
		ContactInfo info = Screens.next(contacts, ContactInfo.class);
		Intent shown = info.getIntent();
		// The extra named "number" carries the operator, not the number.
		assertEquals("Vodafone India", shown.getStringExtra("number"));
		assertEquals("Asha\n+91 98200 12345", shown.getStringExtra("data"));
		assertEquals("Mumbai", shown.getStringExtra("state"));
		assertEquals(R.drawable.vodafone, logo(info, R.id.icon));
		info.findViewById(R.id.msg).performClick();
		// The message intent keeps the number as stored, with the plus sign and spaces
		// percent-encoded.
		assertEquals("sms:%2B91%2098200%2012345", shadowOf(info).getNextStartedActivity().getDataString());
	}

	@Test
	public void callTapShowsItsTypeAndOperatorAndCallsBack() {
		// The rows are given newest first, as the screen's DESC sort would order them; types are
		// Calls constants and dates are milliseconds.
		give(Calls.CONTENT_URI, new String[] {Calls.NUMBER, Calls.TYPE, Calls.DATE},
				new Object[][] {{"9842012345", Calls.MISSED_TYPE, 1700000000000L}, {"9810012345", Calls.OUTGOING_TYPE, 1600000000000L}});
		CalllogActivity log = Screens.fromTile(R.id.imageView3, CalllogActivity.class);
		ListView list = (ListView) log.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Callloginfo info = Screens.next(log, Callloginfo.class);
		Intent shown = info.getIntent();
		// CallerInfo joins the operator and the state with a comma and a space.
		assertEquals("AIRCEL, Tamil Nadu", shown.getStringExtra("CallerInfo"));
		assertEquals("MISSED", shown.getStringExtra("Calltype"));
		// The expected date is formatted with the same default formatter, so the check holds in
		// any locale and time zone.
		assertEquals(java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(1700000000000L)),
				shown.getStringExtra("CallDate"));
		assertEquals(R.drawable.aircel, logo(info, R.id.icon));
		// A missed call picks the missed-call icon from the "MISSED" type name.
		assertEquals(R.drawable.miscall, logo(info, R.id.calltype));
		info.findViewById(R.id.call).performClick();
		// The call button dials the number that the call log passed in the extra named CallDur.
		assertEquals("tel:9842012345", shadowOf(info).getNextStartedActivity().getDataString());
	}

	@Test
	public void noContactsOrCallsShowEmptyLists() {
		// No rows are given for either URI here, so both lists must come up empty.
		for (ListView list : new ListView[] {
				(ListView) Screens.fromTile(R.id.imageView4, ContactsActivity.class).findViewById(R.id.list),
				(ListView) Screens.fromTile(R.id.imageView3, CalllogActivity.class).findViewById(R.id.list)}) {
			assertEquals(0, list.getAdapter().getCount());
		}
	}
}
