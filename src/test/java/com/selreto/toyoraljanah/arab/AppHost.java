package com.selreto.toyoraljanah.arab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import mediastore.MediaStoreStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, shared by the start and the tests: what a device gives the app and Robolectric lacks.
 */
final class AppHost {
	private AppHost() {
	}

	/** Lets every clip play (0.3 s) and puts the media store stand-in in place of Robolectric's. */
	static void prepare() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
	}

	/** Launches the app as a launcher does, from the manifest's MAIN/LAUNCHER intent. */
	static Sbtabs launch() {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the Intent that Sbtabs gave the tab: Robolectric's TabHost records it but starts nothing. */
	static ActivityController<GridActivity> openTab(Sbtabs tabs, String tag) {
		return show(shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
	}

	/** Starts the activity that the intent names, shows it and lets its layout run. */
	static <T extends Activity> T start(Intent intent) {
		return AppHost.<T>show(intent).get();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> ActivityController<T> show(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> shown = Robolectric.buildActivity(type, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
			return shown;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
