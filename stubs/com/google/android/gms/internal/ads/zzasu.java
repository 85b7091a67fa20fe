package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for AdMob's ad request parcel (not served): holds the values AdConfigCreator reads,
 * each under the name of the parcel field id it came from.
 */
public final class zzasu {
    public final int int1;
    public final String string2;
    public final String string3;
    public final List<String> stringList4;
    public final int int5;
    public final List<String> stringList6;
    public final long long7;
    public final boolean bool8;
    public final long long9;
    public final List<String> stringList10;
    public final long long11;
    public final int int12;
    public final String string13;
    public final long long14;
    public final String string15;
    public final boolean bool18;
    public final String string19;
    public final String string21;
    public final boolean bool22;
    public final boolean bool23;
    public final boolean bool24;
    public final boolean bool25;
    public final boolean bool26;
    public final zzatg parcelable28;
    public final String string29;
    public final String string30;
    public final boolean bool31;
    public final boolean bool32;
    public final zzava parcelable33;
    public final List<String> stringList34;
    public final List<String> stringList35;
    public final boolean bool36;
    public final zzasw parcelable37;
    public final boolean bool38;
    public final String string39;
    public final List<String> stringList40;
    public final boolean bool42;
    public final String string43;
    public final zzawp parcelable44;
    public final String string45;
    public final boolean bool46;
    public final boolean bool47;
    public final Bundle bundle48;
    public final boolean bool49;
    public final int int50;
    public final boolean bool51;
    public final List<String> stringList52;
    public final boolean bool53;
    public final String string54;
    public final String string55;
    public final boolean bool56;
    public final boolean bool57;

    public zzasu(int int1, String string2, String string3, List<String> stringList4, int int5, List<String> stringList6, long long7, boolean bool8, long long9, List<String> stringList10, long long11, int int12, String string13, long long14, String string15, boolean bool18, String string19, String string21, boolean bool22, boolean bool23, boolean bool24, boolean bool25, boolean bool26, zzatg parcelable28, String string29, String string30, boolean bool31, boolean bool32, zzava parcelable33, List<String> stringList34, List<String> stringList35, boolean bool36, zzasw parcelable37, boolean bool38, String string39, List<String> stringList40, boolean bool42, String string43, zzawp parcelable44, String string45, boolean bool46, boolean bool47, Bundle bundle48, boolean bool49, int int50, boolean bool51, List<String> stringList52, boolean bool53, String string54, String string55, boolean bool56, boolean bool57) {
        this.int1 = int1;
        this.string2 = string2;
        this.string3 = string3;
        this.stringList4 = stringList4;
        this.int5 = int5;
        this.stringList6 = stringList6;
        this.long7 = long7;
        this.bool8 = bool8;
        this.long9 = long9;
        this.stringList10 = stringList10;
        this.long11 = long11;
        this.int12 = int12;
        this.string13 = string13;
        this.long14 = long14;
        this.string15 = string15;
        this.bool18 = bool18;
        this.string19 = string19;
        this.string21 = string21;
        this.bool22 = bool22;
        this.bool23 = bool23;
        this.bool24 = bool24;
        this.bool25 = bool25;
        this.bool26 = bool26;
        this.parcelable28 = parcelable28;
        this.string29 = string29;
        this.string30 = string30;
        this.bool31 = bool31;
        this.bool32 = bool32;
        this.parcelable33 = parcelable33;
        this.stringList34 = stringList34;
        this.stringList35 = stringList35;
        this.bool36 = bool36;
        this.parcelable37 = parcelable37;
        this.bool38 = bool38;
        this.string39 = string39;
        this.stringList40 = stringList40;
        this.bool42 = bool42;
        this.string43 = string43;
        this.parcelable44 = parcelable44;
        this.string45 = string45;
        this.bool46 = bool46;
        this.bool47 = bool47;
        this.bundle48 = bundle48;
        this.bool49 = bool49;
        this.int50 = int50;
        this.bool51 = bool51;
        this.stringList52 = stringList52;
        this.bool53 = bool53;
        this.string54 = string54;
        this.string55 = string55;
        this.bool56 = bool56;
        this.bool57 = bool57;
    }
}
