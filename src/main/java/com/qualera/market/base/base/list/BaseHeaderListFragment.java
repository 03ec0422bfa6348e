/*
 * Fragment counterpart of BaseHeaderListActivity. The header is rebuilt on every onCreateView, so
 * a fragment whose view is destroyed and recreated gets a fresh header view.
 */
package com.qualera.market.base.base.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.loader.ModelBinding;

/**
 * A list fragment whose list starts with a header row.
 */
public abstract class BaseHeaderListFragment<M extends Parcelable, L extends ModelBinding> extends BaseListFragment<M, L> {

    public View headerView;

    /**
     * Runs before super.onCreateView, so neither the fragment's own view nor its list exists yet
     * when this is called.
     */
    public abstract View createHeaderView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before the list is set up in super.onCreateView, where the list builder hands
        // headerView to the list.
        headerView = createHeaderView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
