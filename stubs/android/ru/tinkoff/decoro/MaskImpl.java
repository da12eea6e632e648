// Stand-in for the decoro phone-mask library (ru.tinkoff.decoro), which no registry serves: only the
// members the app calls, written for this project.
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

/**
 * Formats input through a row of slots. A hardcoded slot is always written and swallows an equal
 * input character; a digit slot takes the next digit of the input, skipping anything else. Writing
 * stops when the input runs out, and (terminated) when the slots run out.
 */
public class MaskImpl implements Mask {

  private final Slot[] slots;
  private final StringBuilder input = new StringBuilder();

  protected MaskImpl(Slot[] slots) {
    this.slots = slots.clone();
  }

  /** A mask that takes no more input than its slots hold. */
  public static MaskImpl createTerminated(Slot[] slots) {
    return new MaskImpl(slots);
  }

  @Override
  public int insertFront(CharSequence text) {
    String formattedText = format(text);
    input.insert(0, text);
    return formattedText.length();
  }

  @Override
  public String toString() {
    return format(input);
  }

  /** The text as the mask shows it. */
  public String format(CharSequence text) {
    StringBuilder out = new StringBuilder();
    int i = 0;
    for (Slot slot : slots) {
      if (i >= text.length()) {
        break;
      }
      if (slot.hardcoded()) {
        if (slot.accepts(text.charAt(i))) {
          i++;
        }
        out.append(slot.getValue());
        continue;
      }
      while (i < text.length() && !slot.accepts(text.charAt(i))) {
        i++;
      }
      if (i >= text.length()) {
        break;
      }
      out.append(text.charAt(i));
      i++;
    }
    return out.toString();
  }
}
