// Part of the Intercom SDK stand-in: the screen Intercom.displayConversationsList() opens. It
// lists the user's conversations, which are always none since there is no Intercom service here.
package io.intercom.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ConversationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Conversations");
        String user = Intercom.client().getDisplayName();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(this);
        header.setText(user == null ? "Not signed in" : user);
        root.addView(header);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        TextView empty = new TextView(this);
        empty.setText("No conversations");
        root.addView(empty);
        list.setEmptyView(empty);
        root.addView(list);
        setContentView(root);
    }
}
