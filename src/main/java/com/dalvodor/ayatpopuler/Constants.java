/*
 * Holds shared string constants: a tools API base address, tags that identify fragments, and the
 * store page address for the app.
 */
package com.dalvodor.ayatpopuler;

public interface Constants {

    static final String CARRETO_API_URL = "http://tools-api.example/tools/";

    static final String FRAGMENT_TAG_DISCLAIMER = "fragment_tag_disclaimer";
    static final String FRAGMENT_TAG_THIRD_PARTIES = "fragment_tag_third_parties";
    static final String FRAGMENT_TAG_HOME = "fragment_tag_home";
    static final String FRAGMENT_TAG_POPULAR_AYAH = "fragment_tag_popular_ayah";

    String PLAYSTORE_APP_URL = "https://play.google.com/store/apps/details?id=com.com.ayatpopuler";
}
