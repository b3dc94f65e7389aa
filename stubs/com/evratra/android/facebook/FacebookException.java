// Stand-in for the Facebook exception type.
package com.evratra.android.facebook;

public class FacebookException extends Exception {
}
