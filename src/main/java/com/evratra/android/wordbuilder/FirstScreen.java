package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.os.Bundle;

/**
 * FirstScreen - A screen with one start button that opens a round.
 */
public class FirstScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstscreen);
		findViewById(R.id.startbutton).setOnClickListener(
				new FirstScreenStartClickListener(this));
	}
}
