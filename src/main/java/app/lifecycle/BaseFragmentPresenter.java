/*
 * Tracks whether the fragment is shown in one flag and recomputes it whenever one of its inputs
 * changes: resume, pause, hide and the pager's visibility hint. Each change of the flag calls
 * onTabSelected, then onHidden when hiding. The change is then pushed down to child fragments, so
 * they recompute against the new parent state.
 */
package app.lifecycle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.toast.ToastHelper;

/**
 * Base of the app's fragments. Its view comes from inflateContentView, and onTabSelected reports
 * each change of whether the fragment is shown: resumed, not hidden, selected in its pager and,
 * for a child, its parent shown too.
 */
public abstract class BaseFragmentPresenter extends Fragment {

    /**
     * Last computed visibility; starts false, so the first resume that finds everything visible
     * reports true.
     */
    private boolean shown;

    public abstract View inflateContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container and saved state are not used; the subclass builds its own view.
        return inflateContentView();
    }

    /**
     * Called on every change, with true when the fragment becomes shown and false when hidden.
     */
    public void onTabSelected(boolean visible) {
    }

    /**
     * Called after onTabSelected(false), each time the fragment stops being shown.
     */
    public void onHidden() {
    }

    /**
     * Shows a message from the server as a toast; an empty one is dropped.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message);
        }
    }

    public final LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    private void updateShown() {
        final Fragment parent = getParentFragment();
        // A parent that is not a BaseFragmentPresenter, or no parent, does not hold the child
        // back.
        final boolean parentShown = !(parent instanceof BaseFragmentPresenter) || ((BaseFragmentPresenter) parent).shown;
        final boolean now = isResumed() && !isHidden() && getUserVisibleHint() && parentShown;
        // Only real changes are reported, so repeated callbacks with the same result call nothing.
        if (now == shown) {
            return;
        }
        // Set before the callbacks and before the children recompute, since they read this flag as
        // their parent's.
        shown = now;
        onTabSelected(now);
        if (!now) {
            onHidden();
        }
        // Children follow their parent, e.g. the sections of a pager page.
        if (isAdded()) {
            // The child manager is read only while attached, as it throws otherwise.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragmentPresenter) {
                    ((BaseFragmentPresenter) child).updateShown();
                }
            }
        }
    }
}
