/*
 * Holds the full description of one task: ids, package name, coins, step progress, texts, a nested
 * ActivityItem, lists of SubTask and TaskCondition, a TaskColors and enrollment state.
 * EarnNavigator puts this object into an Intent to open the detail screen, so every field has to
 * survive a Parcel round trip. writeToParcel and the Parcel constructor walk the same twenty-one
 * fields in the same order. Single nested objects go through writeParcelable and readParcelable,
 * while the two lists use the typed-list calls with each element type's CREATOR.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.annotation.FieldKey;
import app.model2.ActivityItem;

/**
 * 任务详情
 */

public final class TaskDetail implements Parcelable {

    @FieldKey(value = "task_id")
    public int taskId;

    @FieldKey(value = "ad_id")
    public int adId;

    @FieldKey(value = "ad_pkgname")
    public String adPkgName;

    @FieldKey(value = "cap")
    public int cap;

    @FieldKey(value = "title")
    public String title;

    /**
     * Coin is a long and is parcelled with writeLong, while realCoin, canGetCoin and getCoin are
     * ints.
     */
    @FieldKey(value = "coin")
    public long coin;

    @FieldKey(value = "icon")
    public String icon;

    @FieldKey(value = "desc")
    public String desc;

    /**
     * Progress is kept as two separate ints, total steps and finishedStep; for example steps 3
     * with finishedStep 1 means one of three done, and the class itself doesn't tie the two
     * together.
     */
    @FieldKey(value = "steps")
    public int steps;

    @FieldKey(value = "finished_step")
    public int finishedStep;

    @FieldKey(value = "can_get_coin")
    public int canGetCoin;

    @FieldKey(value = "get_coin")
    public int getCoin;

    @FieldKey(value = "angle_sign")
    public String angleSign;

    @FieldKey(value = "steps_desc")
    public String stepsDesc;

    @FieldKey(value = "actobj")
    public ActivityItem actObj;

    @FieldKey(value = "subtask_list")
    public ArrayList<SubTask> subtaskList;

    @FieldKey(value = "conditions")
    public ArrayList<TaskCondition> conditions;

    @FieldKey(value = "is_enroll")
    public int isEnroll;

    @FieldKey(value = "colors")
    public TaskColors colors;

    @FieldKey(value = "real_coin")
    public int realCoin;

    @FieldKey(value = "tips")
    public String tips;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeInt(this.adId);
        dest.writeString(this.adPkgName);
        dest.writeInt(this.cap);
        dest.writeString(this.title);
        dest.writeLong(this.coin);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        dest.writeInt(this.steps);
        dest.writeInt(this.finishedStep);
        dest.writeInt(this.canGetCoin);
        dest.writeInt(this.getCoin);
        dest.writeString(this.angleSign);
        dest.writeString(this.stepsDesc);
        dest.writeParcelable(this.actObj, flags);
        // writeTypedList records a null list as length -1 and createTypedArrayList turns that back
        // into null, so a missing list stays null and does not become empty.
        dest.writeTypedList(this.subtaskList);
        dest.writeTypedList(this.conditions);
        dest.writeInt(this.isEnroll);
        // colors is written with its class name and read back using TaskColors' class loader.
        dest.writeParcelable(this.colors, flags);
        dest.writeInt(this.realCoin);
        dest.writeString(this.tips);
    }

    public TaskDetail() {
    }

    /**
     * Each read below mirrors a write in writeToParcel at the same position; adding a field to
     * only one method would shift every later value.
     */
    public TaskDetail(Parcel in) {
        this.taskId = in.readInt();
        this.adId = in.readInt();
        this.adPkgName = in.readString();
        this.cap = in.readInt();
        this.title = in.readString();
        this.coin = in.readLong();
        this.icon = in.readString();
        this.desc = in.readString();
        this.steps = in.readInt();
        this.finishedStep = in.readInt();
        this.canGetCoin = in.readInt();
        this.getCoin = in.readInt();
        this.angleSign = in.readString();
        this.stepsDesc = in.readString();
        this.actObj = in.readParcelable(ActivityItem.class.getClassLoader());
        // Each element is rebuilt by SubTask.CREATOR, so SubTask's own write and read order also
        // has to stay matched.
        this.subtaskList = in.createTypedArrayList(SubTask.CREATOR);
        this.conditions = in.createTypedArrayList(TaskCondition.CREATOR);
        this.isEnroll = in.readInt();
        this.colors = in.readParcelable(TaskColors.class.getClassLoader());
        this.realCoin = in.readInt();
        this.tips = in.readString();
    }

    /**
     * The platform calls createFromParcel when unpacking this object, for example from an Intent
     * extra.
     */
    public static final Parcelable.Creator<TaskDetail> CREATOR = new Parcelable.Creator<TaskDetail>() {
        @Override
        public TaskDetail createFromParcel(Parcel source) {
            return new TaskDetail(source);
        }

        @Override
        public TaskDetail[] newArray(int size) {
            return new TaskDetail[size];
        }
    };
}
