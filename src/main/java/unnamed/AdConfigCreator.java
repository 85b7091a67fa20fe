/*
 * Rebuilds a zzasu from a Parcel by reading tagged fields until the end position is reached, then
 * passing all fifty-two values to the zzasu constructor in one call. Each field is read into a
 * local preset to 0, 0L, false or null, so any field id absent from the parcel reaches the
 * constructor with that default. The header read before each field picks the reader by its low 16
 * bits. Ids 16, 17, 20, 27 and 41, and any id not listed, go to the default branch. newArray gives
 * the typed array that Parcelable.Creator requires.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzasw;
import com.google.android.gms.internal.ads.zzatg;
import com.google.android.gms.internal.ads.zzava;
import com.google.android.gms.internal.ads.zzawp;

import java.util.ArrayList;

/**
 * Holds no state: every value lives in locals of createFromParcel, so one instance can serve any
 * number of parcels.
 */
public final class AdConfigCreator implements Parcelable.Creator {
    // Local names carry the parcel field id they are read from.
    @Override
    public final Object createFromParcel(Parcel parcel) {
    // The result is used as the exclusive end of this object's fields: the loop stops once
    // dataPosition reaches it, and it is passed again to l after the loop.
    int end = SafeParcelReader.u(parcel);
    // A field never seen in the parcel is handed to zzasu as 0L here, and likewise as 0, false or
    // null in the declarations that follow.
    long long7 = 0L;
    long long9 = 0L;
    long long11 = 0L;
    long long14 = 0L;
    String string2 = null;
    String string3 = null;
    ArrayList<String> stringList4 = null;
    ArrayList<String> stringList6 = null;
    ArrayList<String> stringList10 = null;
    String string13 = null;
    String string15 = null;
    String string19 = null;
    String string21 = null;
    zzatg parcelable28 = null;
    String string29 = null;
    String string30 = null;
    zzava parcelable33 = null;
    ArrayList<String> stringList34 = null;
    ArrayList<String> stringList35 = null;
    zzasw parcelable37 = null;
    String string39 = null;
    ArrayList<String> stringList40 = null;
    String string43 = null;
    zzawp parcelable44 = null;
    String string45 = null;
    Bundle bundle48 = null;
    ArrayList<String> stringList52 = null;
    String string54 = null;
    String string55 = null;
    int int1 = 0;
    int int5 = 0;
    boolean bool8 = false;
    int int12 = 0;
    boolean bool18 = false;
    boolean bool22 = false;
    boolean bool23 = false;
    boolean bool24 = false;
    boolean bool25 = false;
    boolean bool26 = false;
    boolean bool31 = false;
    boolean bool32 = false;
    boolean bool36 = false;
    boolean bool38 = false;
    boolean bool42 = false;
    boolean bool46 = false;
    boolean bool47 = false;
    boolean bool49 = false;
    int int50 = 0;
    boolean bool51 = false;
    boolean bool53 = false;
    boolean bool56 = false;
    boolean bool57 = false;
    // Fields may arrive in any order, and a repeated id simply overwrites the earlier value, since
    // each case assigns its local without checking it.
    while (parcel.dataPosition() < end) {
            // The field id sits in the header's low 16 bits, but the whole header is passed to
            // every reader call, upper bits included.
            int header = parcel.readInt();
        // Example: a header whose low half is 0x0021 selects case 33 and stores a zzava in
        // parcelable33, whatever the upper 16 bits hold.
        switch (0xFFFF & header) {
            case 1:
                // Ids 1, 5, 12 and 50 are read with p, and 7, 9, 11 and 14 with r, matching their
                // int and long locals.
                int1 = SafeParcelReader.p(parcel, header);
                break;
            case 2:
                // Strings come from g and string lists from i, and their results go to zzasu
                // without any null check here.
                string2 = SafeParcelReader.g(parcel, header);
                break;
            case 3:
                string3 = SafeParcelReader.g(parcel, header);
                break;
            case 4:
                stringList4 = SafeParcelReader.i(parcel, header);
                break;
            case 5:
                int5 = SafeParcelReader.p(parcel, header);
                break;
            case 6:
                stringList6 = SafeParcelReader.i(parcel, header);
                break;
            case 7:
                long7 = SafeParcelReader.r(parcel, header);
                break;
            case 8:
                // Each boolean id, from 8 through 57, goes through m.
                bool8 = SafeParcelReader.m(parcel, header);
                break;
            case 9:
                long9 = SafeParcelReader.r(parcel, header);
                break;
            case 10:
                stringList10 = SafeParcelReader.i(parcel, header);
                break;
            case 11:
                long11 = SafeParcelReader.r(parcel, header);
                break;
            case 12:
                int12 = SafeParcelReader.p(parcel, header);
                break;
            case 13:
                string13 = SafeParcelReader.g(parcel, header);
                break;
            case 14:
                long14 = SafeParcelReader.r(parcel, header);
                break;
            case 15:
                string15 = SafeParcelReader.g(parcel, header);
                break;
            case 18:
                bool18 = SafeParcelReader.m(parcel, header);
                break;
            case 19:
                string19 = SafeParcelReader.g(parcel, header);
                break;
            case 21:
                string21 = SafeParcelReader.g(parcel, header);
                break;
            case 22:
                bool22 = SafeParcelReader.m(parcel, header);
                break;
            case 23:
                bool23 = SafeParcelReader.m(parcel, header);
                break;
            case 24:
                bool24 = SafeParcelReader.m(parcel, header);
                break;
            case 25:
                bool25 = SafeParcelReader.m(parcel, header);
                break;
            case 26:
                bool26 = SafeParcelReader.m(parcel, header);
                break;
            case 28:
                // Nested objects at ids 28, 33, 37 and 44 are read with f and the matching type's
                // CREATOR, so each local's declared type must agree with the CREATOR passed beside
                // it.
                parcelable28 = SafeParcelReader.f(parcel, header, zzatg.CREATOR);
                break;
            case 29:
                string29 = SafeParcelReader.g(parcel, header);
                break;
            case 30:
                string30 = SafeParcelReader.g(parcel, header);
                break;
            case 31:
                bool31 = SafeParcelReader.m(parcel, header);
                break;
            case 32:
                bool32 = SafeParcelReader.m(parcel, header);
                break;
            case 33:
                parcelable33 = SafeParcelReader.f(parcel, header, zzava.CREATOR);
                break;
            case 34:
                stringList34 = SafeParcelReader.i(parcel, header);
                break;
            case 35:
                stringList35 = SafeParcelReader.i(parcel, header);
                break;
            case 36:
                bool36 = SafeParcelReader.m(parcel, header);
                break;
            case 37:
                parcelable37 = SafeParcelReader.f(parcel, header, zzasw.CREATOR);
                break;
            case 38:
                bool38 = SafeParcelReader.m(parcel, header);
                break;
            case 39:
                string39 = SafeParcelReader.g(parcel, header);
                break;
            case 40:
                stringList40 = SafeParcelReader.i(parcel, header);
                break;
            case 42:
                bool42 = SafeParcelReader.m(parcel, header);
                break;
            case 43:
                string43 = SafeParcelReader.g(parcel, header);
                break;
            case 44:
                parcelable44 = SafeParcelReader.f(parcel, header, zzawp.CREATOR);
                break;
            case 45:
                string45 = SafeParcelReader.g(parcel, header);
                break;
            case 46:
                bool46 = SafeParcelReader.m(parcel, header);
                break;
            case 47:
                bool47 = SafeParcelReader.m(parcel, header);
                break;
            case 48:
                // Id 48 is the only Bundle field, and it is read with c.
                bundle48 = SafeParcelReader.c(parcel, header);
                break;
            case 49:
                bool49 = SafeParcelReader.m(parcel, header);
                break;
            case 50:
                int50 = SafeParcelReader.p(parcel, header);
                break;
            case 51:
                bool51 = SafeParcelReader.m(parcel, header);
                break;
            case 52:
                stringList52 = SafeParcelReader.i(parcel, header);
                break;
            case 53:
                bool53 = SafeParcelReader.m(parcel, header);
                break;
            case 54:
                string54 = SafeParcelReader.g(parcel, header);
                break;
            case 55:
                string55 = SafeParcelReader.g(parcel, header);
                break;
            case 56:
                bool56 = SafeParcelReader.m(parcel, header);
                break;
            case 57:
                bool57 = SafeParcelReader.m(parcel, header);
                break;
            default:
                // Unknown ids, including 16, 17, 20, 27 and 41, are handed to t with their header
                // rather than raising an error here.
                SafeParcelReader.t(parcel, header);
                break;
        }
        }
        // Called with end once the loop exits, before any object is built.
        SafeParcelReader.l(parcel, end);
        // Arguments follow id order with the gaps skipped. The constructor takes them by position,
        // so a new field's local must be inserted at its matching place here.
        return new zzasu(int1, string2, string3, stringList4, int5, stringList6, long7, bool8, long9, stringList10,
                long11, int12, string13, long14, string15, bool18, string19, string21, bool22, bool23, bool24,
                bool25, bool26, parcelable28, string29, string30, bool31, bool32, parcelable33, stringList34,
                stringList35, bool36, parcelable37, bool38, string39, stringList40, bool42, string43, parcelable44,
                string45, bool46, bool47, bundle48, bool49, int50, bool51, stringList52, bool53, string54, string55,
                bool56, bool57);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array slots start null, and the creator fills none of them.
        return new zzasu[size];
    }
}
