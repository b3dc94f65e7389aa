// Stand-in for the Facebook error type.
package com.evratra.android.facebook;

public class FacebookError extends RuntimeException {
}
