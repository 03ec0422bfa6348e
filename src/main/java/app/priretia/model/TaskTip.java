/*
 * Holds one task tip with its text, coin count, title, status and index, carried through a Parcel
 * in that order.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

/**
 * 任务温馨提示
 */

public final class TaskTip implements Parcelable {

    @FieldKey(value = "tip")
    public String tip;

    @FieldKey(value = "coin")
    public long coin;

    @FieldKey(value = "title")
    public String title;

    /**
     * Status and index are plain ints with no range checks here, so any value passes through the
     * Parcel unchanged.
     */
    @FieldKey(value = "status")
    public int status;

    @FieldKey(value = "index")
    public int index;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as string, long, string, int, int; the constructor reads the same types in the
        // same sequence, and reading an int where the long was written would misalign every value
        // after it.
        dest.writeString(this.tip);
        dest.writeLong(this.coin);
        dest.writeString(this.title);
        dest.writeInt(this.status);
        dest.writeInt(this.index);
    }

    public TaskTip() {
    }

    public TaskTip(Parcel in) {
        this.tip = in.readString();
        this.coin = in.readLong();
        this.title = in.readString();
        this.status = in.readInt();
        this.index = in.readInt();
    }

    public static final Parcelable.Creator<TaskTip> CREATOR = new Parcelable.Creator<TaskTip>() {
        @Override
        public TaskTip createFromParcel(Parcel source) {
            return new TaskTip(source);
        }

        @Override
        public TaskTip[] newArray(int size) {
            return new TaskTip[size];
        }
    };
}
