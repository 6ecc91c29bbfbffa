/*
 * Runs the crew messaging screen. A passenger types a short message, it goes to the crew through
 * the paired seat's CrewMessagingV1 service, and each send appears as two chat rows: the passenger
 * text and a sent-to-crew confirmation. On create, the activity wires its chrome, announcement and
 * connectivity delegates, asks the service for length and count limits, and binds a reversed
 * RecyclerView to the stored messages. Every resume pings the network; when paired, it loads past
 * messages into an empty list, and otherwise it shows a blocking dialog that leads back or to
 * pairing. The adapter's row count drives both the history check and the rule that hides the input
 * once the message threshold is reached.
 */
package aero.panasonic.companion.view.concierge;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.CrewConciergeScreenIntentDefinition;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.message.Message;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegate;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.MessageDialogFragment;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.seatpairing.CrewMessagingV1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the view fields and the adapter, and the adapter's row count doubles as
 * the count of messages sent.
 */
public class ConciergeActivityV1 extends BaseActivity {

    /**
     * Extra keys written by createIntent; they carry the title, top-level flag and analytics name
     * from the screen definition.
     */
    public static final String EXTRA_TITLE = "extra:title";
    public static final String EXTRA_TOP_LEVEL = "extra:top_level";
    public static final String EXTRA_ANALYTICS_NAME = "extra:analytics_name";
    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;
    @Inject
    public NetworkDao networkDao;


    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;


    @SuppressWarnings("unused")
    @Inject
    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    @Inject
    public MessageDao messageDao;
    @Inject
    public PairingManager pairingManager;
    @Inject
    public PairingAvailabilityProvider pairingAvailabilityProvider;
    private List<Message> msgs;
    private ConciergeMock mock;
    private RecyclerView recyclerView;
    private EditText msg;
    private Button send;
    private ConciergeMsgAdapter adapter;
    private TextView charCount;
    private TextView messageLimitReached ;
    private LinearLayout inputContainer;
    private CrewMessagingV1 crewMessaging;
    /**
     * Upper bound on message length in characters. It is 160 until the limits callback replaces it
     * with max_message_size, and it is shown as the denominator of the character counter.
     */
    private int maimumCharacterLen = 160;
    /**
     * Number of sent messages after which input is hidden. It starts at 3 and becomes
     * max_messages_limit, or 15 when the service reply lacks that key.
     */
    private int messageThreshold = 3;
    private TextView header;

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Injection fills the @Inject fields, so it must come before every use of the factories
        // and DAOs below.
        ContainerManager.getInstance().getComponent().inject(this);

        AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
        announcementDelegate.getGoBackOnUnpair();

