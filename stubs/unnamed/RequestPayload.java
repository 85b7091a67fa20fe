package unnamed;

import android.os.Parcelable;

/** Stand-in for an AdMob internal (not served): the payload of a GASS signal request, sent as a Parcelable. */
public interface RequestPayload extends Parcelable {
}
