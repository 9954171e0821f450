/*
 * Stand-in for the app's own backend (its REST API, SignalR hub and paging broker), which is not
 * part of this project: the in-memory model behind standin.backend.Backend. Every change goes
 * through the Backend while holding this object's monitor, so the maps need no further locking.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class State {

    static final int OWNER = 1, ADMIN = 2, USER = 3, SUPERVISOR = 4;
    static final int WS_ADMIN = 1, WS_MEMBER = 2;
    static final int CHAT_WORKSPACE = 1, CHAT_PRIVATE = 2;
    static final int REQ_CANCELLED = 1, REQ_PENDING = 2, REQ_ACCEPTED = 4, REQ_DECLINED = 5;
    static final int TASK_OPEN = 1, TASK_COMPLETED = 5;
    static final int MSG_SOS = 7, MSG_CALL = 8;

    static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        String id, username, email, phoneNumber, firstName, lastName, imageUrl;
        String salt, hash, disconnectedAt;
        boolean emailConfirmed;
        int dndType, intercomOptimization;
        int safetyTypeId = 1;
        String safetyLocation;
        Double latitude, longitude;
        /** deviceId → (notificationType → push token). */
        final Map<String, Map<Integer, String>> devices = new HashMap<>();
        /** taskId the user is checked in at, or 0. */
        int checkedInTaskId;
    }

    static final class Branch {
        int id;
        String name, code, imageUrl;
        int emergencyWorkspaceId;
        final LinkedHashMap<String, Integer> roles = new LinkedHashMap<>();
        /** userId → favourite chat ids in order (at most 10). */
        final Map<String, List<Integer>> favorites = new HashMap<>();
    }

    static final class Workspace {
        int id, branchId, chatId, safetyTypeId = 1;
        String name, initials, imageUrl;
        boolean emergency;
        final LinkedHashMap<String, Integer> members = new LinkedHashMap<>();
    }

    static final class Chat {
        int id, type, branchId, workspaceId;
        final List<String> users = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        /** userId → number of messages seen. */
        final Map<String, Integer> seen = new HashMap<>();
        final Map<String, String> mutedUntil = new HashMap<>();
        final Set<String> hiddenFor = new HashSet<>();
    }

    static final class Message {
        int id, chatId, type;
        String userId, content, time;
        final LinkedHashMap<String, String> likes = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        String userId, text, createdDate;
    }

    static final class Task {
        int id, branchId, status = TASK_OPEN, priority;
        String creatorId, description, dueDate;
        final List<String> assigneeIds = new ArrayList<>();
        final List<Integer> workspaceIds = new ArrayList<>();
        final List<String> attachments = new ArrayList<>();
        JsonObject location;
        final Set<String> seenBy = new HashSet<>();
    }

    static final class JoinRequest {
        int id, branchId, status = REQ_PENDING;
        String userId, createdDate;
    }

    static final class Invite {
        int id, branchId, branchRoleId;
        String email;
        boolean accepted;
        final LinkedHashMap<Integer, Integer> workspaceRoles = new LinkedHashMap<>();
    }

    static final class Upload {
        final byte[] bytes;
        final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** access token → its refresh token, so a refresh or sign-out retires both. */
    final Map<String, String> pairOf = new HashMap<>();
    /** e-mail address → how many password-reset mails were sent to it. */
    final Map<String, Integer> resetMails = new HashMap<>();
    final Map<Integer, Branch> branches = new LinkedHashMap<>();
    final Map<Integer, Workspace> workspaces = new LinkedHashMap<>();
    final Map<Integer, Chat> chats = new LinkedHashMap<>();
    final Map<Integer, Message> messages = new HashMap<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, JoinRequest> joinRequests = new LinkedHashMap<>();
    final Map<Integer, Invite> invites = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<JsonObject> callRecords = new ArrayList<>();
    final List<JsonObject> callNotifications = new ArrayList<>();
    final List<JsonObject> panicAlerts = new ArrayList<>();
    /** userId → open hub connections. */
    final Map<String, Integer> online = new HashMap<>();
    private int nextId = 1;

    int id() {
        return nextId++;
    }

    // ------------------------------------------------------------------ helpers

    static String randomToken() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            byte[] d = md.digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** UTC "yyyy-MM-dd'T'HH:mm:ss", the form the app parses message times with. */
    static String now() {
        return now(false);
    }

    /** With zone=true a trailing 'Z' is added, which Gson needs to read the string into a java.util.Date. */
    static String now(boolean zone) {
        SimpleDateFormat f = new SimpleDateFormat(zone ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** Reads the usual date forms the app sends; null when unreadable. */
    static Date parseDate(String s) {
        if (s == null) return null;
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                f.setLenient(false);
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    String newJoinCode() {
        String code;
        do {
            code = String.format("%06d", RANDOM.nextInt(1_000_000));
        } while (branchByCode(code) != null);
        return code;
    }

    Branch branchByCode(String code) {
        for (Branch b : branches.values()) if (b.code.equalsIgnoreCase(String.valueOf(code).trim())) return b;
        return null;
    }

    User userByName(String name) {
        if (name == null) return null;
        for (User u : users.values())
            if (name.equalsIgnoreCase(u.username) || name.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    static String fullName(User u) {
        String s = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return s.isEmpty() ? u.username : s;
    }

    int role(int branchId, String userId) {
        Branch b = branches.get(branchId);
        Integer r = b == null ? null : b.roles.get(userId);
        return r == null ? 0 : r;
    }

    boolean isManager(int branchId, String userId) {
        int r = role(branchId, userId);
        return r == OWNER || r == ADMIN;
    }

    /** Everyone sharing a hive with userId (userId included). */
    Set<String> hiveMates(String userId) {
        Set<String> out = new LinkedHashSet<>();
        out.add(userId);
        for (Branch b : branches.values()) if (b.roles.containsKey(userId)) out.addAll(b.roles.keySet());
        return out;
    }

    Set<String> managers(int branchId) {
        Set<String> out = new LinkedHashSet<>();
        Branch b = branches.get(branchId);
        if (b != null) for (Map.Entry<String, Integer> e : b.roles.entrySet())
            if (e.getValue() == OWNER || e.getValue() == ADMIN) out.add(e.getKey());
        return out;
    }

    Set<String> chatUsers(Chat c) {
        if (c.type == CHAT_WORKSPACE) {
            Workspace w = workspaces.get(c.workspaceId);
            return w == null ? new LinkedHashSet<>() : new LinkedHashSet<>(w.members.keySet());
        }
        return new LinkedHashSet<>(c.users);
    }

    boolean canUseChat(Chat c, String userId) {
        return c != null && chatUsers(c).contains(userId);
    }

    Chat privateChat(int branchId, String a, String b) {
        for (Chat c : chats.values())
            if (c.type == CHAT_PRIVATE && c.branchId == branchId && c.users.contains(a) && c.users.contains(b)
                    && (!a.equals(b) || c.users.size() == 2 && c.users.get(0).equals(c.users.get(1))))
                return c;
        return null;
    }

    String partner(Chat c, String viewer) {
        for (String u : c.users) if (!u.equals(viewer)) return u;
        return viewer;
    }

    Set<String> taskAudience(Task t) {
        Set<String> out = new LinkedHashSet<>(managers(t.branchId));
        Branch b = branches.get(t.branchId);
        if (b != null) for (Map.Entry<String, Integer> e : b.roles.entrySet())
            if (e.getValue() == SUPERVISOR) out.add(e.getKey());
        out.add(t.creatorId);
        out.addAll(t.assigneeIds);
        for (int wsId : t.workspaceIds) {
            Workspace w = workspaces.get(wsId);
            if (w != null) out.addAll(w.members.keySet());
        }
        if (t.assigneeIds.isEmpty() && t.workspaceIds.isEmpty() && b != null) out.addAll(b.roles.keySet());
        out.retainAll(b == null ? new HashSet<>() : b.roles.keySet());
        return out;
    }

    boolean overdue(Task t) {
        Date d = parseDate(t.dueDate);
        return t.status != TASK_COMPLETED && d != null && d.before(new Date());
    }

    int unseen(Chat c, String userId) {
        int seen = c.seen.getOrDefault(userId, 0);
        int n = 0;
        for (int i = seen; i < c.messages.size(); i++) if (!userId.equals(c.messages.get(i).userId)) n++;
        return n;
    }

    // ------------------------------------------------------------------ JSON views

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(json(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static String roleName(int role) {
        switch (role) {
            case OWNER: return "Owner";
            case ADMIN: return "Admin";
            case SUPERVISOR: return "Supervisor";
            case USER: return "User";
            default: return "None";
        }
    }

    JsonObject branchRoleJson(int branchId, String userId, int role) {
        return obj("branchRoleId", role, "name", roleName(role), "branchId", branchId, "userId", userId,
                "hasPermissions", role == OWNER || role == ADMIN);
    }

    JsonArray branchRolesJson(User u, Integer branchId) {
        JsonArray a = new JsonArray();
        for (Branch b : branches.values()) {
            if (branchId != null && b.id != branchId) continue;
            Integer r = b.roles.get(u.id);
            if (r != null) a.add(branchRoleJson(b.id, u.id, r));
        }
        return a;
    }

    JsonObject userBrief(User u) {
        return obj("userId", u.id, "firstName", u.firstName, "lastName", u.lastName, "imageUrl", u.imageUrl);
    }

    JsonObject userJson(User u, Integer branchId) {
        JsonObject o = obj("userId", u.id, "email", u.email, "username", u.username, "phoneNumber", u.phoneNumber,
                "firstName", u.firstName, "lastName", u.lastName, "emailConfirmed", u.emailConfirmed,
                "imageUrl", u.imageUrl, "isActive", online.containsKey(u.id), "disconnectedAt", u.disconnectedAt);
        o.add("branchRoles", branchRolesJson(u, branchId));
        return o;
    }

    /** A hive member as the contact lists show it; workspaceId adds that workspace's role. */
    JsonObject contactJson(User u, int branchId, Integer workspaceId) {
        JsonObject o = userJson(u, branchId);
        int role = role(branchId, u.id);
        o.addProperty("branchRoleId", role);
        o.addProperty("roleId", role);
        if (workspaceId != null) {
            Workspace w = workspaces.get(workspaceId);
            Integer wr = w == null ? null : w.members.get(u.id);
            o.addProperty("workspaceRoleId", wr == null ? 0 : wr);
        }
        return o;
    }

    int badgeTotal(Branch b, String viewer) {
        JsonObject badges = badgesJson(b.id, viewer);
        int n = 0;
        for (String k : badges.keySet()) n += badges.getAsJsonArray(k).size();
        return n;
    }

    JsonObject branchJson(Branch b, String viewer) {
        int wsCount = 0;
        for (Workspace w : workspaces.values()) if (w.branchId == b.id) wsCount++;
        return obj("branchId", b.id, "name", b.name, "code", b.code, "imageUrl", b.imageUrl,
                "badgesTotalCount", viewer == null ? 0 : badgeTotal(b, viewer), "workspaceCount", wsCount);
    }

    JsonObject workspaceJson(Workspace w, String viewer) {
        Chat c = chats.get(w.chatId);
        Branch b = branches.get(w.branchId);
        boolean fav = b != null && viewer != null && b.favorites.getOrDefault(viewer, new ArrayList<>()).contains(w.chatId);
        return obj("workspaceId", w.id, "branchId", w.branchId, "name", w.name, "initials", w.initials,
                "imageUrl", w.imageUrl, "membersCount", w.members.size(), "chatId", w.chatId,
                "isMuted", c != null && viewer != null && c.mutedUntil.containsKey(viewer),
                "isEmergency", w.emergency, "isFavorite", fav, "safetyTypeId", w.safetyTypeId);
    }

    JsonObject messageJson(Message m) {
        Chat c = chats.get(m.chatId);
        User u = users.get(m.userId);
        List<String> commenters = new ArrayList<>();
        for (Comment k : m.comments) commenters.add(k.userId);
        return obj("chatMessageId", String.valueOf(m.id), "chatId", m.chatId, "chatType", c == null ? 0 : c.type,
                "branchId", c == null ? 0 : c.branchId, "type", m.type, "userId", m.userId, "content", m.content,
                "time", m.time, "user", u == null ? null : userBrief(u),
                "likerIds", new ArrayList<>(m.likes.keySet()), "commenterIds", commenters);
    }

    JsonObject chatItemJson(Chat c, String viewer) {
        User p = users.get(partner(c, viewer));
        Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return obj("chatId", c.id, "branchId", c.branchId, "userId", p == null ? null : p.id,
                "imageUrl", p == null ? null : p.imageUrl, "username", p == null ? null : fullName(p),
                "firstName", p == null ? null : p.firstName, "lastName", p == null ? null : p.lastName,
                "unreadCount", unseen(c, viewer), "isMuted", c.mutedUntil.containsKey(viewer),
                "lastMessage", last == null ? null : messageJson(last));
    }

    JsonObject taskJson(Task t, String viewer) {
        JsonArray assignees = new JsonArray();
        for (String id : t.assigneeIds) {
            User u = users.get(id);
            if (u != null) assignees.add(userBrief(u));
        }
        User creator = users.get(t.creatorId);
        return obj("taskId", t.id, "branchId", t.branchId, "creatorId", t.creatorId,
                "creator", creator == null ? null : userJson(creator, t.branchId), "description", t.description,
                "status", t.status, "priority", t.priority, "isOverdue", overdue(t), "attachments", t.attachments,
                "assignees", assignees, "isSeen", viewer == null || t.seenBy.contains(viewer), "dueDate", t.dueDate,
                "workspaces", t.workspaceIds, "taskLocation", t.location,
                "canChange", viewer != null && (viewer.equals(t.creatorId) || isManager(t.branchId, viewer)));
    }

    JsonObject taskLocationInfoJson(Task t, String viewer) {
        User u = users.get(viewer);
        boolean checked = u != null && u.checkedInTaskId == t.id;
        return obj("branchId", t.branchId, "taskId", t.id, "isChecked", checked, "checked", checked,
                "taskLocation", t.location);
    }

    JsonObject requestJson(JoinRequest r) {
        User u = users.get(r.userId);
        Branch b = branches.get(r.branchId);
        String text;
        switch (r.status) {
            case REQ_CANCELLED: text = "Cancelled"; break;
            case REQ_ACCEPTED: text = "Accepted"; break;
            case REQ_DECLINED: case 6: text = "Declined"; break;
            default: text = "Pending";
        }
        return obj("joinRequestId", r.id, "branchId", r.branchId, "statusCode", r.status, "statusText", text,
                "createdDate", r.createdDate, "user", u == null ? null : userJson(u, null),
                "branch", b == null ? null : branchJson(b, null));
    }

    JsonObject inviteJson(Invite i) {
        JsonArray wr = new JsonArray();
        for (Map.Entry<Integer, Integer> e : i.workspaceRoles.entrySet())
            wr.add(obj("workspaceId", e.getKey(), "workspaceRoleId", e.getValue()));
        Branch b = branches.get(i.branchId);
        return obj("branchInviteId", i.id, "branchId", i.branchId, "branchName", b == null ? null : b.name,
                "email", i.email, "branchRoleId", i.branchRoleId, "isAccepted", i.accepted, "workspaceAndRoles", wr);
    }

    JsonObject badgesJson(int branchId, String viewer) {
        List<Integer> priv = new ArrayList<>(), ws = new ArrayList<>(), taskIds = new ArrayList<>(), reqs = new ArrayList<>();
        for (Chat c : chats.values()) {
            if (c.branchId != branchId || !canUseChat(c, viewer) || unseen(c, viewer) == 0) continue;
            if (c.type == CHAT_PRIVATE) {
                if (!c.hiddenFor.contains(viewer)) priv.add(c.id);
            } else ws.add(c.id);
        }
        for (Task t : tasks.values())
            if (t.branchId == branchId && !t.seenBy.contains(viewer) && taskAudience(t).contains(viewer)) taskIds.add(t.id);
        if (isManager(branchId, viewer))
            for (JoinRequest r : joinRequests.values())
                if (r.branchId == branchId && (r.status == REQ_PENDING || r.status == 3)) reqs.add(r.id);
        return obj("privateChatIds", priv, "workspaceChatIds", ws, "taskIds", taskIds, "joinRequestIds", reqs);
    }
}
