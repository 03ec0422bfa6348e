/*
 * Holds one activity entry in public fields and moves it between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class ActivityItem implements Parcelable {
    /**
     * 活动标识
     */
    @FieldKey("actid")
    public int actId;
    /**
     * 数据ID
     */
    @FieldKey("dataid")
    public String dataId;
    /**
     * 标题
     */
    @FieldKey("title")
    public String title;
    /**
     * 点击的跳转的链接
     */
    @FieldKey("url")
    public String url;

    /**
     * 文案
     */
    @FieldKey("actdata")
    public String actData;
    /**
     * 扩展字段
     */
    @FieldKey("ext")
    public String ext;

    /**
     * 附加文本（无字段映射）
     */
    public String extraText;
    /**
     * 已领宝箱数
     */
    @FieldKey("open_box")
    public int openBox;

    public ActivityItem() {
    }

    /**
     * Writes an int, six strings, then an int. A parcel carries no field names, so the Parcel
     * constructor must read the same types in exactly this order, or every later value shifts.
     */
    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        out.writeInt(actId);
        out.writeString(dataId);
        out.writeString(title);
        out.writeString(url);
        out.writeString(actData);
        out.writeString(ext);
        out.writeString(extraText);
        out.writeInt(openBox);
    }

    /**
     * Used by CREATOR. A null string written by writeString comes back as null from readString, so
     * unset fields stay null after the round trip.
     */
    public ActivityItem(Parcel in) {
        actId = in.readInt();
        dataId = in.readString();
        title = in.readString();
        url = in.readString();
        actData = in.readString();
        ext = in.readString();
        extraText = in.readString();
        openBox = in.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ActivityItem> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new ActivityItem(in);
        }

        // Only allocates a typed array of the given size; its slots stay null.
        public final Object[] newArray(int size) {
            return new ActivityItem[size];
        }
    };
}
