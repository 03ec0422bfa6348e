/*
 * Holds a current and an added income amount as floats, filled from keyed fields, from the
 * two-argument constructor, or from a Parcel. The Parcel path writes curIncomeMoney and then
 * addIncomeMoney, and reads them back in that order.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

/**
 * 收入钱统计
 */

public final class IncomeMoney implements Parcelable {

    @FieldKey(value = "cur_income_money")
    public float curIncomeMoney;

    @FieldKey(value = "add_income_money")
    public float addIncomeMoney;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A float keeps its exact bit pattern through the Parcel, so 12.5f written here is read
        // back as exactly 12.5f.
        dest.writeFloat(this.curIncomeMoney);
        dest.writeFloat(this.addIncomeMoney);
    }

    public IncomeMoney() {
    }

    /**
     * Lets callers build the pair directly, for example IncomeMoney(12.5f, 2.5f), without a Parcel
     * or keyed parsing.
     */
    public IncomeMoney(float curIncomeMoney, float addIncomeMoney) {
        this.curIncomeMoney = curIncomeMoney;
        this.addIncomeMoney = addIncomeMoney;
    }

    public IncomeMoney(Parcel in) {
        this.curIncomeMoney = in.readFloat();
        this.addIncomeMoney = in.readFloat();
    }

    public static final Parcelable.Creator<IncomeMoney> CREATOR = new Parcelable.Creator<IncomeMoney>() {
        @Override
        public IncomeMoney createFromParcel(Parcel source) {
            return new IncomeMoney(source);
        }

        @Override
        public IncomeMoney[] newArray(int size) {
            return new IncomeMoney[size];
        }
    };
}
