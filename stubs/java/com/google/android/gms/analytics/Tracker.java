// Stand-in for a Google Analytics tracker: records nothing.
package com.google.android.gms.analytics;

/**
 * No methods; a real Tracker sends hits.
 */
public class Tracker {
}
