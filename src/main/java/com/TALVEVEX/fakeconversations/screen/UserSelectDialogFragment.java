/*
 * A dialog listing who can send a message in the current chat; it reports the pick back through
 * OnUserSelectedListener. onCreateView builds the list only when arguments are given, with
 * built-in entries first when "isMe" is true. Row taps reach onUserPicked through
 * UserSelectAdapter, which hands the contact straight to the listener from setListener.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TALVEVEX.fakeconversations.R;

import app.ads.ChatDatabase;
import app.ads.ChatType;
import app.ads.Contact;
import app.chat.state.AppState;

import java.util.ArrayList;

public class UserSelectDialogFragment extends DialogFragment implements UserSelectAdapter.OnUserPickListener {
    public UserSelectDialogFragment.OnUserSelectedListener listener;
    private RecyclerView usersRecyclerView;
    private LinearLayoutManager layoutManager;
    private UserSelectAdapter adapter;

    @Override
    public void onUserPicked(Contact contact) {
        // There is no null check, so setListener must be called before the user can tap a row.
        listener.onUserSelected(contact);
    }

    public void setListener(UserSelectDialogFragment.OnUserSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Needs usersRecyclerView and AppState.currentChat to be set. onCreateView calls it only after
     * looking up the list view.
     */
    @SuppressLint("WrongConstant")
    public void loadUsers(boolean isMyMessage) {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        ArrayList<Contact> users = new ArrayList<>();
        ChatDatabase chatStore = ChatDatabase.getInstance(getActivity());

        // The built-in entries use ids -1 and -2, which UserSelectClickListener recognises and
        // replaces with placeholder contacts.
        if (isMyMessage) {
            users.add(new Contact(-1, getResources().getString(R.string.me), "000000"));
            // The chat type is stored as text, so the enum value is turned into a string before
            // comparing; only single chats get the friend entry.
            if (AppState.currentChat.getChatType().equals(String.valueOf(ChatType.FLAM_SINGLE_BANA.value))) {
                users.add(new Contact(-2, getResources().getString(R.string.flam_my_friend_bana), "006257"));
            }
        }

        // Contacts linked to the chat come after the built-ins, so the built-ins always lead the
        // list.
        users.addAll(chatStore.getContactsOfChat(AppState.currentChat.getId()));

        adapter = new UserSelectAdapter(getActivity(), users);
        adapter.setListener(this);
        usersRecyclerView.setLayoutManager(layoutManager);
        usersRecyclerView.setHasFixedSize(true);
        usersRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flam_user_select_dialog_bana, container, false);

        usersRecyclerView = (RecyclerView) view.findViewById(R.id.flam_rvUsers_bana);

        Bundle args = getArguments();
        // Without arguments no adapter is set and the list stays empty; a missing "isMe" reads as
        // false.
        if (args != null) {
            loadUsers(args.getBoolean("isMe"));
        }

        return view;
    }

    public interface OnUserSelectedListener {
        void onUserSelected(Contact contact);
    }
}
