/*
 * Shows a remote page in a JavaScript-enabled WebView with a progress bar. The page client shows
 * the bar when a page starts and hides it when one finishes, while the chrome client, given this
 * fragment as its progress listener, can push values into onUpdateProgress.
 */
package com.dalvodor.ayatpopuler;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class InfoUmrohFragment extends Fragment implements MyWebChromeClient.ProgressListener {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview, container, false);

        mWebView = view.findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        
        mProgressBar = view.findViewById(R.id.progressBar);

        mWebView.setWebChromeClient(new MyWebChromeClient(this));

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked link inside this same WebView and returns true, so the system
                // does not hand the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });

        mWebView.loadUrl("https://umroh-info.example/info_umroh.php");
        return view;
    }

    @Override
    public void onUpdateProgress(int progressValue) {
        mProgressBar.setProgress(progressValue);
        // At 100 the bar becomes INVISIBLE, which keeps its layout space, whereas onPageFinished
        // uses GONE, which removes it from the layout.
        if (progressValue == 100)
            mProgressBar.setVisibility(View.INVISIBLE);
    }
}
