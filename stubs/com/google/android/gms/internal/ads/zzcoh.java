package com.google.android.gms.internal.ads;

import unnamed.AdErrorCode;

/** Stand-in for AdMob's ad request exception (not served): a failure with its internal error code. */
public class zzcoh extends Exception {
    public final AdErrorCode errorCode;

    public zzcoh(AdErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
