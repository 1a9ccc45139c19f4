package ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import app.R;

/** Text styles shared by the app's screens. */
public final class TextStyler {

    /** Paints the title text with the app's green gradient, spread over the text's width. */
    public static void applyTitleStyle(TextView title) {
        float width = title.getPaint().measureText(title.getText().toString());
        int[] colors = {title.getContext().getColor(R.color.welcome_gradient_1), title.getContext().getColor(R.color.welcome_gradient_2),
                title.getContext().getColor(R.color.welcome_gradient_3), title.getContext().getColor(R.color.welcome_gradient_4)};
        title.getPaint().setShader(new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP));
    }
}
