/*
 * Carries one advertising task, built from keyed fields, and passes it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the seven fields in the
 * same order and with the same types, because a Parcel is read back by position. CREATOR is what
 * the platform calls to rebuild instances.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

/**
 * 广告任务详情
 */

public final class AdTaskItem implements Parcelable {

    /**
     * Each FieldKey annotation pairs the field with the external key shown in its value.
     */
    @FieldKey(value = "task_id")
    public int taskId;

    @FieldKey(value = "task_itemid")
    public int taskItemId;

    @FieldKey(value = "title")
    public String title;

    @FieldKey(value = "coin")
    public long coin;

    @FieldKey(value = "icon")
    public String icon;

    @FieldKey(value = "desc")
    public String desc;

    /**
     * Kept as an int rather than a boolean, so it travels through writeInt and readInt.
     */
    @FieldKey(value = "ad_finished")
    public int adFinished;


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor; a new field has to be
        // added at the same position in both.
        dest.writeInt(this.taskId);
        dest.writeInt(this.taskItemId);
        dest.writeString(this.title);
        dest.writeLong(this.coin);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        dest.writeInt(this.adFinished);
    }

    public AdTaskItem() {
    }

    public AdTaskItem(Parcel in) {
        this.taskId = in.readInt();
        this.taskItemId = in.readInt();
        this.title = in.readString();
        this.coin = in.readLong();
        this.icon = in.readString();
        this.desc = in.readString();
        this.adFinished = in.readInt();
    }

    public static final Parcelable.Creator<AdTaskItem> CREATOR = new Parcelable.Creator<AdTaskItem>() {
        @Override
        public AdTaskItem createFromParcel(Parcel source) {
            return new AdTaskItem(source);
        }

        @Override
        public AdTaskItem[] newArray(int size) {
            return new AdTaskItem[size];
        }
    };
}
