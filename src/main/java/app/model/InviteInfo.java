/*
 * Parcelable holder for a channel id and an invite code, each tagged with a FieldKey name.
 * writeToParcel and the Parcel constructor write and read the two strings in the same order,
 * channel id first, which CREATOR relies on to rebuild instances; the no-argument constructor
 * leaves both null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class InviteInfo implements Parcelable {
    @FieldKey("channelid")
    public String channelId;


    @FieldKey("invitecode")
    public String inviteCode;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.inviteCode);
    }

    public InviteInfo(Parcel in) {
        this.channelId = in.readString();
        this.inviteCode = in.readString();
    }

    public static final Creator<InviteInfo> CREATOR = new Creator<InviteInfo>() {
        @Override
        public InviteInfo createFromParcel(Parcel source) {
            return new InviteInfo(source);
        }

        @Override
        public InviteInfo[] newArray(int size) {
            return new InviteInfo[size];
        }
    };

    public InviteInfo() {
    }
}
