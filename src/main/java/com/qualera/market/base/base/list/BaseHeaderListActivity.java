/*
 * Adds a header row to BaseListActivity. Subclasses supply it through createHeaderView, which is
 * called once per onCreate; the result is kept in the public headerView field.
 */
package com.qualera.market.base.base.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

/**
 * A list screen whose list starts with a header row.
 */
public abstract class BaseHeaderListActivity<M extends Parcelable> extends BaseListActivity<M> {

    public View headerView;

    /**
     * Called before super.onCreate, so no content view, presenter or title bar exists yet; the
     * view it returns must not depend on them.
     */
    public abstract View createHeaderView();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Built before the list is set up in super.onCreate, where the list builder hands
        // headerView to the list.
        headerView = createHeaderView();
        super.onCreate(savedInstanceState);
    }
}
