/*
 * A multi-type CommemorationItem list whose constructor registers two item providers: a
 * StkEmptyProvider and a TypedItemProvider, each given the argument shown.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;

import bean.CommemorationItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class CommemorationDayAdapter extends StkProviderMultiAdapter<CommemorationItem> {
    public CommemorationDayAdapter() {
        addItemProvider(new StkEmptyProvider<>(112));
        addItemProvider(new TypedItemProvider(2));
    }
}
