/*
 * Gathers country, language, time-zone and carrier values and carries them as a Parcelable.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class SystemInfo implements Parcelable {
    /**
     * 用户所在国家
     */
    @FieldKey("sys_country")
    public String sysCountry;
    /**
     * 用户所用语言
     */
    @FieldKey("sys_language")
    public String sysLanguage;
    /**
     * 用户所在时区
     */
    @FieldKey("sys_time_zone")
    public double sysTimeZone;
    /**
     * 网络运营商
     */
    @FieldKey("sim_net_opt")
    public String simNetOpt;
    /**
     * 手机运营商
     */
    @FieldKey("sim_opt")
    public String simOpt;

    public SystemInfo() {
    }

    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        out.writeString(sysCountry);
        out.writeString(sysLanguage);
        // The time zone is a double written between strings. The reader must call readDouble at
        // this same position, or it consumes the wrong bytes and the later strings are misread.
        out.writeDouble(sysTimeZone);
        out.writeString(simNetOpt);
        out.writeString(simOpt);
    }

    /**
     * Mirrors writeToParcel step by step: string, string, double, string, string.
     */
    public SystemInfo(Parcel in) {
        sysCountry = in.readString();
        sysLanguage = in.readString();
        sysTimeZone = in.readDouble();
        simNetOpt = in.readString();
        simOpt = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<SystemInfo> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new SystemInfo(in);
        }

        public final Object[] newArray(int size) {
            return new SystemInfo[size];
        }
    };
}
