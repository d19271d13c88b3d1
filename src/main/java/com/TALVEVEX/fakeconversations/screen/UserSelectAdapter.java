/*
 * Binds the contacts offered in the user picker to rows showing the name and a color bar in the
 * contact's color. A tap on a row goes through UserSelectClickListener to the listener field,
 * which UserSelectDialogFragment sets to itself. When the device is offline, each bound row's
 * status text is set.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TALVEVEX.fakeconversations.R;

import app.ads.Contact;
import app.ads.NetworkChecker;

import java.util.ArrayList;

public class UserSelectAdapter extends RecyclerView.Adapter<UserSelectAdapter.UserSelectViewHolder> {

    public static String encodedValue = "OILA7gSnqJBAh";
    /**
     * Read at click time; while it is null, row taps do nothing.
     */
    public OnUserPickListener listener;
    private Context context;
    private ArrayList<Contact> users;

    public UserSelectAdapter(Context context, ArrayList<Contact> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(UserSelectAdapter.UserSelectViewHolder viewHolder, int position) {
        final Contact contact = users.get(position);

        viewHolder.nameText.setText(contact.getName());
        // '#' is prepended to the stored color, so the built-in entries "000000" and "006257"
        // become "#000000" and "#006257".
        viewHolder.nameText.setTextColor(Color.parseColor("#" + contact.getColor()));

        viewHolder.colorBar.setBackgroundColor(Color.parseColor("#" + contact.getColor()));

        // Replaced on every bind so a reused row reports the contact it now shows.
        viewHolder.itemView.setOnClickListener(new UserSelectClickListener(this, contact));

        if (!new NetworkChecker().isConnected(context)) {
            viewHolder.statusText.setText("User");
        }
    }

    public void setListener(OnUserPickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserSelectAdapter.UserSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.flam_user_selection_dialog_item_bana, viewGroup, false);
        return new UserSelectAdapter.UserSelectViewHolder(itemView);
    }

    public interface OnUserPickListener {
        /**
         * Receives the contact of the tapped row, or a placeholder for a built-in entry.
         */
        void onUserPicked(Contact contact);
    }

    public class UserSelectViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout colorBar;
        public TextView nameText;
        public TextView statusText;

        /**
         * Looks up the row views once per inflated row.
         */
        public UserSelectViewHolder(View view) {
            super(view);
            colorBar = (LinearLayout) view.findViewById(R.id.flam_ll_color);
            nameText = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
