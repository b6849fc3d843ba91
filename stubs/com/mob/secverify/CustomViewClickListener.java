// Stand-in for Mob SecVerify (com.mob.secverify): a click on a view the app added to the authorisation page.
package com.mob.secverify;

import android.view.View;

public interface CustomViewClickListener {
    void onClick(View view);
}
