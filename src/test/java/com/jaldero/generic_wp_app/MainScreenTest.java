/*
 * Robolectric tests that drive MainActivity the way a reader would: opening the home list,
 * choosing drawer entries, opening a post, going back, using settings and contact, and starting
 * from intents that carry extras. Each test calls launch, which builds the activity and runs
 * AppStart.settle so queued loading finishes before any assertion. The helpers then read the
 * current screen from the fragment in R.id.container and the drawer state from the static
 * MainActivity.drawer. select turns a key and value from CategoryLoader.loadCategories into the
 * string index that MainActivity.selectItem takes.
 */
package com.jaldero.generic_wp_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.*;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import android.widget.*;
import com.jaldero.generic_wp_app.categories.CategoryLoader;
import com.jaldero.generic_wp_app.database.DatabaseHelper;
import com.jaldero.generic_wp_app.posts.PostFragment;
import com.jaldero.generic_wp_app.settings.SettingsFragment;
import com.jaldero.senego.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * One post in the feed format the app reads, with single-quoted keys. Its title holds "&amp;",
     * and intentExtras expects "A & B" on screen both in the list and on the post page, so titles
     * are unescaped before display.
     */
    static String P = "{'id':7,'title':'A &amp; B','content':'','date':'','url':'','comment_count':0,'author':{'name':''},'thumbnail_images':{'full':{'url':''}}}";
    /**
     * Set again by every launch call, so the helpers below always act on the activity built last.
     */
    MainActivity a;

    /**
     * setup() takes the activity through create, start and resume, and the settle that follows
     * lets its content load.
     */
    void launch(Intent i) throws Exception {
        a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        settle();
    }

    void settle() throws Exception {
        AppStart.settle();
    }
    /**
     * Searches the whole window, drawer included, for a view; the tests pass visible labels such
     * as "Politique" and "Notifications".
     */
    View find(String t) { return AppStart.find(a.getWindow().getDecorView(), t); }
    Fragment fragment() { return a.getSupportFragmentManager().findFragmentById(R.id.container); }
    /**
     * Casts the current fragment, so it throws ClassCastException when a post or settings screen
     * is showing.
     */
    ListView list() { return ((ListFragment) fragment()).getListView(); }
    Object item(int i) { return list().getAdapter().getItem(i); }
    /**
     * Reads the "category" argument; the home list carries "", and a fragment with no arguments
     * makes this throw NullPointerException.
     */
    String category() { return fragment().getArguments().getString("category"); }
    String text(int id) { return ((TextView) a.findViewById(id)).getText().toString().trim(); }
    boolean indicator() { return MainActivity.drawer.getActionBarDrawerToggle().isDrawerIndicatorEnabled(); }

    void select(String k, String v) throws Exception {
        // Reloads the drawer entries on every step and stops at the first index whose value for k
        // equals v. If nothing matches, get(i) runs past the end and the test fails with an
        // exception. For example, select("category", "sport") passes the sport entry's index as a
        // string such as "3".
        int i = 0;
        while (!v.equals(CategoryLoader.loadCategories(a).get(i).get(k))) i++;
        a.selectItem("" + i);
        settle();
    }

    @Test
    public void homeDrawerListPostAndBack() throws Exception {
        settle();
        launch(new Intent());
        assertNotNull(find("Politique"));
        // The drawer row is expected to hold its icon as the first child, beside the label. A
        // created-from resource id of -1 means the drawable was not built from an app resource, so
        // the icon was loaded at run time.
        ImageView icon = (ImageView) ((ViewGroup) find("Économie").getParent()).getChildAt(0);
        assertEquals(-1, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("", category());
        // The home list shows the three posts served from the test site data.
        assertEquals(3, list().getCount());
        // Clicks row 1 with no row view and id 0; only the position matters to the assertions that
        // follow.
        list().performItemClick(null, 1, 0);
        settle();
        assertEquals(1, fragment().getArguments().getInt("position"));
        assertEquals("Les Lions battent le Mali", text(R.id.post_title));
        assertEquals("Moussa Fall", text(R.id.post_author));
        assertEquals("2026-11-30 21:05:00", text(R.id.post_date));
        assertEquals("Victoire 2-1 des Lions à Dakar.", text(R.id.post_content));
        // On a post the drawer toggle shows the up arrow instead of the drawer icon.
        assertFalse(indicator());
        // The DrawerLayout is the direct parent of main_layout, which is how the test reaches it
        // without an id.
        DrawerLayout dl = (DrawerLayout) a.findViewById(R.id.main_layout).getParent();
        // false opens the drawer without animation, so it is open at once.
        dl.openDrawer(Gravity.START, false);
        // Back is pressed while the drawer is open. The assertions below expect it only to close
        // the drawer and keep the post on screen.
        a.onBackPressed();
        settle();
        dl.computeScroll(); // end the animation
        settle();
        assertFalse(MainActivity.drawer.isDrawerOpen());
        assertTrue(fragment() instanceof PostFragment);
        // The second Back leaves the post and returns to the home list, and the toggle shows the
        // drawer icon again. No settle is needed before checking.
        a.onBackPressed();
        assertEquals("", category());
        assertTrue(indicator());
    }

    @Test
    public void drawerItemsAndSettings() throws Exception {
        launch(new Intent());
        Fragment home = fragment();
        // TITLE and SEPARATOR rows are not destinations; assertSame proves the same home fragment
        // instance is still shown.
        select("type", "TITLE");
        select("type", "SEPARATOR");
        assertSame(home, fragment());
        select("category", "sport");
        assertEquals("sport", category());
        // The list adapter's items compare equal to title strings, so item(0) is the first post
        // title in the sport category.
        assertEquals("Les Lions battent le Mali", item(0));
        select("category", "settings");
        assertTrue(fragment() instanceof SettingsFragment);
        assertFalse(indicator());
        View v = find("Notifications");
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // The notifications preference counts as on when it is unset, since the default here is
        // true; one click must store false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean(a.getString(R.string.notifications_key), true));
        // Back from settings returns to the category that was open before, sport, rather than to
        // home.
        a.onBackPressed();
        assertEquals("sport", category());
        assertTrue(indicator());
    }

    @Test
    public void contactMailAndCountryPosts() throws Exception {
        launch(new Intent());
        select("category", "contact");
        a.findViewById(R.id.contact_write).performClick();
        // getNextStartedActivity takes the intent the contact button started; it returns null if
        // nothing was started.
        Intent m = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, m.getAction());
        assertEquals("mailto:redaction@example.com", m.getDataString());
        // The COUNTRY entry opens a list of country names, and clicking a name opens the category
        // whose slug is the lowercase name.
        select("type", "COUNTRY");
        assertEquals("Mali", item(1));
        list().performItemClick(null, 1, 0);
        settle();
        assertEquals("mali", category());
        assertEquals("Le prix du riz en baisse", item(0));
    }

    @Test
    public void intentExtras() throws Exception {
        TestMyApplication.site.put("posts.json", ""); // reload fails: the cached copy stays
        // Seeds the cached feed for the home URL, so the home list can show post 7 even though the
        // reload from the site fails.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).putFeed(TestMyApplication.siteUrl + "/api/get_recent_posts/", "{posts:[" + P + "]}");
        // A jsonPost that holds only an id and no content does not open a post; the home list with
        // the cached post is shown instead.
        launch(new Intent().putExtra("jsonPost", "{id:1}"));
        assertEquals("", category());
        assertEquals("A & B", item(0));
        // A complete post in jsonPost opens it directly, and the toggle shows the up arrow as on
        // any post screen.
        launch(new Intent().putExtra("jsonPost", P));
        assertEquals("A & B", text(R.id.post_title));
        assertFalse(indicator());
        launch(new Intent().putExtra("slug", "sport"));
        assertEquals("sport", category());
        launch(new Intent().putExtra("category", "mali"));
        assertEquals("mali", category());
        // onNewIntent on the running activity must switch category as a new launch would; settle
        // lets the new list load.
        a.onNewIntent(new Intent().putExtra("slug", "economie"));
        settle();
        assertEquals("economie", category());
    }
}
