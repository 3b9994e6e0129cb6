/*
 * Returns the text classifier for a view's context, and falls back to the no-op classifier when
 * the classification manager is unavailable.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class TextViewClassifierCompat {
  @DoNotInline
  @NonNull
  public static TextClassifier getTextClassifier(@NonNull TextView view) {
    TextClassifier classifier;
    TextClassificationManager tcm = (TextClassificationManager)
      view.getContext().getSystemService(TextClassificationManager.class);
    // A null manager yields TextClassifier.NO_OP, so the method returns a usable classifier
    // instead of failing.
    if (tcm != null) {
      classifier = tcm.getTextClassifier();
    } else {
      classifier = TextClassifier.NO_OP;
    }
    return classifier;
  }
}
