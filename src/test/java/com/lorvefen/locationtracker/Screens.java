package com.lorvefen.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Opens screens the way the app does: from the home screen's tiles and from started intents. */
final class Screens {
	private Screens() {
	}

	static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps a home tile and opens the activity that it starts, which must be of the given class. */
	static <T extends Activity> T fromTile(int tileId, Class<T> screen) {
		MainActivity home = home();
		home.findViewById(tileId).performClick();
		return next(home, screen);
	}

	/** Opens the activity that the given one started last, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
