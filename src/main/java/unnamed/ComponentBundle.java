/*
 * Groups three components as final references, each fixed once by the constructor.
 */
package unnamed;

public final class ComponentBundle {
   public final FirstComponent first;
   public final SecondComponent second;
   public final InstreamAdContent third;

   public ComponentBundle(FirstComponent first, SecondComponent second, InstreamAdContent third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
