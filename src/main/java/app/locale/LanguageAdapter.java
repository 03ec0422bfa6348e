/*
 * RecyclerView adapter for the language picker: each row shows a LanguageOption's name and a
 * selected or unselected icon, and a click hands the option to a LanguageClickListener built for
 * that row. The selection callback is held only through a SoftReference.
 */
package app.locale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;

import app.injection.ItemLanguageBinding;

import app.model2.LanguageOption;

import app.binding.ViewBindingUtils;
import com.qualera.market.R;

import widget.loadmore.DataListAdapter;

public final class LanguageAdapter extends DataListAdapter {
    public final Context context;
    /**
     * The garbage collector may clear this soft reference, and LanguageClickListener checks for
     * that before calling the listener.
     */
    public final SoftReference<LanguageSelectListener> listener;

    public LanguageAdapter(Context context, LanguageSelectListener listener) {
        this.context = context;
        this.listener = new SoftReference<>(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder)holder;
        // The base binding runs before this row's own fields are set.
        super.onBindViewHolder(viewHolder, position);
        LanguageOption item = (LanguageOption)getItem(position);
        // A null item leaves the row's views and click listener as a previous bind left them.
        if (item != null) {
            if (item.selected) {
                viewHolder.binding.icon.setImageResource(R.drawable.bz_select_yes);
            }else {
                viewHolder.binding.icon.setImageResource(R.drawable.bz_select_no);
            }
            viewHolder.binding.text.setText(item.languageName);
            // A new listener per bind captures this exact item, so a recycled row never reports
            // the option it showed before.
            viewHolder.binding.root.setOnClickListener(new LanguageClickListener(this, item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        // id tracks the view looked up last, so the exception names the first one missing: a
        // layout without selectIcon reports selectIcon, one without languageName reports
        // languageName.
        int id = R.id.selectIcon;
        ImageView icon = ViewBindingUtils.findChildViewById(view, R.id.selectIcon);
        if (icon != null) {
            id = R.id.languageName;
            TextView text = ViewBindingUtils.findChildViewById(view, R.id.languageName);
            if (text != null) {
                // The inflated item_language root must be a RelativeLayout, or this cast throws.
                RelativeLayout root = (RelativeLayout) view;
                ItemLanguageBinding binding = new ItemLanguageBinding(root, icon, text);
                return new LanguageViewHolder(binding);
            }
        }
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ItemLanguageBinding binding;

        public LanguageViewHolder(ItemLanguageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageOption option);
    }
}
