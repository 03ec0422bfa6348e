/*
 * BaseRecord subclass whose single variant carries an ActionResultHandler.ActionResult.
 */
package app.viewmodel2;

import app.action.ActionResultHandler;
import app.base.BaseRecord;

public class Report<M> extends BaseRecord<M> {

    public static final class ReportItem extends Report<ActionResultHandler.ActionResult> {

    }

}
