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
  static String P = "{'id':7,'title':'A &amp; B','content':'','date':'','url':'','comment_count':0,'author':{'name':''},'thumbnail_images':{'full':{'url':''}}}";
  MainActivity a;

  void go(Intent i) throws Exception {
    a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
    s();
  }

  void s() throws Exception { AppStart.settle(); }
  View find(String t) { return AppStart.find(a.getWindow().getDecorView(), t); }
  Fragment f() { return a.getSupportFragmentManager().findFragmentById(R.id.container); }
  ListView l() { return ((ListFragment) f()).getListView(); }
  Object item(int i) { return l().getAdapter().getItem(i); }
  String cat() { return f().getArguments().getString("category"); }
  String t(int id) { return ((TextView) a.findViewById(id)).getText().toString().trim(); }
  boolean ind() { return MainActivity.drawer.f().isDrawerIndicatorEnabled(); }

  void sel(String k, String v) throws Exception {
    int i = 0;
    while (!v.equals(CategoryLoader.loadCategories(a).get(i).get(k))) i++;
    a.selectItem("" + i);
    s();
  }

  @Test
  public void homeDrawerListPostAndBack() throws Exception {
    s();
    go(new Intent());
    assertNotNull(find("Politique"));
    ImageView icon = (ImageView) ((ViewGroup) find("Économie").getParent()).getChildAt(0);
    assertEquals(-1, shadowOf(icon.getDrawable()).getCreatedFromResId());
    assertEquals("", cat());
    assertEquals(3, l().getCount());
    l().performItemClick(null, 1, 0);
    s();
    assertEquals(1, f().getArguments().getInt("position"));
    assertEquals("Les Lions battent le Mali", t(R.id.post_title));
    assertEquals("Moussa Fall", t(R.id.post_author));
    assertEquals("2026-11-30 21:05:00", t(R.id.post_date));
    assertEquals("Victoire 2-1 des Lions à Dakar.", t(R.id.post_content));
    assertFalse(ind());
    DrawerLayout dl = (DrawerLayout) a.findViewById(R.id.main_layout).getParent();
    dl.openDrawer(Gravity.START, false);
    a.onBackPressed();
    s();
    dl.computeScroll(); // end the animation
    s();
    assertFalse(MainActivity.drawer.b());
    assertTrue(f() instanceof PostFragment);
    a.onBackPressed();
    assertEquals("", cat());
    assertTrue(ind());
  }

  @Test
  public void drawerItemsAndSettings() throws Exception {
    go(new Intent());
    Fragment home = f();
    sel("type", "TITLE");
    sel("type", "SEPARATOR");
    assertSame(home, f());
    sel("category", "sport");
    assertEquals("sport", cat());
    assertEquals("Les Lions battent le Mali", item(0));
    sel("category", "settings");
    assertTrue(f() instanceof SettingsFragment);
    assertFalse(ind());
    View v = find("Notifications");
    while (!v.isClickable()) v = (View) v.getParent();
    v.performClick();
    assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean(a.getString(R.string.notifications_key), true));
    a.onBackPressed();
    assertEquals("sport", cat());
    assertTrue(ind());
  }

  @Test
  public void contactMailAndCountryPosts() throws Exception {
    go(new Intent());
    sel("category", "contact");
    a.findViewById(R.id.contact_write).performClick();
    Intent m = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, m.getAction());
    assertEquals("mailto:redaction@example.com", m.getDataString());
    sel("type", "COUNTRY");
    assertEquals("Mali", item(1));
    l().performItemClick(null, 1, 0);
    s();
    assertEquals("mali", cat());
    assertEquals("Le prix du riz en baisse", item(0));
  }

  @Test
  public void intentExtras() throws Exception {
    TestMyApplication.site.put("posts.json", ""); // reload fails: the cached copy stays
    new DatabaseHelper(RuntimeEnvironment.getApplication()).putFeed(TestMyApplication.siteUrl + "/api/get_recent_posts/", "{posts:[" + P + "]}");
    go(new Intent().putExtra("jsonPost", "{id:1}"));
    assertEquals("", cat());
    assertEquals("A & B", item(0));
    go(new Intent().putExtra("jsonPost", P));
    assertEquals("A & B", t(R.id.post_title));
    assertFalse(ind());
    go(new Intent().putExtra("slug", "sport"));
    assertEquals("sport", cat());
    go(new Intent().putExtra("category", "mali"));
    assertEquals("mali", cat());
    a.onNewIntent(new Intent().putExtra("slug", "economie"));
    s();
    assertEquals("economie", cat());
  }
}
