// Stand-in for ru.terrakok.cicerone.commands.Replace (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone.commands;

/**
 * Replaces the current screen with a new one.
 */
public class Replace implements Command {
    private final String screenKey;
    private final Object transitionData;

    public Replace(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }
}
