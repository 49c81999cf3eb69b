/*
 * Launches the app from the launch intent that the package manager resolves, then renders the
 * welcome screen's window into a PNG. It then taps Start, builds whichever activity that click
 * started, and renders that one too. launch() and draw() are shared by both steps.
 */
package com.lorvefen.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does and writes pictures of its first two screens to
 * target/welcome.png and target/home.png. Surefire runs it only when asked:
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorvefen.locationtracker");
		Activity welcome = launch(launch);
		draw(welcome, "target/welcome.png");
		welcome.findViewById(R.id.start).performClick();
		draw(launch(shadowOf(welcome).getNextStartedActivity()), "target/home.png");
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// The class is taken from the intent's component, so the screen built is the one the
		// manifest or the click named; asSubclass throws if that class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window, so the decor view gets a real size; createBitmap rejects
		// a zero width or height.
		return Robolectric.buildActivity(screen, intent).setup().visible().get();
	}

	private static void draw(Activity activity, String file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// compress returns false when it cannot write, and the assertion turns that into a
			// test failure; PNG is lossless, so the quality argument has no effect.
			assertEquals(true, bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
		System.out.println("wrote " + file);
	}
}
