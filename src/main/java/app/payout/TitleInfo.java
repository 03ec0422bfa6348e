/*
 * Response carrying WithdrawRecord items plus a title, and the title is the only value written to
 * and read from a Parcel.
 */
package app.payout;

import android.os.Parcel;
import android.os.Parcelable;

import app.priretia.model.WithdrawRecord;
import app.network.ItemsResponse;

public final class TitleInfo extends ItemsResponse<WithdrawRecord> {

    public static final Parcelable.Creator<TitleInfo> CREATOR = new Parcelable.Creator<TitleInfo>() {
        public final TitleInfo createFromParcel(Parcel parcel) {
            return new TitleInfo(parcel);
        }

        public final TitleInfo[] newArray(int i) {
            return new TitleInfo[i];
        }
    };


  
      @app.annotation.FieldKey("title")
    public String title;

  public final int describeContents() {
        return 0;
    }

  public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
    }

  public TitleInfo() {
    }

  /**
   * Reads back the single string writeToParcel wrote; any added field must be written and read at
   * the same position.
   */
  public TitleInfo(Parcel parcel) {
        this.title = parcel.readString();
    }

  }
