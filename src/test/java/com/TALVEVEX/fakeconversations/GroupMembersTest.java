/*
 * Checks the member list used by both the new-chat and edit-chat screens for group chats. Adding
 * or renaming a member goes through a name dialog and then a colour picker. A blank name is
 * refused with a toast, after which the dialog is answered again. Each step is checked against the
 * contacts stored for the chat, and row() lays out the list so a row's edit, colour and delete
 * controls can be tapped.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Chat;
import app.ads.Contact;
import app.chat.state.AppState;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.TALVEVEX.fakeconversations.screen.Flam_Add_New_Chat_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Edit_New_Chat_Activity_Bana;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 6: members of a new or an edited group.
 */
public class GroupMembersTest extends AppTest {

    /** Confirms the colour picker on the colour it opened with. */
    private void confirmColour(AppCompatActivity activity) {
        // The picker is shown through the fragment manager, so pending transactions must run
        // before latestDialog can return it.
        activity.getSupportFragmentManager().executePendingTransactions();
        Dialog picker = latestDialog();
        // The picker may be either dialog class; both are accepted and confirmed with their
        // positive button.
        assertTrue(picker instanceof androidx.appcompat.app.AlertDialog || picker instanceof AlertDialog);
        if (picker instanceof androidx.appcompat.app.AlertDialog) {
            tap(((androidx.appcompat.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            tap(((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    private RecyclerView.ViewHolder row(AppCompatActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.flam_rvUsers_bana);
        list.measure(0, 0);
        // Without layout the list has no view holders and findViewHolderForAdapterPosition returns
        // null.
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void newGroupAddsRenamesRecoloursAndDeletesMembers() {
        Flam_Add_New_Chat_Activity_Bana form = Robolectric.buildActivity(Flam_Add_New_Chat_Activity_Bana.class,
                new Intent().putExtra("sohbetType", 2)).setup().get();
        Chat chat = AppState.currentChat;

        tap(form, R.id.flam_rl_add_new_member_bana);
        // A name of one space is refused, so the same add flow is answered again with Bob.
        answerDialog(" ");
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        answerDialog("Bob");
        confirmColour(form);
        List<Contact> members = db.getContactsOfChat(chat.getId());
        assertEquals(1, members.size());
        assertEquals("Bob", members.get(0).getName());
        // A member added with the picker's opening colour is stored as lowercase ffe51c23.
        // Recolouring from the row stores the same colour in uppercase, as checked below.
        assertEquals("ffe51c23", members.get(0).getColor());

        tap(row(form, 0).itemView.findViewById(R.id.flam_rl_edit));
        // The rename dialog opens filled with the member's current name.
        assertEquals("Bob", dialogInput().getText().toString());
        answerDialog("Bobby");
        confirmColour(form);
        assertEquals("Bobby", db.getContactsOfChat(chat.getId()).get(0).getName());
        withText(form.findViewById(R.id.flam_rvUsers_bana), "Bobby");

        tap(row(form, 0).itemView.findViewById(R.id.flam_rl_color_bana));
        confirmColour(form);
        assertEquals("FFE51C23", db.getContactsOfChat(chat.getId()).get(0).getColor());

        tap(row(form, 0).itemView.findViewById(R.id.flam_rl_delete_bana));
        assertEquals(0, db.getContactsOfChat(chat.getId()).size());
        // Deleting removes the contact from both the database and the adapter.
        assertEquals(0, ((RecyclerView) form.findViewById(R.id.flam_rvUsers_bana)).getAdapter().getItemCount());
    }

    @Test
    public void editedGroupAddsRenamesAndDeletesMembers() {
        Chat chat = storeChat("Team", 2);
        db.insertContactWithChats(new Contact("Ann", "ff3f51b5"), new long[]{chat.getId()});
        AppState.currentChat = chat;
        Flam_Edit_New_Chat_Activity_Bana edit = Robolectric.buildActivity(Flam_Edit_New_Chat_Activity_Bana.class).setup().get();
        withText(edit.findViewById(R.id.flam_rvUsers_bana), "Ann");

        tap(edit, R.id.flam_rl_add_new_member_bana);
        // An empty name is refused just like a blank one.
        answerDialog("");
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        answerDialog("Cem");
        confirmColour(edit);
        assertEquals(2, db.getContactsOfChat(chat.getId()).size());

        tap(row(edit, 0).itemView.findViewById(R.id.flam_rl_edit));
        answerDialog("Anna");
        confirmColour(edit);
        assertEquals("Anna", db.getContactsOfChat(chat.getId()).get(0).getName());

        // Row 1 is Cem, added after Ann, so deleting it leaves Anna.
        tap(row(edit, 1).itemView.findViewById(R.id.flam_rl_delete_bana));
        assertEquals(1, db.getContactsOfChat(chat.getId()).size());
    }
}
