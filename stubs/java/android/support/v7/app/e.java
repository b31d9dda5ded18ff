// Stand-in for the support library's obfuscated AppCompatActivity name: hands on to the served AppCompatActivity.
package android.support.v7.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

public class e extends AppCompatActivity {

    public Fragments e() {
        return new Fragments(getSupportFragmentManager());
    }

    public Bar f() {
        return new Bar(getSupportActionBar());
    }

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public static class Fragments {
        private final FragmentManager manager;

        Fragments(FragmentManager manager) {
            this.manager = manager;
        }

        public Transaction a() {
            return new Transaction(manager.beginTransaction());
        }

        public int c() {
            return manager.getBackStackEntryCount();
        }
    }

    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction a(int containerId, Fragment fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        public Transaction a(String backStackName) {
            transaction.addToBackStack(backStackName);
            return this;
        }

        public int a() {
            return transaction.commit();
        }
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void a(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
