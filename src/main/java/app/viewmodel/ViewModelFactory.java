/*
 * Creates ViewModels by finding the requested class among the InitializerEntry objects it was
 * given and calling the matching initializer with the creation extras. Only the two-argument
 * create does this lookup; the one-argument form defers to the interface's default.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   private final InitializerEntry[] initializers;

   public ViewModelFactory(InitializerEntry... initializers) {
      Intrinsics.checkNotNullParameter(initializers, "initializers");
      this.initializers = initializers;
   }

   // Uses the interface's default implementation.
   @Override
   public ViewModel create(Class modelClass) {
      return ViewModelProvider.Factory.super.create(modelClass);
   }

   /**
    * extras is androidx's CreationExtras, not the app.viewmodel class, and is passed unchanged to
    * each matching initializer.
    */
   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      Intrinsics.checkNotNullParameter(extras, "extras");

      ViewModel viewModel = null;

	  InitializerEntry[] entries = this.initializers;
	  int count = entries.length;


         InitializerEntry entry  ;
         // The loop does not stop at a match: every matching entry is invoked, and the last one
         // decides. With entries for Foo at index 0 and index 2, both run and index 2's result is
         // returned.
         for(int index = 0; index < count; ++index) {
        	 entry = entries[index];
             if (Intrinsics.areEqual(entry.getClazz(), modelClass)) {

                 Object created = entry.getInitializer().invoke(extras);
                 if (created instanceof ViewModel) {
                     viewModel = (ViewModel) created;
                 } else {
                     // A result that is not a ViewModel, including null, clears the choice. A
                     // later match of this kind therefore overrides an earlier valid one and leads
                     // to the exception below.
                     viewModel = null;
                 }
             }
         }

         if (viewModel == null){

             throw new  IllegalArgumentException("No initializer set for given class " + modelClass.getName());

	  } else  {
          return viewModel;}
	  
   }

}
