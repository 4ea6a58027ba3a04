// Stand-in for the StartApp ad SDK, which is not served here: it only lets MainActivity run and shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public StartAppAd(Context context) {}
	/**
	 * Returns at once, whereas StartApp's SDK shows a splash ad.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {}
	public void showAd() {}
	public void loadAd() {}
	public void onResume() {}
	public void onPause() {}
}
