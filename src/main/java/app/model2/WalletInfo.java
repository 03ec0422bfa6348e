package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class WalletInfo implements Parcelable {
    /**
     * 用户颗粒
     */
    @FieldKey("coin")
    public long coin;
    /**
     * 用户本地货币金额
     */
    @FieldKey("local_money")
    public double localMoney;
    /**
     * 用户提现可用金额
     */
    @FieldKey("draw_money")
    public double drawMoney;
    /**
     * 货币单位
     */
    @FieldKey("local_currency")
    public String localCurrency;
    /**
     * 总计本地货币总额
     */
    @FieldKey("total_local_money")
    public double totalLocalMoney;

    public WalletInfo() {
    }

    /**
     * Values go out as long, two doubles, a string, then a double. A parcel carries no field
     * names, so the Parcel constructor must read the same types in this exact order, or every
     * later value is misread.
     */
    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        out.writeLong(coin);
        out.writeDouble(localMoney);
        out.writeDouble(drawMoney);
        out.writeString(localCurrency);
        out.writeDouble(totalLocalMoney);
    }

    public WalletInfo(Parcel in) {
        coin = in.readLong();
        localMoney = in.readDouble();
        drawMoney = in.readDouble();
        localCurrency = in.readString();
        totalLocalMoney = in.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds parcelled
     * WalletInfo objects.
     */
    public static final Creator<WalletInfo> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        public final Object[] newArray(int size) {
            return new WalletInfo[size];
        }
    };
}
