/*
 * Plain holder of a sound's id, title and URI; setters fill it, and getters expose title and URI,
 * while id is only written.
 */
package model;

/** A device sound in the sound list: its id, title and content URI. */
public class Memo {

    private String id;
    private String title;
    private String uri;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
