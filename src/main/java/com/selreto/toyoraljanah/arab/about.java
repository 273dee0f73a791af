package com.selreto.toyoraljanah.arab;

import android.app.Activity;
import android.os.Bundle;

import com.selreto.toyoraljanah.Raghad.R;

/**
 * Shows what the app is; opened from About in Sbtabs' options menu.
 */
public class about extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
