/*
 * A reward item holding a type string and an amount, served over a Binder interface.
 * dispatchTransact answers code 1 with the type and code 2 with the amount, and returns false for
 * any other code. Two items are equal when both type and amount match.
 */
package unnamed;

import android.os.Parcel;

public final class RewardItemBinder extends BinderBase implements RewardItemContract {

    public final String type;

    public final int amount;

    public RewardItemBinder(String type, int amount) {
        // The descriptor string names the remote interface this binder serves, and callers must
        // use the same token.
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel inParcel, Parcel outParcel, int flags) {

        switch (code) {

            case 1:
                String type = getType();
                // writeNoException goes before the payload so the caller's readException finds no
                // error before reading the value.
                outParcel.writeNoException();
                outParcel.writeString(type);
                return true;
            case 2:
                int amount = getAmount();
                outParcel.writeNoException();
                outParcel.writeInt(amount);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // A null or an object of another class is never equal; otherwise both fields are compared
        // through EqualityUtils.
        return (other != null && (other instanceof RewardItemBinder)) ? (EqualityUtils.equal(this.type, ((RewardItemBinder) other).type) && EqualityUtils.equal(this.amount, ((RewardItemBinder) other).amount)) : false;
    }

    @Override
    public final String getType() {
        return this.type;
    }
}
