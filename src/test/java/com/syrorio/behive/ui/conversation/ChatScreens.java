package com.syrorio.behive.ui.conversation;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.common.signalr.Peer;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.conversation.chat.ChatFragment;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the chat job tests: a signed-in user with a second member in the hive, and the chat screen's parts. */
final class ChatScreens {

    private ChatScreens() {
    }

    /** The signed-in user's session {access, refresh, userId, branchId}, and a peer in the same hive. */
    static Object[] pair(String prefix) {
        String name = prefix + System.nanoTime();
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        Peer peer = Peer.create("peer" + System.nanoTime()).joinHiveOf(me[0], Integer.parseInt(me[3]));
        AppDriver.storeSession(me);
        return new Object[]{me, peer};
    }

    /** Lets time pass on the app's clock (taps closer than 600 ms apart count as one double tap). */
    static void pass(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static ChatFragment chat(Activity activity) {
        for (Fragment f : ((ChatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) return (ChatFragment) f;
        }
        return null;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.messagesList);
    }

    /** The messages the chat list holds, newest first (date headers left out). */
    static List<Message> messages(Activity activity) {
        RecyclerView list = list(activity);
        List<Message> out = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return out;
        try {
            java.lang.reflect.Field items = list.getAdapter().getClass().getDeclaredField("items");
            items.setAccessible(true);
            for (Object o : (List<?>) items.get(list.getAdapter())) if (o instanceof Message) out.add((Message) o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    static int count(Activity activity, String text) {
        int n = 0;
        for (Message m : messages(activity)) if (text.equals(m.getContent())) n++;
        return n;
    }

    /** Types the text and taps the send button as a user would. */
    static void type(Activity activity, String text) {
        EditText input = activity.findViewById(R.id.text_input);
        input.setText(text);
        tap(activity.findViewById(R.id.fab));
    }

    static void tap(View v) {
        pass(700);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The row of a list showing the text, after laying the list out (null when none does). */
    static View rowOf(RecyclerView list, String text) {
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (holds(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The row view showing the message, laid out by the list (null while it is off screen). */
    static View row(Activity activity, String content) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView text = child.findViewById(R.id.messageText);
            if (text != null && content.equals(text.getText().toString())) return child;
        }
        return null;
    }
}
