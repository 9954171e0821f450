// Stand-in for ru.terrakok.cicerone.Router (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

/**
 * Turns screen-level navigation calls into commands for the navigator.
 */
public class Router extends BaseRouter {

    /** Opens the screen on top of the current one. */
    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    /** Clears the chain down to the root and puts this screen in the root's place. */
    public void newRootScreen(String screenKey) {
        newRootScreen(screenKey, null);
    }

    public void newRootScreen(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    /** Returns to the screen with this key, or to the root when the key is null or not in the chain. */
    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    /** Returns to the root and then leaves it, which ends the whole chain. */
    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    /** Leaves the current screen. */
    public void exit() {
        executeCommands(new Back());
    }

    public void showSystemMessage(String message) {
        executeCommands(new SystemMessage(message));
    }
}
