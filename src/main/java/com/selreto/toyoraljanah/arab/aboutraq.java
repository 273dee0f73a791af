package com.selreto.toyoraljanah.arab;

import android.app.Activity;
import android.os.Bundle;

import com.selreto.toyoraljanah.Raghad.R;

/**
 * Shows what the picture panel is; opened by its button in GridActivity.
 */
public class aboutraq extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutraq);
	}
}
