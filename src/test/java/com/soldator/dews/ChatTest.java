package com.soldator.dews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.models.ComplainModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 18 to 20: a complaint's chat, withdrawing it and attaching an image. */
public class ChatTest extends AppTest {
    /**
     * One message from user 10001. Every chat opened through openChat therefore starts with
     * exactly one row, which is why a live or uploaded message is expected at position 1.
     */
    private static final String HISTORY =
            "{\"status\":1,\"data\":[{\"message\":\"Salary is late\",\"isRead\":0,\"userid\":\"10001\",\"messageId\":\"m1\"}]}";

    /** The chat socket's far end on 127.0.0.1:3000: engine.io 3 long-polling, one client. */
    private final MockWebServer socket = new MockWebServer();
    /**
     * Packets waiting to be delivered to the app. The dispatcher takes at most one per poll, so
     * each queued string arrives as its own poll response.
     */
    private final BlockingQueue<String> toApp = new LinkedBlockingQueue<>();
    /**
     * Raw POST bodies the app sent on the socket. The list is copy-on-write because the server's
     * dispatcher thread appends while the test thread streams over it in awaitOnSocket.
     */
    private final List<String> fromApp = new CopyOnWriteArrayList<>();
    /**
     * The chat currently open, kept so that a later openChat or stopSocket can pause it. It stays
     * null when a test built no chat.
     */
    private ActivityController<ChatActivity> chat;

    /**
     * Prefixes a packet with its character length and a colon, as engine.io 3 polling payloads
     * require; frame("40") gives "2:40".
     */
    private static String frame(String packet) {
        return packet.length() + ":" + packet;
    }

