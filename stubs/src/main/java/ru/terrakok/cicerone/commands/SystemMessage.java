// Stand-in for ru.terrakok.cicerone.commands.SystemMessage (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone.commands;

/**
 * Asks the navigator to show a message to the user.
 */
public class SystemMessage implements Command {
    private final String message;

    public SystemMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
