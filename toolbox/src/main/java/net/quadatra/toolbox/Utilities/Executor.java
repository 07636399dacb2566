package net.quadatra.toolbox.Utilities;

/**
 * Who a command is meant for. The key names the message that refuses everyone else.
 */
public enum Executor {

    PLAYER("ExecutorPlayer");

    private final String messageKey;

    Executor(String messageKey) {
        this.messageKey = messageKey;
    }

    public String getMessageKey() {
        return messageKey;
    }
}
