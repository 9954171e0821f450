/*
 * Shows the list of conversations and forwards user actions to a MessageListPresenter, which
 * answers through the MessageListView methods. Every full list goes through setupAdapter, which
 * builds a new DialogsListAdapter, date formatter and endless-scroll listener; later pages come
 * from that listener calling getMessagesByPage and are appended with addChatItemList. Search text,
 * pull-to-refresh and deletion go back to the presenter, and a tap opens ChatActivity.
 * onViewCreated must run before resetPage or paginationFinished, because it creates the first
 * scroll listener, which they use without a null check.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpFragmentTitle;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.EndlessRecyclerOnScrollListener;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.message.ChatListItem;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.BottomPaddingDecoration;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.view.CustomDialogViewHolder;
import com.syrorio.behive.ui.widget.SearchView;
import com.syrorio.behive.util.ViewUtil;
import com.cocosw.bottomsheet.BottomSheet;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.dialogs.DialogsList;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Message list screen
 */

public class MessageListFragment extends MvpFragmentTitle implements MessageListView,
        BaseAdapter.OnItemDeleteListener<ChatListItem>,
        DialogsListAdapter.OnDialogLongClickListener<ChatItem>,
        DialogsListAdapter.OnDialogClickListener<ChatItem>,
        SearchView.OnSearchFieldChangedListener{

    private static final long MIN_CLICK_INTERVAL = 600L;

    public static final String TAG = "MessageListFragment";

    @InjectPresenter
    MessageListPresenter presenter;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.no_message_tv)
    TextView noMessageTv;

    @BindView(R.id.no_message_iv)
    ImageView noMessageIv;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.dialogsList)
    DialogsList dialogsList;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    private EndlessRecyclerOnScrollListener scrollListener;

    private long mLastClickTime;

    protected ImageLoader imageLoader;
    protected DialogsListAdapter<ChatItem> dialogsAdapter;

    @ProvidePresenter
    MessageListPresenter provideMessageListPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideMessageListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fragment's injected fields from the same component, and its members injector
        // sets the UserInteractor through BaseFragment_MembersInjector.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        makeKeybardClosableFromOutSideClick(container);

        refreshLayout.setOnRefreshListener(() -> presenter.getFirstPage(false));

        //Search
        searchView.setOnSearchFieldChangedListener(this);

        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.screen_bottom_padding);
        dialogsList.addItemDecoration(new BottomPaddingDecoration(bottomPadding));

        // Starts with an empty adapter so that dialogsAdapter and scrollListener exist before the
        // presenter delivers any data. Because the list is empty, a placeholder shows at once.
        setupAdapter(new ArrayList<>(), false, false);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showChatItemList(List<ChatItem> chatItemList, boolean searching, boolean isDialogExpansion) {
        setupAdapter(chatItemList, searching, isDialogExpansion);
    }

    @Override
    public void deleteChatItem(ChatItem chatItem) {
        // Removes the row immediately, then asks the presenter for the first page again with the
        // same call that pull-to-refresh uses.
        dialogsAdapter.deleteById(chatItem.getId());
        presenter.getFirstPage(false);
    }

    @Override
    public void showChatScreen(User user) {
        ChatActivity.showChat(getContext(), user.getUserId());
    }

    private void setupAdapter(@NonNull List<ChatItem> list, boolean searching, boolean isDialogExpansion) {

        dialogsAdapter = new DialogsListAdapter<>(
                R.layout.item_custom_dialog,
                CustomDialogViewHolder.class,
                imageLoader);

        dialogsAdapter.setOnDialogLongClickListener(this);
        dialogsAdapter.setOnDialogClickListener(this);
        dialogsAdapter.setItems(list);
        dialogsAdapter.sortByLastMessageDate();
        // Dates on the rows: today shows the time, either 24-hour when the device is set that way
        // or 12-hour with an upper-case marker, so 14:05 becomes 02:05 PM. Yesterday shows the
        // string resource. Anything older but less than seven days of milliseconds ago shows the
        // weekday name, and everything else shows day/month/two-digit year. These SimpleDateFormat
        // instances use the default locale.
        dialogsAdapter.setDatesFormatter(date -> {

            if (DateFormatter.isToday(date)) {
                if (DateFormat.is24HourFormat(getContext())) {
                    return DateFormatter.format(date, DateFormatter.Template.TIME);
                } else {
                    return new SimpleDateFormat("hh:mm a").format(date).toUpperCase();
                }
            } else if (DateFormatter.isYesterday(date)) {
                return getString(R.string.date_header_yesterday);
            } else {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                Calendar thisCalendar = Calendar.getInstance();
                Date thisDate = new Date(System.currentTimeMillis());
                thisCalendar.setTime(thisDate);

                // A plain millisecond difference from now, so a message 6 days and 23 hours old
                // still shows a weekday, while one exactly 7 days old gets the numeric date.
                long difference = thisCalendar.getTimeInMillis() - calendar.getTimeInMillis();

                if (difference < TimeUnit.MILLISECONDS.convert(7L, TimeUnit.DAYS)) {
                    return new SimpleDateFormat("EEEE").format(date);
                } else {
                    return new SimpleDateFormat("dd/MM/yy").format(date);
                }
            }
        });

        dialogsList.setAdapter(dialogsAdapter, false);

        // The old listener is removed first; otherwise each rebuild would leave another listener
        // attached, and one scroll could request the same page more than once.
        if (scrollListener != null) {
            dialogsList.removeOnScrollListener(scrollListener);
        }

        // The cast requires the list to use a LinearLayoutManager. The page numbers the listener
        // reports go straight to the presenter.
        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) dialogsList.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                presenter.getMessagesByPage(page);
            }
        };

        dialogsList.addOnScrollListener(scrollListener);

        // An empty result shows a placeholder unless the call is a dialog expansion. With an empty
        // search query it shows "No messages" with its image, and otherwise "No matches found"
        // without the image.
        if (list.isEmpty() && !isDialogExpansion) {
            if(presenter.isQueryEmpty()) {
                showPlaceHolderText("No messages");
                noMessageIv.setVisibility(View.VISIBLE);
            } else {
                showPlaceHolderText("No matches found");
                noMessageIv.setVisibility(View.GONE);
            }
        } else {
            hidePlaceHolderText("");
            noMessageIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePlaceHolderText(String message) {
        noMessageTv.setVisibility(View.GONE);
        noMessageTv.setText(message);
    }

    @Override
    public void showPlaceHolderText(String message) {
        noMessageTv.setVisibility(View.VISIBLE);
        noMessageTv.setText(message);
    }

    @Override
    public void resetPage() {
        scrollListener.reset();
    }

    @Override
    public void addChatItemList(List<ChatItem> list) {
        dialogsAdapter.addItems(list);
    }

    @Override
    public void setOnlineUsersList(Set<String> onlineUsersList) {
        // The set itself is ignored: the rows are redrawn later through post, which runs the
        // refresh on the UI thread, and nothing happens before the first adapter exists.
        if(dialogsAdapter != null) {
            dialogsList.post(() -> dialogsAdapter.notifyDataSetChanged());
        }
    }

    @Override
    public void updateHighlights() {
        if(dialogsAdapter != null) {
            dialogsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fragmentReselected(ReselectedFragment reselectedFragment) {
        // Scrolls back to the top in two steps. From beyond row 5 the list first jumps to row 5
        // without animation and then smooth-scrolls to 0, so the animation covers at most five
        // rows; from row 40 that means a jump to row 5 and then a short glide, while from row 3
        // there is only the glide.
        LinearLayoutManager manager = (LinearLayoutManager) dialogsList.getLayoutManager();
        if(manager != null) {
            if(manager.findFirstVisibleItemPosition() > 5) {
                ViewUtil.scrollRecyclerToPosition(dialogsList, 5);
            }
            ViewUtil.smoothScrollRecyclerToPosition(dialogsList, 0);
        }
    }

    @Override
    public void paginationFinished() {
        // Flags only the current scroll listener as finished. A later setupAdapter replaces it
        // with a new listener, so the flag does not carry over.
        scrollListener.setFinished(true);
    }

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @Override
    public void onSearchFieldChanged(String newText) {
        presenter.searchThreads(newText);
    }

    @Override
    public void onDialogClick(ChatItem chatItem) {
        // Opens the chat only when the inherited isClickAllowed check passes, then hides any
        // Alerter banner still on screen.
        if(isClickAllowed()) {
            ChatActivity.showChat(getContext(), chatItem);
            Alerter.hide();
        }
    }

    @Override
    public void onDialogLongClick(ChatItem chatItem) {
        // A detached fragment has no activity to host the sheet, so the long press is ignored.
        if(getActivity() == null) return;

        // The sheet item id 15 must match the check in the listener below. Choosing it opens a
        // confirmation dialog; only its positive button calls handleDeleteThreadAction, and the
        // cancel button just closes the dialog.
        new BottomSheet.Builder(getActivity(), R.style.DeleteConversationDialogStyle)
                .sheet(15,  R.drawable.ic_delete_red, R.string.delete_conversation)
                .listener(menuItem -> {
                    if(menuItem.getItemId() == 15) {
                        new AlertDialog.Builder(getContext())
                                .setMessage(R.string.delete_conversation_confirmation_message)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.delete_bt, (dialogInterface, i) -> {
                                    presenter.handleDeleteThreadAction(chatItem);
                                }).show();
                    }
                    return false;
                }).show();
    }

    @Override
    public void onItemDeleted(ChatListItem item, int position) {
        //Do nothing
    }

    @Override
    protected int getTitleText() {
        return R.string.messages_item_text;
    }
}
