/*
 * Casts each delivered value to UserInfo and hands it to the fragment's bindAccount, which returns
 * without changing the UI when the value is null.
 */
package app.earn;

import app.contract.ResultHandler;
import app.model2.UserInfo;

/**
 * 用户基础信息数据观察者
 */
public final class AccountBindObserver extends ResultHandler.Observer {

    public final PrireTiaFragment fragment;

    public AccountBindObserver(PrireTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void deliver(Object value) {
        // 用户基础信息刷新后绑定到 UI
        UserInfo info = (UserInfo) value;
        fragment.bindAccount(info);
    }
}
