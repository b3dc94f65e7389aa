/*
 * Launches the start screen and checks its labels, its background bitmap, its music player and
 * that every listed control is whole on screen.
 */
package com.evratra.android.wordbuilder;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/**
	 * Ids of the start screen's controls, which the rotation test in SettingsTest also uses.
	 */
	static final int[] CONTROLS = { R.id.slidekeyview, R.id.play_text, R.id.settingsbutton,
			R.id.settings_text, R.id.gamevolume, R.id.gamevolumetext, R.id.musicbutton, R.id.music_text };

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launcherOpensTheStartScreenWithItsControls() throws Exception {
		WordBuilderInit init = Host.startScreen();
		assertEquals("Play", ((TextView) init.findViewById(R.id.play_text)).getText().toString());
		assertEquals("Volume", ((TextView) init.findViewById(R.id.gamevolumetext)).getText().toString());
		assertNotNull(init.backgroundBitmap);
		assertNotNull(WordBuilderInit.player);
		Host.assertWhole(init, CONTROLS);
	}
}
