// Stand-in for ru.terrakok.cicerone.commands.Back (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone.commands;

/**
 * Leaves the current screen.
 */
public class Back implements Command {
}
