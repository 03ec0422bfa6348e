/*
 * Holds a type tag and three color strings for a task, passed through a Parcel as four strings in
 * the order type, left one, left two, right.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

/**
 * 任务的颜色
 */

public final class TaskColors implements Parcelable {

    @FieldKey(value = "type")
    public String type;
    
    /**
     * Colors stay as raw strings, so turning them into color values is left to the code that reads
     * them, and a null or malformed string reaches that code unchanged.
     */
    @FieldKey(value = "color_left_one")
    public String colorLeftOne;
    
    @FieldKey(value = "color_left_two")
    public String colorLeftTwo;
    
    @FieldKey(value = "color_right")
    public String colorRight;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a string, so reordering these writes would not fail on reading; it would
        // quietly put colors in the wrong fields.
        dest.writeString(this.type);
        dest.writeString(this.colorLeftOne);
        dest.writeString(this.colorLeftTwo);
        dest.writeString(this.colorRight);
    }

    public TaskColors() {
    }

    public TaskColors(Parcel in) {
        this.type = in.readString();
        this.colorLeftOne = in.readString();
        this.colorLeftTwo = in.readString();
        this.colorRight = in.readString();
    }

    public static final Parcelable.Creator<TaskColors> CREATOR = new Parcelable.Creator<TaskColors>() {
        @Override
        public TaskColors createFromParcel(Parcel source) {
            return new TaskColors(source);
        }

        @Override
        public TaskColors[] newArray(int size) {
            return new TaskColors[size];
        }
    };
}
