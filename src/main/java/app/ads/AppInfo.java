/*
 * Simple holder pairing a numeric id with a name.
 */
package app.ads;

public class AppInfo {
    private int id;
    private String name;

    public AppInfo() {
    }

    /**
     * Leaves id at its default of 0 until setId is called.
     */
    public AppInfo(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Prints the name and the id; a name that was never set shows as null.
     */
    @Override
    public String toString() {
        return "Flam_ApplicationName_Bana{" +
                "name='" + name + '\'' +

                ", id=" + id +
                '}';
    }
}
