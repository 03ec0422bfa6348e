/*
 * Base list fragment that reports which task rows are on screen. trackExposure returns early when
 * the list starts below the screen height, caches the LinearLayoutManager on first use, collects
 * task ids of visible rows whose middle band lies within exposureTop..exposureBottom, and submits
 * them as a ShowIdsTask. Subclasses call it, for example from a scroll listener.
 */
package app.earn.master;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.AppContext;
import app.priretia.model.TaskDetail;
import app.loader.ModelBinding;
import app.task.ShowIdsTask;
import app.task.TrackingManager;
import app.util.AppSettings;
import com.qualera.market.base.base.list.BaseListFragment;

/**
 * 【功能】可监控列表项曝光的list基类
 */
public abstract class ExposureListFragment<L extends ModelBinding>
        extends BaseListFragment<TaskDetail, L>
{

    /**
     * Screen-y bounds that a row's band must fall within to count as exposed; -1 until set.
     */
    public int exposureTop = -1;
    public int exposureBottom = -1;
    public LinearLayoutManager layoutManager = null;

    /**
     * Reused across calls and cleared at the start of each pass.
     */
    public final ArrayList exposedIds = new ArrayList(5);
    public final int[] screenLocation = new int[2];

    public final void trackExposure()
    {
        int height = AppSettings.getScreenSize(AppContext.context)[1];
        if (recyclerView.getY() >= height) {
            return;
        }
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager)
                    recyclerView.getLayoutManager();
        }
        if (layoutManager == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first < 0 || last < 0) {
            return;
        }
        exposedIds.clear();
        for (int id = first; id <= last; id++) {
            View row = layoutManager.findViewByPosition(id);
            if (row != null) {
                row.getLocationOnScreen(screenLocation);
                // Uses the band between 40% and 60% of row height; e.g. a row at y 1000 and height
                // 200 gives posTop 1120 and posBottom 1080, counted when 1080 <= exposureBottom
                // and 1120 >= exposureTop.
                int posTop = (int) (screenLocation[1] + row.getHeight() * 0.6F);
                int posBottom = (int) (screenLocation[1] + row.getHeight() * 0.4F);
                if (posBottom <= exposureBottom && posTop >= exposureTop) {
                    TaskDetail itemTask = adapter.getItem(id);
                    if (itemTask != null) {
                        exposedIds.add(itemTask.taskId);
                    }
                }
            }
        }
        // Nothing is submitted when no row qualifies.
        if (exposedIds.size() > 0) {
            TrackingManager.submit(new ShowIdsTask(exposedIds));
        }
    }
}
