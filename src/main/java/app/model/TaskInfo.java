/*
 * Parcelable holder for three integers: a task type, a task id and a sub-task id, each tagged with
 * a FieldKey name. The Parcel constructor reads them back in the order writeToParcel writes them
 * (type, taskId, subTaskId), so reordering one side without the other would swap values. The empty
 * constructor leaves all three at 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

/**
 * 任务的实体类
 */
public final class TaskInfo implements Parcelable {
    //任务类型
    @FieldKey("type")
    public int type;

    @FieldKey("taskId")
    public int taskId;

    @FieldKey("subTaskId")
    public int subTaskId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.taskId);
        dest.writeInt(this.subTaskId);

    }

    public TaskInfo(Parcel in) {
        this.type = in.readInt();
        this.taskId = in.readInt();
        this.subTaskId = in.readInt();
    }

    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    public TaskInfo() {
    }
}
