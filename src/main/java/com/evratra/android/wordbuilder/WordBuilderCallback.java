package com.evratra.android.wordbuilder;

/**
 * Implemented by the game screen; it declares no calls.
 */
public interface WordBuilderCallback {
}
