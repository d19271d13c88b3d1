/*
 * Starts a new chat of the type given by the tapped speed-dial item, first asking for
 * READ_EXTERNAL_STORAGE when it is not granted.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

class FabMenuListener implements FabSpeedDial.OnMenuItemClickListener {
    final ChatListFragment fragment;

    FabMenuListener(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(FloatingActionButton fab, TextView label, int itemId) {
        // Saved before the check because the permission result in ChatListFragment, case 2, has no
        // other way to know the tapped item.
        ChatListFragment.selectedChatType = itemId;
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Code 2 makes ChatListFragment finish the start after a grant; a denial shows a toast
            // there.
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("sohbetType", itemId);
            Intent intent = new Intent(fragment.getActivity(), Flam_Add_New_Chat_Activity_Bana.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
