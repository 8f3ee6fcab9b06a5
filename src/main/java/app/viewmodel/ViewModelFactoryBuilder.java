/*
 * Collects class-to-initializer pairs in the order they are added and turns them into a
 * ViewModelFactory. addInitializer converts the Kotlin class to its Java Class. build copies the
 * list into a fresh array, so initializers added afterwards do not reach factories already built.
 */
package app.viewmodel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewModelFactoryBuilder {
   private final List initializers = new ArrayList();

   public final void addInitializer(KClass clazz, Function1 initializer) {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializers.add(new InitializerEntry(JvmClassMappingKt.getJavaClass(clazz), initializer));
   }

   public final ViewModelProvider.Factory build() {
      InitializerEntry[] array = (InitializerEntry[])this.initializers.toArray(new InitializerEntry[0]);
      // Order is kept, and ViewModelFactory lets the last match win, so a class registered twice
      // uses its later initializer.
      return new ViewModelFactory(Arrays.copyOf(array, array.length));
   }
}
