/*
 * Shows one tab's soundboard as a grid of buttons, chosen by the tabindex extra. Clicking a button
 * calls play, which throws away the current MediaPlayer and starts a fresh one for that clip.
 * Long-pressing a button opens a context menu. onCreateContextMenu stores the button, and
 * onContextItemSelected passes its Clip to setRingtone. setRingtone copies the raw audio to
 * external storage, rewrites its MediaStore row and makes it the system default for the chosen
 * sound type. On tab 1 a picture panel is shown, and its next button steps through pictures.
 */
package com.selreto.toyoraljanah.arab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selreto.toyoraljanah.Raghad.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GridActivity extends Activity {
	/**
	 * The one player for this activity: replaced on each clip by play, paused in onPause, released
	 * in onDestroy.
	 */
	private MediaPlayer m_player;
	private GridView m_grid;
	/**
	 * Set in onCreateContextMenu and read in onContextItemSelected, so it always holds the button
	 * whose menu was opened last.
	 */
	private Button m_contextMenuCaller;
	private ImageView picture;

	private LinearLayout lay1;
	/**
	 * Position in pictures to show on the next click, kept in the range 0 to pictures.length - 1.
	 */
	private int index = 0;
	/**
	 * Images shown one after another by the next button. Some ids repeat.
	 */
	private int[] pictures = new int[] { R.drawable.a, R.drawable.b, R.drawable.c,
			R.drawable.d, R.drawable.c, R.drawable.d, R.drawable.e,
			R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i,
			R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.z,
			R.drawable.v, R.drawable.w, R.drawable.y, R.drawable.z,
			R.drawable.aa, R.drawable.bb, R.drawable.cc, R.drawable.ee,
			R.drawable.dd, };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.grid);
		// An initial player exists so onPause and play have something to check; the first clip
		// played releases it.
		m_player = new MediaPlayer();
		Bundle extras = getIntent().getExtras();
		// Sbtabs supplies tabindex 0 or 1; a missing key reads as 0.
		int tabindex = extras.getInt("tabindex");

		m_grid = findViewById(R.id.grid);
		// Only index 0 fills the Soundboard, so any other tab gets an empty grid.
		Soundboard s = new Soundboard(tabindex);
		m_grid.setAdapter(new ClipAdapter(this, s));

		// Tab 0 gets a background and hides the picture panel. Tab 1 shows the panel and looks up
		// its image view. Any other index only sets a background and leaves lay1 unset.
		if (tabindex == 0) {
			m_grid.setBackgroundResource(R.drawable.rr);
			lay1 = findViewById(R.id.lay1);
			lay1.setVisibility(View.GONE);

		} else if (tabindex == 1) {
			lay1 = findViewById(R.id.lay1);
			lay1.setVisibility(View.VISIBLE);

			picture = findViewById(R.id.imageView1);
		} else {
			m_grid.setBackgroundResource(R.drawable.photo);

		}
	}

	public void onButtonClickHowToPlay(View view) {
		Intent i = new Intent(this, aboutraq.class);
		startActivity(i);

	}

	/**
	 * Shows pictures[index], then advances, wrapping to the first picture after the last.
	 */
	public void onButtonClicknext(View view) {
		// Looked up again here because picture is only assigned in onCreate when tabindex is 1.
		picture = findViewById(R.id.imageView1);
		picture.setImageResource(pictures[index]);
		index = index + 1;

		// With 24 entries, showing pictures[23] moves index to 24, which wraps to 0, so the next
		// click shows pictures[0].
		if (index >= pictures.length)
			index = 0;
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Paused rather than released so the activity can still be resumed; release waits for
		// onDestroy.
		if (m_player != null && m_player.isPlaying()) {
			m_player.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (m_player != null) {
			// After release the player cannot be used again; the activity is finishing, so nothing
			// calls play afterwards.
			m_player.release();
		}
	}

	/**
	 * Each clip gets a fresh player and the last one is released. MediaPlayer.create returns null
	 * if the resource can't be prepared, and then nothing plays.
	 */
	public void play(int resourceId) {
		// A playing clip is stopped before the old player is released, so the previous sound ends
		// before the new one starts.
		if (m_player != null && m_player.isPlaying()) {
			m_player.stop();
			m_player.stop();

		}
		if (m_player != null) {
			m_player.release();
		}
		// create both loads and prepares the resource, so start can be called right after without
		// a separate prepare.
		m_player = MediaPlayer.create(this, resourceId);
		if (m_player != null) {
			m_player.start();

		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Exact class match: only plain Buttons such as ClipAdapter's get the menu; a subclass of
		// Button would not match.
		if (v.getClass() == Button.class) {
			m_contextMenuCaller = (Button) v;
			MenuInflater inflater = getMenuInflater();
			menu.setHeaderTitle("Select Function");
			inflater.inflate(R.menu.popup, menu);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean retVal = false;

		// Each menu id picks a RingtoneManager type for setRingtone. Its boolean result is
		// ignored, and true is returned either way because the failure has already been shown in a
		// dialog.
		switch (item.getItemId()) {
		case R.id.menu_ringtone: {
			setRingtone((Clip) m_contextMenuCaller.getTag(),
					RingtoneManager.TYPE_RINGTONE);
			retVal = true;
			break;
		}
		case R.id.menu_notification: {
			setRingtone((Clip) m_contextMenuCaller.getTag(),
					RingtoneManager.TYPE_NOTIFICATION);
			retVal = true;
			break;
		}
		case R.id.menu_alarm: {
			setRingtone((Clip) m_contextMenuCaller.getTag(),
					RingtoneManager.TYPE_ALARM);
			retVal = true;
			break;
		}

		default:
			retVal = super.onContextItemSelected(item);
			break;
		}
		return retVal;
	}

	/**
	 * Shows failures from setRingtone as a dialog that carries only the message text.
	 */
	private void showMessage(String message) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(message).show();
	}

	/**
	 * Returns true once the clip is the default sound for ringtoneType. It returns false after a
	 * failed copy or a failed MediaStore or settings update, and shows a dialog in either case.
	 */
	private boolean setRingtone(Clip clip, int ringtoneType) {
		File file;
		InputStream is = null;
		OutputStream os = null;
		try {
			// load the ringtone into the sd card
			is = getBaseContext().getResources().openRawResource(
					clip.getResourceId());
			// Gives a file path such as <external storage>/media/audio/ringtones/<title>.mp3; the
			// title is used as is, including leading or trailing spaces.
			String ringtonePath = String.format("%s/media/audio/ringtones/",
					Environment.getExternalStorageDirectory()
							.getAbsolutePath());
			file = new File(ringtonePath, String.format("%s.mp3",
					clip.getTitle()));
			File d = file.getParentFile();
			Log.w("dir", d.getAbsolutePath());
			// If the directories still can't be made, FileOutputStream throws and the catch below
			// reports it.
			if (!d.exists()) {
				d.mkdirs();
			}
			os = new FileOutputStream(file);
			// Copies in 1024-byte chunks until read returns -1 at the end of the resource.
			byte data[] = new byte[1024];
			int count = is.read(data);
			while (count != -1) {
				os.write(data, 0, count);
				count = is.read(data);
			}
			is.close();
			os.close();
		} catch (Exception e) {
			Log.w("error", e.getMessage());
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (Exception closeError) {
				Log.w("error", closeError.getMessage());
			}
			showMessage("Could not write to the memory card!");
			return false;
		}
		// Gives the internal or external audio content URI, chosen by where the file path lies.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
				.getAbsolutePath());
		Cursor c;
		String[] projection = { MediaStore.MediaColumns.DATA,
				MediaStore.Audio.Media.IS_RINGTONE,
				MediaStore.Audio.Media.IS_ALARM,
				MediaStore.Audio.Media.IS_MUSIC,
				MediaStore.Audio.Media.IS_NOTIFICATION, };

		// Finds any existing MediaStore row for this exact file path, so its current sound flags
		// can be kept.
		c = getContentResolver().query(uri, projection,
				MediaStore.MediaColumns.DATA + " = ?",
				new String[] { file.getAbsolutePath() }, null);

		String strRingtone = null, strAlarm = null, strNotifi = null, strMusic = null;
		// If several rows match, the last one's flags win. If none match, all four strings stay
		// null and every flag starts false.
		while (c.moveToNext()) {
			strRingtone = c.getString(c
					.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
			strAlarm = c.getString(c
					.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
			strNotifi = c.getString(c
					.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
			strMusic = c.getString(c
					.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
		}
		c.close();

		boolean isRingtone = false;
		boolean isNotification = false;
		boolean isAlarm = false;
		boolean isMusic = false;
		// MediaStore reports these flags as "1" when set; any other value or null counts as false.
		if (strRingtone != null && strRingtone.equals("1")) {
			isRingtone = true;
		}
		if (strAlarm != null && strAlarm.equals("1")) {
			isAlarm = true;
		}
		if (strNotifi != null && strNotifi.equals("1")) {
			isNotification = true;
		}
		if (strMusic != null && strMusic.equals("1")) {
			isMusic = true;
		}

		// Only the requested flag is forced on and the others keep their old values. A file
		// already marked as an alarm and now set as a ringtone ends with both IS_ALARM and
		// IS_RINGTONE true.
		switch (ringtoneType) {
		case RingtoneManager.TYPE_RINGTONE:
			isRingtone = true;
			break;
		case RingtoneManager.TYPE_ALARM:
			isAlarm = true;
			break;
		case RingtoneManager.TYPE_NOTIFICATION:
			isNotification = true;
			break;
		}

		try {
			ContentValues content = new ContentValues();
			content.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			content.put(MediaStore.MediaColumns.TITLE, clip.getTitle());
			content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			content.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");

			content.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
			content.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
			content.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
			content.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
			// The old row for this path is deleted before the insert, so the path ends with one
			// row, and newUri points at that fresh row.
			getContentResolver().delete(
					uri,
					MediaStore.MediaColumns.DATA + " = ?",
					new String[] { file.getAbsolutePath() });
			Uri newUri = this.getContentResolver().insert(uri, content);
			// Any exception from the delete, the insert or this settings write is caught below and
			// reported as "Unable to set audio".
			RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType,
					newUri);

		} catch (Exception e) {
			Log.w("error", e.getMessage());
			showMessage("Unable to set audio");
			return false;
		}
		return true;
	}
}
