// Stand-in for ru.terrakok.cicerone.BaseRouter (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Sends commands to the command buffer of the Cicerone that owns this router.
 */
public abstract class BaseRouter {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    /** Commands of one call are applied together, in order. */
    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
