/*
 * Holds current and added income as whole ints and passes them through a Parcel in a fixed order,
 * curIncome first.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class IncomeSummary implements Parcelable {

    /**
     * Unlike IncomeMoney these values are ints, so fractional amounts can't be stored here.
     */
    @FieldKey(value = "cur_income")
    public int curIncome;

    @FieldKey(value = "add_income")
    public int addIncome;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor; swapping it would silently exchange
        // the two values, since both have the same type.
        dest.writeInt(this.curIncome);
        dest.writeInt(this.addIncome);
    }

    public IncomeSummary() {
    }

    public IncomeSummary(Parcel in) {
        this.curIncome = in.readInt();
        this.addIncome = in.readInt();
    }

    public static final Parcelable.Creator<IncomeSummary> CREATOR = new Parcelable.Creator<IncomeSummary>() {
        @Override
        public IncomeSummary createFromParcel(Parcel source) {
            return new IncomeSummary(source);
        }

        @Override
        public IncomeSummary[] newArray(int size) {
            return new IncomeSummary[size];
        }
    };
}
