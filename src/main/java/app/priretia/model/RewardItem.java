/*
 * Holds one reward choice with description, amount, coin count, tip title and tip content, plus a
 * selected flag, all carried through a Parcel in a fixed order. The flag is not written as a
 * boolean here; it travels as a single byte.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class RewardItem implements Parcelable {

    @FieldKey(value = "desc")
    public String desc;

    @FieldKey(value = "amount")
    public int amount;

    /**
     * Coin is a long while amount is an int, so the Parcel uses writeLong and writeInt for them
     * respectively.
     */
    @FieldKey(value = "coin")
    public long coin;

    @FieldKey(value = "tips_title")
    public String tipsTitle;

    @FieldKey(value = "tips_content")
    public String tipsContent;

    /**
     * Selection state is parcelled with the rest, so a copy handed to another component keeps the
     * current choice.
     */
    @FieldKey(value = "is_select")
    public boolean isSelect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeInt(this.amount);
        dest.writeLong(this.coin);
        dest.writeString(this.tipsTitle);
        dest.writeString(this.tipsContent);
        // Written as 1 for true and 0 for false; the reader treats any nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public RewardItem() {
    }

    public RewardItem(Parcel in) {
        this.desc = in.readString();
        this.amount = in.readInt();
        this.coin = in.readLong();
        this.tipsTitle = in.readString();
        this.tipsContent = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RewardItem> CREATOR = new Parcelable.Creator<RewardItem>() {
        @Override
        public RewardItem createFromParcel(Parcel source) {
            return new RewardItem(source);
        }

        @Override
        public RewardItem[] newArray(int size) {
            return new RewardItem[size];
        }
    };
}
