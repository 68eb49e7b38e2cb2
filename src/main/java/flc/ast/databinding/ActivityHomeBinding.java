/*
 * Finds the launcher's views by id in the given root once, at construction, and keeps them as
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Holds the launcher's page container and its three tabs.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout flHomeContainer;
    public final TextView tvHomeNotes;
    public final TextView tvHomeDay;
    public final TextView tvHomeSpeech;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the inflated root lacks the id, so each field is present
        // only if its id is in the layout.
        this.flHomeContainer = root.findViewById(R.id.flHomeContainer);
        this.tvHomeNotes = root.findViewById(R.id.tvHomeNotes);
        this.tvHomeDay = root.findViewById(R.id.tvHomeDay);
        this.tvHomeSpeech = root.findViewById(R.id.tvHomeSpeech);
    }
}
