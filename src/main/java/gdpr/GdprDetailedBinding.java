package gdpr;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the gdpr_detailed layout: it binds only its root. */
public final class GdprDetailedBinding extends ViewDataBinding {

    public GdprDetailedBinding(View root) {
        super(root);
    }
}
