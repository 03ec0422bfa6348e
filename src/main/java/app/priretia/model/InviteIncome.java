/*
 * Holds an invite code together with its income and a total, and parcels them as string, string,
 * int in that order.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class InviteIncome implements Parcelable {

    @FieldKey(value = "invite_code")
    public String inviteCode;

    /**
     * Income is kept as text while total is an int, so any arithmetic on income means parsing the
     * string first.
     */
    @FieldKey(value = "income")
    public String income;

    @FieldKey(value = "total")
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same sequence; a type mismatch at any position
        // shifts every read after it.
        dest.writeString(this.inviteCode);
        dest.writeString(this.income);
        dest.writeInt(this.total);
    }

    public InviteIncome() {
    }

    public InviteIncome(Parcel in) {
        this.inviteCode = in.readString();
        this.income = in.readString();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<InviteIncome> CREATOR = new Parcelable.Creator<InviteIncome>() {
        @Override
        public InviteIncome createFromParcel(Parcel source) {
            return new InviteIncome(source);
        }

        @Override
        public InviteIncome[] newArray(int size) {
            return new InviteIncome[size];
        }
    };
}
