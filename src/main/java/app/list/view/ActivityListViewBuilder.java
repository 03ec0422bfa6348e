package app.list.view;

import android.os.Parcelable;
import android.view.View;

import app.loader.ModelBinding;
import com.qualera.market.base.base.list.BaseHeaderListActivity;

import java.lang.ref.SoftReference;

public class ActivityListViewBuilder<A extends BaseHeaderListActivity<M>, M extends Parcelable,
        L extends ModelBinding> extends ListViewBuilder<M> {
    /**
     * Held softly. Once the activity is collected, no header is supplied.
     */
    public final SoftReference<A> activityRef;

    public ActivityListViewBuilder(A activity) {
        super(activity.recyclerView, activity.listCallback);
        activityRef = new SoftReference<>(activity);
    }

    @Override
    public final View createHeaderView() {
        final var activity = activityRef.get();
        // The activity's header view is the list's header row. Null when there is no header.
        if (null != activity && null != activity.headerView) return activity.headerView;

        return null;
    }
}
