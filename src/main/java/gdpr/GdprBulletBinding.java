package gdpr;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the gdpr_bullet layout: it binds only its root. */
public final class GdprBulletBinding extends ViewDataBinding {

    public GdprBulletBinding(View root) {
        super(root);
    }
}
