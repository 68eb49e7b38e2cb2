/*
 * A multi-type SelectMediaEntity list whose constructor passes 3 to the base class, then registers
 * a StkEmptyProvider and a TypedItemProvider with the arguments shown.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PictureSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PictureSelectAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(115));
        addItemProvider(new TypedItemProvider(4));
    }
}
