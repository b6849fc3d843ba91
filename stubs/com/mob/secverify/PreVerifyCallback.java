// Stand-in for Mob SecVerify (com.mob.secverify): the outcome of fetching the phone number ahead of a one-key login.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {

    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
