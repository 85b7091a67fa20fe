/*
 * Class with no members, usable only as a base type or marker.
 */
package unnamed;

public class EmptyBase {
}
