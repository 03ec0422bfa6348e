/*
 * Holds configuration values and a list of NamedCode language entries, and carries them as a
 * Parcelable. The field initializers give the defaults for the no-arg constructor: shieldCheat
 * starts true and supportLanguages starts as an empty list. writeToParcel and the Parcel
 * constructor share one field order, with the list last.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.annotation.FieldKey;

public final class ConfigInfo implements Parcelable {
    /**
     * 是否屏蔽提示
     */
    @FieldKey("is_shield_cheat")
    public boolean shieldCheat = true;

    /**
     * 用户支持的语言列表
     */
    @FieldKey("support_languages")
    public ArrayList<NamedCode> supportLanguages = new ArrayList<>();

    /**
     * 隐私链接
     */
    @FieldKey("privacy_url")
    public String privacyUrl;
    /**
     * 邀请海报
     */
    @FieldKey("invite_banner")
    public String inviteBanner;

    /**
     * 邀请规则
     */
    @FieldKey("invite_rules")
    public String inviteRules;

    /**
     * 邀请Tips
     */
    @FieldKey("invite_tips")
    public String inviteTips;
    /**
     * 邀请获得众币
     */
    @FieldKey("invite_income")
    public int inviteIncome;

    /**
     * 邀请描述
     */
    @FieldKey("invite_desc")
    public String inviteDesc;
    /**
     * 客服邮箱
     */
    @FieldKey("service_email")
    public String serviceEmail;

    /**
     * 结算说明链接
     */
    @FieldKey("settle_account_url")
    public String settleAccountUrl;

    public ConfigInfo() {
    }

    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        // The boolean travels as one byte, 1 or 0. The reader treats any nonzero byte as true.
        out.writeByte((byte) (shieldCheat ? 1 : 0));
        out.writeString(privacyUrl);
        out.writeString(inviteBanner);
        out.writeString(inviteRules);
        out.writeString(inviteTips);
        out.writeInt(inviteIncome);
        out.writeString(inviteDesc);
        out.writeString(serviceEmail);
        out.writeString(settleAccountUrl);
        // writeTypedList writes the list size and then each NamedCode's fields, without class
        // names. The reader must therefore supply NamedCode.CREATOR, and it must reach this point
        // after reading all the scalar values.
        out.writeTypedList(supportLanguages);
    }

    /**
     * Field initializers run before this body, so the default shieldCheat and empty list are
     * overwritten by the values read here, in writeToParcel's order.
     */
    public ConfigInfo(Parcel in) {
        shieldCheat = in.readByte() != 0;
        privacyUrl = in.readString();
        inviteBanner = in.readString();
        inviteRules = in.readString();
        inviteTips = in.readString();
        inviteIncome = in.readInt();
        inviteDesc = in.readString();
        serviceEmail = in.readString();
        settleAccountUrl = in.readString();
        supportLanguages = in.createTypedArrayList(NamedCode.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ConfigInfo> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new ConfigInfo(in);
        }

        public final Object[] newArray(int size) {
            return new ConfigInfo[size];
        }
    };
}
