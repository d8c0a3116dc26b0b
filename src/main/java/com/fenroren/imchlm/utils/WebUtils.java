package com.fenroren.imchlm.utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings the app's web pages need: scripts (the pages talk to the screen through CustomJS), DOM storage,
 * pages scaled to the screen width, UTF-8 text.
 */
public class WebUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public static void webSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    /** Whether the web view shows a page of the host of the screen's own page: only there does CustomJS answer. */
    public static boolean isOwnPage(WebView webView, String ownUrl) {
        String host = webView.getUrl() == null ? null : Uri.parse(webView.getUrl()).getHost();
        return host != null && ownUrl != null && host.equalsIgnoreCase(Uri.parse(ownUrl).getHost());
    }
}
