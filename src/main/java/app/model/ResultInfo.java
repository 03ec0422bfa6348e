package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

/**
 * Holds a reason, a result and a user id, mapped from the JSON keys named in FieldKey.
 */
public final class ResultInfo implements Parcelable {

    @FieldKey("reason")
    public String reason;

    @FieldKey("result")
    public String result;

    @FieldKey("userid")
    public int userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match ResultInfo(Parcel); writeString accepts null, and readString
        // returns null for it.
        dest.writeString(this.reason);
        dest.writeString(this.result);
        dest.writeInt(this.userId);

    }

    public ResultInfo(Parcel in) {
        this.reason = in.readString();
        this.result = in.readString();
        this.userId = in.readInt();

    }

    public static final Creator<ResultInfo> CREATOR = new Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel source) {
            return new ResultInfo(source);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };

    /**
     * Leaves reason and result null and the user id 0.
     */
    public ResultInfo() {
    }
}
