/*
 * A multi-type SelectMediaEntity list built like PictureSelectAdapter: the same super argument and
 * StkEmptyProvider, but a different argument for TypedItemProvider.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class VideoSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public VideoSelectAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(115));
        addItemProvider(new TypedItemProvider(5));
    }
}
