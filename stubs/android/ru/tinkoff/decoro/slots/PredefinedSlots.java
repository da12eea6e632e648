// Stand-in for the decoro phone-mask library (ru.tinkoff.decoro), which no registry serves: only the
// members the app calls, written for this project.
package ru.tinkoff.decoro.slots;

/** Ready-made slot sequences. */
public final class PredefinedSlots {

  /** A Russian phone number: +7 (XXX) XXX-XX-XX. */
  public static final Slot[] RUS_PHONE_NUMBER = parse("+7 (___) ___-__-__");

  private PredefinedSlots() {
  }

  private static Slot[] parse(String pattern) {
    Slot[] slots = new Slot[pattern.length()];
    for (int i = 0; i < pattern.length(); i++) {
      char c = pattern.charAt(i);
      slots[i] = c == '_' ? Slot.digit() : Slot.hardcoded(c);
    }
    return slots;
  }
}
