/*
 * Adapts a Soundboard to a GridView, turning each clip into a Button. The Button plays its clip
 * through GridActivity.play when clicked. It is also registered for GridActivity's context menu
 * and carries the Clip as its tag, so the ringtone menu can find which clip was pressed.
 */
package com.selreto.toyoraljanah.arab;

import android.graphics.LightingColorFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class ClipAdapter extends BaseAdapter{
	private GridActivity m_context;
	private Soundboard m_soundboard;
	
	public ClipAdapter(GridActivity c, Soundboard s){
		m_context = c;
		m_soundboard = s;
	}
	
	@Override
	public int getCount() {		
		return m_soundboard.getSize();
	}

	@Override
	public Object getItem(int position) {
		return m_soundboard.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{
			Clip c = m_soundboard.get(position);
			if (c != null){					
				// A new Button is built on every call; convertView is never reused.
				Button button = new Button(m_context);
				button.setHeight(24);
				button.setText(c.getTitle());
				m_context.registerForContextMenu(button);
				// onContextItemSelected reads this tag back as a Clip to know which audio to
				// install.
				button.setTag(c);
				button.getBackground().setColorFilter(new LightingColorFilter(0xff2f6678, 0xff0060ff));

				button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						m_context.play(c.getResourceId());
					}
				});
				return button;
			}
		}
		catch (IndexOutOfBoundsException e){
			Log.e(getClass().getCanonicalName(), "No audio at position " + position);
		}
		return null; 
	}

}
