/*
 * Shared constants: sixteen tile letters in a fixed order, and the game volume label text.
 */
package com.evratra.android.wordbuilder;

public class WordBuilderConstants {

	public final static String[] tileLetters = { "N", "E", "E", "Q", "R", "A",
			"M", "F", "E", "T", "E", "S", "B", "Y", "I", "N" };
	public static String gameVolumeLabel = "Game Volume";

}
