/*
 * Forwards each one-letter static call unchanged to the matching method of the Play services
 * SafeParcelReader, so its results and thrown exceptions are that class's own.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the SafeParcelReader calls the residue makes under obfuscated one-letter names: each
 * one passes straight to the served com.google.android.gms.common.internal.safeparcel.SafeParcelReader.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** validateObjectHeader: the end position of the object. */
    public static int u(Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    }

    /** readInt */
    public static int p(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
    }

    /** readLong */
    public static long r(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
    }

    /** readBoolean */
    public static boolean m(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
    }

    /** createString */
    public static String g(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
    }

    /** createStringList */
    public static ArrayList<String> i(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
    }

    /** createByteArray */
    public static byte[] d(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, header);
    }

    /** createBundle */
    public static Bundle c(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle(parcel, header);
    }

    /** createParcelable */
    public static <T extends Parcelable> T f(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /** skipUnknownField */
    public static void t(Parcel parcel, int header) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** ensureAtEnd */
    public static void l(Parcel parcel, int end) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
