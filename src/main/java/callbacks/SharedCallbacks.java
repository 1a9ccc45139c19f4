package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;

/** Callbacks that need no owner, by kind: 14 the messaging token's result, 19 the banner's window insets. */
public final class SharedCallbacks implements OnCompleteListener<String>, OnApplyWindowInsetsListener {
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Logger.info("messaging token", task.getResult());
        } else {
            Logger.warn("no messaging token", task.getException());
        }
    }

    /** Keeps the view above the system bars at the bottom of the screen. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
