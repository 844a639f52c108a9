/*
 * Hosts the main screen: a toolbar with a navigation drawer whose list of five entries swaps a
 * fragment into the frame view. onCreate reads the stored settings to choose English or default
 * titles and builds the title array. It then wires drawer clicks to displayView, which maps a list
 * position to a fragment and tag, sets that entry's title and replaces the frame's content. The
 * first three entries share PopularAyahFragment and differ only by the "type" argument that
 * popularAyahFragment puts in a Bundle.
 */
package com.dalvodor.ayatpopuler;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dalvodor.ayatpopuler.util.AppSettings;

public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawer;
    private String[] menuTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AppSettings settings = AppSettings.getInstance(this);
        // English titles are used only when setup has finished and the stored language is exactly
        // "en". A missing language or an unset init flag falls back to the default strings, and
        // calling equals on the literal keeps a null language from throwing.
        boolean en = settings.getBoolean(AppSettings.Key.IS_INIT) && "en".equals(settings.getString(AppSettings.Key.LANGUAGE));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();

        // The order is the one displayView switches on.
        menuTitles = new String[] {
                getString(en ? R.string.nav_popular_surah_en : R.string.nav_popular_surah),
                getString(en ? R.string.nav_popular_ayah_en : R.string.nav_popular_ayah),
                getString(en ? R.string.nav_ayah_ruqya_en : R.string.nav_ayah_ruqya),
                getString(R.string.info_umroh_string),
                getString(R.string.disclaimer_string)
        };

        ListView navView = findViewById(R.id.nav_view);
        navView.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner_style, menuTitles));
        navView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                displayView(position);
                drawer.closeDrawers();
            }
        });

        // On a fresh start the first entry is shown. After recreation the fragment manager
        // restores the earlier fragment, so a second replace is skipped.
        if (savedInstanceState == null) {
            displayView(0);
        }
    }

    private void displayView(int position) {
        Fragment fragment;
        String tag;
        switch (position) {
            case 0:
                fragment = popularAyahFragment("surah");
                tag = Constants.FRAGMENT_TAG_HOME;
                break;
            case 1:
                fragment = popularAyahFragment("ayah");
                tag = Constants.FRAGMENT_TAG_POPULAR_AYAH;
                break;
            case 2:
                fragment = popularAyahFragment("ruqyah");
                tag = Constants.FRAGMENT_TAG_POPULAR_AYAH;
                break;
            case 3:
                fragment = new InfoUmrohFragment();
                tag = Constants.FRAGMENT_TAG_THIRD_PARTIES;
                break;
            default:
                fragment = new DisclaimerFragment();
                tag = Constants.FRAGMENT_TAG_DISCLAIMER;
                break;
        }
        // The title is read from menuTitles with the same position, so the cases above must keep
        // that array's order; for example, position 2 shows the ruqyah list under the third title.
        setTitle(menuTitles[position]);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment, tag).commit();
    }

    private Fragment popularAyahFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        Fragment fragment = new PopularAyahFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
