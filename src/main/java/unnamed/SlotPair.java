/*
 * Holds two SlotAdapters and two SlotControllers in final fields set once by the constructor.
 */
package unnamed;

public class SlotPair {
  public final SlotAdapter firstAdapter;

  public final SlotAdapter secondAdapter;

  public final SlotController firstController;

  public final SlotController secondController;

  public SlotPair(SlotAdapter firstAdapter, SlotAdapter secondAdapter, SlotController firstController, SlotController secondController) {
    this.firstAdapter = firstAdapter;
    this.secondAdapter = secondAdapter;
    this.firstController = firstController;
    this.secondController = secondController;
  }
}
