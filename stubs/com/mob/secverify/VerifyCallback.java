// Stand-in for Mob SecVerify (com.mob.secverify): the outcome of a one-key login.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public abstract class VerifyCallback {

    public abstract void onComplete(VerifyResult data);

    public abstract void onFailure(VerifyException e);

    /** The user chose another way to sign in on the authorisation page. */
    public abstract void onOtherLogin();

    /** The user left the authorisation page. */
    public abstract void onUserCanceled();
}
