package chat;

/**
 * Who says a chat line. The order matters: the chat adapters style a line by its ordinal.
 */
public enum ChatGender {
    MALE, FEMALE
}
