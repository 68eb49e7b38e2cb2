package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One short dialogue of the chat tips: its lines in the order they are said.
 */
public class ChatDialogue {
    private final List<ChatItem> chatItems = new ArrayList<>();

    public void addChatItem(ChatItem item) {
        chatItems.add(item);
    }

    public List<ChatItem> getChatItems() {
        return chatItems;
    }
}
