/*
 * Holds one contact's id, name and color for ChatDatabase, which reads them in getContactsOfChat
 * and writes them in insertContactWithChats and updateContact.
 */
package app.ads;

public class Contact {

    private int id;
    private String name;
    private String color;

    public Contact()
    {


    }

    public Contact(int numId,String flamName, String flamColor) {
        this.id = numId;
        this.name = flamName;
        this.color = flamColor;

    }

    /**
     * Leaves id at 0; insertContactWithChats ignores the id, but updateContact matches on it, so
     * it needs a queried or set id.
     */
    public Contact(String flamName, String flamColor) {
        this.name = flamName;
        this.color = flamColor;

    }

    public String getName() {
        return name;
    }
    public void setId(int id){
        this.id = id;
    }
    public void setName(String flamName) {
        this.name = flamName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String flamColor) {
        this.color = flamColor;
    }

    public int getId(){
        return id;
    }

    @Override
    public String toString() {
        return "Flam_Kisi_Bana{" +
                "id=" + id +
                ", ad='" + name + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
