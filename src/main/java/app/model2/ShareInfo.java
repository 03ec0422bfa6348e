/*
 * Holds the title, intro, link and image of a share, carried as a Parcelable of four strings in a
 * fixed order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.FieldKey;

public final class ShareInfo implements Parcelable {
    /**
     * 标题
     */
    @FieldKey("title")
    public String title;
    /**
     * 描述
     */
    @FieldKey("intro")
    public String intro;
    /**
     * 链接
     */
    @FieldKey("url")
    public String url;
    /**
     * 图片
     */
    @FieldKey("img")
    public String img;

    /**
     * This is the only constructor, so instances come from CREATOR, for example when UserInfo
     * reads its share field.
     */
    public ShareInfo(Parcel in) {
        title = in.readString();
        intro = in.readString();
        url = in.readString();
        img = in.readString();
    }

    /**
     * Writes the four strings in the order the constructor reads them; null fields round-trip as
     * null.
     */
    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        out.writeString(title);
        out.writeString(intro);
        out.writeString(url);
        out.writeString(img);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        public final Object[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
