/*
 * Renders a chat's messages as rows of nine layouts. getItemViewType picks a type number from each
 * Message's text, photo, record duration and sender; onCreateViewHolder inflates the layout for
 * that number; and onBindViewHolder fills whichever holder views that layout has. isSenderChange
 * and isRightSenderChange compare a message with the one before it to decide where the side "ear"
 * icons and the sender name appear. AppState.currentChat must be set before left voice rows bind
 * and before updateMessages runs.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ChatDatabase;
import app.ads.Message;
import app.ads.NetworkChecker;
import app.chat.state.AppState;
import app.chat.core.state.ImageTransform;

import com.bumptech.glide.Glide;

import com.TALVEVEX.fakeconversations.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    public static String marker = "2H19B8JW/3Sr3mLfkTfV";


    /**
     * ItemClickListener reads this field. updateMessages clears and refills this same object, so
     * it must be a mutable list and is shared with whoever passed it in.
     */
    public List<Message> messages;
    public OnItemClickListener listener;
    private Context context;


    /**
     * Returns 1 when the message at position is "right" and the one before it is not, and 0
     * otherwise. Examples: senders left, right at position 1 give 1, and right, right give 0. A
     * null list, position 0 or a position past the end also gives 0, and the first two also print
     * a line.
     */
    public int isRightSenderChange(List<Message> messages,int position) {
        int change=0;

        if (messages == null || position<1) {
            System.out.println("mesajlist boş geldi");

        } else if (position < messages.size() && messages.get(position).getSender().toString().trim().equals("right") && !messages.get(position - 1).getSender().toString().trim().equals("right")) {
            change=1;
        }

        return change;
    }


    /**
     * Returns 1 for a "left" message whose predecessor is not "left", or is "left" with a
     * different trimmed user name. Examples: left "A" then left "B" gives 1, and left "A" then
     * left "A" gives 0. A "right" message or an out-of-range position gives 0.
     */
    public int isSenderChange(List<Message> messages,int position) {
        int change=0;

        if (messages != null && position >= 1 && position < messages.size()) {
            if(messages.get(position).getSender().toString().trim().equals("left"))
            {
                if (messages.get(position - 1).getSender().toString().trim().equals("left"))
                {
                    if (!messages.get(position - 1).getUserName().toString().trim().equals(messages.get(position).getUserName().toString().trim())) {
                        change=1;
                    }

                }else {
                    change=1;
                }

            }


        }

        return change;
    }

    public MessageListAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks matters. "ilkmesaj" in both text and photo gives 6; any photo
        // other than "kayityok" gives 2 for left and 3 otherwise. With no photo and a duration of
        // "kayityok", text longer than 20 characters gives 7 for left and 8 for right, and shorter
        // text gives 0 or 1. Any other duration gives 4 for left and 5 for right. Example: a
        // 21-character left text gives 7.
        Message message = messages.get(position);

                if(message.getMessage().toString().trim().equals("ilkmesaj")&&message.getPhoto().toString().trim().equals("ilkmesaj")) {
                    return 6;
                }else if(!message.getPhoto().toString().trim().equals("kayityok"))
                {
                    if(message.getSender().toString().trim().equals("left")) {
                        return 2;
                    } else  {
                        return 3;
                    }

                }else if(message.getPhoto().toString().trim().equals("kayityok"))
                {
                    if(message.getRecordDuration().toString().trim().equals("kayityok")) {
                        if(message.getSender().toString().trim().equals("left")) {
                            if(message.getMessage().length()>20){
                                return 7;
                            }else{
                                return 0;
                            }

                        } else if(message.getSender().toString().trim().equals("right")){
                            if(message.getMessage().length()>20){
                                return 8;
                            }else {
                                return 1;
                            }

                        }
                    } else if(!message.getRecordDuration().toString().trim().equals("kayityok"))
                    {
                        if(message.getSender().toString().trim().equals("left")){
                            return 4;
                        }else if(message.getSender().toString().trim().equals("right")){
                            return 5;
                        }

                    }

                }

        // A message with no photo and a sender that is neither "left" nor "right" falls through to
        // the right text layout.
        return 1;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {

        Message message = messages.get(position);

        // A recycled row still shows the previous message's ears and name; the rules below show
        // them again where this message needs them.
        if (holder.leftEarIcon != null) holder.leftEarIcon.setVisibility(View.INVISIBLE);
        if (holder.rightEarIcon != null) holder.rightEarIcon.setVisibility(View.INVISIBLE);
        if (holder.userNameText != null) holder.userNameText.setVisibility(View.GONE);

        // Here either field equal to "ilkmesaj" skips all of the binding below, so such a row also
        // gets no click listener.
        if(message.getMessage().toString().trim().equals("ilkmesaj")||message.getPhoto().toString().trim().equals("ilkmesaj")){


        }else {

            // Both helper methods return 0 at position 0, so only this block puts an ear on the
            // first row.
            if (position<1){

                if(message.getSender().toString().trim().equals("left")) {
                    holder.leftEarIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.rightEarIcon.setVisibility(View.VISIBLE);
                }
            }

            // The colour is stored as hex without '#', as ColorSelectedListener writes it. For
            // example, "FF3F51B5" becomes "#FF3F51B5", which parseColor reads as ARGB, and a value
            // that is not valid hex makes it throw IllegalArgumentException.
            if(isSenderChange(messages,position)==1){
                holder.leftEarIcon.setVisibility(View.VISIBLE);
                if(!message.getUserName().toString().trim().equals("kayityok")){
                    holder.userNameText.setVisibility(View.VISIBLE);
                    holder.userNameText.setText(message.getUserName());
                    holder.userNameText.setTextColor(Color.parseColor("#"+message.getUserColor()));

                }

            }

            if(isRightSenderChange(messages,position)==1){
                holder.rightEarIcon.setVisibility(View.VISIBLE);

            }

            NetworkChecker networkChecker = new NetworkChecker();

            if(!networkChecker.isConnected(context))
            {
                holder.statusText.setText("kayityok");
            }


            // Text "kayityok" with duration "kayityok" is a photo row. Left voice avatars come
            // from AppState.currentChat.getPhoto(), and right ones come from the message's
            // voice profile.
            if (message.getMessage().toString().trim().equals("kayityok")) {
                if (message.getRecordDuration().toString().trim().equals("kayityok")) {
                    // Photo rows load the image at 250 by 250, centre-cropped, with a placeholder
                    // and no ImageTransform.
                    com.bumptech.glide.DrawableRequestBuilder request = Glide.with(context).load(message.getPhoto());
                    request.placeholder(R.drawable.flam_null_photo_add_bana);
                    request.override(250, 250);
                    request.centerCrop();
                    request.into(holder.photoImage);

                } else if (!message.getRecordDuration().toString().trim().equals("kayityok")) {
                    if (message.getSender().toString().trim().equals("left")) {
                        holder.recordDurationText.setText(message.getRecordDuration());
                        com.bumptech.glide.DrawableRequestBuilder request = Glide.with(context).load(AppState.currentChat.getPhoto());
                        request.placeholder(R.mipmap.flam_profil_defauld_bana);
                        request.dontAnimate();
                        request.thumbnail(0.5F);
                        request.bitmapTransform(new ImageTransform(context));
                        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                        request.into(holder.leftAvatar);
                    } else {
                        holder.recordDurationText.setText(message.getRecordDuration());

                        com.bumptech.glide.DrawableRequestBuilder request = Glide.with(context).load(message.getVoiceProfile());
                        request.placeholder(R.mipmap.flam_profil_defauld_bana);
                        request.dontAnimate();
                        request.thumbnail(0.5F);
                        request.bitmapTransform(new ImageTransform(context));
                        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                        request.into(holder.rightAvatar);
                    }
                }
            } else if (!message.getMessage().toString().trim().equals("kayityok")) {
                // Any text other than "kayityok" is shown in the text view, whatever the row type.
                holder.messageText.setText(message.getMessage());
            }

            holder.timeText.setText(message.getSentTime());
            // Only these three statuses change the icon. Any other value leaves the icon the row
            // already had.
            if (message.getDeliveryStatus().toString().trim().equals("goruldu")) {
                holder.readStatusIcon.setImageResource(R.mipmap.flam_goruldu_icon_bana);
            } else if (message.getDeliveryStatus().toString().trim().equals("gonderildi")) {
                holder.readStatusIcon.setImageResource(R.mipmap.flam_gonderildi_icon_bana);
            } else if (message.getDeliveryStatus().toString().trim().equals("gonderilmedi")) {
                holder.readStatusIcon.setImageResource(R.mipmap.flam_gorulmedi_icon_gri_bana);
            }

            // The position is fixed at bind time, so the tap reports the message at that index of
            // the list.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }
    }

    /**
     * Each of the nine layouts has only some of these ids, and fields for the ids a layout lacks
     * are null.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView userNameText;
        TextView statusText;
        public ImageView leftEarIcon;
        public ImageView readStatusIcon;
        public ImageView rightEarIcon;
        public EmojiconTextView messageText;
        TextView recordDurationText;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
        public ImageView photoImage;

        public MessageViewHolder(View view) {
            super(view);

            recordDurationText = (TextView) view.findViewById(R.id.flam_txt_kayit_suresi_bana);
            messageText = (EmojiconTextView)view.findViewById(R.id.flam_txt_mesaj_yaz_bana);
            timeText = (TextView) view.findViewById(R.id.flam_txt_saat_yaz_bana);
            photoImage = (ImageView) view.findViewById(R.id.flam_flam_img_mesaj_yaz_fotograf_bana_bana);
            rightAvatar = (ImageView)view.findViewById(R.id.flam_img_mesaj_yaz_right_seskaydi_profil_bana);
            leftAvatar = (ImageView)view.findViewById(R.id.flam_img_mesaj_yaz_left_seskaydi_profil_bana);
            userNameText = (TextView) view.findViewById(R.id.flam_txt_user_name_bana);
            readStatusIcon = (ImageView) view.findViewById(R.id.flam_img_iletilme_durumu_yaz_bana);
            leftEarIcon = (ImageView)view.findViewById(R.id.flam_mesaj_yaz_left_kulak_bana);
            rightEarIcon = (ImageView)view.findViewById(R.id.flam_mesaj_yaz_right_kulak_bana);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(Message message);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The database result is only checked for null. When a list comes back for
     * AppState.currentChat's id, the adapter's list is cleared, refilled from the messages
     * argument and every row is redrawn. The argument must not be the same object as
     * this.messages, since clear() empties it before addAll.
     */
    public void updateMessages(List<Message> messages) {
        ChatDatabase db = ChatDatabase.getInstance(context);
        List<Message> newMessages = db.getMessagesOfChat(AppState.currentChat.getId());
        if(newMessages != null) {
            this.messages.clear();
            this.messages.addAll(messages);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        // Type 8, and any number outside 0 to 7, falls to the final else and gets the right
        // big-message layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_left_bana, parent, false);

        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_right_bana, parent, false);

        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_left_fotograf_bana, parent, false);

        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_right_fotograf_bana,
                    parent, false);

        }else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_left_seskaydi_bana, parent, false);

        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_right_seskaydi_bana,
                    parent, false);

        }else if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_ilk_mesaj_bana, parent, false);

        }else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_left_big_message_bana, parent, false);

        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flam_mesaj_yaz_row_right_big_message_bana, parent, false);

        }
        return new MessageViewHolder(view);
    }

}
