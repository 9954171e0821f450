/*
 * Maps integer priority codes to levels and display labels; ids differ from declaration order,
 * e.g. HIGH has id 3 but ordinal 1.
 */
package com.syrorio.behive.data.model.clean.task;

import android.support.annotation.NonNull;

public enum PriorityType {

    NONE(0),
    HIGH(3),
    MEDIUM (2),
    LOW (1);

    private int id;

    PriorityType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public static PriorityType fromId(int id) {

        // Unknown ids fall back to NONE, so callers always get a level.
        for(PriorityType type : PriorityType.values()) {
            if(type.getId() == id) {
                return type;
            }
        }

        return NONE;
    }

    @Override
    public String toString() {
        switch(this) {
            case LOW: return "Low";
            case HIGH: return "High";
            case MEDIUM: return "Medium";
            case NONE: return "Undefined";
            default: return super.toString();
        }
    }
}
