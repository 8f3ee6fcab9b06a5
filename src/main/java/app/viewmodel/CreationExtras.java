/*
 * Holds key-value extras in an insertion-ordered map, and each subclass defines how get reads
 * them. EmptyCreationExtras answers null for every key; MutableCreationExtras reads from and
 * writes to the map.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

 public abstract class CreationExtras {
   /**
    * getMap hands out this same map object, so callers can change the extras directly.
    */
   private final Map map = new LinkedHashMap();

   public final Map getMap() {
      return this.map;
   }

   public abstract Object get(ExtrasKey key);

   
   public interface ExtrasKey {
   }
   
   
   
   /**
    * Shared singleton: get ignores the map and returns null for every key.
    */
   public static final class EmptyCreationExtras extends CreationExtras {
      public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();

      private EmptyCreationExtras() {
      }

      @Override
      public Object get(ExtrasKey key) {
         Intrinsics.checkNotNullParameter(key, "key");
         return null;
      }
      
   }
}
