package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for AdMob's ad request parcel (not served): AdConfigCreator builds it from the values it
 * reads (each parameter named after its parcel field id); nothing reads them back.
 */
public final class zzasu {

    public zzasu(int int1, String string2, String string3, List<String> stringList4, int int5, List<String> stringList6, long long7, boolean bool8, long long9, List<String> stringList10, long long11, int int12, String string13, long long14, String string15, boolean bool18, String string19, String string21, boolean bool22, boolean bool23, boolean bool24, boolean bool25, boolean bool26, zzatg parcelable28, String string29, String string30, boolean bool31, boolean bool32, zzava parcelable33, List<String> stringList34, List<String> stringList35, boolean bool36, zzasw parcelable37, boolean bool38, String string39, List<String> stringList40, boolean bool42, String string43, zzawp parcelable44, String string45, boolean bool46, boolean bool47, Bundle bundle48, boolean bool49, int int50, boolean bool51, List<String> stringList52, boolean bool53, String string54, String string55, boolean bool56, boolean bool57) {
    }
}
