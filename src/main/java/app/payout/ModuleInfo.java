/*
 * Response carrying TaskDetail items plus a module's icon, title and countdown, made Parcelable
 * through a CREATOR that calls the Parcel constructor.
 */
package app.payout;

public final class ModuleInfo extends app.network.ItemsResponse<app.priretia.model.TaskDetail> {

    public static final android.os.Parcelable.Creator<ModuleInfo> CREATOR = new android.os.Parcelable.Creator<ModuleInfo>() {
        public final ModuleInfo createFromParcel(android.os.Parcel parcel) {
            return new ModuleInfo(parcel);
        }

        public final ModuleInfo[] newArray(int i) {
            return new ModuleInfo[i];
        }
    };


  
      @app.annotation.FieldKey("mod_icon")
    public String modIcon;

  
      @app.annotation.FieldKey("mod_title")
    public String modTitle;

  
      @app.annotation.FieldKey("countdown")
    public int countdown;

  public final int describeContents() {
        return 0;
    }

  public final void writeToParcel(android.os.Parcel parcel, int i) {
        parcel.writeString(this.modIcon);
        parcel.writeString(this.modTitle);
        parcel.writeInt(this.countdown);
    }

  public ModuleInfo() {
    }

  /**
   * Reads icon, title and countdown in the same order writeToParcel writes them; changing the
   * order on one side alone shifts each later field. Only these three declared fields cross the
   * Parcel.
   */
  public ModuleInfo(android.os.Parcel parcel) {
        this.modIcon = parcel.readString();
        this.modTitle = parcel.readString();
        this.countdown = parcel.readInt();
    }

  }
