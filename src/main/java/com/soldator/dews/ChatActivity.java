/*
 * Runs one complaint's chat screen: it loads the complaint's message history over REST, then keeps
 * it live through a socket.io connection opened in onResume and closed in onPause. The complaint
 * arrives as a serializable intent extra, and its id goes into the socket event names, the REST
 * calls and every outgoing message. A typed reply is saved through REST and emitted on the socket
 * at once; a picked image is uploaded first and its returned path is then emitted as a message.
 * The data list backs the adapter, and each change to it is followed by notifyDataSetChanged on
 * the UI thread.
 */
package com.soldator.dews;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldator.dews.Adapter.ChatAdapter;
import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.models.ChatMessage;
import com.soldator.dews.models.ComplainModel;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.request.AddNewComplainMessageRequest;
import com.soldator.dews.restClient.response.AddNewComplainMessageResponse;
import com.soldator.dews.restClient.response.GetAllComplainMessageResponse;
import com.soldator.dews.restClient.response.UploadFileResponse;
import com.soldator.dews.restClient.response.WithdrawResponse;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = ChatActivity.class.getSimpleName();

    RecyclerView rcvChats;
    /**
     * Backs the adapter: holds the loaded history, locally sent messages and incoming admin
     * messages in arrival order.
     */
    ArrayList<ChatMessage> data;
    ChatAdapter adapter;
    EditText edChatBox;
    Button bt_reply;
    /**
     * Set in onCreate from the "chatModel" extra; each REST call, socket payload and event name in
     * this class reads its id.
     */
    ComplainModel complainModel;
    /**
     * Built by the instance initializer below when the activity object is constructed, so it
     * exists before onCreate registers listeners on it.
     */
    private Socket mSocket;

    {
        try {
            // The socket address is the stored base URL with port 3000 appended; a
            // URISyntaxException is only printed.
            mSocket = IO.socket(AppPrefrences.getBaseUrl() + ":3000");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private LinearLayoutManager ll_Manager;
    TextView tvWithdraw;
    LinearLayout ll_ChatBox;
    Button bt_upload;

    @Override
    protected void onResume() {
        // Connecting here and disconnecting in onPause ties the live connection to the visible
        // screen; the listeners added in onCreate are not removed by either step.
        mSocket.connect();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mSocket.disconnect();
        super.onPause();
    }

    /**
     * Emits the message on the "chatmessageclient" event and appends it to the list at once, so
     * the sender sees it without waiting for an echo. The random UUID becomes the messageId that
     * onNewMessageClient later matches to update this entry's read flag. Used for typed replies
     * and for the path returned by an image upload; a JSONException is thrown to the caller.
     */
    public void sendMessage(String msg) throws JSONException {

        JSONObject object = new JSONObject();
        object.put("complainId", complainModel.getComplainId());
        object.put("message", msg);
        object.put("status", 0);
        object.put("userId", AppPrefrences.getUserId());
        object.put("messageId", UUID.randomUUID());
        mSocket.emit("chatmessageclient", object);
        // Values are read back from the JSON object, so the UUID and ids enter ChatMessage as
        // strings; the type argument is 2 here, where the admin listener passes 0.
        data.add(new ChatMessage(object.getString("message"), 2, object.getString("userId"), object.getString("messageId"), object.getString("complainId")));
        adapter.notifyDataSetChanged();
        ll_Manager.smoothScrollToPosition(rcvChats, null, adapter.getItemCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        data = new ArrayList<ChatMessage>();
        adapter = new ChatAdapter(data);
        rcvChats = (RecyclerView) findViewById(R.id.rcv_chat);
        edChatBox = (EditText) findViewById(R.id.ed_chatBox);
        bt_reply = (Button) findViewById(R.id.bt_reply);
        bt_reply.setOnClickListener(this);
        ll_Manager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom of the screen.
        ll_Manager.setStackFromEnd(true);
        ll_ChatBox = (LinearLayout) findViewById(R.id.ll_chatbox);
        tvWithdraw = (TextView) findViewById(R.id.tv_logout);
        tvWithdraw.setOnClickListener(this);
        rcvChats.setLayoutManager(ll_Manager);
        rcvChats.setAdapter(adapter);
        bt_upload = (Button) findViewById(R.id.bt_upload);
        bt_upload.setOnClickListener(this);
        // The activity requires this extra; it is read before the status check, the history fetch
        // and the listener registration, which all use it.
        complainModel = (ComplainModel) getIntent().getSerializableExtra("chatModel");
        // Status 2 or 4 hides both the reply box and the withdraw view, so such complaints can
        // only be read here; any other status shows them.
        if (complainModel.getStatus() == 2 || complainModel.getStatus() == 4) {
            ll_ChatBox.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);

        } else {
            ll_ChatBox.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.VISIBLE);
            tvWithdraw.setText("WD");

        }
        // Asks for read-storage access up front because getPath later reads image rows from the
        // media store.
        isReadStoragePermissionGranted();
        fetchChatMessages(complainModel);
        // Event names carry the complaint id, e.g. id 17 gives "chatmessage-admin17", so this
        // screen only hears its own complaint's traffic.
        mSocket.on("chatmessage-admin" + complainModel.getComplainId(), onNewMessageAdmin);
        mSocket.on("chatmessage-client" + complainModel.getComplainId(), onNewMessageClient);


    }

    /**
     * Returns true only when the permission is already held or the API level is below 23;
     * otherwise it starts the request with code 3 and returns false, since the user's answer
     * arrives later.
     */
    public boolean isReadStoragePermissionGranted() {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted1");
                granted = true;
            } else {

                Log.v(TAG, "Permission is revoked1");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);

            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted1");
            granted = true;
        }
        return granted;


    }

    /**
     * Shows the progress dialog and loads the history for the complaint. On status 1 it appends
     * all messages and emits a read-status change; a non-1 status, an HTTP error or a network
     * failure shows a toast and closes the screen, so the chat is not left open without its
     * history.
     */
    private void fetchChatMessages(ComplainModel complainModel) {
        Dialogutils.showProgressDialog(this);
        Call<GetAllComplainMessageResponse> call = RestClient.get().getAllComplainResponse(complainModel.getComplainId());
        call.enqueue(new retrofit2.Callback<GetAllComplainMessageResponse>() {
            @Override
            public void onResponse(Call<GetAllComplainMessageResponse> call, Response<GetAllComplainMessageResponse> response) {
                GetAllComplainMessageResponse res = response.body();
                Dialogutils.hideProgressDialog(ChatActivity.this);
                if (response.isSuccessful()) {

                    if (res.getStatus() == 1) {
                        data.addAll(res.getData());
                        changeMessageReadStatus();
                        adapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(ChatActivity.this, "Error Occured " + res.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(ChatActivity.this, "Error Occured Try Again", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<GetAllComplainMessageResponse> call, Throwable t) {
                Toast.makeText(ChatActivity.this, "Error Occured Try Again", Toast.LENGTH_SHORT).show();
                Dialogutils.hideProgressDialog(ChatActivity.this);
                finish();
            }
        });

    }

    /**
     * Emits "changeReadStatus" with this complaint id and the literal userId "admin"; it runs
     * after the history loads and after each incoming admin message. A JSONException is only
     * printed.
     */
    private void changeMessageReadStatus() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("complainId", complainModel.getComplainId());
            jsonObject.put("userId", "admin");
            mSocket.emit("changeReadStatus", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles messages pushed on this complaint's admin event. Socket callbacks run off the UI
     * thread, so the list and adapter are touched only inside runOnUiThread. The payload is
     * args[0] as a JSONObject; a missing key throws JSONException, which is printed and the
     * message is dropped.
     */
    private Emitter.Listener onNewMessageAdmin = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject obj = (JSONObject) args[0];
                    try {
                        data.add(new ChatMessage(obj.getString("message"), 0, obj.getString("userId"), obj.getString("messageId"), obj.getString("complainId")));
                        adapter.notifyDataSetChanged();
                        ll_Manager.smoothScrollToPosition(rcvChats, null, adapter.getItemCount());
                        changeMessageReadStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    };

    /**
     * Handles this complaint's client event by finding each listed message whose messageId matches
     * the payload's, ignoring case, and setting its read flag to 0 before refreshing. Messages
     * with no match are left as they are.
     */
    private Emitter.Listener onNewMessageClient = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject obj = (JSONObject) args[0];
                    try {
                        for (ChatMessage message : data) {
                            if (obj.getString("messageId").equalsIgnoreCase(message.getMessageId())) {
                                message.setIsRead(0);
                                adapter.notifyDataSetChanged();
                                ll_Manager.smoothScrollToPosition(rcvChats, null, adapter.getItemCount());

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    };

    private Emitter.Listener onChatMessageChanged = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });

        }
    };

    /**
     * Dispatches by comparing the clicked view to each field by identity; any other view does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == bt_reply) {
            executeChatMessage();
        } else if (view == tvWithdraw) {
            withdrawComplain();

        } else if (view == bt_upload) {
            uploadDoc();
        }
    }

    /**
     * Opens a picker for any image type; request code 2131 is what onActivityResult checks to
     * route the result to the upload.
     */
    private void uploadDoc() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 2131);
    }

    /**
     * Asks the server to withdraw this complaint. Only a non-null body with a true status leads to
     * the dashboard and closes this screen; a false status, an empty body or a failure keeps the
     * chat open with a toast.
     */
    private void withdrawComplain() {
        Call<WithdrawResponse> withdrawResponseCall = RestClient.get().withDrawnComplain(complainModel.getComplainId());

        Dialogutils.showProgressDialog(this);
        withdrawResponseCall.enqueue(new retrofit2.Callback<WithdrawResponse>() {
            @Override
            public void onResponse(Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                Dialogutils.hideProgressDialog(ChatActivity.this);
                WithdrawResponse res = response.body();
                if (res != null && res.isStatus()) {
                    Toast.makeText(ChatActivity.this, "Withdrawn This Complain", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ChatActivity.this, ComplainDashboardActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(ChatActivity.this, "Sorry Try Again Later Exception Occured", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WithdrawResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(ChatActivity.this);
                Toast.makeText(ChatActivity.this, "Sorry Failed To Process Your Request" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Hides the keyboard only when some view has focus, since the window token comes from that
     * view.
     */
    private void hideSoftInput() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reads and clears the box and hides the keyboard before checking, so even an empty submit
     * clears it and shows a toast. A non-empty message goes out twice: saved through REST by
     * updateChatMessage and emitted on the socket by sendMessage, which also shows it locally.
     */
    private void executeChatMessage() {
        String msg = edChatBox.getText().toString();
        edChatBox.setText("");
        hideSoftInput();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(this, "Please specify some message", Toast.LENGTH_SHORT).show();
        } else {
            updateChatMessage(msg);
            try {
                sendMessage(msg);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Some Error Occured", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The chat stays open after a save, so the user can keep chatting. A server status other than 1
     * shows the server's message.
     */
    private void updateChatMessage(String msg) {
        Call<AddNewComplainMessageResponse> call = RestClient.get().addNewComplainMessage(new AddNewComplainMessageRequest(msg, complainModel.getComplainId(), AppPrefrences.getUserId()));
        Dialogutils.showProgressDialog(this);
        call.enqueue(new retrofit2.Callback<AddNewComplainMessageResponse>() {
            @Override
            public void onResponse(Call<AddNewComplainMessageResponse> call, Response<AddNewComplainMessageResponse> response) {
                Dialogutils.hideProgressDialog(ChatActivity.this);
                AddNewComplainMessageResponse res = response.body();
                if (response.isSuccessful()) {

                    if (res.getStatus() == 1) {
                        Toast.makeText(ChatActivity.this, "Message Send Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChatActivity.this, "Error " + res.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ChatActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<AddNewComplainMessageResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(ChatActivity.this);
                Toast.makeText(ChatActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves data null and is skipped by this check. Any failure in the path
        // lookup or the upload is printed and shown as a toast.
        if (requestCode == 2131 && resultCode == RESULT_OK) {
            try {
                initiateUPLOAD(getPath(data.getData()));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Some Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns a picked content URI into a file path with two queries. The first reads column 0 of
     * the picked row and keeps the text after its last colon, e.g. "x:42" gives "42", while a
     * value with no colon is kept whole since lastIndexOf returns -1. The second looks up the
     * media-store image row with that _ID and returns its DATA column. Each cursor is closed in a
     * finally block even when a read throws.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String document_id;
        try {
            cursor.moveToFirst();
            document_id = cursor.getString(0);
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        } finally {
            cursor.close();
        }

        cursor = getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        String path;
        try {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }

        return path;
    }

    /**
     * Uploads the file at the given path as a multipart form with part "file" named image.jpg of
     * type image/jpeg, plus text parts for the extension "jpg", the complaint id and the user id.
     * When the server reports success, the returned file path goes out through sendMessage,
     * reaching the socket and the list but not updateChatMessage. Any other outcome shows a toast;
     * a JSONException from sendMessage is only printed.
     */
    private void initiateUPLOAD(String dataString) throws Exception {

        File attachment = new File(dataString);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), attachment));
        RequestBody ext = RequestBody.create(MediaType.parse("text/plain"), "jpg");
        RequestBody complainId = RequestBody.create(MediaType.parse("text/plain"), complainModel.getComplainId());
        RequestBody adminId = RequestBody.create(MediaType.parse("text/plain"), AppPrefrences.getUserId());
        Call<UploadFileResponse> call = RestClient.get().uploadFile(filePart, ext, complainId, adminId);
        call.enqueue(new retrofit2.Callback<UploadFileResponse>() {
            @Override
            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                if (response.isSuccessful()) {
                    UploadFileResponse uploadFileResponse = response.body();
                    try {
                        if (uploadFileResponse != null && uploadFileResponse.isIsSuccessfull()) {
                            sendMessage(uploadFileResponse.getFilepath());
                        } else {
                            Toast.makeText(ChatActivity.this, "Error Occured try again latter1", Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                } else {
                    Toast.makeText(ChatActivity.this, "Error Occured try again latter", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                Toast.makeText(ChatActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