    @Before
    public void startSocket() throws Exception {
        socket.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // POSTs are the app writing to the socket: each body is recorded and acknowledged
                // with "ok".
                if (request.getMethod().equals("POST")) {
                    fromApp.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("ok");
                }
                // A GET without a sid is the handshake. It gets the open packet followed by "40",
                // the connect to the default namespace, in one payload. The empty upgrades list
                // keeps the client on polling, and the long ping values keep pings out of a test.
                if (!request.getPath().contains("sid=")) {
                    return new MockResponse().setBody(frame("0{\"sid\":\"s\",\"upgrades\":[],\"pingInterval\":60000,"
                            + "\"pingTimeout\":60000}") + frame("40"));
                }
                // Later polls wait up to 200 ms for a queued packet. When none arrives they answer
                // "6", a noop, so the client polls again without receiving anything.
                String packet = toApp.poll(200, TimeUnit.MILLISECONDS);
                return new MockResponse().setBody(frame(packet == null ? "6" : packet));
            }
        });
        socket.start(InetAddress.getByName("127.0.0.1"), 3000);
        // Matches the userid in HISTORY and the userId the tests expect in the messages the app
        // sends.
        AppPrefrences.setUserId("10001");
    }

    @After
    public void stopSocket() throws Exception {
        // The open chat is paused before the server stops.
        if (chat != null) {
            chat.pause();
        }
        socket.shutdown();
    }

    /** Opens the chat of complaint 7 as ComplainsListActivity does, and lets it load HISTORY. */
    private ChatActivity openChat(int status) throws Exception {
        // Pauses a chat opened earlier in the same test, as the loop in
        // closedAndWithdrawnComplaintsAreReadOnly does.
        if (chat != null) {
            chat.pause();
        }
        ComplainModel model = new Gson().fromJson("{\"complainId\":\"7\",\"subject\":\"Pay\",\"status\":" + status + "}", ComplainModel.class);
        // Queued before setup, because building the activity sends the history request that takes
        // this reply.
        reply(HISTORY);
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatModel", model)).setup();
        assertEquals("/soldator/getComplainMessage?complainId=7", answered().getPath());
        return chat.get();
    }

    /**
     * Text of tv_first in the chat list row at the given position.
     */
    private static String shown(ChatActivity c, int position) {
        return text(row((RecyclerView) c.findViewById(R.id.rcv_chat), position), R.id.tv_first);
    }

    /**
     * Passes only when one single recorded POST contains every part; parts spread over different
     * posts do not match.
     */
    private void awaitOnSocket(String... parts) throws InterruptedException {
        await(() -> fromApp.stream().anyMatch(p -> {
            for (String part : parts) {
                if (!p.contains(part)) return false;
            }
            return true;
        }));
    }

    @Test
    public void theChatShowsItsHistoryLiveOfficeMessagesAndSendsReplies() throws Exception {
        ChatActivity c = openChat(0);
        assertEquals("Salary is late", shown(c, 0));
        // Opening the chat must make the app emit changeReadStatus for complaint 7 on the socket.
        awaitOnSocket("[\"changeReadStatus\",{\"complainId\":\"7\",\"userId\":\"admin\"}]");

        // "42" marks a socket.io event packet, and the event name carries the complaint id. It is
        // delivered on the next poll.
        toApp.add("42[\"chatmessage-admin7\",{\"complainId\":\"7\",\"message\":\"Looking into it\",\"userId\":\"admin\",\"messageId\":\"m2\"}]");
        RecyclerView rows = c.findViewById(R.id.rcv_chat);
        // The second row appears only after a later poll hands the packet over, so the test waits
        // rather than asserting at once.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Looking into it", shown(c, 1));

        type(c, R.id.ed_chatBox, "Thanks");
        reply("{\"status\":1}");
        click(c, R.id.bt_reply);
        RecordedRequest sent = answered();
        assertEquals("/soldator/addNewComplainMessage", sent.getPath());
        // The body is compared as a string, so the field order counts as well as the values.
        assertEquals("{\"message\":\"Thanks\",\"complainId\":\"7\",\"userId\":\"10001\"}", sent.getBody().readUtf8());
        assertEquals("Message Send Successfully", toast());
        assertFalse(c.isFinishing());
        // The expected text stops after userId, so fields the event carries after it are not
        // checked.
        awaitOnSocket("[\"chatmessageclient\",{\"complainId\":\"7\",\"message\":\"Thanks\",\"status\":0,\"userId\":\"10001\"");
    }

    @Test
    public void withdrawClosesTheComplaintAndOpensTheDashboard() throws Exception {
        ChatActivity c = openChat(0);
        // An open complaint (status 0) shows the chat box, and tv_logout carries the label "WD"
        // for withdrawing.
        assertTrue(c.findViewById(R.id.ll_chatbox).isShown());
        assertEquals("WD", text(c.findViewById(R.id.tv_logout), R.id.tv_logout));
        // This endpoint answers with a boolean status, unlike the numeric status of the message
        // calls.
        reply("{\"status\":true}");
        click(c, R.id.tv_logout);
        assertEquals("/soldator/closeComplainMob?complainId=7", answered().getPath());
        started(c, ComplainDashboardActivity.class);
        assertTrue(c.isFinishing());
    }

    /** The gallery and MediaStore: the picked image is "image:42", and image 42 is {@code path}. */
    public static class Images extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test sets it before
         * registering the provider.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            boolean media = uri.getAuthority().equals("media");
            // Only a media query whose first selection argument is "42" gets the temp file's path.
            // Any other query, such as the gallery's, answers "image:42".
            cursor.addRow(new Object[]{media && args[0].equals("42") ? path : "image:42"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        /**
         * The picking path only queries, so the type lookup and the write methods return empty
         * results.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedImageIsUploadedAndItsPathSentAsAMessage() throws Exception {
        // A temp file with known text, so the multipart body can be checked for it.
        File image = File.createTempFile("picked", ".jpg");
        try (FileWriter out = new FileWriter(image)) {
            out.write("JPEG-BYTES");
        }
        Images.path = image.getPath();
        // The same provider class is registered under both authorities, and its query tells them
        // apart.
        Robolectric.setupContentProvider(Images.class, "gallery");
        Robolectric.setupContentProvider(Images.class, "media");
        ChatActivity c = openChat(0);
        click(c, R.id.bt_upload);
        // The upload button is expected to start an ACTION_GET_CONTENT pick. Robolectric records
        // that intent instead of launching it.
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The upload reply must be queued before the result is delivered, because the result
        // triggers the upload.
        reply("{\"isSuccessfull\":true,\"filepath\":\"uploads/42.jpg\"}");
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/image/42")));
        // Waits up to five seconds for the upload on the REST server.
        RecordedRequest upload = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/soldator/uploadImageFile", upload.getPath());
        String body = upload.getBody().readUtf8();
        assertTrue(body.contains("filename=\"image.jpg\"") && body.contains("JPEG-BYTES"));
        // The multipart form must carry complainId and adminId, and the user id 10001.
        assertTrue(body.contains("name=\"complainId\"") && body.contains("name=\"adminId\"") && body.contains("10001"));

        RecyclerView rows = c.findViewById(R.id.rcv_chat);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // The filepath from the upload reply becomes the new row's text.
        assertEquals("uploads/42.jpg", shown(c, 1));
        // In the socket JSON the slash is written as "\/", so the expected part includes that
        // backslash. Event name and message are matched as separate parts, so their order does not
        // matter.
        awaitOnSocket("\"chatmessageclient\"", "\"message\":\"uploads\\/42.jpg\"");
    }

    @Test
    public void closedAndWithdrawnComplaintsAreReadOnly() throws Exception {
        // Status 2 (closed) and status 4 (withdrawn) must both hide the chat box and the withdraw
        // control.
        for (int status : new int[]{2, 4}) {
            ChatActivity c = openChat(status);
            assertFalse(c.findViewById(R.id.ll_chatbox).isShown());
            assertFalse(c.findViewById(R.id.tv_logout).isShown());
        }
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        ChatActivity c = openChat(0);
        click(c, R.id.bt_reply);
        assertEquals("Please specify some message", toast());
        // The one request is the history load, so the empty reply sent nothing.
        assertEquals(1, server.getRequestCount());
        assertFalse(c.isFinishing());
    }

    @Test
    public void aHistoryThatFailsClosesTheChat() throws Exception {
        // Queued before the activity is built, because setup sends the history request.
        reply("{\"status\":0,\"message\":\"no such complaint\"}");
        ComplainModel model = new Gson().fromJson("{\"complainId\":\"8\",\"status\":0}", ComplainModel.class);
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatModel", model)).setup();
        answered();
        // The toast joins a fixed prefix with the server's message.
        assertEquals("Error Occured no such complaint", toast());
        assertTrue(chat.get().isFinishing());
    }

    @Test
    public void replyAndWithdrawErrorsKeepTheChatOpen() throws Exception {
        ChatActivity c = openChat(0);
        type(c, R.id.ed_chatBox, "Thanks");
        reply("{\"status\":0,\"message\":\"complaint closed\"}");
        click(c, R.id.bt_reply);
        answered();
        assertEquals("Error complaint closed", toast());

        // A false status and an HTTP 500 on withdraw both lead to the same toast, and the chat
        // stays open.
        reply("{\"status\":false}");
        click(c, R.id.tv_logout);
        answered();
        assertEquals("Sorry Try Again Later Exception Occured", toast());
        server.enqueue(new MockResponse().setResponseCode(500));
        click(c, R.id.tv_logout);
        answered();
        assertEquals("Sorry Try Again Later Exception Occured", toast());
        assertFalse(c.isFinishing());
    }
}
