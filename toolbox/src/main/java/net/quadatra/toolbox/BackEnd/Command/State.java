package net.quadatra.toolbox.BackEnd.Command;

import java.util.List;

/**
 * A parsing state used to work out tab completions.
 */
public abstract class State {
    /**
     * Parse the arguments and return possible completions
     * @throws ParseException if the arguments can't be parsed
     */
    public abstract List<String> parse(String label, String permissions, List<String> arguments, State nextArgument) throws ParseException;
}
