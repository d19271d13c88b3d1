/*
 * Starts a single chat from the empty-list hint, or first asks for READ_EXTERNAL_STORAGE if it is
 * not yet granted.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ads.ChatType;

class NewChatClickListener implements View.OnClickListener {
    final ChatListFragment fragment;

    NewChatClickListener(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Code 1 makes ChatListFragment start the same single-chat screen after a grant; this
            // listener takes no part in that step.
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            Bundle bundle = new Bundle();
            // Always the single type, unlike the speed dial.
            bundle.putInt("sohbetType", ChatType.FLAM_SINGLE_BANA.value);

            Intent newSohbet = new Intent(fragment.getActivity(), Flam_Add_New_Chat_Activity_Bana.class);
            newSohbet.putExtras(bundle);
            fragment.startActivity(newSohbet);
        }
    }
}
