/*
 * Runs a page viewer with an install button and the StartApp ad SDK. Next and Previous step a
 * ViewFlipper, keep the navigation buttons enabled only where a move is possible, and show an ad
 * after every move. InstallMod hides the controls and then walks through nine status texts on
 * timers posted to one shared Handler. At 14 seconds it opens the Installing activity, and at 16
 * seconds it restores the controls. The same Handler clears the double-back exit flag, and
 * onDestroy drops every callback still pending on it.
 */
package com.renleza.portalesideasminecraft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity {

	private Button install, next, previous;
	/**
	 * Set by the first back press and cleared two seconds later, so a second press exits only
	 * inside that window.
	 */
	private ViewFlipper viewFlipper; boolean doubleBackToExitPressedOnce = false;
	private StartAppAd startAppAd = new StartAppAd(this);
	private ProgressBar progressBar;
	/**
	 * Shared by the install timeline and the back-press reset, which lets onDestroy cancel both
	 * with one call.
	 */
	private final Handler handler = new Handler();
	private TextView
	installingText1, installingText2, installingText3,
	installingText4, installingText5, installingText6,
	installingText7, installingText8, installingText9;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before the splash ad and before the layout is set.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        StartAppAd.showSplash(this, savedInstanceState);

		setContentView(R.layout.activity_main);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		installingText1 = (TextView) findViewById(R.id.installing1);
		installingText2 = (TextView) findViewById(R.id.installing2);
		installingText3 = (TextView) findViewById(R.id.installing3);
		installingText4 = (TextView) findViewById(R.id.installing4);
		installingText5 = (TextView) findViewById(R.id.installing5);
		installingText6 = (TextView) findViewById(R.id.installing6);
		installingText7 = (TextView) findViewById(R.id.installing7);
		installingText8 = (TextView) findViewById(R.id.installing8);
		installingText9 = (TextView) findViewById(R.id.installing9);


		// All nine status texts and the progress bar start hidden, and only InstallMod reveals
		// them.
		installingText1.setVisibility(View.GONE);
		installingText2.setVisibility(View.GONE);
		installingText3.setVisibility(View.GONE);
		installingText4.setVisibility(View.GONE);
		installingText5.setVisibility(View.GONE);
		installingText6.setVisibility(View.GONE);
		installingText7.setVisibility(View.GONE);
		installingText8.setVisibility(View.GONE);
		installingText9.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);

		install = (Button) findViewById(R.id.button1);
		next = (Button) findViewById(R.id.button2);
		next.setVisibility(View.VISIBLE);
		previous = (Button) findViewById(R.id.button3);
		previous.setVisibility(View.VISIBLE);
		// The flipper opens on child 0, so there is nothing to go back to yet.
		previous.setEnabled(false);

		viewFlipper = (ViewFlipper) findViewById(R.id.imgswitcher);
	}

	public void Next(View view) {
		viewFlipper.showNext();
		previous.setEnabled(true);
		// Index 4 is the last page Next may reach. For example, from child 3, showNext gives 4 and
		// Next is disabled.
		if (viewFlipper.getDisplayedChild() == 4){
			// After each move an ad is shown, then loadAd prepares the next one.
			next.setEnabled(false);
		} startAppAd.showAd(); startAppAd.loadAd(); }

	public void Previous(View view) {
		viewFlipper.showPrevious();
		next.setEnabled(true);
		// Mirrors Next: reaching child 0 disables Previous, and an ad follows the move.
		if (viewFlipper.getDisplayedChild() == 0){
			previous.setEnabled(false);
		} startAppAd.showAd(); startAppAd.loadAd(); }

	/**
	 * Every runnable is posted at once with delays measured from the click, not chained one after
	 * another. For example, text 4 appears at 3000 ms and is replaced at 5000 ms, so it stays up
	 * for two seconds.
	 */
	public void InstallMod(View view) {
		previous.setVisibility(View.INVISIBLE);
		next.setVisibility(View.INVISIBLE);
		install.setVisibility(View.INVISIBLE);
		installingText1.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE); handler.postDelayed(new Runnable() { @Override public void run() { installingText1.setVisibility(View.GONE);
		installingText2.setVisibility(View.VISIBLE); } }, 1000);
		handler.postDelayed(new Runnable() { @Override public void run() { installingText2.setVisibility(View.GONE);
		installingText3.setVisibility(View.VISIBLE);
		// An ad is also shown partway through, when the third text appears.
		startAppAd.showAd(); startAppAd.loadAd(); } }, 2000);
		handler.postDelayed(new Runnable() { @Override public void run() { installingText3.setVisibility(View.GONE);
		installingText4.setVisibility(View.VISIBLE); } }, 3000);
		handler.postDelayed(new Runnable() { @Override public void run() { installingText4.setVisibility(View.GONE);
		installingText5.setVisibility(View.VISIBLE); } }, 5000);
		handler.postDelayed(new Runnable() { @Override public void run() { installingText5.setVisibility(View.GONE);
		installingText6.setVisibility(View.VISIBLE); } }, 6000);
		handler.postDelayed(new Runnable() { @Override public void run() { installingText6.setVisibility(View.GONE);
		installingText7.setVisibility(View.VISIBLE); } }, 8000);
		handler.postDelayed(new Runnable() { @Override public void run() { installingText7.setVisibility(View.GONE);
		installingText8.setVisibility(View.VISIBLE); } }, 10000);
		handler.postDelayed(new Runnable() { @Override public void run() { installingText8.setVisibility(View.GONE);
		installingText9.setVisibility(View.VISIBLE); } }, 12000);
		handler.postDelayed(new Runnable() { @Override public void run() {
			// At 14000 ms the Installing activity is launched over this one.
			Intent myIntent = new Intent(MainActivity.this, Installing.class);
			startActivity(myIntent);
		} }, 14000);
		// Hiding the install button at the start keeps the sequence from being scheduled twice
		// until this restore runs at 16000 ms.
		handler.postDelayed(new Runnable() { @Override public void run() { next.setVisibility(View.VISIBLE);
		previous.setVisibility(View.VISIBLE);
		install.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		installingText9.setVisibility(View.GONE);
		} }, 16000);		
		}

	@Override
	public void onBackPressed() {

		// The second press within two seconds falls through to the default back handling, which
		// closes the activity.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();}
		else{ this.doubleBackToExitPressedOnce = true;
		Toast.makeText(this, "Please press BACK again to Exit", Toast.LENGTH_LONG).show();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce=false; } }, 2000); } }

	@Override
	public void onResume() { super.onResume();
	// The ad object is told about resume and pause alongside the activity lifecycle.
	startAppAd.onResume(); }

	@Override
	public void onPause() { super.onPause();
	startAppAd.onPause(); }

	@Override
	public void onDestroy() { super.onDestroy();
	// A null token removes every pending runnable, so no timer touches views or launches
	// Installing after destruction.
	handler.removeCallbacksAndMessages(null); }
}
