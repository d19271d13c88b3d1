/*
 * Holds the wall paper link with its row id; ChatDatabase.getWallPaper fills both, insertWallPaper
 * uses only the link, and updateWallPaper matches on the id.
 */
package app.ads;

public class WallPaper {
    private int id;
    private String link;

    public WallPaper()
    {


    }

    /**
     * id stays 0 until it is set.
     */
    public WallPaper(String link)
    {

        this.link = link;

    }

    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id = id;
    }


    public void setLink(String flamLink) {
        this.link = flamLink;
    }
    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "Flam_Duvar_Kagidi_Bana{" +
                "id=" + id +
                ", link='" + link + '\'' +
                '}';
    }
}
