/*
 * Sends sign-in records to background work and defines the sign-in payload. dispatch checks the
 * holder's runtime type and queues one task on AppExecutor, handing over this handler so the task
 * can report back. SignInInfo is the class SignInInfoLoader registers for command 10203, and it
 * can be carried across a Parcel.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.contract.Holder;
import app.priretia.model.TaskTip;
import app.presenter.SubscriptionHolder;
import app.ui.action.SplashTask;
import java.util.ArrayList;
import app.annotation.FieldKey;
import executor.AppExecutor;
import app.model3.TypedRecord;

public final class SignInInfoHandler extends SubscriptionHolder {

    /**
     * SignInInfoRecord loads sign-in info, while CheckInRecord starts a SplashTask. Other holders do
     * nothing.
     */
    @Override
    public void dispatch(Holder<?> holder) {
        if (holder instanceof TypedRecord.SignInInfoRecord) {
            // The loader runs off the calling thread and later calls notifyResult on this same
            // handler, so the result arrives here without dispatch waiting.
            AppExecutor.execute(new SignInInfoLoader(this));
        } else if (holder instanceof TypedRecord.CheckInRecord) {
            // SplashTask gets this handler plus the fixed argument 1.
            AppExecutor.execute(new SplashTask(this, 1));
        }
    }

    /**
     * The response object for command 10203. Its fields are bound by the FieldKey names, so a
     * renamed Java field still maps to the same key.
     */
    public static final class SignInInfo implements Parcelable {

        @FieldKey("title")
        public String title;
        @FieldKey("income")
        public String income;
        @FieldKey("todaystate")
        public int todayState;

        @FieldKey("signin_tips")
        public String signinTips;

        @FieldKey("signinlist")
        public ArrayList<TaskTip> signinList;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here (title, income, todayState, signinTips, signinList) must match the
         * read order in the Parcel constructor, or every later field is read from the wrong slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.income);
            dest.writeInt(this.todayState);
            dest.writeString(this.signinTips);
            dest.writeTypedList(this.signinList);
        }

        public SignInInfo() {
        }

        public SignInInfo(Parcel in) {
            this.title = in.readString();
            this.income = in.readString();
            this.todayState = in.readInt();
            this.signinTips = in.readString();
            // TaskTip.CREATOR rebuilds each element written by writeTypedList.
            this.signinList = in.createTypedArrayList(TaskTip.CREATOR);
        }

        /**
         * Android uses this CREATOR to rebuild a SignInInfo from a Parcel and to size arrays of
         * it.
         */
        public static final Parcelable.Creator<SignInInfo> CREATOR = new Parcelable.Creator<SignInInfo>() {
            @Override
            public SignInInfo createFromParcel(Parcel source) {
                return new SignInInfo(source);
            }

            @Override
            public SignInInfo[] newArray(int size) {
                return new SignInInfo[size];
            }
        };
    }
}
