/*
 * Keeps the search button, query input and clear icon of a LinearLayout search row; the row itself
 * is dropped, so callers reach only these three views.
 */
package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class SearchFormBinding {
    public final Button searchButton;
    public final EditText queryInput;
    public final ImageView clearIcon;

    public SearchFormBinding(LinearLayout linearLayout, Button searchButton, EditText queryInput, ImageView clearIcon) {
        this.searchButton = searchButton;
        this.queryInput = queryInput;
        this.clearIcon = clearIcon;
    }
}
