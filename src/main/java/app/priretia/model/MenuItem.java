/*
 * Describes a menu entry with icon and title text plus a nested ActivityItem, all carried through
 * a Parcel. The nested object is written with writeParcelable, which records its class name, so
 * reading it back needs a class loader that can find ActivityItem.
 */
package app.priretia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;
import app.model2.ActivityItem;

public final class MenuItem implements Parcelable {

    @FieldKey(value = "icon")
    public String icon;

    @FieldKey(value = "title")
    public String title;

    @FieldKey(value = "actobj")
    public ActivityItem actObj;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        // A null actObj is written as a null marker and comes back as null.
        dest.writeParcelable(this.actObj, flags);
    }

    public MenuItem() {
    }

    public MenuItem(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        // Uses ActivityItem's own class loader so the recorded class name resolves even where the
        // default loader can't see app classes.
        this.actObj = in.readParcelable(ActivityItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
