/*
 * Models a task that is built from raw integer and string values through the nested builder,
 * copied, compared by id, and passed between Android components as a Parcelable. The builder turns
 * priority and status codes into enums and parses date strings, while the parcel path writes enum
 * ordinals and date millis, using -1 to mark null. writeToParcel and the Parcel constructor must
 * handle fields in the same order, because a Parcel is read back by position. The workspace object
 * list is filled only by setWorkspaceList or by copying, since the builder never sets it.
 */
package com.syrorio.behive.data.model.clean.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Task implements Parcelable {
    /**
     * Shared by every Task and used only to format the expiry for display, in English whatever the
     * device locale; "MMM d" gives a month abbreviation and day of month with no year.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);
    private static DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    private int taskId;
    private String creatorId;
    private String description;
    private PriorityType priority;
    private boolean isNew;
    private TaskStatus status;
    private Date createdDate;
    private Date expiredDate;
    private boolean canChange;

    private List<String> attachments = new ArrayList<>();
    private List<User> users = new ArrayList<>();
    /**
     * workspacesIds holds the ids passed to the builder, while workspaceList holds Workspace
     * objects set separately; nothing in this class keeps the two in step.
     */
    private List<Integer> workspacesIds = new ArrayList<>();

    private List<Workspace> workspaceList = new ArrayList<>();


    private TaskLocation taskLocation;


    public Task() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, so moving a line in either
     * method shifts every later read. Enums come back by ordinal with -1 meaning null, so
     * reordering enum constants changes what existing parcels decode to.
     */
    protected Task(Parcel in) {
        taskId = in.readInt();
        creatorId = in.readString();
        description = in.readString();
        int tmpPriority = in.readInt();
        // The value is an ordinal, not the PriorityType id: HIGH arrives as 1, not 3.
        priority = tmpPriority == -1 ? null : PriorityType.values()[tmpPriority];
        isNew = in.readByte() != 0;
        int tmpStatus = in.readInt();
        status = tmpStatus == -1 ? null : TaskStatus.values()[tmpStatus];
        long tmpCreatedDate = in.readLong();
        createdDate = tmpCreatedDate == -1 ? null : new Date(tmpCreatedDate);
        long tmpExpiredDate = in.readLong();
        expiredDate = tmpExpiredDate == -1 ? null : new Date(tmpExpiredDate);
        canChange = in.readByte() != 0;
        attachments = in.createStringArrayList();
        users = in.createTypedArrayList(User.CREATOR);
        // readList appends into the list it is given, so a fresh list is made first.
        workspacesIds = new ArrayList<>();
        in.readList(workspacesIds, Integer.class.getClassLoader());
        workspaceList = in.createTypedArrayList(Workspace.CREATOR);
        taskLocation = (TaskLocation) in.readParcelable(TaskLocation.class.getClassLoader());
    }

    /**
     * Priority codes matching no PriorityType id become NONE, but unmatched status codes become
     * null through TaskStatus.fromId; an unset builder passes 0, which gives NONE for both. Lists
     * are taken by reference from the builder, and workspaceList keeps its empty initial list.
     */
    private Task(@NonNull TaskBuilder builder) {

        taskId = builder.taskId;
        creatorId = builder.creatorId;
        description = builder.description;
        users = builder.users;
        priority = PriorityType.fromId(builder.priority);
        status = TaskStatus.fromId(builder.status);
        createdDate = builder.createdDate;
        expiredDate = builder.expiredDate;
        workspacesIds = builder.workspacesIds;
        attachments = builder.attachments;
        isNew = builder.isNew;
        canChange = builder.canChange;
        taskLocation = builder.taskLocation;
    }

    // Copy construcor doing a shallow copy for lists.
    public Task(@NonNull Task task) {
        // Dates and the TaskLocation are shared as well, so changing a list or Date through one
        // task shows up in the other.
        this.taskId = task.taskId;
        this.creatorId = task.creatorId;
        this.description = task.description;
        this.users = task.users;
        this.priority = task.priority;
        this.status = task.status;
        this.createdDate = task.createdDate;
        this.expiredDate = task.expiredDate;
        this.workspacesIds = task.workspacesIds;
        this.workspaceList = task.workspaceList;
        this.attachments = task.attachments;
        this.isNew = task.isNew;
        this.canChange = task.canChange;
        this.taskLocation = task.taskLocation;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDescription() {
        return description;
    }

    @NonNull
    public PriorityType getPriority() {
        return priority;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean canChange() {
        return canChange;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    /**
     * Written as COMPLETED.equals(status), so a task with a null status counts as not completed.
     */
    public boolean isCompleted() {
        return TaskStatus.COMPLETED.equals(status);
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getExpiredDate() {
        return expiredDate;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setWorkspaceList(List<Workspace> workspaceList) {
        this.workspaceList = workspaceList;
    }

    public List<Workspace> getWorkspaceList() {
        return workspaceList;
    }

    /**
     * Returns null when no expiry is set.
     */
    public String getExpiredDateFormatedString() {
        return expiredDate == null ? null
                : dateFormat.format(expiredDate);
    }

    /**
     * "hh" gives a zero-padded 12-hour hour and "a" the AM/PM marker, so 14:05 prints as "02:05
     * PM".
     */
    public String getExpiredTimeFormatedString() {
        return expiredDate == null ? null
                : timeFormat.format(expiredDate);
    }

    public List<Integer> getWorkspacesIds() {
        return workspacesIds;
    }

    public TaskLocation getTaskLocation() {
        return taskLocation;
    }

    /**
     * Equality and hash use only taskId, so tasks with the same id but a different status or
     * description are equal, and an edited copy replaces the original in a set or as a map key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Task task = (Task) o;

        return taskId == task.taskId;

    }

    @Override
    public int hashCode() {
        return taskId;
    }

    @Override
    public String toString() {
        return new StringBuffer("Task{")
                .append("taskId=").append(taskId)
                .append(", creatorId='").append(creatorId).append('\'')
                .append(", description='").append(description).append('\'')
                .append(", priority=").append(priority)
                .append(", isNew=").append(isNew)
                .append(", status=").append(status)
                .append(", createdDate=").append(createdDate)
                .append(", expiredDate=").append(expiredDate)
                .append(", canChange=").append(canChange)
                .append(", attachments=").append(attachments)
                .append(", users=").append(users)
                .append(", workspacesIds=").append(workspacesIds)
                .append(", workspaceList=").append(workspaceList)
                .append(", taskLocation=").append(taskLocation)
                .append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeString(creatorId);
        dest.writeString(description);
        // Uses ordinal() rather than getId() to match the values()[index] lookup on the reading
        // side.
        dest.writeInt(priority == null ? -1 : priority.ordinal());
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeInt(this.status != null ? this.status.ordinal() : -1);
        dest.writeLong(this.createdDate != null ? this.createdDate.getTime() : -1);
        dest.writeLong(this.expiredDate != null ? this.expiredDate.getTime() : -1);
        dest.writeByte((byte) (this.canChange ? 1 : 0));
        dest.writeStringList(this.attachments);
        dest.writeTypedList(this.users);
        dest.writeList(this.workspacesIds);
        dest.writeTypedList(this.workspaceList);
        // writeParcelable records the object's class so readParcelable can rebuild it with
        // TaskLocation's class loader; a null location is read back as null.
        dest.writeParcelable(this.taskLocation, flags);
    }

    /**
     * Android finds this field by name to rebuild Task instances; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };


    public static class TaskBuilder {

        /**
         * Shared by all builders; the pattern has no zone field, so strings are read as local time
         * in the device default time zone.
         */
        private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        private int taskId;
        private String creatorId;
        private String description;
        /**
         * priority and status hold raw codes until build() maps them to enums.
         */
        private int priority;
        private int status;
        private Date createdDate;
        private Date expiredDate;
        private boolean isNew;
        private boolean canChange;
        private List<User> users = new ArrayList<>();
        private List<Integer> workspacesIds = new ArrayList<>();
        private List<String> attachments = new ArrayList<>();
        private TaskLocation taskLocation;

        public TaskBuilder setTaskId(int taskId) {
            this.taskId = taskId;
            return this;
        }

        public TaskBuilder setCreatorId(String creatorId) {
            this.creatorId = creatorId;
            return this;
        }

        public TaskBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public TaskBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public TaskBuilder setNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }

        public TaskBuilder setUsers(List<User> users) {
            this.users = users;
            return this;
        }

        public TaskBuilder setWorkspacesIds(List<Integer> workspacesIds) {
            this.workspacesIds = workspacesIds;
            return this;
        }

        public TaskBuilder setAttachments(List<String> attachments) {
            this.attachments = attachments;
            return this;
        }

        public TaskBuilder setCanChange(boolean canChange) {
            this.canChange = canChange;
            return this;
        }

        /**
         * A null string leaves createdDate unchanged, and a string that fails to parse only prints
         * the stack trace and leaves it unchanged too, so the built task has a null date unless a
         * parse succeeded. DateFormat.parse(String) reads from the start and ignores trailing
         * text, so a suffix after the seconds, such as a fraction or zone, is dropped.
         */
        public TaskBuilder setCreatedDate(String dateString) {
            if (dateString != null) {
                try {
                    createdDate = df.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return this;
        }

        /**
         * Follows the same null and failure rules as setCreatedDate; the resulting date feeds the
         * expiry display formatters.
         */
        public TaskBuilder setExpiredDate(String dateString) {
            if (dateString != null) {
                try {
                    expiredDate = df.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return this;
        }

        public TaskBuilder setTaskLocation(TaskLocation taskLocation) {
            this.taskLocation = taskLocation;
            return this;
        }

        /**
         * The built task shares the lists held by this builder, including any passed to its
         * setters, so later changes to those lists show in the task.
         */
        public Task build() {
            return new Task(this);
        }


    }
}
