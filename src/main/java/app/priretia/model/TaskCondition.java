/*
 * Holds one task condition as a title and icon string pair, parcelled title first so that
 * TaskDetail can carry a list of them.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

/**
 * 任务条件
 */

public final class TaskCondition implements Parcelable {

    @FieldKey(value = "title")
    public String title;

    @FieldKey(value = "icon")
    public String icon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.icon);
    }

    /**
     * The only constructor declared, so no no-argument form exists; CREATOR rebuilds instances
     * through it, reading title and then icon to match writeToParcel.
     */
    public TaskCondition(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<TaskCondition> CREATOR = new Parcelable.Creator<TaskCondition>() {
        @Override
        public TaskCondition createFromParcel(Parcel source) {
            return new TaskCondition(source);
        }

        @Override
        public TaskCondition[] newArray(int size) {
            return new TaskCondition[size];
        }
    };
}
