/*
 * Holds a user's account, balance and invite values plus a nested ShareInfo, and carries them as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in one fixed order. The
 * nested share is written as a whole Parcelable so it can be rebuilt on read.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class UserInfo implements Parcelable {

    /**
     * 用户ID
     */
    @FieldKey("userid")
    public int userId;

    /**
     * 谷歌广告ID
     */
    @FieldKey("gaid")
    public String gaid;
    /**
     * 用户邀请码
     */
    @FieldKey("invite_code")
    public String inviteCode;
    /**
     * 用户颗粒
     */
    @FieldKey("coin")
    public long coin;
    /**
     * 用户本地货币金额
     */
    @FieldKey("local_money")
    public float localMoney;
    /**
     * 用户提现可用金额
     */
    @FieldKey("draw_money")
    public float drawMoney;
    /**
     * 货币单位
     */
    @FieldKey("local_currency")
    public String localCurrency;
    /**
     * 邀请人数
     */
    @FieldKey("invite_num")
    public int inviteNum;
    /**
     * 邀请获得众币
     */
    @FieldKey("invite_income")
    public float inviteIncome;
    /**
     * 上级邀请码
     */
    @FieldKey("parent_code")
    public String parentCode;
    /**
     * 距离下次领取多少时间
     */
    @FieldKey("countdown")
    public int countdown;
    /**
     * 用户Token调用接口
     */
    @FieldKey("token")
    public String token;
    /**
     * 用户绑定银行账户
     */
    @FieldKey("bank_account")
    public String bankAccount;

    /***
     * 分享信息
     */
    @FieldKey("share")
    public ShareInfo share;

    /***
     * 国家信息
     */
    @FieldKey("country")
    public String country;

    public UserInfo() {
    }

    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        out.writeInt(userId);
        out.writeString(gaid);
        out.writeString(inviteCode);
        // coin is a long and the money fields are floats, so each read must use the matching type.
        // A readInt in place of readLong would take four bytes too few and shift every later
        // field.
        out.writeLong(coin);
        out.writeFloat(localMoney);
        out.writeFloat(drawMoney);
        out.writeString(localCurrency);
        out.writeInt(inviteNum);
        out.writeFloat(inviteIncome);
        out.writeString(parentCode);
        out.writeInt(countdown);
        out.writeString(token);
        out.writeString(bankAccount);
        // writeParcelable records the class name before ShareInfo's own fields. A null share is
        // written as a null marker, so share may be null on either side.
        out.writeParcelable(share, flags);
        out.writeString(country);
    }

    /**
     * Used by CREATOR; reads the fields in the exact order writeToParcel wrote them.
     */
    public UserInfo(Parcel in) {
        userId = in.readInt();
        gaid = in.readString();
        inviteCode = in.readString();
        coin = in.readLong();
        localMoney = in.readFloat();
        drawMoney = in.readFloat();
        localCurrency = in.readString();
        inviteNum = in.readInt();
        inviteIncome = in.readFloat();
        parentCode = in.readString();
        countdown = in.readInt();
        token = in.readString();
        bankAccount = in.readString();
        // The ShareInfo class loader lets readParcelable resolve the class name stored in the
        // parcel. The result is null when a null share was written.
        share = in.readParcelable(ShareInfo.class.getClassLoader());
        country = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        public final Object[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
