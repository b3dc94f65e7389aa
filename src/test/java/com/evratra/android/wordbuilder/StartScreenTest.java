package com.evratra.android.wordbuilder;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherOpensTheStartScreenWithItsControls() throws Exception {
		WordBuilderInit init = Host.startScreen();
		assertEquals("Play", ((TextView) init.findViewById(R.id.play_text)).getText().toString());
		assertEquals("Volume", ((TextView) init.findViewById(R.id.gamevolumetext)).getText().toString());
		assertNotNull(init.backgroundBitmap);
		assertNotNull(WordBuilderInit.player);
	}
}
