// Stand-in for the decoro phone-mask library (ru.tinkoff.decoro), which no registry serves: only the
// members the app calls, written for this project.
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;

/**
 * Keeps a TextView's text formatted by a mask: installed on a view, it rewrites every text the view
 * is given into the mask's form.
 */
public class MaskFormatWatcher implements TextWatcher {

  private final MaskImpl mask;
  private boolean formatting;

  public MaskFormatWatcher(MaskImpl mask) {
    this.mask = mask;
  }

  public Mask getMask() {
    return mask;
  }

  public void installOn(TextView textView) {
    textView.addTextChangedListener(this);
    textView.setText(textView.getText());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (formatting) {
      return;
    }
    String formatted = mask.format(s);
    if (!formatted.contentEquals(s)) {
      formatting = true;
      s.replace(0, s.length(), formatted);
      formatting = false;
    }
  }
}
