/*
 * Holds one game as read from the wiki JSON: Gson fills the private fields by name without
 * setters, and Serializable lets a whole game travel as an intent extra to the detail screen. A
 * field missing from the JSON stays null, or 0 for the ints.
 */
package eldalia.bestemulator.model;

import java.io.Serializable;

public class GameModel implements Serializable {
    private int id;
    private String title;
    private String content;
    private String date;
    private int views;
    private String commentsUrl;
    private String attachmentUrl;
    private String iconUrl;
    private String extension;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getViews() {
        return views;
    }

    public String getCommentsUrl() {
        return commentsUrl;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getExtension() {
        return extension;
    }
}
