package com.lorvefen.locationtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows the operator and state of a dialled number. CallerInfoActivity enables and disables it.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		if (number != null) {
			String[] info = CallerLocator.locate(context, number);
			Toast.makeText(context, number + "\n" + info[0] + "\n" + info[1], Toast.LENGTH_LONG).show();
		}
	}
}
