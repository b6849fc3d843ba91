// Stand-in for the galbetro player library (galbetro_player_core): its helper that hands out the window manager of a
// context, used to read the display size.
package com.galbetro.player.player.galbetro_player_core.util;

import android.content.Context;
import android.view.WindowManager;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
