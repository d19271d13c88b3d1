/*
 * Shows one card per Chat in the chat list. onCreateViewHolder inflates the card layout, and
 * ChatViewHolder looks up its views once. onBindViewHolder then fills those views from the Chat
 * and from the messages that ChatDatabase returns for the chat's id. The card previews only the
 * last message in that list, choosing a text, photo or voice layout on the left or right side, and
 * it shows the typing layout when the chat has fewer than two messages. Each bind attaches new
 * click and long-click handlers built from the adapter and the Chat.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.ads.Message;
import app.ads.NetworkChecker;
import app.chat.core.state.ImageTransform;

import com.bumptech.glide.Glide;

import com.TALVEVEX.fakeconversations.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatViewHolder> {

    public static String marker="SRXykWNMK95R";

    /**
     * The constructor stores the caller's list reference. getItemCount calls size() on it, so the
     * list passed in must not be null.
     */
    private List<Chat> conversations = null;

    /**
     * Keeps the views found once per inflated card, so binds do not repeat findViewById.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView profileImage;
        public TextView timeText;
        public RelativeLayout unreadLayout;
        public TextView unreadCountText;
        public RelativeLayout leftMessageLayout;
        public RelativeLayout rightMessageLayout;
        public EmojiconTextView leftMessageText;
        public EmojiconTextView rightMessageText;
        public RelativeLayout leftPhotoLayout;
        public RelativeLayout rightPhotoLayout;
        public RelativeLayout leftVoiceLayout;
        public RelativeLayout rightVoiceLayout;
        public TextView leftMessageUserName;
        public TextView nameText;

        public RelativeLayout typingLayout;
        public TextView leftPhotoUserName;
        public ImageView rightPhotoIcon;
        public ImageView rightMessageIcon;
        public ImageView rightVoiceIcon;
        public TextView leftMicUserName;

        /**
         * Each lookup is cast to the widget type the bind code uses. An id that the card layout
         * lacks leaves its field null.
         */
        public ChatViewHolder(View view) {
            super(view);

            leftMessageText = (EmojiconTextView) view.findViewById(R.id.flam_txt_sohbet_mesaj_mesaj_left_bana);
            rightMessageText = (EmojiconTextView) view.findViewById(R.id.flam_txt_sohbet_mesaj_mesaj_right_bana);

            rightVoiceIcon = (ImageView) view.findViewById(R.id.flam_img_iletilme_durumu_yaz_txt_seskayit_right_bana);
            rightMessageIcon = (ImageView)view.findViewById(R.id.flam_img_iletilme_durumu_yaz_txt_mesaj_right_bana);
            rightPhotoIcon = (ImageView) view.findViewById(R.id.flam_img_iletilme_durumu_yaz_txt_fotograf_right_bana);
            titleText = (TextView) view.findViewById(R.id.txt_isim);
            profileImage = (ImageView) view.findViewById(R.id.flam_img_fotograf_bana);
            typingLayout = (RelativeLayout) view.findViewById(R.id.flam_rl_txt_mesajyok_yaziyor_bana);
            leftPhotoLayout = (RelativeLayout) view.findViewById(R.id.flam_rl_txt_sohbet_fotograf_left_bana);
            timeText = (TextView) view.findViewById(R.id.txt_saat);
            unreadCountText = (TextView) view.findViewById(R.id.txt_okunmadi_sayisi);
            unreadLayout = (RelativeLayout) view.findViewById(R.id.rl_sohbet_okunmadi);
            leftMessageUserName = (TextView) view.findViewById(R.id.flam_txt_sohbet_mesaj_mesaj_left_user_name_bana);
            leftPhotoUserName = (TextView)view.findViewById(R.id.flam_txt_sohbet_mesaj_foto_left_user_name_bana);
            leftMicUserName = (TextView) view.findViewById(R.id.flam_txt_sohbet_mesaj_mic_left_user_name_bana);
            rightPhotoLayout = (RelativeLayout) view.findViewById(R.id.flam_rl_txt_sohbet_fotograf_right_bana);
            leftMessageLayout = (RelativeLayout) view.findViewById(R.id.flam_rl_txt_sohbet_mesaj_left_bana);
            rightMessageLayout = (RelativeLayout) view.findViewById(R.id.flam_rl_txt_sohbet_mesaj_right_bana);
            leftVoiceLayout = (RelativeLayout) view.findViewById(R.id.flam_rl_txt_sohbet_seskayit_left_bana);
            rightVoiceLayout = (RelativeLayout) view.findViewById(R.id.flam_rl_txt_sohbet_seskayit_right_bana);

        }
    }

    /**
     * Receives the Chat behind a tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(Chat conversation);
    }

    /**
     * Used for string resources, the database instance, the network check and Glide loads.
     */
    Context context;
    public OnItemClickListener listener;

    public ChatListAdapter(Context context, List<Chat> conversations) {
        this.context = context;
        this.conversations = conversations;

    }



    /**
     * Returns the read string only when the trimmed status equals "OKUNDU". Any other value,
     * including an empty one, gives the unread string, and a null status throws.
     */
    String getReadStatusText(String status) {
        if(status.toString().trim().equals("OKUNDU")) {
            return context.getResources().getString(R.string.flam_read_bana);
        } else {
            return context.getResources().getString(R.string.flam_unread_bana);
        }
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {

        // The message query runs again each time a card is bound, so the preview reflects what the
        // database holds at bind time.
        ChatDatabase db = ChatDatabase.getInstance(context);
        Chat chat = conversations.get(position);

        // The code treats the last element of this list as the message to preview and as the
        // source of the card's time.
        List<Message> messageList =db.getMessagesOfChat(chat.getId());

        // A recycled card still shows the previous chat's preview, so the views this bind may show
        // start hidden and empty.
        for (View preview : new View[]{holder.typingLayout, holder.leftMessageLayout, holder.rightMessageLayout, holder.leftPhotoLayout, holder.rightPhotoLayout, holder.leftVoiceLayout, holder.rightVoiceLayout}) {
            preview.setVisibility(View.GONE);
        }
        for (TextView text : new TextView[]{holder.leftMessageUserName, holder.leftPhotoUserName, holder.leftMicUserName, holder.timeText, holder.unreadCountText}) {
            text.setText("");
        }

        // A read state of "OKUNDU" hides the unread badge with INVISIBLE, which keeps its space,
        // and greys the time. Any other value shows the badge and colours the time green.
        if (chat != null) {
            if(chat.getRead().toString().trim().equals("OKUNDU")) {
                holder.unreadLayout.setVisibility(View.INVISIBLE);
                holder.timeText.setTextColor(Color.parseColor("#757575"));
            } else {
                holder.unreadLayout.setVisibility(View.VISIBLE);
                holder.timeText.setTextColor(Color.parseColor("#00D55B"));
            }
        }

        NetworkChecker networkChecker = new NetworkChecker();

        // This only runs when isConnected reports no connection.
        if(!networkChecker.isConnected(context))
        {
            holder.nameText.setText("User");
        }


        // Only chats with two or more messages get a preview. With one message or none, the else
        // branch shows the typing layout, and the time and count stay blank from the reset above.
        if (messageList.size()>=2)
        {
            holder.timeText.setText(messageList.get(messageList.size()-1).getSentTime());

            // Worked example: senders left, right, left, left move the counter 1, 0, 1, 2, so "2"
            // is shown. A chat whose last message is from "right" shows "0".
            int totalUnreadCount=0;

            // only the trailing run of incoming messages is counted
            for (Message message:messageList){
                if(message.getSender().toString().trim().equals("left"))
                {
                    totalUnreadCount++;
                } else {
                    totalUnreadCount = 0;
                }
            }

            // The count always fills the text. Whether the badge shows depends only on the chat's
            // read state above.
            holder.unreadCountText.setText(""+totalUnreadCount);

            // A text of "kayityok" marks a photo or voice message. Any other text is previewed as
            // text.
            if(!messageList.get(messageList.size()-1).getMessage().toString().trim().equals("kayityok"))
            {
               // Here the sender is compared without trimming, so only exactly "left" picks the
               // left layout, and every other value is drawn on the right.
               if(messageList.get(messageList.size()-1).getSender().toString().equals("left"))
                {
                    holder.leftMessageLayout.setVisibility(View.VISIBLE);
                    holder.leftMessageText.setText(messageList.get(messageList.size()-1).getMessage().toString());
                    // User ids "-1" and "-2" leave the name prefix empty. Any other id puts "name:
                    // " before the preview, for example "Ali: ".
                    if(messageList.get(messageList.size()-1).getUserId().toString().equals("-2")||messageList.get(messageList.size()-1).getUserId().toString().equals("-1")){

                    }else {
                        holder.leftMessageUserName.setText(messageList.get(messageList.size()-1).getUserName().toString()+": ");
                    }
                }else
                {
                    holder.rightMessageLayout.setVisibility(View.VISIBLE);

                    holder.rightMessageText.setText(messageList.get(messageList.size()-1).getMessage().toString());

                    // "goruldu" and "gonderildi" each pick their own icon. Every other status,
                    // including empty, gets the grey icon, so a recycled card never keeps a stale
                    // icon.
                    if(messageList.get(messageList.size()-1).getDeliveryStatus().toString().trim().equals("goruldu"))
                    {
                        holder.rightMessageIcon.setBackgroundResource(R.mipmap.flam_goruldu_icon_bana);

                    }else if(messageList.get(messageList.size()-1).getDeliveryStatus().toString().trim().equals("gonderildi"))
                    {
                        holder.rightMessageIcon.setBackgroundResource(R.mipmap.flam_gonderildi_icon_bana);

                    }else {
                        holder.rightMessageIcon.setBackgroundResource(R.mipmap.flam_gorulmedi_icon_gri_bana);
                    }
                }

            }else if(messageList.get(messageList.size()-1).getMessage().toString().trim().equals("kayityok"))
            {
               // With text "kayityok", a duration of "kayityok" means a photo and any other
               // duration means a voice recording. The else-if tests the exact negation, so
               // exactly one branch runs.
               if(messageList.get(messageList.size()-1).getRecordDuration().toString().trim().equals("kayityok"))
                {
                       if(messageList.get(messageList.size()-1).getSender().toString().equals("left")) {
                           holder.leftPhotoLayout.setVisibility(View.VISIBLE);
                           if(messageList.get(messageList.size()-1).getUserId().toString().equals("-2")||messageList.get(messageList.size()-1).getUserId().toString().equals("-1")){

                           }else {
                               holder.leftPhotoUserName.setText(messageList.get(messageList.size()-1).getUserName().toString()+": ");

                           }
                       }else
                       {
                           holder.rightPhotoLayout.setVisibility(View.VISIBLE);

                           if(messageList.get(messageList.size()-1).getDeliveryStatus().toString().trim().equals("goruldu"))
                           {
                               holder.rightPhotoIcon.setBackgroundResource(R.mipmap.flam_goruldu_icon_bana);

                           }else if(messageList.get(messageList.size()-1).getDeliveryStatus().toString().trim().equals("gonderildi"))
                           {
                               holder.rightPhotoIcon.setBackgroundResource(R.mipmap.flam_gonderildi_icon_bana);

                           }else {
                               holder.rightPhotoIcon.setBackgroundResource(R.mipmap.flam_gorulmedi_icon_gri_bana);

                           }
                       }

                } else  if(!messageList.get(messageList.size()-1).getRecordDuration().toString().trim().equals("kayityok"))
                {
                    if(messageList.get(messageList.size()-1).getSender().toString().equals("left")) {
                        holder.leftVoiceLayout.setVisibility(View.VISIBLE);
                        if(messageList.get(messageList.size()-1).getUserId().toString().equals("-2")||messageList.get(messageList.size()-1).getUserId().toString().equals("-1")){

                        }else {
                            holder.leftMicUserName.setText(messageList.get(messageList.size()-1).getUserName().toString()+": ");

                        }
                    }else
                    {
                        holder.rightVoiceLayout.setVisibility(View.VISIBLE);

                        if(messageList.get(messageList.size()-1).getDeliveryStatus().toString().trim().equals("goruldu"))
                        {
                            holder.rightVoiceIcon.setBackgroundResource(R.mipmap.flam_goruldu_icon_bana);

                        }else if(messageList.get(messageList.size()-1).getDeliveryStatus().toString().trim().equals("gonderildi"))
                        {
                            holder.rightVoiceIcon.setBackgroundResource(R.mipmap.flam_gonderildi_icon_bana);

                        }else {
                            holder.rightVoiceIcon.setBackgroundResource(R.mipmap.flam_gorulmedi_icon_gri_bana);

                        }
                    }

                }

            }

        } else {
            holder.typingLayout.setVisibility(View.VISIBLE);
        }

        // The title and profile photo are set for every chat, whatever its message count.
        holder.titleText.setText(chat.getTitle());

        // Each call below changes this same Glide request. It shows the placeholder while loading,
        // skips the fade animation, loads a half-size thumbnail first, applies ImageTransform to
        // the bitmap and caches on disk with DiskCacheStrategy.ALL before into() starts the load.
        com.bumptech.glide.DrawableRequestBuilder request = Glide.with(context).load(chat.getPhoto());
        request.placeholder(R.mipmap.flam_profil_defauld_bana);
        request.dontAnimate();
        request.thumbnail(0.5F);
        request.bitmapTransform(new ImageTransform(context));
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        request.into(holder.profileImage);

        // New handlers are built on every bind and capture this chat, so a recycled card reports
        // the chat it was bound to last.
        holder.itemView.setOnClickListener(new ChatItemClickListener(this, chat));
        holder.itemView.setOnLongClickListener(new ChatLongClickListener(this, chat, holder));

    }

    /**
     * Replaces any earlier listener. Passing null is accepted.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ChatListAdapter.ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. viewType is ignored
        // because every card uses one layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flam_sohbetler_card_bana, parent, false);
        return new ChatListAdapter.ChatViewHolder(itemView);
    }

}
