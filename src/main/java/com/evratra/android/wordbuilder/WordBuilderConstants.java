package com.evratra.android.wordbuilder;

//TODO Set Game Constants
public class WordBuilderConstants {

	// TODO Store the tiles 
	public final static String[] tileLetters = { "N", "E", "E", "Q", "R", "A",
			"M", "F", "E", "T", "E", "S", "B", "Y", "I", "N" };
	/**
	 * Label shown for the volume setting; not final, so assignable.
	 */
	public static String gameVolumeLabel = "Game Volume";

}
