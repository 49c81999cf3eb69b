/*
 * Reads each phone-number row of the contacts provider, sorted by display name, into two parallel
 * lists, one with the "name\nnumber" text shown in the list and one with the raw number. A tap
 * looks up the tapped row's raw number through CallerLocator.locate and starts ContactInfo. The
 * extra "number" holds the operator, "data" holds the whole row text and "state" holds the state.
 */
package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the phone's contacts that have a number. A tap shows the number's operator and state in
 * ContactInfo.
 */
public class ContactsActivity extends Activity implements OnItemClickListener {
	/** "name\nnumber" of each row, as shown and as handed to ContactInfo */
	final ArrayList<String> rows = new ArrayList<String>();
	/**
	 * The raw number of each row, at the same index as its entry in rows, so that a tap's position
	 * indexes both lists.
	 */
	final ArrayList<String> numbers = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// Phone rows are phone numbers, not contacts, so a contact with two numbers gives two list
		// rows.
		Cursor c = getContentResolver().query(Phone.CONTENT_URI,
				new String[] {Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + " ASC");
		// A null cursor leaves both lists empty, and the screen shows an empty list.
		if (c != null) {
			while (c.moveToNext()) {
				String number = c.getString(c.getColumnIndex(Phone.NUMBER));
				rows.add(c.getString(c.getColumnIndex(Phone.DISPLAY_NAME)) + "\n" + number);
				// Both adds happen in the same pass, which keeps the two lists the same length and
				// aligned.
				numbers.add(number);
			}
			c.close();
		}
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The number goes in exactly as stored, because locate strips every non-digit itself.
		String[] info = CallerLocator.locate(getApplicationContext(), numbers.get(position));
		Intent show = new Intent(getApplicationContext(), ContactInfo.class);
		show.putExtra("number", info[0]);
		show.putExtra("data", rows.get(position));
		show.putExtra("state", info[1]);
		startActivity(show);
	}
}
