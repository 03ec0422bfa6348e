/*
 * Holds one announcement's content and time text and moves it across component boundaries as a
 * Parcelable. Both strings are written and read in the same order, content first, so the two
 * methods must change together.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class Announcement implements Parcelable {

    @FieldKey(value = "content")
    public String content;

    @FieldKey(value = "time")
    public String time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, since writeString and readString carry null.
        dest.writeString(this.content);
        dest.writeString(this.time);
    }

    public Announcement() {
    }

    public Announcement(Parcel in) {
        this.content = in.readString();
        this.time = in.readString();
    }

    /**
     * The platform uses this to rebuild instances; newArray only allocates, leaving every slot
     * null.
     */
    public static final Parcelable.Creator<Announcement> CREATOR = new Parcelable.Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel source) {
            return new Announcement(source);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };
}
