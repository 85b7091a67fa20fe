package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Stand-in for the protobuf-lite InvalidProtocolBufferException that AdMob shades (not served). */
public class zzeks extends IOException {
    public zzeks(String message) {
        super(message);
    }
}
