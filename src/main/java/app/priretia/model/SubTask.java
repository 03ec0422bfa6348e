/*
 * Holds one sub-task, made of an id, title, coin count, finished flag, target and a nested
 * ActivityItem, in a form TaskDetail can carry as a parcelled list. Only the Parcel constructor is
 * declared, so Java provides no no-argument constructor. The constructor and writeToParcel handle
 * the six fields in the same order.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;
import app.model2.ActivityItem;

/**
 * 子任务
 */

public final class SubTask implements Parcelable {

    @FieldKey(value = "sub_task_id")
    public int subTaskId;

    @FieldKey(value = "title")
    public String title;

    @FieldKey(value = "coin")
    public long coin;

    /**
     * Kept as an int flag and parcelled with writeInt.
     */
    @FieldKey(value = "is_finished")
    public int isFinished;

    @FieldKey(value = "target")
    public int target;

    @FieldKey(value = "actobj")
    public ActivityItem actObj;

    
    /**
     * Reads must follow writeToParcel below field by field, with subTaskId first and actObj last.
     */
    public SubTask(Parcel in) {
        this.subTaskId = in.readInt();
        this.title = in.readString();
        this.coin = in.readLong();
        this.isFinished = in.readInt();
        this.target = in.readInt();
        // ActivityItem's class loader lets the nested object's recorded class name resolve.
        this.actObj = in.readParcelable(ActivityItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubTask> CREATOR = new Parcelable.Creator<SubTask>() {
        @Override
        public SubTask createFromParcel(Parcel source) {
            return new SubTask(source);
        }

        @Override
        public SubTask[] newArray(int size) {
            return new SubTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.subTaskId);
        dest.writeString(this.title);
        dest.writeLong(this.coin);
        dest.writeInt(this.isFinished);
        dest.writeInt(this.target);
        // Written last to match the constructor's read order; a null actObj comes back as null.
        dest.writeParcelable(this.actObj, flags);
    }
}
