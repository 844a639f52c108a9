/*
 * Robolectric tests of the main screen: drawer navigation, the popular list and its detail link,
 * the disclaimer's language and the info page's web view. start seeds AppSettings as finished
 * setup with a language, so MainActivity builds its titles in that language. open clicks a drawer
 * entry and runs the main looper so the fragment transaction commits before the frame is read.
 * Expected row names and counts are those the list receives in this test setup.
 */
package com.dalvodor.ayatpopuler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.ayatpopuler.util.AppSettings;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher leaves it after the language was chosen. */
    static MainActivity start(String language) {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first drops values that earlier tests stored, so only the two set here apply.
        settings.clear();
        settings.set(AppSettings.Key.IS_INIT, true);
        settings.set(AppSettings.Key.LANGUAGE, language);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling the main looper runs posted work, such as the first fragment commit, before the
        // activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment open(MainActivity activity, int entry) {
        ListView nav = activity.findViewById(R.id.nav_view);
        // performItemClick goes through the list's OnItemClickListener, so displayView and the
        // drawer close run as they do on a tap; the position and the id are both the entry index.
        nav.performItemClick(nav.getChildAt(entry), entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void drawerEntriesPutTheirFragmentsInTheFrame() {
        MainActivity activity = start("en");
        Fragment first = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertEquals("surah", first.getArguments().getString("type"));
        assertEquals(Constants.FRAGMENT_TAG_HOME, first.getTag());
        assertEquals("Popular Surah", activity.getTitle());

        String[] types = {"surah", "ayah", "ruqyah"};
        String[] titles = {"Popular Surah", "Popular Ayah", "Ayah Ruqyah"};
        for (int i = 0; i < 3; i++) {
            Fragment fragment = open(activity, i);
            assertTrue(fragment instanceof PopularAyahFragment);
            assertEquals(types[i], fragment.getArguments().getString("type"));
            assertEquals(titles[i], activity.getTitle());
        }
        // The loop replaced the first fragment, so its Firebase adapter must no longer be
        // listening to its snapshots.
        FirebaseRecyclerAdapter<?, ?> left = ((PopularAyahFragment) first).adapter;
        assertFalse(left.getSnapshots().isListening(left));
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // After the loop the frame holds the ruqyah list, so its first row is checked by name.
        TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.surahName);
        assertEquals("Al-Falaq (The Daybreak)", name.getText().toString());
        assertTrue(open(activity, 3) instanceof InfoUmrohFragment);
        // Opening the same entry again still replaces the frame, so the second open returns a
        // fresh fragment, and that fragment's tag is checked.
        assertEquals(Constants.FRAGMENT_TAG_THIRD_PARTIES, open(activity, 3).getTag());
        assertTrue(open(activity, 4) instanceof DisclaimerFragment);
        assertEquals(Constants.FRAGMENT_TAG_DISCLAIMER, open(activity, 4).getTag());
        assertEquals("Disclaimer", activity.getTitle());
    }

    @Test
    public void popularListShowsTheDatabaseRowsAndOpensTheDetail() {
        MainActivity activity = start("id");
        assertEquals("Surat Populer", activity.getTitle());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // Two rows are expected from this setup's data, and while data is present the not-found
        // view must be hidden.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.data_not_found).getVisibility());
        View row = list.getLayoutManager().findViewByPosition(1);
        TextView name = row.findViewById(R.id.surahName);
        assertEquals("Al-Ikhlas (Memurnikan Keesaan Allah)", name.getText().toString());

        // Clicking the name, and below that the icon, each starts the detail screen with the type,
        // surah name and row index as extras; row 1 gives index 1.
        name.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PopularAyahDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("surah", detail.getStringExtra("type"));
        assertEquals("Al-Ikhlas (Memurnikan Keesaan Allah)", detail.getStringExtra("surahName"));
        assertEquals(1, detail.getIntExtra("index", -1));

        row.findViewById(R.id.icon).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("index", -1));
    }

    @Test
    public void emptyNodeLeavesDataNotFoundShown() {
        MainActivity activity = start("en");
        Bundle args = new Bundle();
        // A type with no data behind it gives an empty list, and the not-found view must then stay
        // visible.
        args.putString("type", "no_such_node");
        PopularAyahFragment fragment = new PopularAyahFragment();
        fragment.setArguments(args);
        // commitNow applies the replacement at once instead of posting it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_not_found).getVisibility());
    }

    @Test
    public void disclaimerIsInTheChosenLanguage() {
        // Each start clears and reseeds the settings, so the two activities read different
        // languages.
        TextView english = open(start("en"), 4).getView().findViewById(R.id.textView1);
        assertTrue(english.getText().toString().startsWith("- For the first time"));
        TextView indonesian = open(start("id"), 4).getView().findViewById(R.id.textView1);
        assertTrue(indonesian.getText().toString().startsWith("- Aplikasi ini membutuhkan"));
    }

    @Test
    public void infoUmrohLoadsThePageAndFollowsItsProgress() {
        Fragment fragment = open(start("en"), 3);
        WebView webView = fragment.getView().findViewById(R.id.webView);
        ProgressBar progressBar = fragment.getView().findViewById(R.id.progressBar);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://umroh-info.example/info_umroh.php", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // The test drives progress by calling the registered clients directly. Below 100 the bar
        // shows the value and at 100 it turns INVISIBLE. A new page start shows it again, and a
        // finished page hides it with GONE.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progressBar.getProgress());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.INVISIBLE, progressBar.getVisibility());

        shadow.getWebViewClient().onPageStarted(webView, "http://umroh-info.example/next", null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Returning true means the web view client handles the link itself and loads it in the
        // same view, as the last loaded URL confirms.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://umroh-info.example/next"));
        assertEquals("http://umroh-info.example/next", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(webView, "http://umroh-info.example/next");
        assertEquals(View.GONE, progressBar.getVisibility());
    }
}
