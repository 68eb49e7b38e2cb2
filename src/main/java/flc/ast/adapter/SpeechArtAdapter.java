/*
 * A multi-type ChatDialogue list that registers a StkEmptyProvider and a SpeechArtProvider, which
 * is handed this adapter.
 */
package flc.ast.adapter;

import flc.ast.bean.ChatDialogue;

import j1.SpeechArtProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SpeechArtAdapter extends StkProviderMultiAdapter<ChatDialogue> {
    public SpeechArtAdapter() {
        addItemProvider(new StkEmptyProvider<>(165));
        addItemProvider(new SpeechArtProvider(this));
    }
}
