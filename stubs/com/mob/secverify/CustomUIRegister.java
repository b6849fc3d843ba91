// Stand-in for Mob SecVerify (com.mob.secverify): views the app adds to the one-key authorisation page. That page never
// opens with this stand-in (one-key login is unavailable), so the views are not shown.
package com.mob.secverify;

import android.view.View;

import java.util.List;

public final class CustomUIRegister {

    private CustomUIRegister() {
    }

    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
    }
}
