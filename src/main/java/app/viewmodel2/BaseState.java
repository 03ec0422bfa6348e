package app.viewmodel2;

import java.util.List;

import app.base.BaseRecord;
import app.model2.WalletInfo;

public class BaseState<M> extends BaseRecord<M> {

    public static final class ListBaseState extends BaseState<List<String>> {

    }

    public static final class StringBaseState extends BaseState<String> {

    }

    /**
     * Not final, so AccountDetails can extend it and add the withdraw page's texts beside WalletInfo.
     */
    public static class DetailedBaseState extends BaseState<WalletInfo> {

    }

    public static final class AccountDetails extends DetailedBaseState {

        public String ifscUrl;

        public String desc;

        public String withdrawTips;

    }

}
