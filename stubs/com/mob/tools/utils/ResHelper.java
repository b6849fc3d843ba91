// Stand-in for MobTools (com.mob.tools.utils): resource helpers.
package com.mob.tools.utils;

import android.content.Context;

public final class ResHelper {

    private ResHelper() {
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
