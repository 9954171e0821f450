// Stand-in for ru.terrakok.cicerone.NavigatorHolder (Cicerone navigation library, not served by any registry).
package ru.terrakok.cicerone;

/**
 * Attaches a navigator while its screen is in the foreground and detaches it afterwards.
 */
public interface NavigatorHolder {
    /** Sets the navigator; commands kept while none was set are applied to it at once. */
    void setNavigator(Navigator navigator);

    /** Detaches the navigator; later commands are kept until one is set again. */
    void removeNavigator();
}
