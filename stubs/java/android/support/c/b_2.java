// Stand-in for the support library's obfuscated MultiDexApplication name.
package android.support.c;

import android.support.multidex.MultiDexApplication;

public class b_2 extends MultiDexApplication {
}
