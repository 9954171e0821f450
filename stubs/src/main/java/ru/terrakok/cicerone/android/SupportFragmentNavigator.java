// Stand-in for ru.terrakok.cicerone.android.SupportFragmentNavigator (Cicerone navigation library, not served
// by any registry), for android.support.v4 fragments.
package ru.terrakok.cicerone.android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

/**
 * Shows each screen as a fragment in one container. Every screen except the root is a back stack
 * entry named with its screen key; the root screen is not on the back stack.
 */
public abstract class SupportFragmentNavigator implements Navigator {
    private final FragmentManager fragmentManager;
    private final int containerId;
    /** Names of the back stack entries, oldest first, including transactions not yet executed. */
    private final LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportFragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommand(Command command) {
        syncLocalStack();
        if (command instanceof Forward) {
            forward((Forward) command);
        } else if (command instanceof Back) {
            back();
        } else if (command instanceof Replace) {
            replace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof SystemMessage) {
            showSystemMessage(((SystemMessage) command).getMessage());
        }
    }

    /**
     * Runs transactions queued by earlier commands, then copies the back stack names. Inside a
     * running transaction the queue cannot be run; the copy is then kept as it is, since it
     * already holds what the earlier commands queued.
     */
    private void syncLocalStack() {
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            return;
        }
        localStackCopy.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
    }

    private void forward(Forward command) {
        Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId),
                fragment, transaction);
        transaction.replace(containerId, fragment)
                .addToBackStack(command.getScreenKey())
                .commit();
        localStackCopy.add(command.getScreenKey());
    }

    private void back() {
        if (localStackCopy.size() > 0) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        } else {
            exit();
        }
    }

    private void replace(Replace command) {
        Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        if (localStackCopy.size() > 0) {
            // The replaced screen leaves the back stack, and the new one takes its place there.
            fragmentManager.popBackStack();
            localStackCopy.removeLast();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId),
                    fragment, transaction);
            transaction.replace(containerId, fragment)
                    .addToBackStack(command.getScreenKey())
                    .commit();
            localStackCopy.add(command.getScreenKey());
        } else {
            // The root screen is swapped without a back stack entry.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId),
                    fragment, transaction);
            transaction.replace(containerId, fragment).commit();
        }
    }

    private void backTo(BackTo command) {
        String key = command.getScreenKey();
        if (key == null) {
            backToRoot();
            return;
        }
        int index = localStackCopy.lastIndexOf(key);
        if (index != -1) {
            // Pops every entry above the newest one with this key, keeping that entry.
            fragmentManager.popBackStack(key, 0);
            while (localStackCopy.size() > index + 1) {
                localStackCopy.removeLast();
            }
        } else {
            backToUnexisting(key);
        }
    }

    private void backToRoot() {
        if (localStackCopy.size() > 0) {
            fragmentManager.popBackStack(localStackCopy.getFirst(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            localStackCopy.clear();
        }
    }

    /** A key that is not in the chain (the root screen, for one) returns to the root. */
    protected void backToUnexisting(String screenKey) {
        backToRoot();
    }

    /** Called when createFragment returns null for a key. */
    protected void unknownScreen(Command command) {
        throw new RuntimeException("Can't create a screen for passed screenKey.");
    }

    /**
     * Hook for custom animations on Forward and Replace transactions; by default the
     * transaction keeps the fragment manager's default animations.
     */
    protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment,
                                                     Fragment nextFragment,
                                                     FragmentTransaction fragmentTransaction) {
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    protected abstract void showSystemMessage(String message);

    /** Called on Back when the container shows the root screen. */
    protected abstract void exit();
}
