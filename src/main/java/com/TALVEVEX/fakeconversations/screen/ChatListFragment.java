/*
 * Builds the chat list from ChatDatabase and shares the picked chat through AppState.currentChat
 * before opening the write-message screen. New chats need READ_EXTERNAL_STORAGE.
 * NewChatClickListener and FabMenuListener either start Flam_Add_New_Chat_Activity_Bana directly
 * or request the permission with code 1 or 2, and onRequestPermissionsResult finishes that start
 * once it is granted. The chat type for code 2 travels through the static selectedChatType, since
 * the permission callback carries no menu item. The interstitial is rebuilt on each resume while
 * ads are enabled, so a changed ad config is picked up when the screen returns.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TALVEVEX.fakeconversations.R;

import app.ads.AdsState;
import app.ads.Chat;
import app.ads.ChatDatabase;
import app.ads.ChatType;
import app.chat.state.AppState;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stored chats and opens them, routing through interstitialAd when it is set. New single or
 * group chats start from the empty text or the speed-dial menu.
 */
public class ChatListFragment extends Fragment implements ChatListAdapter.OnItemClickListener {

    /**
     * Written by FabMenuListener just before it asks for permission, and read back in case 2 of
     * onRequestPermissionsResult. Being static, it is shared by all instances; 1 is only its value
     * before any menu click.
     */
    static int selectedChatType = 1;
    private RecyclerView recyclerView = null;
    private RecyclerView.LayoutManager layoutManager = null;
    private ChatListAdapter chatAdapter = null;
    private List<Chat> chats = null;
    private ChatDatabase chatStore;
    private TextView emptyText;
    private RelativeLayout iconLayout;
    private ImageButton contactListIcon;
    private FabSpeedDial fabSpeedDial;
    private io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu speedDialMenu;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.AdRequest adRequest;

    /**
     * Returns early when there is no ad config, the available flag trims to "false", or no unit is
     * given. interstitialAd then keeps its earlier value, null on the first run, so item clicks
     * open the chat directly.
     */
    private void loadInterstitialAd() {
        if (AdsState.current != null) {
            if ((AdsState.current.getAdsAvailable().trim().equals("false")) || (AdsState.current.getAdsInterstitial() == null)) {
                return;
            } else {
                // A fresh ad object and request are made on every call, that is on every resume
                // with ads enabled.
                interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
                adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            }

            interstitialAd.setAdUnitId(AdsState.current.getAdsInterstitial());
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new ChatAdListener(this));
        }
    }


    /**
     * Carries no extras; onItemClick sets AppState.currentChat before any path reaches here.
     */
    public void openWriteMessage() {
        Intent intent = new Intent(getActivity(), Flam_Write_Message_Activity_Bana.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(Chat chat) {
        // Stored in shared state first, because the user picker reads the chat from
        // AppState.currentChat.
        AppState.currentChat = chat;

        // Without interstitialAd the chat opens at once. Otherwise its state decides, and
        // ChatAdListener opens the chat from its callback.
        if (interstitialAd != null) {
            // An ad that is not yet loaded is skipped rather than waited for, so the click never
            // stalls.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                openWriteMessage();
            }
        } else {
            openWriteMessage();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        emptyText = (TextView) getActivity().findViewById(R.id.txt_sohbet_bos);
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycler_view_sohbetler);
        contactListIcon = (ImageButton) getActivity().findViewById(R.id.icon_kisi_listesi);
        iconLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_icon_kisi_listesi);
        fabSpeedDial = (FabSpeedDial) getActivity().findViewById(R.id.fab_dialog);


        // Starts empty so the size check below still works when the database returns null.
        chats = new ArrayList<>();
        chatStore = ChatDatabase.getInstance(getContext());

        List<Chat> chatList = chatStore.getAllChats();
        if (chatList != null) {
            chats = chatStore.getAllChats();
        }

        // With no chats the hint text becomes visible, and clicking it starts a new single chat.
        // Otherwise its visibility is left as the layout sets it.
        if (chats.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);

            emptyText.setOnClickListener(new NewChatClickListener(this));
        }

        // The adapter gets this same list instance; its clicks come back to onItemClick.
        chatAdapter = new ChatListAdapter(getContext(), chats);
        chatAdapter.setOnItemClickListener(this);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);



        // Two entries, for a new chat and a new group; FabMenuListener passes the item id the
        // speed dial reports on as the chat type.
        speedDialMenu = new io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu(getActivity());
        speedDialMenu.add(getResources().getString(R.string.flam_action_new_chat_bana))
                .setIcon(R.drawable.flam_ic_person_white_36dp);
        speedDialMenu.add(getResources().getString(R.string.flam_action_new_group_bana))
                .setIcon(R.drawable.ic_people_white_36dp);

        fabSpeedDial.setMenu(speedDialMenu);
        fabSpeedDial.addOnMenuItemClickListener(new FabMenuListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.flam_fragmetn_sohbetler_bana, container, false);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 1 comes from NewChatClickListener, so a grant always starts a single chat.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sohbetType", ChatType.FLAM_SINGLE_BANA.value);

                    Intent newSohbet = new Intent(getActivity(), Flam_Add_New_Chat_Activity_Bana.class);
                    newSohbet.putExtras(bundle);
                    startActivity(newSohbet);

                } else {
                    // A denial only shows a toast; the request is not repeated.
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Code 2 comes from FabMenuListener, which stored the chosen menu item in
            // selectedChatType before asking.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sohbetType", selectedChatType);
                    Intent intent = new Intent(getActivity(), Flam_Add_New_Chat_Activity_Bana.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        // Codes other than 1 and 2 go to the default handling; the two handled cases return before
        // reaching this.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once at creation replaces an ad that was already shown.
        loadInterstitialAd();
    }
}
