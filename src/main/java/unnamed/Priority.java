/*
 * Four ordered priority levels, from IMMEDIATE first down to LOW last.
 */
package unnamed;

public enum Priority {
  IMMEDIATE,

  HIGH,

  NORMAL,

  LOW,
}
