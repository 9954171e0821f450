/*
 * Keeps the two server codes exactly as given, with no range check or mapping to named values.
 * equals and hashCode use both codes, so comparing an old and a new instance tells whether either
 * code changed.
 */
package com.syrorio.behive.data.model.clean.user;

/**
 * The signed-in user's account settings: the do-not-disturb mode and the intercom optimization
 * flag, both as the server's int codes.
 */
public class AccountSettings {

    private int dndType;
    private int intercomOptimization;

    /**
     * The codes are stored unchecked, so any int, including negatives, is accepted.
     */
    public AccountSettings(int dndType, int intercomOptimization) {
        this.dndType = dndType;
        this.intercomOptimization = intercomOptimization;
    }

    public int getDndType() {
        return dndType;
    }

    public void setDndType(int dndType) {
        this.dndType = dndType;
    }

    public int getIntercomOptimization() {
        return intercomOptimization;
    }

    public void setIntercomOptimization(int intercomOptimization) {
        this.intercomOptimization = intercomOptimization;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccountSettings that = (AccountSettings) o;
        if (dndType != that.dndType) return false;
        return intercomOptimization == that.intercomOptimization;
    }

    @Override
    public int hashCode() {
        // Combines the codes as 31 * dndType + intercomOptimization; for example, 2 and 1 give 63.
        int result = dndType;
        result = 31 * result + intercomOptimization;
        return result;
    }

    @Override
    public String toString() {
        return "AccountSettings{" +
                "dndType=" + dndType +
                ", intercomOptimization=" + intercomOptimization +
                '}';
    }
}
