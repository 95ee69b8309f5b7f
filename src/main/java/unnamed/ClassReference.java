/*
 * Wraps a Java Class as a ClassProvider whose equality and hash code go through MapConfig.keyOf,
 * and whose text form is the class followed by a note. Loading the class also pairs a fixed list
 * of 23 callback classes with their positions.
 */
package unnamed;

import java.util.ArrayList;

public final class ClassReference implements ClassProvider {
   public final Class type;

   static {
      Iterable functionClasses = ListFactory.of(new Class[]{Fn0.class, DataCallback.class, Fn2.class, DeliveryPackageDialog.class, Fn4.class, Fn5.class, Fn6.class, Fn7.class, Fn8.class, Fn9.class, Fn10.class, Fn11.class, Fn12.class, Fn13.class, Fn14.class, Fn15.class, Fn16.class, Fn17.class, Fn18.class, Fn19.class, Fn20.class, Fn21.class, Fn22.class});
      ArrayList indexed = new ArrayList(ListUtils.sizeOf(functionClasses));
      int index = 0;

      // Each class is paired with its 0-based position, so Fn0 gets 0, DataCallback 1 and Fn22 22.
      for(Object element : functionClasses) {
         int next = index + 1;
         // index goes negative only after int overflow, which is then reported through
         // ListFactory.throwOverflow.
         if(index < 0) {
            ListFactory.throwOverflow();
            throw null;
         }

         Class functionClass = (Class)element;
         Integer position = index;
         indexed.add(new Pair2(functionClass, position));
         index = next;
      }

      ListUtils2.toMap(indexed);
   }

   public ClassReference(Class type) {
      this.type = type;
   }

   @Override
   public final Class getJavaClass() {
      return this.type;
   }

   @Override
   public final boolean equals(Object other) {
      // Anything that isn't a ClassReference, null included, is unequal; two references compare by
      // their keyOf results.
      boolean isReference = other instanceof ClassReference;
      boolean equal = false;
      if(isReference) {
         Class own = MapConfig.keyOf(this);
         Object others = MapConfig.keyOf((ClassReference)other);
         equal = own.equals(others);
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return MapConfig.keyOf(this).hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.type);
      builder.append(" (Kotlin reflection is not available)");
      return builder.toString();
   }
}
