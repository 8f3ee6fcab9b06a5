/*
 * Holds two strings fixed at construction; both DuaCollection and VerseProvider build panel items
 * from it.
 */
package app.duas;

/** One panel item: a title line and its text. */
public class Dua {
    private final String title;
    private final String text;

    public Dua(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
