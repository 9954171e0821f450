// Stand-in for ru.terrakok.cicerone.commands.Command (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone.commands;

/**
 * A navigation command sent by the router to the navigator.
 */
public interface Command {
}
