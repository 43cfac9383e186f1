/*
 * Immutable entry holding a title, a resIcon value, an id and a hasLine flag. All four are set
 * once in the constructor and exposed only through getters.
 */
package ir.tallevio.client.MasterPOJO;

public class ProfileM {

    private String title;

    private int resIcon, id;

    private boolean hasLine;

    public ProfileM(String title, int resIcon, int id, boolean hasLine) {
        this.title = title;
        this.resIcon = resIcon;
        this.id = id;
        this.hasLine = hasLine;
    }

    public String getTitle() {
        return title;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getId() {
        return id;
    }

    public boolean isHasLine() {
        return hasLine;
    }
}
