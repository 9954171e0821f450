/*
 * Carries one int dndType, set at construction and returned unchanged by getDndType.
 */
package com.syrorio.behive.common.rxbus.message;

public class DndStateChangedMessage {

    private int dndType;

    public DndStateChangedMessage(int dndType) {
        this.dndType = dndType;
    }

    public int getDndType() {
        return dndType;
    }

}
