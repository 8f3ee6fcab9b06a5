/*
 * Builds its whole content in code: one ProgressBar, with no layout file.
 */
package H3;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A dialog with a spinning progress bar, shown while a list loads. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back presses cannot close it, so whoever shows it must call dismiss.
        setCancelable(false);
    }
}
