/*
 * Starts the WordBuilder activity when the view is clicked; the first screen itself is not
 * finished.
 */
package com.evratra.android.wordbuilder;

import android.content.Intent;
import android.view.View;

class FirstScreenStartClickListener implements View.OnClickListener {
	
	final FirstScreen firstScreen;
	
	FirstScreenStartClickListener(FirstScreen firstScreen){
		
		super();
		this.firstScreen = firstScreen;
	}
	public void onClick(View v) {
		
		firstScreen.startActivity(new Intent(firstScreen,WordBuilder.class));
		
	}

}
