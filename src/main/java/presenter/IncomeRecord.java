/*
 * Gives the two income answers their own record classes, so InviteModel can tell them apart by
 * class alone.
 */
package presenter;

import app.base.BaseRecord;
import app.priretia.model.IncomeMoney;
import app.priretia.model.IncomeSummary;

/**
 * Each nested subclass pins the record type: the invite income in coins or in money.
 */
public class IncomeRecord<M> extends BaseRecord<M> {

    public static final class SummaryRecord extends IncomeRecord<IncomeSummary> {

    }

    public static final class MoneyRecord extends IncomeRecord<IncomeMoney> {

    }
}
