/* Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves here: no chat service, so there are never unread messages. */
package com.moor.imkf;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();

    private IMChatManager() {
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public int getMsgUnReadCount() {
        return 0;
    }
}
