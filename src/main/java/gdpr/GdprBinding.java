package gdpr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarenex.interval.R;

/** Binding of the gdpr consent layout: its four bullet includes and the divider. */
public final class GdprBinding extends ViewDataBinding {
    /** Rows of {include view id, slot, included layout}. */
    public static final int[][] includes = {
            {R.id.gdpr_bullet_1, 2, R.layout.gdpr_bullet},
            {R.id.gdpr_bullet_2, 3, R.layout.gdpr_bullet},
            {R.id.gdpr_bullet_3, 4, R.layout.gdpr_bullet},
            {R.id.gdpr_bullet_4, 5, R.layout.gdpr_bullet}};
    /** Slots of the views that have ids but no expressions. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray(6);

    static {
        viewsWithIds.put(R.id.gdpr_image, 6);
        viewsWithIds.put(R.id.gdpr_title, 7);
        viewsWithIds.put(R.id.gdpr_text, 8);
        viewsWithIds.put(R.id.gdpr_divider, 9);
        viewsWithIds.put(R.id.gdpr_more, 10);
        viewsWithIds.put(R.id.gdpr_button, 11);
    }

    public final GdprBulletBinding firstInclude;
    public final GdprBulletBinding secondInclude;
    public final GdprBulletBinding thirdInclude;
    public final GdprBulletBinding fourthInclude;
    public final View divider;

    public GdprBinding(View root, GdprBulletBinding firstInclude, GdprBulletBinding secondInclude,
            GdprBulletBinding thirdInclude, GdprBulletBinding fourthInclude, View divider) {
        super(root);
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.thirdInclude = thirdInclude;
        this.fourthInclude = fourthInclude;
        this.divider = divider;
    }

    /** Marks this binding and every present include dirty. */
    @Override
    public void invalidateAll() {
        super.invalidateAll();
        for (ViewDataBinding include : new ViewDataBinding[]{firstInclude, secondInclude, thirdInclude, fourthInclude}) {
            if (include != null) include.invalidateAll();
        }
    }
}
