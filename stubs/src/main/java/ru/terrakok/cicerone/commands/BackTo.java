// Stand-in for ru.terrakok.cicerone.commands.BackTo (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone.commands;

/**
 * Returns to the screen with the given key; a null key means the root screen.
 */
public class BackTo implements Command {
    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
