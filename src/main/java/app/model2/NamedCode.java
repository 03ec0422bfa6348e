/*
 * Pairs a code string with a display name and carries the pair as a Parcelable, writing code
 * before name.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class NamedCode implements Parcelable {
    /**
     * 编码
     */
    @FieldKey("code")
    public String code;
    /**
     * 名称
     */
    @FieldKey("name")
    public String name;

    public NamedCode() {
    }

    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        out.writeString(code);
        out.writeString(name);
    }

    /**
     * Reads code then name, matching writeToParcel. ConfigInfo rebuilds its supportLanguages list
     * through this class's CREATOR.
     */
    public NamedCode(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<NamedCode> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new NamedCode(in);
        }

        public final Object[] newArray(int size) {
            return new NamedCode[size];
        }
    };
}
