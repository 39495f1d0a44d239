/*
 * Provides pixel helpers built on the display metrics: dp2px scales a dp value by the screen
 * density, and getScreenWidth reads the full display width in pixels.
 */
package com.lordavia.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        int screenWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display;
            // If the window service is unavailable, an Activity's own window manager is tried
            // instead; any other context gets no display and a width of 0.
            if (wm != null) {
                display = wm.getDefaultDisplay();
            }
            else if (context instanceof Activity) {
                display = ((Activity) context).getWindowManager().getDefaultDisplay();
            }
            else {
                display = null;
            }

            if (display != null) {
                Point point = new Point();
                // getRealSize reports the whole display, including the area taken by system bars.
                display.getRealSize(point);
                screenWidth = point.x;
            }
            else {
                screenWidth = 0;
            }
        }
        else {
            // Before API 17 getRealSize does not exist, so the metrics width is used instead.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }
}
