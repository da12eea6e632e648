// Stand-in for the decoro phone-mask library (ru.tinkoff.decoro), which no registry serves: only the
// members the app calls, written for this project.
package ru.tinkoff.decoro;

/** A mask holding input; toString() gives the input formatted by the mask. */
public interface Mask {

  /** Puts the input in front of what the mask holds; returns the formatted length after it. */
  int insertFront(CharSequence input);

  @Override
  String toString();
}
