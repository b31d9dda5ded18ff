// Stand-in for a Google Analytics tracker: records nothing.
package com.google.android.gms.a;

public class i {
}
