/*
 * Entry point for Firebase data messages. Each payload is first offered to the Twilio Voice SDK,
 * which handles call invites and cancellations. Anything Twilio rejects goes to a handler chosen
 * by MessageHandlerProvider. The values JSON is then parsed again to record update_type and
 * updated_branch_id in the default shared preferences for the rest of the app to read.
 */
package com.syrorio.behive.data.notification;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.syrorio.behive.App;
import com.syrorio.behive.data.notification.handler.MessageHandler;
import com.syrorio.behive.data.notification.handler.VoiceCallMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;

import java.util.HashMap;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "MessagingService";
    /**
     * Milliseconds, i.e. ten seconds, compared against the message's sent time.
     */
    private static final long MAX_DIFFERENCE = 10000;

    public MessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
            // Messages without a data map, such as notification-only messages, are ignored
            // completely.
            if (remoteMessage.getData().size() > 0) {

                // Twilio returns true when the data is one of its call messages and then calls the
                // listener. False means the payload belongs to the app.
                boolean valid = Voice.handleMessage(remoteMessage.getData(), new MessageListener() {
                    @Override
                    public void onCallInvite(CallInvite callInvite) {
                        // Drops call invites delivered late. For example, a message sent 12000 ms
                        // ago fails the 10000 ms check and no call is shown; one sent 3000 ms ago
                        // is handled.
                        if ((System.currentTimeMillis() - remoteMessage.getSentTime()) < MAX_DIFFERENCE) {
                            VoiceCallMessageHandler handler = new VoiceCallMessageHandler(getApplicationContext());
                            handler.handleCallInvite(callInvite);
                        }
                    }

                    @Override
                    public void onCancelledCallInvite(@NonNull CancelledCallInvite cancelledCallInvite) {
                        // Cancellations are handled whatever their age, so a stale invite's cancel
                        // still gets processed.
                        VoiceCallMessageHandler handler = new VoiceCallMessageHandler(getApplicationContext());
                        handler.handleVoiceCallCanceled(cancelledCallInvite);
                    }
                });

                if (!valid) {
                    // The handler runs first; the preference updates below happen after it
                    // returns.
                    MessageHandler handler = MessageHandlerProvider.getMessageHandler(getApplicationContext(), remoteMessage);
                    handler.processMessage(remoteMessage);
                    // Parsed again into a raw map. Gson reads untyped JSON numbers as Double and
                    // nested objects as LinkedTreeMap, hence the Double checks, the 5d-style
                    // literals and the casts below.
                    HashMap notificationObject = new Gson().fromJson(remoteMessage.getData().get("values"), HashMap.class);

                    // Same null case as in MessageHandlerProvider: no values entry means no
                    // preference updates.
                    if (notificationObject == null) return;

                    if (notificationObject.get("notificationType") instanceof Double) {
                        // Maps notificationType to update_type: 5 gives 2, 1 gives 1, and 2
                        // depends on data.status. Other types leave update_type unchanged.
                        if ((Double) notificationObject.get("notificationType") == 5d) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("update_type", 2);
                            editor.apply();
                        } else if ((Double) notificationObject.get("notificationType") == 1d) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("update_type", 1);
                            editor.apply();
                        } else if ((Double) notificationObject.get("notificationType") == 2d) {
                            // Requires data to be an object holding status. Status 5 gives
                            // update_type 3, status 4 gives 4, and any other status writes
                            // nothing.
                            if (((LinkedTreeMap) notificationObject.get("data")).get("status").equals(5d)) {
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("update_type", 3);
                                editor.apply();
                            } else if (((LinkedTreeMap) notificationObject.get("data")).get("status").equals(4d)) {
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("update_type", 4);
                                editor.apply();
                            }
                        }

                        //Store the updated branch ID
                        if (notificationObject.get("data") instanceof Double) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("updated_branch_id", ((Double) notificationObject.get("data")).intValue()).apply();
                        }

                        // When data is instead an object with a numeric branchId, that value is
                        // stored under the same key. The two checks never both match, because data
                        // cannot be a Double and a LinkedTreeMap at once.
                        if (notificationObject.get("data") instanceof LinkedTreeMap && ((LinkedTreeMap) notificationObject.get("data")).get("branchId") instanceof Double) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("updated_branch_id", ((Double) ((LinkedTreeMap) notificationObject.get("data")).get("branchId")).intValue()).apply();
                        }
                    }
                }
            }
    }
}
