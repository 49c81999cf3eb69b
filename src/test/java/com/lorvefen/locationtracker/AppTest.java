/*
 * Robolectric tests of the home screen and the screens one tap away from it. They cover the
 * launcher and back flow, the tile for each screen, the share chooser, the recommended-apps list,
 * the report mail and the ad banners. Most tests get their screens through Screens, which builds
 * each activity from the intent that a click started.
 */
package com.lorvefen.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void startOpensHomeAndBackOnHomeOpensWelcomeAgain() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorvefen.locationtracker");
		// The launch intent must resolve to the welcome screen, not to the home screen.
		assertEquals(WelcomePgFlash.class.getName(), launch.getComponent().getClassName());
		WelcomePgFlash welcome = Robolectric.buildActivity(WelcomePgFlash.class, launch).setup().get();
		welcome.findViewById(R.id.start).performClick();
		// Start finishes the welcome screen, so back from the home screen cannot simply return to
		// it.
		assertTrue(welcome.isFinishing());
		MainActivity home = Screens.next(welcome, MainActivity.class);
		// Back on the home screen is expected both to start the welcome screen again and to finish
		// the home screen.
		home.onBackPressed();
		assertEquals(WelcomePgFlash.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void eachHomeTileOpensItsScreen() {
		// tiles[i] must open screens[i], so the two arrays stay the same length and in the same
		// order.
		int[] tiles = {R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4,
				R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8};
		Class<?>[] screens = {CallerLocator.class, ReportProblem.class, CalllogActivity.class, ContactsActivity.class,
				CallerInfoActivity.class, RecommendedAppsActivity.class, StdCodes.class, IsdCodes.class};
		MainActivity home = Screens.home();
		// One home screen serves every tile; getNextStartedActivity removes the intent it returns,
		// so each pass reads the intent its own click started.
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void shareImageAndTextOfferTheStoreLink() {
		MainActivity home = Screens.home();
		// The image and the text both share, and each is checked for the same chooser.
		for (int id : new int[] {R.id.imageView17, R.id.textView2}) {
			home.findViewById(id).performClick();
			Intent chooser = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals("text/plain", share.getType());
			// Only the end of the shared text is fixed, namely the app's store page address.
			assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
					.endsWith("https://play.google.com/store/apps/details?id=com.lorvefen.locationtracker"));
		}
	}

	@Test
	public void recommendedAppsOpenTheirStorePagesAndExitCloses() {
		RecommendedAppsActivity apps = Screens.fromTile(R.id.imageView6, RecommendedAppsActivity.class);
		ListView list = (ListView) apps.findViewById(R.id.listView1);
		// The list is expected to hold eleven apps.
		assertEquals(11, list.getAdapter().getCount());
		// getView builds row 3's view so that its label can be read without scrolling.
		TextView label = (TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.textView2);
		assertEquals("Trace caller", label.getText().toString());
		// Tapping row 3 is expected to open the store-app URI of that row's package.
		list.performItemClick(null, 3, 0);
		assertEquals("market://details?id=com.truecaller.locationtracker",
				shadowOf(apps).getNextStartedActivity().getDataString());
		apps.findViewById(R.id.exitButton).performClick();
		assertTrue(apps.isFinishing());
	}

	@Test
	public void reportMailsTheReportAddress() {
		ReportProblem report = Screens.fromTile(R.id.imageView2, ReportProblem.class);
		report.findViewById(R.id.mail).performClick();
		Intent chooser = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// Only the first recipient is checked.
		assertEquals("reports@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void loadedAdsJoinTheirScreens() {
		Activity report = Screens.fromTile(R.id.imageView2, ReportProblem.class);
		ViewGroup banner = (ViewGroup) report.findViewById(R.id.add_banner);
		assertEquals(1, banner.getChildCount());
		TextView title = (TextView) banner.findViewById(R.id.native_ad_title);
		// The native ad's title view must be filled, which it is only after the load answer has
		// arrived.
		assertTrue(title.getText().length() > 0);
		ViewGroup homeBanner = (ViewGroup) Screens.home().findViewById(R.id.add_banner);
		// On the home screen the banner's first child is expected to be a banner AdView rather
		// than a native ad layout.
		assertTrue(homeBanner.getChildAt(0) instanceof com.facebook.ads.AdView);
	}
}
