// Stand-in for the StartApp ad SDK, which is not served here: it only lets MainActivity run and shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * Ignores its arguments and does nothing.
	 */
	public static void init(Context context, String appId, boolean returnAds) {}
}
