package com.selreto.toyoraljanah.arab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.selreto.toyoraljanah.Raghad.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private Sbtabs tabs;

	@Before
	public void launch() {
		AppHost.prepare();
		tabs = AppHost.launch();
	}

	@Test
	public void startsWithASongsTabAndAPicturesTab() {
		String[] labels = { tabs.getString(R.string.tab1), tabs.getString(R.string.tab2) };
		// For i = 0 and 1 the tags are "tab1" and "tab2", and each tab's Intent must carry its own
		// index, so tab2 expects tabindex 1; the -1 default makes a missing extra fail.
		for (int i = 0; i < 2; i++) {
			TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getSpecByTag("tab" + (i + 1));
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			Intent content = shadowOf(spec).getContentAsIntent();
			assertEquals(GridActivity.class.getName(), content.getComponent().getClassName());
			assertEquals(i, content.getIntExtra("tabindex", -1));
		}
	}

	@Test
	public void aboutInTheOptionsMenuOpensTheAboutScreen() {
		// RoboMenu gives onCreateOptionsMenu a menu to fill. Selecting the item only records the
		// Intent, so AppHost.start has to create the About screen from it.
		Menu menu = new RoboMenu(tabs);
		tabs.onCreateOptionsMenu(menu);
		tabs.onOptionsItemSelected(menu.findItem(R.id.about));
		about screen = AppHost.start(shadowOf((Activity) tabs).getNextStartedActivity());
		assertEquals(tabs.getString(R.string.about_text), text(screen));
	}

	@Test
	public void theSongsTabShowsEveryClipInOrder() {
		GridActivity page = AppHost.openTab(tabs, "tab1").get();
		// lay1 is the picture panel: the songs tab hides it, and the pictures tab test expects it
		// VISIBLE.
		assertEquals(View.GONE, page.findViewById(R.id.lay1).getVisibility());
		GridView grid = page.findViewById(R.id.grid);
		ListAdapter clips = grid.getAdapter();
		Soundboard songs = new Soundboard(0);
		assertEquals(54, clips.getCount());
		for (int i = 0; i < 54; i++) {
			// Each button's label must equal the title at the same position in Soundboard(0), so
			// the order is checked as well as the count of 54.
			assertEquals(songs.get(i).getTitle(), ((Button) clips.getView(i, null, grid)).getText().toString());
		}
	}

	@Test
	public void tappingAClipPlaysItUntilTheScreenIsLeft() {
		ActivityController<GridActivity> shown = AppHost.openTab(tabs, "tab1");
		Button button = clipButton(shown.get(), 3);
		button.performClick();
		// The player is read from the private m_player field, and its source must be the resource
		// id held in the tapped button's tag.
		ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(shown.get(), "m_player"));
		assertEquals(((Clip) button.getTag()).getResourceId(), player.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// Pausing the screen only pauses the player; it reaches END on the next tap, which puts a
		// new player in m_player.
		shown.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
		clipButton(shown.get(), 4).performClick(); // the next tap releases the last player
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		player = shadowOf((MediaPlayer) ReflectionHelpers.getField(shown.get(), "m_player"));
		// The player from the second tap must also reach END once the screen is stopped and
		// destroyed.
		shown.stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void aClipThatCannotBePreparedLeavesTheOthersPlaying() {
		ActivityController<GridActivity> shown = AppHost.openTab(tabs, "tab1");
		Button broken = clipButton(shown.get(), 1);
		// Preparing this clip's android.resource uri, built from the package name and the clip's
		// resource id, now throws; after the failed tap and a pause/resume cycle, tapping another
		// clip must still leave a STARTED player.
		ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://" + shown.get().getPackageName()
				+ "/" + ((Clip) broken.getTag()).getResourceId()), new IOException("cannot prepare"));
		broken.performClick();
		shown.pause();
		shown.resume();
		clipButton(shown.get(), 2).performClick();
		MediaPlayer player = ReflectionHelpers.getField(shown.get(), "m_player");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}

	@Test
	public void longPressingAClipSavesItAsTheChosenSound() throws IOException {
		GridActivity page = AppHost.openTab(tabs, "tab1").get();
		Button button = clipButton(page, 5);
		// performLongClick returns true only when a handler consumed the press; the menu then
		// shows as an AlertDialog whose items come in ringtone, notification, alarm order.
		assertTrue(button.performLongClick());
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		int[] ids = { R.id.menu_ringtone, R.id.menu_notification, R.id.menu_alarm };
		for (int i = 0; i < 3; i++) {
			assertEquals(ids[i], ((MenuItem) menu.getAdapter().getItem(i)).getItemId());
		}
		menu.clickOnItem(0);

		Clip clip = (Clip) button.getTag();
		File saved = savedFile(clip);
		try (InputStream raw = page.getResources().openRawResource(clip.getResourceId())) {
			// available() serves as the raw resource's full length here, so the saved copy must
			// have the same byte count.
			assertEquals(raw.available(), saved.length());
		}
		try (Cursor row = row(page, saved)) {
			assertEquals(1, row.getCount());
			row.moveToFirst();
			assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)));
			// The default ringtone must be the content uri of that single row, built from the
			// row's _id.
			assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()),
					row.getLong(row.getColumnIndex("_id"))),
					RingtoneManager.getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_RINGTONE));
		}
	}

	@Test
	public void thePicturesTabShowsEachPictureInTurnAndOpensAboutraq() {
		GridActivity page = AppHost.openTab(tabs, "tab2").get();
		ViewGroup panel = page.findViewById(R.id.lay1);
		assertEquals(View.VISIBLE, panel.getVisibility());
		ImageView picture = page.findViewById(R.id.imageView1);
		int[] pictures = ReflectionHelpers.getField(page, "pictures");
		// The loop makes pictures.length + 1 clicks: the first click shows pictures[0], and with
		// three pictures the last pass has i = 3, so 3 % 3 = 0 checks the wrap back to the first.
		for (int i = 0; i <= pictures.length; i++) { // the last click wraps to the first picture
			panel.getChildAt(1).performClick();
			assertEquals(pictures[i % pictures.length], shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
		panel.getChildAt(2).performClick();
		aboutraq screen = AppHost.start(shadowOf(page).getNextStartedActivity());
		assertEquals(page.getString(R.string.aboutraq_text), text(screen));
	}

	@Test
	public void savingAClipAgainKeepsOneRowWithBothFlags() {
		GridActivity page = AppHost.openTab(tabs, "tab1").get();
		save(page, 0, 0);
		// Saving the same clip as alarm after ringtone must update the row it already has, not add
		// a second one.
		save(page, 0, 2);
		try (Cursor row = row(page, savedFile((Clip) clipButton(page, 0).getTag()))) {
			assertEquals(1, row.getCount());
			row.moveToFirst();
			assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)));
			assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_ALARM)));
		}
	}

	@Test
	public void aClipThatCannotBeCopiedSetsNoSound() throws IOException {
		// Only the parent folder of the saved path is used; putting a plain file there makes the
		// copy fail, so the save must show the error and leave no notification sound set.
		File ringtones = savedFile(new Clip("", 0)).getParentFile();
		ringtones.getParentFile().mkdirs();
		assertTrue(ringtones.createNewFile()); // a file where the folder should be
		GridActivity page = AppHost.openTab(tabs, "tab1").get();
		save(page, 0, 1);
		assertEquals("Could not write to the memory card!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_NOTIFICATION));
	}

	private static Button clipButton(GridActivity page, int position) {
		// getChildAt indexes the grid's laid-out children; AppHost idled the looper after setup,
		// so the unscrolled grid's first buttons match their adapter positions.
		return (Button) ((GridView) page.findViewById(R.id.grid)).getChildAt(position);
	}

	/** Long-presses the clip button and picks the context menu's item. */
	private static void save(GridActivity page, int position, int item) {
		// item follows the menu order checked above: 0 ringtone, 1 notification, 2 alarm.
		clipButton(page, position).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private static File savedFile(Clip clip) {
		// The tests expect the saved clip at media/audio/ringtones/<title>.mp3 under external
		// storage.
		return new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/" + clip.getTitle() + ".mp3");
	}

	private static Cursor row(Activity page, File saved) {
		// Rows are matched on the _data column holding the absolute path.
		return page.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()), null,
				MediaStore.MediaColumns.DATA + " = ?", new String[] { saved.getAbsolutePath() }, null);
	}

	private static String text(Activity screen) {
		// The About screens' text is read from the first child of the content view, which must be
		// a TextView.
		return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}
}
