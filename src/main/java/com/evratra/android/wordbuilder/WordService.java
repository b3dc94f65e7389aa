package com.evratra.android.wordbuilder;

/**
 * Held by WordServiceIdleRunnable; nothing else uses it.
 */
class WordService {
}
