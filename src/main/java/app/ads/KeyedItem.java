/*
 * Declares an item identified by a string key, plus two callback interfaces that receive such
 * items.
 */
package app.ads;

public interface KeyedItem {
    String getKey();

    interface ItemListener {
        void onItemReady(KeyedItem item);
    }

    interface ValueListener {
        void onValueChanged(KeyedItem item, String value);
    }
}
