/*
 * Main screen: a tab host with two tabs, each running GridActivity with tabindex 0 or 1. It gives
 * every tab indicator a shared background drawable. It then loads two ads: an interstitial that
 * shows as soon as it loads, and a banner in the layout. The options menu opens the about screen.
 */
package com.selreto.toyoraljanah.arab;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

import com.selreto.toyoraljanah.Raghad.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Sbtabs extends TabActivity {
	private TabHost m_tabhost;
	private Resources res; 

	private InterstitialAd mInterstitial;

	private MediaPlayer m_player;
	
	private AdView mAdView;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		res = getResources(); 
		// get tabs!
		m_tabhost = getTabHost();
		// setup is called before any addTab on this host.
		m_tabhost.setup(); // initializing thetab host

		// GridActivity.onCreate reads the tabindex extra to choose its clips and layout.
		TabHost.TabSpec tab1 = m_tabhost
				.newTabSpec("tab1")
				.setIndicator(getResources().getString(R.string.tab1))
				.setContent(
						new Intent().setClass(this, GridActivity.class)
								.putExtra("tabindex", 0));

		m_tabhost.addTab(tab1);

		TabHost.TabSpec tab2 = m_tabhost
				.newTabSpec("tab2")
				.setIndicator(getResources().getString(R.string.tab2))
				.setContent(
						new Intent().setClass(this, GridActivity.class)
								.putExtra("tabindex", 1));
		m_tabhost.addTab(tab2);

		// Runs over each tab indicator added above, two in all, and gives each the same background
		// drawable.
		for(int i=0;i< m_tabhost.getTabWidget().getChildCount();i++) // Set graphic for each tab
       	{
       		m_tabhost.getTabWidget().getChildAt(i).setBackgroundDrawable(res.getDrawable(R.drawable.tab_indicator));
   
       	}
		
		// Runs after setContentView, because loadAds looks up the banner view in R.layout.main.
		loadAds();
	}

	public void loadAds() {
		mInterstitial =  new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequest);
		// On load the interstitial is shown at once, so the ad appears over the tabs with no user
		// action.
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (mInterstitial.isLoaded()){
					mInterstitial.show();
				}
			}
		});
		
		// This local variable is the one given the request; the field of the same name is not
		// assigned here.
		AdView mAdView = this.findViewById(R.id.adView);

		AdRequest adRequest1 = new AdRequest.Builder()

		.build();

		mAdView.loadAd(adRequest1); 
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cmenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = false;
		// Only the about item is handled here; any other item goes to the superclass.
		switch(item.getItemId()){
		case R.id.about:
			 showAbout();
			 retVal = true;
			 break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		return retVal;
	}
	
	  private void showAbout() {    
		    Intent i = new Intent(this, about.class);        
		    startActivity(i);    
		  }	


}
