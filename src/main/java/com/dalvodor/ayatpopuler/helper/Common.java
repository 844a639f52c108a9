/*
 * Static helpers: one converts density-independent pixels to screen pixels from the system display
 * metrics, the other maps a recitor index to an identifier string.
 */
package com.dalvodor.ayatpopuler.helper;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Common {
    /**
     * Reads the density from Resources.getSystem(), so no Context is needed.
     */
    public static int dpToPx(int dp)
    {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The cast truncates toward zero, so 3 dp at density 1.5 gives 4.5, returned as 4 px.
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Indices 0 through 9 each select one identifier; any other value leaves the result as the
     * empty string, and a null argument throws when the switch unboxes it.
     */
    public static String getRecitorIdentifier(Integer i){
        String identifier = "";

        switch (i){
            case 0:
                identifier = "ar.abdurrahmaansudais";
                break;
            case 1:
                identifier = "ar.shaatree";
                break;
            case 2:
                identifier = "ar.hanirifai";
                break;
            case 3:
                identifier = "ar.hudhaify";
                break;
            case 4:
                identifier = "ar.ibrahimakhbar";
                break;
            case 5:
                identifier = "ar.mahermuaiqly";
                break;
            case 6:
                identifier = "ar.alafasy";
                break;
            case 7:
                identifier = "ar.minshawi";
                break;
            case 8:
                identifier = "ar.muhammadjibreel";
                break;
            case 9:
                identifier = "ar.saoodshuraym";
                break;
        }

        return identifier;
    }
}
