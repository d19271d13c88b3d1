/*
 * Binds contacts to rows that show the name and a color bar, both in the contact's stored color.
 * Each row's edit, delete and color buttons get a small listener holding that row's contact, which
 * calls the matching method of the adapter's listener field when clicked. When the device is
 * offline, the row's status text is overwritten.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TALVEVEX.fakeconversations.R;

import app.ads.Contact;
import app.ads.NetworkChecker;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    public static String encodedValue = "0lRUisBvSwLWIj2+wrF";
    /**
     * Read at click time by the three click listeners, so it may be set before or after binding;
     * while it is null the buttons do nothing.
     */
    public ContactAdapter.ContactActionListener listener;
    private Context context;
    private ArrayList<Contact> contacts;

    public ContactAdapter(Context context, ArrayList<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder viewHolder, int position) {
        final Contact contact = contacts.get(position);

        viewHolder.nameText.setText(contact.getName());
        // Colors are stored as hex without '#', so "FF2196F3" becomes "#FF2196F3", which
        // Color.parseColor reads as opaque ARGB. A value it cannot parse throws
        // IllegalArgumentException.
        viewHolder.nameText.setTextColor(Color.parseColor("#" + contact.getColor()));

        viewHolder.colorBar.setBackgroundColor(Color.parseColor("#" + contact.getColor()));

        // New listeners are made on every bind because rows are reused: each click must reach the
        // contact now shown, not the one bound before.
        viewHolder.editButton.setOnClickListener(new ContactEditClickListener(this, contact));

        // Checked on each bind; when online, the status text is left untouched.
        if (!new NetworkChecker().isConnected(context)) {
            viewHolder.statusText.setText("kayityok");
        }

        viewHolder.deleteButton.setOnClickListener(new ContactDeleteClickListener(this, contact));

        viewHolder.colorButton.setOnClickListener(new ContactColorClickListener(this, contact));
    }

    public void setListener(ContactAdapter.ContactActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.flam_user_item_bana, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Row actions forwarded from the three button listeners, each with the row's contact.
     */
    public interface ContactActionListener {
        void onEdit(Contact contact);
        void onDelete(Contact contact);
        void onColorChange(Contact contact);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout colorBar;
        public TextView nameText;
        public TextView statusText;
        public RelativeLayout editButton;
        public RelativeLayout colorButton;
        public ImageView editIcon;
        public ImageView deleteIcon;
        public ImageView colorIcon;
        public RelativeLayout deleteButton;

        /**
         * View lookups run once per inflated row and are reused across binds.
         */
        public ContactViewHolder(View view) {
            super(view);
            colorBar = (LinearLayout) view.findViewById(R.id.flam_ll_color);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            editButton = (RelativeLayout) view.findViewById(R.id.flam_rl_edit);
            colorButton = (RelativeLayout) view.findViewById(R.id.flam_rl_color_bana);
            editIcon = (ImageView) view.findViewById(R.id.flam_iv_edit);
            deleteIcon = (ImageView) view.findViewById(R.id.flam_iv_delete_bana);
            colorIcon = (ImageView) view.findViewById(R.id.flam_iv_color_bana);
            deleteButton = (RelativeLayout) view.findViewById(R.id.flam_rl_delete_bana);
        }
    }
}
