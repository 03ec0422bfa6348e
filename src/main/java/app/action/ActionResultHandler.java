/*
 * Subscriber that answers StringGroup holders by posting an ActionRefreshTask, and defines
 * ActionResult, the parcelable payload that task reads from the response.
 */
package app.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.contract.Holder;

import app.holder.Group;

import app.model2.ActivityItem;

import app.presenter.SubscriptionHolder;

import app.annotation.FieldKey;

import executor.AppExecutor;

public final class ActionResultHandler extends SubscriptionHolder {
    @Override
    public final void dispatch(Holder<?> holder) {
        // Other holder types are dropped; each matching dispatch starts a separate request, with
        // no de-duplication.
        if (holder instanceof Group.StringGroup) {
            AppExecutor.execute(new ActionRefreshTask(this));
        }
    }

    /**
     * Parcels only actionObject; a null actionObject is written as a null marker and read back as
     * null.
     */
    public static final class ActionResult implements Parcelable {
        public static final Parcelable.Creator<ActionResult> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new ActionResult(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                return new ActionResult[size];
            }
        };
        @FieldKey(value = "actobj")
        public ActivityItem actionObject;

        public ActionResult() {}

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.actionObject, flags);
        }

        /**
         * Read order must match writeToParcel; the ActivityItem class loader is used to rebuild
         * the nested parcelable.
         */
        public ActionResult(Parcel in) {
            this.actionObject = in.readParcelable(ActivityItem.class.getClassLoader());
        }
    }
}
