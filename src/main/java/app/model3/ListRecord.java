/*
 * Nests five BaseRecord subclasses under one generic base, each fixing the payload type; three of
 * them also declare public fields beside the payload.
 */
package app.model3;

import java.util.List;

import app.base.BaseRecord;
import app.priretia.model.AdTaskItem;
import app.priretia.model.Announcement;
import app.priretia.model.MenuItem;
import app.priretia.model.TaskDetail;
import app.priretia.model.TaskTip;
import app.model2.WalletInfo;

public class ListRecord<D> extends BaseRecord<D> {
    
    public static final class BooleanRecord extends ListRecord<Boolean> {}

    public static final class CodeRecord extends ListRecord<AdTaskItem> {}

    public static final class ItemListRecord extends ListRecord<WalletInfo> {
        /**
         * items starts null, unlike the text fields of AccountListRecord.
         */
        public List<Announcement> items;
    }
    
    /**
     * The text fields start empty and signedToday starts false, so fields that are never set do
     * not read as null.
     */
    public static final class AccountListRecord extends ListRecord<List<TaskTip>> {
        public String title = "";
        public String income = "";
        public String signinTips = "";
        public boolean signedToday = false;
    }
    
    public static final class EntryListRecord extends ListRecord<List<MenuItem>> {
        /**
         * entryCount is set separately from entries; nothing here keeps it equal to
         * entries.size().
         */
        public int entryCount;
        public List<TaskDetail> entries;
    }
}
