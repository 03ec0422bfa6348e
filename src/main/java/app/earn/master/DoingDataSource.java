/*
 * Reuses TaskAdapter's row binding in full, then replaces only the subtitle.
 */
package app.earn.master;

import app.priretia.model.TaskDetail;

/**
 * Rows of the tasks in progress: like the home tab's task rows, but the subtitle shows the steps
 * done out of all steps.
 */
public final class DoingDataSource extends app.earn.master.adapter.TaskAdapter {

    @Override
    public final void onBindViewHolder(TaskHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TaskDetail task = getItem(position);
        if (task != null) {
            // Runs after the parent's bind, so this text is what the row shows; for example,
            // finishedStep 2 and steps 5 give "2/5".
            holder.binding.subtitleText.setText(task.finishedStep + "/" + task.steps);
        }
    }
}
