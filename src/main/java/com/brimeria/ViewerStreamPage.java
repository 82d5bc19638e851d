/*
 * Shows a live comment feed for a stream viewer over a socket.io connection. onCreate builds the
 * socket from PresenterStreamPage.socketURL, binds the comment ListView to an adapter over
 * streamBeanList and wires the send button. It then connects, joins a fixed room and subscribes to
 * incoming messages. Outgoing and incoming comments use the same room literal and type string.
 * onDestroy unsubscribes before disconnecting.
 */
package com.brimeria;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONObject;

public class ViewerStreamPage extends AppCompatActivity {
    private Socket socket;
    private SharedPreferences prefs;
    private ListView livecmt_list;
    private StreamAdapter streamAdapter;
    /**
     * Backing list for streamAdapter; rows are only appended in onNewMessage on the UI thread,
     * each followed by notifyDataSetChanged so the ListView picks up the new row.
     */
    private ArrayList<StreamBeanList> streamBeanList;
    private MultiAutoCompleteTextView multiAutoCompleteTextView;
    private TextView add_comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewerstream);
        try {
            // IO.socket only builds the client; no connection is opened until socket.connect()
            // near the end of onCreate.
            socket = IO.socket(PresenterStreamPage.socketURL);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Default SharedPreferences supply the sender's id, name and image; a missing key yields
        // an empty string rather than null.
        prefs = PreferenceManager.getDefaultSharedPreferences(ViewerStreamPage.this);
        livecmt_list = (ListView) findViewById(R.id.livecmt_list);
        multiAutoCompleteTextView = (MultiAutoCompleteTextView) findViewById(R.id.comment_text);
        add_comment = (TextView) findViewById(R.id.add_comment);
        streamBeanList = new ArrayList<>();
        // The adapter holds this same list instance, so adding to streamBeanList is what makes a
        // comment appear.
        streamAdapter = new StreamAdapter(ViewerStreamPage.this, streamBeanList);
        livecmt_list.setAdapter(streamAdapter);
        add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("type", "complimints");
                    json.put("userid", prefs.getString("user_id", ""));
                    json.put("username", prefs.getString("UserName", ""));
                    json.put("userimage", prefs.getString("user_image", ""));
                    // Kept equal to the literal passed to joinroom below; change both together.
                    json.put("roomid","12345");
                    json.put("message",""+multiAutoCompleteTextView.getText().toString());
                    // The text is copied into the JSON before the field is cleared, so clearing
                    // does not empty the sent message.
                    multiAutoCompleteTextView.getText().clear();
                    // Sent as a JSON string on the "message" event; any exception while building
                    // it is caught below and the comment is simply not sent.
                    socket.emit("message", json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        multiAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Connect, join the room, then subscribe; onNewMessage is the same instance later passed
        // to off in onDestroy.
        socket.connect();
        socket.emit("joinroom", "12345");
        socket.on("getmessage", onNewMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            // Removing the listener first stops late callbacks from touching the adapter of a
            // destroyed activity.
            socket.off("getmessage", onNewMessage);
            socket.disconnect();
        }
    }

    /**
     * Socket callbacks can arrive off the main thread, so all list and adapter work is posted
     * through runOnUiThread.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only the first argument is read; a payload that is not a JSONObject, or
                        // lacks any key read below, throws and is swallowed by the catch, dropping
                        // that message.
                        JSONObject msg = (JSONObject) args[0];
                        Log.e("socket_output","---->>"+msg.toString());

                        // Case-insensitive match on the type string; messages of any other type
                        // are ignored.
                        if (msg.getString("type").equalsIgnoreCase("complimints")) {
                            streamBeanList.add(new StreamBeanList(msg.getString("userid"),msg.getString("username"),msg.getString("userimage"),msg.getString("message")));
                            streamAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
}
