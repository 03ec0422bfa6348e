/*
 * Opens earning-related screens from wherever the user currently is, using the foreground activity
 * reported by ActivityTracker as the launch context. Each open method does nothing at all when no
 * current activity is known. Task detail is handed over as a Parcelable Intent extra, and action
 * objects are passed on to ActionDispatcher.
 */
package app.priretia.nav;

import android.app.Activity;
import android.content.Intent;

import com.qualera.market.main.ui.PrireTiaMainActivity;
import com.qualera.market.main.ui.master.MasterDetailActivity;
import com.qualera.market.main.ui.withcoin.WithcoinRecordActivity;

import app.dispatch.ActionDispatcher;
import app.priretia.model.TaskDetail;
import app.model2.ActivityItem;
import app.tracker.ActivityTracker;

public final class EarnNavigator {

    public static void openWithcoinRecord() {
        // Launching from an Activity context keeps the new screen in the current task without
        // needing FLAG_ACTIVITY_NEW_TASK.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if(activity != null) {
            Intent intent = new Intent(activity, WithcoinRecordActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openPrireTiaMain() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if(activity != null) {
            Intent intent = new Intent(activity, PrireTiaMainActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转任务详情
     * @param task
     */
    public static void openMasterDetail(TaskDetail task) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if(activity != null) {
            Intent intent = new Intent(activity, MasterDetailActivity.class);
            // Because TaskDetail is Parcelable, the whole object, nested lists included, is
            // written into the Intent under this key, and the receiving screen has to read the
            // same key.
            intent.putExtra("INTENT_DATA_TASK", task);
            activity.startActivity(intent);
            // Passing 0 for both animations turns off the opening transition.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * A null action is ignored instead of being passed to the dispatcher.
     */
    public static void dispatchAction(ActivityItem actObj) {
        if(actObj != null) {
            ActionDispatcher.dispatch(actObj);
        }
    }


}
