// Stand-in for ru.terrakok.cicerone.Navigator (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Carries out navigation commands sent through a {@link Router}.
 */
public interface Navigator {
    void applyCommand(Command command);
}
