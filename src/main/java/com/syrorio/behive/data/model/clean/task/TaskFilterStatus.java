/*
 * Four constants with no fields or methods; declaration order sets ordinals.
 */
package com.syrorio.behive.data.model.clean.task;

public enum TaskFilterStatus {
    ALL,
    OVERDUE,
    ONLY_INCOMPLETE,
    ONLY_COMPLETE
}
