package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the phone's calls, newest first. A tap shows the call with its number's operator and state
 * in Callloginfo.
 */
public class CalllogActivity extends Activity implements OnItemClickListener {
	final ArrayList<String> numbers = new ArrayList<String>();
	final ArrayList<String> types = new ArrayList<String>();
	final ArrayList<String> dates = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		ArrayList<String> rows = new ArrayList<String>();
		Cursor c = getContentResolver().query(Calls.CONTENT_URI,
				new String[] {Calls.NUMBER, Calls.TYPE, Calls.DATE}, null, null, Calls.DATE + " DESC");
		if (c != null) {
			while (c.moveToNext()) {
				String number = c.getString(c.getColumnIndex(Calls.NUMBER));
				String type = callType(c.getInt(c.getColumnIndex(Calls.TYPE)));
				String date = DateFormat.getDateTimeInstance().format(new Date(c.getLong(c.getColumnIndex(Calls.DATE))));
				numbers.add(number);
				types.add(type);
				dates.add(date);
				rows.add(number + "\n" + type + "  " + date);
			}
			c.close();
		}
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(this);
	}

	/** The names that Callloginfo matches for its icons. */
	static String callType(int type) {
		if (type == Calls.OUTGOING_TYPE) {
			return "OUTGOING";
		}
		if (type == Calls.MISSED_TYPE) {
			return "MISSED";
		}
		// Answered, rejected, blocked and voicemail calls all came in.
		return "INCOMING";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String number = numbers.get(position);
		String[] info = CallerLocator.locate(getApplicationContext(), number);
		Intent show = new Intent(getApplicationContext(), Callloginfo.class);
		show.putExtra("CallerInfo", info[0] + ", " + info[1]);
		show.putExtra("Calltype", types.get(position));
		show.putExtra("CallDate", dates.get(position));
		// Callloginfo shows CallDur in tv1, and its call and message buttons dial and text tv1, so
		// this extra carries the call's number.
		show.putExtra("CallDur", number);
		startActivity(show);
	}
}
