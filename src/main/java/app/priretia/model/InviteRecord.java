/*
 * Holds one invite record, made of a code, a total income and a date string, and parcels it as
 * string, int, string.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class InviteRecord implements Parcelable {

    @FieldKey(value = "invite_code")
    public String inviteCode;

    /**
     * Stored as an int here, whereas InviteIncome keeps its income as a string.
     */
    @FieldKey(value = "total_income")
    public int totalIncome;

    @FieldKey(value = "date")
    public String date;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads the same three values in this order; a new field has to go
        // in at the matching position in both places.
        dest.writeString(this.inviteCode);
        dest.writeInt(this.totalIncome);
        dest.writeString(this.date);
    }

    public InviteRecord() {
    }

    public InviteRecord(Parcel in) {
        this.inviteCode = in.readString();
        this.totalIncome = in.readInt();
        this.date = in.readString();
    }

    public static final Parcelable.Creator<InviteRecord> CREATOR = new Parcelable.Creator<InviteRecord>() {
        @Override
        public InviteRecord createFromParcel(Parcel source) {
            return new InviteRecord(source);
        }

        @Override
        public InviteRecord[] newArray(int size) {
            return new InviteRecord[size];
        }
    };
}
