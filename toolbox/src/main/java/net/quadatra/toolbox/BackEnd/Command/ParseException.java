package net.quadatra.toolbox.BackEnd.Command;

/**
 * Checked failure for command arguments that can't be parsed, as thrown by State.parse.
 */
public class ParseException extends Exception {

    public ParseException() {
        super();
    }

    public ParseException(String msg) {
        super(msg);
    }

}
