/*
 * A generic page model whose fields are mapped by FieldKey to the server's names and which can be
 * written to a Parcel.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.annotation.FieldKey;

/**
 * One page of a list: its items, the key that asks for the next page, whether more pages follow
 * (pageStatus 1) or this is the last (0), and the whole list's size.
 */
public class ItemsResponse<M> implements Parcelable {

    @FieldKey("list")
    public List<M> items;

    @FieldKey("lastid")
    public String nextPageKey;

    @FieldKey("page_status")
    public int pageStatus;

    @FieldKey("total")
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order items, nextPageKey, pageStatus, total is the order any reader of the parcel
        // must follow.
        parcel.writeList(items);
        parcel.writeString(nextPageKey);
        parcel.writeInt(pageStatus);
        parcel.writeInt(total);
    }
}