        ChromeDelegate chromeDelegate =chromeDelegateFactory.create(this);
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_concierge_v1);
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));

        ConnectivityDelegate connectivityDelegate = connectivityDelegateFactory.create(this);

        mock = new ConciergeMock(5);

        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate);

        header = findViewById(R.id.concierge_subheader);
        recyclerView = findViewById(R.id.recyclerView);
        msg = findViewById(R.id.msg);
        charCount = findViewById(R.id.char_count);
        send = findViewById(R.id.send);
        messageLimitReached = findViewById(R.id.messageLimitReached);
        inputContainer = findViewById(R.id.conciergeInputContainer);

        // crewMessaging is taken from the current pairing once, here; every later limit, history
        // and send request goes through this instance.
        crewMessaging = pairingManager.getPairing().getCrewMessaging();

        // The reply may arrive after the default filter below is installed; when it does, it
        // replaces that filter and the threshold. On error nothing changes, so the defaults of 160
        // characters and 3 messages stay.
        crewMessaging.getMessageLimits(new CrewMessagingV1.CrewMessagingListener() {
            @Override
            public void onDataReceived(JSONObject data) {
                Log.d("Morgan", "character limit is " + data.toString());
                // optInt falls back to 160 and 15 when a key is missing. For example, a reply of
                // {"max_message_size":200} gives a 200 character limit and a 15 message threshold.
                maimumCharacterLen = data.optInt("max_message_size",160);
                messageThreshold = data.optInt("max_messages_limit",15);
                msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maimumCharacterLen)});

                Log.d("Morgan", "character limit is " + maimumCharacterLen +" "+messageThreshold);

            }

            @Override
            public void onError(CrewMessagingV1.Error error) {

            }
        });

        // The length filter captures the limit when it is built. The limits callback rebuilds it
        // with the new maimumCharacterLen, so it matches the counter, which reads the field on
        // every edit.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maimumCharacterLen);
        msg.setFilters(filterArray);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label reads sending until the listener in send resets it on success or
                // failure.
                send.setText(R.string.pacm_sending_message);
                send();
            }
        });
        // reverseLayout is true, so position 0 sits at the bottom and rows inserted at 0 appear at
        // the bottom of the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        adapter = new ConciergeMsgAdapter(this, (messageDao.getMessages()));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows typed length over the current limit, e.g. 42/160. An empty
                // field disables send, so the button cannot submit a blank message.
                charCount.setText(s.toString().length() + "/" + maimumCharacterLen);
                if (TextUtils.isEmpty(s)) {
                    send.setEnabled(false);
                } else {
                    send.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Both rows are inserted at position 0. The user text goes in first and the confirmation then
     * takes position 0, pushing the user text to 1, so with the reversed layout the confirmation
     * shows beneath it. Both rows share the given timestamp, and the list then scrolls to the
     * newest row.
     */
    public void addMessage(String message, String timestamp) {
        adapter.add(new Message(message, timestamp, Message.Type.User), 0);
       adapter.add(new Message(getBaseContext().getResources().getString(R.string.pacm_message_sent_to_crew), timestamp, Message.Type.Concierge), 0);
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Pings seatback and continue to set up if network is available
     */
    private final void checkSeatbackConnectionAndRestoreState() {
        // The ping result picks the path. No connection shows the plane Wi-Fi dialog, connected
        // but unpaired shows the pairing dialog, and connected and paired requests the history.
        this.networkDao.ping((isConnected) -> {
            if (isConnected) {
                if(pairingManager.isPaired()) {
                    crewMessaging.getMessageHistory(new CrewMessagingV1.CrewMessagingListener() {
                        @Override
                        public void onDataReceived(JSONObject data) {
                            Log.d("Morgan", "message history is " + data.toString());
                            // History is applied only while the list is empty. Because this runs
                            // on every resume, the check stops a return to the screen from adding
                            // the same exchanges again.
                            if (adapter.getItemCount() <= 0) {
                                restorePreviousMessages(data);
                                checkIfMessageLimitReached();
                            }
                        }

                        @Override
                        public void onError(CrewMessagingV1.Error error) {

                        }
                    });
                    // This runs right after the request is issued, before history arrives, so it
                    // judges only rows already in the adapter; the history callback repeats the
                    // check after filling the list.
                    checkIfMessageLimitReached();
                }else {
                    showSeatbackPairingRequiredDialog();
                }
            } else {
                showConnectionToPlaneRequiredDialog();
            }
        });
    }

    /**
     * Each entry in the data array becomes a user row plus a confirmation through addMessage, in
     * array order, so the last entry ends nearest position 0 at the bottom. A missing data array
     * or a malformed entry raises JSONException, which stops the loop; rows already added stay.
     */
    private void restorePreviousMessages(JSONObject data) {

        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        try {
            Log.d("Morgan", "message history is 1");
            JSONArray messageArray = data.getJSONArray("data");
            Log.d("Morgan", "message history is"+ messageArray.length());
            for (int i = 0; i < messageArray.length(); i++) {
                JSONObject obj = messageArray.getJSONObject(i);
                Log.d("Morgan", "message history is 1" + obj);


                addMessage(obj.getString("message"), obj.getString("timestamp"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays error that notifies user we need connection to plane.
     */
    private final void showConnectionToPlaneRequiredDialog() {
        // The dialog cannot be cancelled, so the only way out is OK, which also leaves the screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.pacm_connect_to_plane_wifi)
                .setMessage(R.string.pacm_connect_to_plane_wifi_info)
                .setNegativeButton(R.string.pacm_ok, (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Rechecking on every resume means that returning from SeatbackPairActivity after pairing
        // reruns the connection check and loads history.
        checkSeatbackConnectionAndRestoreState();
    }

    public void showSeatbackPairingRequiredDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // The flag starts true. The branch below reads whatever value the callback has stored by
        // the time isPairingAvailable returns.
        AtomicBoolean pairingAvailable = new AtomicBoolean(true);
        pairingAvailabilityProvider.isPairingAvailable(res -> {
            pairingAvailable.set(res);
            return null;
        });

        // When pairing is possible, the user can go to pairing or cancel and leave; otherwise the
        // single button leaves the screen.
        if (pairingAvailable.get()) {
            ConciergeActivityV1 context = this;
            alertDialog.setTitle(R.string.pacm_seatback_only_dialog_title)
                    .setMessage(R.string.pacm_concierge_pair_with_seatback_msg)
                    .setPositiveButton(R.string.pacm_pair, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            context.startActivity(new Intent(context, SeatbackPairActivity.class));
                        }
                    })
                    .setNegativeButton(R.string.pacm_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                           onBackPressed();
                        }
                    }).show();
        } else {
            alertDialog.setTitle(R.string.pacm_seatback_only_dialog_title)
                    .setMessage(R.string.pacm_pairing_notavailable_dialog_msg)
                    .setPositiveButton(R.string.pacm_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    }).show();
        }
    }

    /**
     * Shown from the send error callback, after the text has been put back into the field.
     */
    private void showSendMsgFailed() {

        final MessageDialogFragment dlgf =
                MessageDialogFragment.newInstance(R.string.pacm_concierge_send_failed,
                        R.string.pacm_concierge_send_failed_description,
                        R.string.pacm_close);

        dlgf.show(getSupportFragmentManager(), "send error");
    }

    private void checkIfMessageLimitReached () {
        // Each sent message occupies two rows (the user text plus the crew confirmation), so rows
        // divided by two gives messages sent. The input is hidden once that count reaches the
        // threshold or goes beyond it, as restored history may already do.
        if ((adapter.getItemCount() / 2) >= messageThreshold) {
            // The keyboard is closed only when some view holds focus, because hiding it needs that
            // view's window token.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            messageLimitReached.setVisibility(View.VISIBLE);
            inputContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the field's text. On success the exchange is added locally and the limit is rechecked;
     * on error the text is put back and a failure dialog is shown. In both cases the button label
     * returns to send.
     */
    private void send() {
        final String message = msg.getText().toString();
        // Clearing the field fires onTextChanged, which disables the send button until new text is
        // typed. The text is put back if sending fails.
        msg.getText().clear();

        if (!TextUtils.isEmpty(message)) {
            msg.setText(null);
            crewMessaging.sendMessage(message, new CrewMessagingV1.CrewMessagingListener() {
                @Override
                public void onDataReceived(JSONObject data) {
                    Log.d("Morgan", "onDataReceived(): " + data.toString());
                    send.setText(R.string.pacm_send_message);
                    // The row time is the device clock when the reply arrives, written in the text
                    // form of java.sql.Timestamp.
                    addMessage(message, new Timestamp(System.currentTimeMillis()).toString());
                    checkIfMessageLimitReached();
                }

                @Override
                public void onError(CrewMessagingV1.Error error) {
                    Log.d("Morgan", "onError(): " + error.getErrorMessage());
                    msg.setText(message);
                    showSendMsgFailed();
                    send.setText(R.string.pacm_send_message);
                }


            });
        }
    }

    /**
     * Builds a launch intent for ConciergeActivity, copying the definition's title, top-level flag
     * and analytics name into the extras named above.
     */
    public static Intent createIntent(Context context, CrewConciergeScreenIntentDefinition intentDefinition) {
        Intent intent = new Intent(context, ConciergeActivity.class);
        intent.putExtra(EXTRA_TITLE, intentDefinition.title);
        intent.putExtra(EXTRA_TOP_LEVEL, intentDefinition.isTopLevel);
        intent.putExtra(EXTRA_ANALYTICS_NAME, intentDefinition.analyticsName);
        return intent;
    }

    public class ConciergeMock {
        private InflightConciergeEventListener listener;
        public int maxMessages;
        public Random random;

        public ConciergeMock(int maxMessages) {
            this.maxMessages = maxMessages;
            this.random = new Random();
        }

        public Boolean sendMessage(String message) {
            // random.nextInt() can be negative, so the remainder spans -9 to 9 and only 8 or 9
            // count as failure. Every other draw blocks the calling thread for one second and then
            // returns true.
            int number = random.nextInt() % 10;
            if (number > 7) {
                return Boolean.FALSE;
            }

            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return Boolean.TRUE;
        }

    }

    /**
     * Adapts the message list to rows. The view type is the Message.Type ordinal, which the holder
     * uses to pick a bubble layout. add and remove change the given list itself and report the
     * single changed position, so any other change to that list needs a matching notify.
     */
    public static class ConciergeMsgAdapter extends RecyclerView.Adapter<ConciergeMsgHolder> {

        private final List<Message> msgs;
        private final LayoutInflater layoutInflater;
        public ConciergeMsgAdapter(Context context, List<Message> msgs) {
            this.msgs = msgs;
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ConciergeMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConciergeMsgHolder(parent, layoutInflater, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ConciergeMsgHolder holder, int position) {
            holder.bind(msgs.get(position));
        }

        @Override
        public int getItemCount() {
            return msgs.size();
        }

        @Override
        public int getItemViewType(int position) {
            return msgs.get(position).getType().ordinal();
        }

        /**
         * pos must lie between 0 and the current size inclusive, or List.add throws
         * IndexOutOfBoundsException.
         */
        public void add(Message message, int pos) {
            msgs.add(pos, message);
            notifyItemInserted(pos);
        }

        public void remove(int pos) {
            msgs.remove(pos);
            notifyItemRemoved(pos);
        }

    }

    public static class ConciergeMsgHolder extends RecyclerView.ViewHolder {

        private ViewGroup contentWrapper;
        private TextView msg;
        private static final SimpleDateFormat DATE_DISPLAY_FORMATTER = new SimpleDateFormat("hh:mm aaa", Locale.US);

        /**
         * Each holder inflates the shared cell, then inflates the concierge or user layout into
         * contentWrapper according to viewType. The msg lookup comes after that inner inflation,
         * so it searches a tree that already includes the chosen bubble layout.
         */
        public ConciergeMsgHolder(ViewGroup parent, LayoutInflater layoutInflater, int viewType) {
            super(layoutInflater.inflate(R.layout.pacm_concierge_msg_item_cell, parent, false));
            contentWrapper = getView().findViewById(R.id.contentWrapper);

            if (viewType == Message.Type.Concierge.ordinal()) {
                layoutInflater.inflate(R.layout.pacm_concierge_msg_item_cell_concierge, contentWrapper);
            } else {
                layoutInflater.inflate(R.layout.pacm_concierge_msg_item_cell_user, contentWrapper);
            }

            msg = getView().findViewById(R.id.msg);

        }

        /**
         * bind sets only the message text; the message's timestamp is not shown by this holder.
         */
        public void bind(Message message) {
            contentWrapper.setTag(msg);
            msg.setText(message.getMsg());
        }

        public View getView() {

            return itemView;
        }
    }
}
