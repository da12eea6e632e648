// Stand-in for the decoro phone-mask library (ru.tinkoff.decoro), which no registry serves: only the
// members the app calls, written for this project.
package ru.tinkoff.decoro.slots;

/**
 * One position of a mask: either a fixed character that is always shown, or a place that takes one
 * digit of the input.
 */
public final class Slot {

  private final char hardcoded;
  private final boolean isHardcoded;

  private Slot(char hardcoded, boolean isHardcoded) {
    this.hardcoded = hardcoded;
    this.isHardcoded = isHardcoded;
  }

  static Slot hardcoded(char value) {
    return new Slot(value, true);
  }

  static Slot digit() {
    return new Slot('\0', false);
  }

  public boolean hardcoded() {
    return isHardcoded;
  }

  /** The fixed character of a hardcoded slot. */
  public char getValue() {
    return hardcoded;
  }

  /** Whether an input character may fill this slot. */
  public boolean accepts(char c) {
    return isHardcoded ? c == hardcoded : Character.isDigit(c);
  }
}
