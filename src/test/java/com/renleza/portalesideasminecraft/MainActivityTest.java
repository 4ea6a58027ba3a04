/*
 * Drives MainActivity under Robolectric and checks its five-page browsing, its timed install
 * sequence that ends by starting Installing, and its two-press back exit. Each test gets a fresh
 * activity. tap() only clicks views that are shown and enabled. Every tap or back press records
 * the current uptime, so idleTo() can advance the paused main looper to a time measured from that
 * action.
 */
package com.renleza.portalesideasminecraft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * setup() runs create, start and resume, so each test begins on a resumed screen; the
	 * controller is kept so a test can drive pause, stop and destroy itself.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private View view(int id) { return activity.findViewById(id); }

	/**
	 * Uptime in milliseconds of the latest tap or back press, the zero point for every idleTo()
	 * target.
	 */
	private long lastAction;

	private void tap(int id) {
		// performClick would fire even on a hidden or disabled view, so this check keeps the tests
		// to clicks a user could make.
		assertTrue(view(id).isShown() && view(id).isEnabled());
		view(id).performClick();
		lastAction = SystemClock.uptimeMillis();
	}

	private void back() {
		activity.onBackPressed();
		lastAction = SystemClock.uptimeMillis();
	}

	/** Runs the main looper until the given time after the last tap or back press. */
	private void idleTo(long millis) {
		// For example, with a tap at 100 and the clock at 1100, idleTo(2000) idles 1000 ms,
		// landing at 2100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastAction + millis - SystemClock.uptimeMillis()));
	}

	@Test
	public void browsesTheFivePages() {
		ViewFlipper pages = (ViewFlipper) view(R.id.imgswitcher);
		// Previous starts disabled on page 0, and next turns itself off on reaching page 4, the
		// last of five.
		assertFalse(view(R.id.button3).isEnabled());
		for (int page = 1; page <= 4; page++) {
			tap(R.id.button2);
			assertEquals(page, pages.getDisplayedChild());
			assertEquals(page < 4, view(R.id.button2).isEnabled());
		}
		for (int page = 3; page >= 0; page--) {
			tap(R.id.button3);
			assertEquals(page, pages.getDisplayedChild());
		}
		assertFalse(view(R.id.button3).isEnabled());
		assertTrue(view(R.id.button2).isEnabled());
	}

	@Test
	public void installsStepByStepThenOpensInstalling() {
		int[] texts = {R.id.installing1, R.id.installing2, R.id.installing3, R.id.installing4, R.id.installing5,
				R.id.installing6, R.id.installing7, R.id.installing8, R.id.installing9};
		// Show time of each step text after the tap, with exactly one text visible at once;
		// installing5 follows installing4 after a 2000 ms gap.
		long[] at = {0, 1000, 2000, 3000, 5000, 6000, 8000, 10000, 12000};
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
		for (int id : texts) assertEquals(View.GONE, view(id).getVisibility());
		tap(R.id.button1);
		for (int id : buttons)
			assertEquals(View.INVISIBLE, view(id).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.progressBar1).getVisibility());
		for (int step = 0; step < texts.length; step++) {
			idleTo(at[step]);
			for (int i = 0; i < texts.length; i++)
				assertEquals(i == step ? View.VISIBLE : View.GONE, view(texts[i]).getVisibility());
		}
		// Installing must not start one millisecond early; at 14000 it starts while installing9 is
		// still on screen.
		idleTo(13999);
		assertNull(shadowOf(activity).getNextStartedActivity());
		idleTo(14000);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Installing.class.getName(), started.getComponent().getClassName());
		assertEquals(View.VISIBLE, view(R.id.installing9).getVisibility());
		// By 16000 the screen is restored: buttons back, and the progress bar and last text gone.
		idleTo(16000);
		for (int id : buttons)
			assertEquals(View.VISIBLE, view(id).getVisibility());
		assertEquals(View.GONE, view(R.id.progressBar1).getVisibility());
		assertEquals(View.GONE, view(R.id.installing9).getVisibility());

		Installing installing = Robolectric.buildActivity(Installing.class, started).setup().get();
		TextView text = (TextView) ((ViewGroup) installing.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("The mod has been installed", text.getText().toString());
	}

	@Test
	public void leavingDuringTheInstallDropsItsSteps() {
		tap(R.id.button1);
		back();
		back();
		// Leaving and tearing down mid-install must cancel the pending steps, so nothing starts by
		// 16000.
		controller.pause().stop().destroy();
		idleTo(16000);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void exitsOnlyOnASecondBackWithinTwoSeconds() {
		back();
		assertEquals("Please press BACK again to Exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A press exactly 2000 ms later counts as a new first press, toasting again instead of
		// exiting.
		idleTo(2000);
		back();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}
}
