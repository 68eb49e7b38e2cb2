package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of fragment_notes, the notes page: the list of notes and the add button.
 */
public class FragmentNotesBinding extends ViewDataBinding {
    public final RecyclerView rvNotes;
    public final ImageView ivNotesAdd;

    public FragmentNotesBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        rvNotes = root.findViewById(R.id.rvNotes);
        ivNotesAdd = root.findViewById(R.id.ivNotesAdd);
    }
}
