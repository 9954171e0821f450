/*
 * Maps integer status codes to statuses through fromId, which returns null for unknown codes.
 */
package com.syrorio.behive.data.model.clean.task;

public enum  TaskStatus {

    NONE(0),
    PENDING(1),
    INPROGRESS(2),
    ONHOLD(3),
    FUTURE(4),
    COMPLETED(5),
    CLOSED(6),
    OVERDUE(7);

    private int id;

    TaskStatus(int id) {
        this.id = id;
    }

    /**
     * OVERDUE reports id 1, the same as PENDING, so fromId(OVERDUE.getId()) yields PENDING; fromId
     * reads the stored field, so fromId(7) still yields OVERDUE.
     */
    public int getId() {
        if(equals(OVERDUE))
            return 1;
        else
            return id;
    }

    public static TaskStatus fromId(int id) {
        for(TaskStatus status : TaskStatus.values()) {
            if(status.id == id) {
                return status;
            }
        }
        return null;
    }

}
