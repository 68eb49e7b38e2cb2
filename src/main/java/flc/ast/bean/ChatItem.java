/*
 * One chat line: the speaker's ChatGender, whose ordinal the child adapters switch on, plus its
 * text content.
 */
package flc.ast.bean;

import chat.ChatGender;

import stark.common.basic.bean.SelBean;

public class ChatItem extends SelBean {
    public ChatGender sex;
    public String content;

    public ChatItem(ChatGender sex, String content) {
        this.sex = sex;
        this.content = content;
    }
}
