/*
 * Shows a live comment feed driven by a Socket.IO connection. onCreate binds the list view to an
 * adapter backed by a list field, then connects, joins room "12345" and registers onNewMessage for
 * "getmessage" events. Each incoming payload whose type is "complimints" (any letter case) is
 * appended to that list on the UI thread, and the adapter is told to redraw. onDestroy detaches
 * the same listener and disconnects, reversing the setup.
 */
package com.brimeria;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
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

public class PresenterStreamPage extends AppCompatActivity {
    private ArrayList<StreamBeanList> streamBeanList;
    private TextView add_comment;
    private MultiAutoCompleteTextView multiAutoCompleteTextView;
    private ListView livecmt_list;
    private StreamAdapter streamAdapter;
    public static String socketURL = "http://stream-server.example";

    private SharedPreferences prefs;
    private Socket socket;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presenterstream);
        try {
            socket = IO.socket(socketURL);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        livecmt_list = (ListView) findViewById(R.id.livecmt_list);
        multiAutoCompleteTextView = (MultiAutoCompleteTextView) findViewById(R.id.comment_text);
        add_comment = (TextView) findViewById(R.id.add_comment);
        // The adapter holds this same list object, so appending to it in onNewMessage and then
        // calling notifyDataSetChanged is enough to refresh the view.
        streamBeanList = new ArrayList<>();
        streamAdapter = new StreamAdapter(PresenterStreamPage.this, streamBeanList);
        livecmt_list.setAdapter(streamAdapter);
        socket.connect();
        socket.emit("joinroom", "12345");
        socket.on("getmessage", onNewMessage);
    }

    @Override
    protected void onDestroy() {
        // off must receive the same listener object that was given to on, which is why
        // onNewMessage is kept in a field.
        socket.off("getmessage", onNewMessage);
        socket.disconnect();
        super.onDestroy();
    }

    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Socket.IO delivers events on its own thread, and Android views may only be changed
            // on the main thread, so the list update is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only the first event argument is read. A payload that is not a
                        // JSONObject, or one that lacks any of the keys read below, throws and is
                        // caught, so that message is dropped.
                        JSONObject data = (JSONObject) args[0];
                        Log.e("socket_output", "---->>" + data.toString());

                        // For example, a type of "Complimints" matches, but any other type is
                        // ignored.
                        if (data.getString("type").equalsIgnoreCase("complimints")) {
                            streamBeanList.add(new StreamBeanList(data.getString("userid"),
                                    data.getString("username"),
                                    data.getString("userimage"),
                                    data.getString("message")));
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
