/*
 * Holds attrIds, a one-element int array of resource ids.
 */
package unnamed;

public final class ResourceIds {
   public static final int[] attrIds = new int[] {
     2130969288
   };
}
