package com.lorvefen.locationtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * Shows the operator and state of an incoming call's number while it rings. CallerInfoActivity
 * enables and disables it.
 */
public class IncomigReeciver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE)) && number != null) {
			String[] info = CallerLocator.locate(context, number);
			Toast.makeText(context, number + "\n" + info[0] + "\n" + info[1], Toast.LENGTH_LONG).show();
		}
	}
}
