package com.selreto.toyoraljanah.arab;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.selreto.toyoraljanah.Raghad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric, its host here, and prints its main screen. It does the host's part and no
 * more (AppHost): launches Sbtabs, opens each tab from the Intent that Sbtabs gave it and prints what the tab shows.
 * Run it with `mvn -q test -Dtest=Start`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		AppHost.prepare();
		Sbtabs tabs = AppHost.launch();
		String[] tags = { "tab1", "tab2" };
		for (String tag : tags) {
			System.out.print("[ " + shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getIndicatorLabel() + " ] ");
		}
		System.out.println();
		for (String tag : tags) {
			GridActivity page = AppHost.openTab(tabs, tag).get();
			System.out.println("--- " + shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getIndicatorLabel());
			LinearLayout panel = page.findViewById(R.id.lay1);
			if (panel.getVisibility() == View.VISIBLE) {
				System.out.println("picture panel");
				for (int i = 0; i < panel.getChildCount(); i++) {
					if (panel.getChildAt(i) instanceof Button) {
						System.out.println("  [" + ((Button) panel.getChildAt(i)).getText() + "]");
					}
				}
			}
			GridView grid = page.findViewById(R.id.grid);
			ListAdapter clips = grid.getAdapter();
			System.out.println(clips.getCount() + " clip buttons");
			for (int i = 0; i < clips.getCount(); i++) {
				System.out.println("  [" + ((Button) clips.getView(i, null, grid)).getText() + "]");
			}
		}
	}
}
