/*
 * Stand-in for the statistics (analytics) SDK that the activities report their resume and pause
 * to. No registry serves that SDK; this plain stand-in records nothing and sends nothing, so the
 * app's own code runs unchanged.
 */
package com.gfan.sdk.statitistics;

import android.content.Context;

public class GFAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
