/*
 * Carries one message between the UI and ChatDatabase, which copies each field to or from its
 * column by hand in insertMessageWithChats, updateMessage, getMessagesOfChat and
 * getMessagesByUserId. A new field therefore needs a column in the CREATE statement and an entry
 * in each of those four places.
 */
package app.ads;

/**
 * One message row. Every field except id is a String, including the time, delivery status and
 * record duration, and each is stored as TEXT. userId holds a contact id as text, which
 * getMessagesByUserId and deleteContact match on. userName and userColor are copies of that
 * contact's values, which updateContact rewrites. id comes only from queries, since inserts ignore
 * it.
 */
public class Message {
    public String getSentTime() {
        return sentTime;
    }

    /**
     * ChatDatabase's queries set this, and updateMessage matches the row by it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSentTime(String flamGoderilmeZamani) {
        this.sentTime = flamGoderilmeZamani;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String flamIletilmeDurumu) {
        this.deliveryStatus = flamIletilmeDurumu;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String flamKimGonderdi) {
        this.sender = flamKimGonderdi;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String flamMesaj) {
        this.message = flamMesaj;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String flamFotograf) {
        this.photo = flamFotograf;
    }

    public String getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(String flamKayitSuresi) {
        this.recordDuration = flamKayitSuresi;
    }

    public String getVoiceProfile() {
        return voiceProfile;
    }

    public void setVoiceProfile(String flamProfil) {
        this.voiceProfile = flamProfil;
    }

    /**
     * updateMessage writes every field, so when a Message built by hand is passed there, each
     * unset field becomes NULL in its row.
     */
    private String sentTime;
    private String deliveryStatus;
    private String photo;
    private String recordDuration;
    private String voiceProfile;
    private int id;
    private String sender;
    private String message;

    private String userId;
    private String userName;
    private  String userColor;

    public String getUserColor() {
        return userColor;
    }

    public void setUserColor(String userColor) {
        this.userColor = userColor;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Compared as exact text, so "7" and "07" count as different users for getMessagesByUserId.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getId(){
        return id;
    }
    @Override
    public String toString() {
        // Printed through System.out by getMessagesOfChat and deleteChat; the labels differ from
        // the field names.
        return "Flam_Mesaj_Yaz_Bana{" +
                "id=" + id +
                ", flam_mesaj_bana='" + message + '\'' +
                ", flam_kimGonderdi_bana='" + sender + '\'' +
                ", flam_goderilmeZamani_bana='" + sentTime + '\'' +
                ", flam_iletilmeDurumu_bana='" + deliveryStatus + '\'' +
                ", flam_sendFotograf_bana='" + photo + '\'' +
                ", flam_sendKayitSuresi_bana='" + recordDuration + '\'' +
                ", flam_sendSeskayitProfil_bana='" + voiceProfile + '\'' +
                ", flam_userId_bana='" + userId + '\'' +
                ", flam_userName_bana='" + userName + '\'' +
                ", flam_userColor_bana='" + userColor + '\'' +
                '}';
    }
}
