package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Finds the operator and state of a typed number and shows them in ContactInfo. Its lookup also
 * serves the contacts and call-log screens and the call receivers.
 */
public class CallerLocator extends Activity {
	EditText number;
	Button locate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caller_locator);
		number = (EditText) findViewById(R.id.number);
		locate = (Button) findViewById(R.id.locate);
		locate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String typed = number.getText().toString();
				if (typed.replaceAll("[^0-9]", "").length() < 10) {
					Toast.makeText(getApplicationContext(), "Please enter a ten-digit number", Toast.LENGTH_SHORT).show();
					return;
				}
				String[] info = locate(getApplicationContext(), typed);
				Intent show = new Intent(getApplicationContext(), ContactInfo.class);
				show.putExtra("number", info[0]);
				show.putExtra("data", typed);
				show.putExtra("state", info[1]);
				startActivity(show);
			}
		});
	}

	/**
	 * Gives the operator and the state of a number, or "Unknown" for both. Only the last ten digits
	 * count, so a +91 or 0 in front doesn't matter; their first four, the mobile series, are looked
	 * up in the rows "series|operator|state" of R.array.number_series.
	 */
	public static String[] locate(Context context, String number) {
		String digits = number.replaceAll("[^0-9]", "");
		if (digits.length() > 10) {
			digits = digits.substring(digits.length() - 10);
		}
		if (digits.length() >= 4) {
			String series = digits.substring(0, 4);
			for (String row : context.getResources().getStringArray(R.array.number_series)) {
				String[] cols = row.split("\\|");
				if (cols[0].equals(series)) {
					return new String[] {cols[1], cols[2]};
				}
			}
		}
		return new String[] {"Unknown", "Unknown"};
	}
}
