/*
 * A multi-type ChatDialogue list pairing a StkEmptyProvider with a TalkProvider that receives this
 * adapter.
 */
package flc.ast.adapter;

import flc.ast.bean.ChatDialogue;

import j1.TalkProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class TalkAdapter extends StkProviderMultiAdapter<ChatDialogue> {
    public TalkAdapter() {
        addItemProvider(new StkEmptyProvider<>(187));
        addItemProvider(new TalkProvider(this));
    }
}
