package app.list.view;

import android.os.Parcelable;
import android.view.View;

import app.loader.ModelBinding;
import com.qualera.market.base.base.list.BaseHeaderListFragment;

import java.lang.ref.SoftReference;

/**
 * F is bounded by the raw fragment type, because the fragments built with it extend
 * BaseHeaderListFragment raw.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FragmentListViewBuilder<F extends BaseHeaderListFragment, M extends Parcelable,
        L extends ModelBinding> extends ListViewBuilder<M> {
    /**
     * Held softly. Once the fragment is collected, no header is supplied.
     */
    public final SoftReference<F> fragmentRef;

    public FragmentListViewBuilder(F fragment) {
        super(fragment.recyclerView, fragment.listCallback);
        fragmentRef = new SoftReference<>(fragment);
    }

    @Override
    public final View createHeaderView() {
        final var fragment = fragmentRef.get();
        // The fragment's header view is the list's header row. Null when there is no header.
        if (null != fragment && null != fragment.headerView) return fragment.headerView;

        return null;
    }
}
