/*
 * Serializable value object for one document entry: a title, description, link and file name, set
 * through the three-argument constructor or the setters and read back through the getters. The
 * string key constants name those four fields for code that stores or looks up entries by key, and
 * three of them also have static getters. DocumentAdapter and DocumentSearcher read the
 * description, link and file name from it.
 */
package app.document;

import java.io.BufferedReader;
import java.io.Serializable;
import java.math.BigInteger;

public class Document2 implements Serializable {
    public static final String TITLE_KEY = "title";

    public static final String LINK_KEY = "link";

    public static final String DESC_KEY = "desc";

    public static final String FILE_NAME_KEY = "fileName";
    public Number position;
    public NumberFormatException parseError;

    private String title;
    private String description;
    private String link;

    private String fileName;
    private Double score;

    protected BufferedReader reader;

    public Document2() {
    }

    /**
     * Leaves fileName and score null, so the file name must be set separately; while it stays null
     * the adapter hides the row's second line.
     */
    public Document2(String title, String description, String link) {
        this.title = title;
        this.description = description;
        this.link = link;
    }

    public static String getFileNameKey() {
        return FILE_NAME_KEY;
    }

    public static String getTitleKey() {
        return TITLE_KEY;
    }

    public static String getLinkKey() {
        return LINK_KEY;
    }

    private NoSuchFieldException createFieldError() {


        return null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDescription() {
        return description;
    }


    public String getLink() {
        return link;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns null rather than a computed count.
     */
    public BigInteger getCount() {

        return null;
    }
}
