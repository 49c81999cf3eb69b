/*
 * Tests that CallerInfoActivity's toggle enables and disables the two call receivers according to
 * its checkboxes, and that each receiver toasts the number, operator and state. Broadcasts are
 * resolved through the package manager and handed to the single receiver that matches, so a
 * receiver's manifest filter and its enabled state both take part, as they would on a device.
 */
package com.lorvefen.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallerInfoTest {
	private static final int ON = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
	private static final int OFF = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

	/**
	 * Explicit settings are compared, so a receiver that the toggle never touched, still in its
	 * default state, fails the check.
	 */
	private static void assertReceivers(int incoming, int outgoing) {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		assertEquals(incoming, pm.getComponentEnabledSetting(new ComponentName(app, IncomigReeciver.class)));
		assertEquals(outgoing, pm.getComponentEnabledSetting(new ComponentName(app, OutgoingCallReceiver.class)));
	}

	/** Delivers the broadcast to the manifest receivers that take it, as Android does. */
	private static void broadcast(Intent intent) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The query matches the manifest filters and leaves out disabled receivers.
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
		// Exactly one receiver must take each action; none or two fail here before any toast.
		assertEquals(1, receivers.size());
		((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
	}

	@Test
	public void toggleSetsTheReceiversThatTheCheckboxesName() {
		CallerInfoActivity screen = Screens.fromTile(R.id.imageView5, CallerInfoActivity.class);
		CheckBox incoming = (CheckBox) screen.findViewById(R.id.incoming);
		CheckBox outgoing = (CheckBox) screen.findViewById(R.id.outgoing);
		// With the boxes as the screen starts them, the first click is expected to switch both
		// receivers off.
		screen.findViewById(R.id.togglebtn).performClick();
		assertReceivers(OFF, OFF);
		// A receiver that is switched off no longer resolves for its action, so the system would
		// not deliver to it.
		assertEquals(0, screen.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_NEW_OUTGOING_CALL), 0).size());
		outgoing.setChecked(false);
		screen.findViewById(R.id.togglebtn).performClick();
		assertReceivers(ON, OFF);
		screen.findViewById(R.id.togglebtn).performClick();
		// After these changes only the checked receiver, the outgoing one, is expected to be on
		// after the next click.
		incoming.setChecked(false);
		outgoing.setChecked(true);
		screen.findViewById(R.id.togglebtn).performClick();
		assertReceivers(OFF, ON);
	}

	@Test
	public void ringingAndDialledNumbersShowTheirOperatorAndState() throws Exception {
		broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "9822012345"));
		// The toast puts the number, the series' operator and its state on three lines.
		assertEquals("9822012345\nIDEA\nMaharashtra", ShadowToast.getTextOfLatestToast());
		// Dialled numbers arrive in EXTRA_PHONE_NUMBER, not in the phone-state extras.
		broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "9212012345"));
		assertEquals("9212012345\nTata Indicom\nDelhi", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void idleStateShowsNothing() throws Exception {
		// The number is present, but the state is idle, not ringing, so the incoming receiver must
		// stay silent.
		broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "9822012345"));
		assertNull(ShadowToast.getLatestToast());
	}
}
