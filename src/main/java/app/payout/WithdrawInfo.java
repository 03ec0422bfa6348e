/*
 * Withdraw-page payload holding a description, reward amount options, the ifscUrl string, bank
 * names and tips. writeToParcel and the Parcel constructor handle the five fields in one fixed
 * order, and CREATOR relies on that order when it rebuilds instances.
 */
package app.payout;

import android.os.Parcel;
import android.os.Parcelable;

public final class WithdrawInfo implements Parcelable {

    public static final Parcelable.Creator<WithdrawInfo> CREATOR = new Parcelable.Creator<WithdrawInfo>() {
        public final WithdrawInfo createFromParcel(Parcel parcel) {
            return new WithdrawInfo(parcel);
        }

        public final WithdrawInfo[] newArray(int i) {
            return new WithdrawInfo[i];
        }
    };


  
      @app.annotation.FieldKey("desc")
    public String desc;

  
      @app.annotation.FieldKey("amount_list")
    public java.util.ArrayList<app.priretia.model.RewardItem> amountList;

  
      @app.annotation.FieldKey("ifsc_url")
    public String ifscUrl;

  
      @app.annotation.FieldKey("bank_list")
    public java.util.ArrayList<String> bankList;

  
      @app.annotation.FieldKey("withdraw_tips")
    public String withdrawTips;

  public final int describeContents() {
        return 0;
    }

  public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.desc);
        parcel.writeTypedList(this.amountList);
        parcel.writeString(this.ifscUrl);
        parcel.writeStringList(this.bankList);
        parcel.writeString(this.withdrawTips);
    }

  public WithdrawInfo() {
    }

  /**
   * Field order must match writeToParcel exactly. A null list is written as a marker and read back
   * as null, so either list can still be null after a round trip; amountList items are rebuilt
   * with RewardItem.CREATOR.
   */
  public WithdrawInfo(Parcel parcel) {
        this.desc = parcel.readString();
        this.amountList = parcel.createTypedArrayList(app.priretia.model.RewardItem.CREATOR);
        this.ifscUrl = parcel.readString();
        this.bankList =  parcel.createStringArrayList();
        this.withdrawTips = parcel.readString();
    }

  }
