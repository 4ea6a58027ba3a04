/*
 * Inflates the activity_installing layout as its whole screen and adds no behavior of its own.
 */
package com.renleza.portalesideasminecraft;

import android.app.Activity;
import android.os.Bundle;

public class Installing extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_installing);
	}
}
