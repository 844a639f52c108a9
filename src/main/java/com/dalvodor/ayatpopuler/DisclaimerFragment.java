/*
 * Builds a disclaimer screen by inflating a layout, picking English or Indonesian text from the
 * stored language setting, and rendering that HTML-formatted text into a TextView.
 */
package com.dalvodor.ayatpopuler;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvodor.ayatpopuler.util.AppSettings;

public class DisclaimerFragment extends Fragment {

    private AppSettings settings;
    /**
     * Static, so the value outlives each fragment instance; when app_init is false it keeps
     * whatever an earlier instance set, or stays null.
     */
    private static String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_fragment, container, false);

        settings = AppSettings.getInstance(getContext());
        if (settings.getBoolean("app_init")) {
            language = settings.getString("language");
        }

        String s = "";
        // Only an exact "en" selects English; null or any other code, including when app_init was
        // never set, falls through to Indonesian.
        if ("en".equals(language)) {
            s = "- For the first time, you need internet connection to get the content of surah and ayah from the Quran.<br><br>- If you want to play the audio of ayah from the Quran, you need internet connection for the first time.<br><br>- We as an application developer released from any claims, lawsuits, claims and / or liability for any actions related to the spread of the contents are shown on this application.";
        } else {
            s ="- Aplikasi ini membutuhkan koneksi internet untuk mendapatkan konten surat dan ayat Al-Qur'an pada saat pertama kali.<br><br>- Aplikasi ini membutuhkan koneksi internet untuk mendownload audio ayat-ayat Al-Qur'an pada saat pertama kali.<br><br>- Kami sebagai pengembang aplikasi ini dibebaskan dari segala tuntutan, gugatan, klaim dan/atau pertanggung jawaban atas segala tindakan terkait penyebaran konten yang terdapat dalam aplikasi ini dalam bentuk text, gambar, audio dan/atau video.";

        }

        TextView textView = view.findViewById(R.id.textView1);
        // Html.fromHtml turns each <br> tag into a line break, so the paragraphs show with blank
        // lines between them.
        textView.setText(Html.fromHtml(s));
        return view;
    }
}
