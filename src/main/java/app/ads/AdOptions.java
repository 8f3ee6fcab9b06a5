/*
 * Carries a fixed set of three flags, three ints and a MediaSettings reference, assembled through
 * the nested Builder. Callers chain setters on a Builder and then call build. The constructor
 * reads each value back through the Builder's static package-private accessors and stores it in a
 * final field. Values that are never set keep the Builder's defaults. Setter calls made after
 * build never change an AdOptions already built.
 */
package app.ads;

import app.admodel.MediaSettings;

public final class AdOptions {
   private final boolean flagOne;
   private final int intOne;
   private final int intTwo;
   private final boolean flagTwo;
   private final int intThree;
   private final MediaSettings holder;
   private final boolean flagThree;

   /**
    * Package-private, so instances come only from Builder.build or other code in this package; the
    * holder reference is stored as given.
    */
   AdOptions(AdOptions.Builder builder) {
      this.flagOne = AdOptions.Builder.getFlagOne(builder);
      this.intOne = AdOptions.Builder.getIntOne(builder);
      this.intTwo = AdOptions.Builder.getIntTwo(builder);
      this.flagTwo = AdOptions.Builder.getFlagTwo(builder);
      this.intThree = AdOptions.Builder.getIntThree(builder);
      this.holder = AdOptions.Builder.getHolder(builder);
      this.flagThree = AdOptions.Builder.getFlagThree(builder);
   }

   public int getIntThree() {
      return this.intThree;
   }

   public int getIntOne() {
      return this.intOne;
   }

   public int getIntTwo() {
      return this.intTwo;
   }

   public MediaSettings getHolder() {
      return this.holder;
   }

   public boolean getFlagTwo() {
      return this.flagTwo;
   }

   public boolean getFlagOne() {
      return this.flagOne;
   }

   public final boolean getFlagThree() {
      return this.flagThree;
   }

   /**
    * Mutable and unsynchronized; one Builder can build many AdOptions, and each one is a snapshot
    * of the fields at the moment build runs.
    */
   public static final class Builder {
      /**
       * Defaults are all three flags false, intOne -1, intTwo 0 and intThree 1, with holder null
       * until setHolder is called.
       */
      private boolean flagOne = false;
      private int intOne = -1;
      private int intTwo = 0;
      private MediaSettings holder;
      private boolean flagTwo = false;
      private int intThree = 1;
      private boolean flagThree = false;

      static int getIntThree(AdOptions.Builder builder) {
         return builder.intThree;
      }

      static int getIntOne(AdOptions.Builder builder) {
         return builder.intOne;
      }

      static int getIntTwo(AdOptions.Builder builder) {
         return builder.intTwo;
      }

      static MediaSettings getHolder(AdOptions.Builder builder) {
         return builder.holder;
      }

      static boolean getFlagTwo(AdOptions.Builder builder) {
         return builder.flagTwo;
      }

      static boolean getFlagOne(AdOptions.Builder builder) {
         return builder.flagOne;
      }

      static boolean getFlagThree(AdOptions.Builder builder) {
         return builder.flagThree;
      }

      /**
       * Each call makes a new AdOptions; for example, setIntOne(5).build() followed by
       * setIntOne(7).build() yields two objects that report 5 and 7.
       */
      public AdOptions build() {
         return new AdOptions(this);
      }

      /**
       * No setter checks ranges; each one returns this so calls can be chained.
       */
      public AdOptions.Builder setIntThree(int intThree) {
         this.intThree = intThree;
         return this;
      }

      public AdOptions.Builder setIntOne(int intOne) {
         this.intOne = intOne;
         return this;
      }

      public AdOptions.Builder setIntTwo(int intTwo) {
         this.intTwo = intTwo;
         return this;
      }

      public AdOptions.Builder setFlagThree(boolean flagThree) {
         this.flagThree = flagThree;
         return this;
      }

      public AdOptions.Builder setFlagTwo(boolean flagTwo) {
         this.flagTwo = flagTwo;
         return this;
      }

      public AdOptions.Builder setFlagOne(boolean flagOne) {
         this.flagOne = flagOne;
         return this;
      }

      public AdOptions.Builder setHolder(MediaSettings holder) {
         this.holder = holder;
         return this;
      }
   }
}
