/*
 * Holds one withdrawal entry, made of date text, amount text, a numeric status and its
 * description, and parcels it as string, string, int, string.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class WithdrawRecord implements Parcelable {

    @FieldKey(value = "date")
    public String date;

    /**
     * Amount is kept as text, so it arrives formatted as given and needs parsing before any
     * arithmetic.
     */
    @FieldKey(value = "amount")
    public String amount;

    /**
     * status holds the numeric state and statusDesc its text; the two are set independently and
     * nothing here checks one against the other.
     */
    @FieldKey(value = "status")
    public int status;

    @FieldKey(value = "status_desc")
    public String statusDesc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read sequence in the constructor below.
        dest.writeString(this.date);
        dest.writeString(this.amount);
        dest.writeInt(this.status);
        dest.writeString(this.statusDesc);
    }

    public WithdrawRecord() {
    }

    public WithdrawRecord(Parcel in) {
        this.date = in.readString();
        this.amount = in.readString();
        this.status = in.readInt();
        this.statusDesc = in.readString();
    }

    public static final Parcelable.Creator<WithdrawRecord> CREATOR = new Parcelable.Creator<WithdrawRecord>() {
        @Override
        public WithdrawRecord createFromParcel(Parcel source) {
            return new WithdrawRecord(source);
        }

        @Override
        public WithdrawRecord[] newArray(int size) {
            return new WithdrawRecord[size];
        }
    };
}
