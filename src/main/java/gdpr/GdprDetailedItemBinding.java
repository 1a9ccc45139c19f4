package gdpr;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the gdpr_detailed_item layout: it binds only its root. */
public final class GdprDetailedItemBinding extends ViewDataBinding {

    public GdprDetailedItemBinding(View root) {
        super(root);
    }
}
