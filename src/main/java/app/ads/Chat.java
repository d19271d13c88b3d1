/*
 * Holds one chat row's values between the UI and ChatDatabase, which fills it in getAllChats and
 * reads it in insertChat, updateChat and deleteChat. Every value except id is a String stored as
 * TEXT, including online, typing, read and chatDate.
 */
package app.ads;

public class Chat {
    /**
     * insertChat ignores this and returns the new id instead; getAllChats sets it, and updateChat
     * and deleteChat match rows by it.
     */
    private int id;
    private String read;
    private String chatType;

    public String getChatDate() {
        return chatDate;
    }

    public String getOnline() {
        return online;
    }

    public void setId(int id){
        this.id = id;
    }
    public void setOnline(String flamOnline) {
        this.online = flamOnline;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String flamStatusText) {
        this.statusText = flamStatusText;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String flamPhoto) {
        this.photo = flamPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String flamTitle) {
        this.title = flamTitle;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String flamRead) {
        this.read = flamRead;
    }

    public void setChatDate(String flamChatDate) {
        this.chatDate = flamChatDate;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String flamChatType) {
        this.chatType = flamChatType;
    }

    private String title;

    private String online;
    private String photo;
    private String statusText;

    private String typing;
    /**
     * Stored exactly as given; getAllChats sorts by the separate created_at column, not by this.
     */
    private String chatDate;

    public String getTyping() {
        return typing;
    }

    public void setTyping(String flamTyping) {
        this.typing = flamTyping;
    }

    public int getId(){
        return id;
    }

    @Override
    public String toString() {
        // Debug text only; its labels differ from the field names.
        return "Flam_Yeni_Sohbet_Bana{" +
                "id=" + id +
                ", flam_sohbetType_bana='" + chatType + '\'' +
                ", flam_isim_bana='" + title + '\'' +
                ", flam_fotograf_bana='" + photo + '\'' +
                ", flam_cevrim_Ici_bana='" + online + '\'' +
                ", flam_durum_Yazisi_bana='" + statusText + '\'' +
                ", flam_yaziyor_bana='" + typing + '\'' +
                ", flam_okundumu_bana='" + read + '\'' +
                ", flam_sohbetTarihi_bana='" + chatDate + '\'' +
                '}';
    }
}
