/*
 * Observer that accepts a delivered List and performs no further action.
 */
package app.webdialog;

import java.util.List;

import app.contract.ResultHandler;

public final class ListUpdateCallback extends ResultHandler.Observer {
    @Override
    public final void deliver(Object item) {
        List items = (List)item;
    }
}
