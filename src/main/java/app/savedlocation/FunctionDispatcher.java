/*
 * One class implements several library callback interfaces, and the constructor's id chooses the
 * branch inside each method. Only two methods do real work. onApplyWindowInsets pads the given
 * view by the system-bar insets for every id, and createComponent passes its container to
 * AbtRegistrar for every id. The number, boolean and object methods return fixed defaults (0,
 * false, null) whatever the input.
 */
package app.savedlocation;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.gson.internal.ObjectConstructor;

import components.ComponentCreator;
import container.ComponentSource;

public final class FunctionDispatcher implements
        OnApplyWindowInsetsListener,
        DoubleFunction,
        TextInclusionStrategy,
        VisualTransformation,
        Interpolator,
        ComponentCreator,
        ObjectConstructor {

    /**
     * Fixed at construction and read by every switch. There is no range check, so an unlisted id
     * falls into each method's default branch, which for insets still pads the view.
     */
    public final int classId;

    public FunctionDispatcher(int classId) {
        this.classId = classId;
    }

    // OnApplyWindowInsetsListener
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Ids 0, 1, 6, 7, 23 and the default all pad the view by the system-bar insets alike.
        switch (classId) {
            case 0: {
                // systemBars covers the status, navigation and caption bars; the values are the
                // pixel size of each edge, for example top 63 and bottom 126 on a phone with both
                // bars.
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // setPadding overwrites all four paddings, including any set in the layout, so
                // with left 0, top 63, right 0, bottom 126 the content starts 63 px down and ends
                // 126 px above the bottom edge.
                v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                // Returning the insets unconsumed lets the framework keep dispatching them to
                // child views.
                return insets;
            }
            case 1: {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                return insets;
            }
            case 6: {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                return insets;
            }
            case 7: {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                return insets;
            }
            case 23: {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                return insets;
            }
            default: {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                return insets;
            }
        }
    }

    // DoubleFunction
    @Override
    public final double invoke(double x) {
        // No id the app builds reaches the colour-space curves (library code): each gives 0.
        switch (classId) {
            case 8:
                return 0.0;
            case 9:
                return 0.0;
            default:
                return 0.0;
        }
    }

    // TextInclusionStrategy
    @Override
    public final boolean isIncluded(androidx.compose.ui.geometry.Rect textBounds, androidx.compose.ui.geometry.Rect rect) {
        // No id the app builds reaches the text-inclusion strategies (library code): each gives false.
        switch (classId) {
            case 11:
                return false;
            case 12:
                return false;
            default:
                // Returned without reading either rectangle, so no text is ever counted as
                // included.
                return false;
        }
    }

    // VisualTransformation
    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        // No id the app builds is used as a VisualTransformation (library code).
        return null;
    }

    // Interpolator
    @Override
    public final float getInterpolation(float input) {
        // No id the app builds reaches the Transition curves (library code): each gives 0.
        switch (classId) {
            case 15:
                return 0f;
            case 16:
                return 0f;
            case 17:
                return 0f;
            case 18:
                return 0f;
            case 19:
                return 0f;
            case 20:
                return 0f;
            default:
                // The default also covers ids outside 15 to 20, so an interpolator built with any
                // id holds at 0 for every input from 0 to 1.
                return 0f;
        }
    }

    // ObjectConstructor
    @Override
    public final Object construct() {
        // No id the app builds reaches Gson's constructors (library code): each gives null.
        switch (classId) {
            case 25:
                return null;
            case 26:
                return null;
            case 27:
                return null;
            case 28:
                return null;
            default:
                return null;
        }
    }

    // ComponentCreator
    @Override
    public final Object createComponent(ComponentSource componentContainer) {
        // Ignores classId: every instance delegates to AbtRegistrar.createComponent with the same
        // container and returns its result unchanged.
        return AbtRegistrar.createComponent(componentContainer);
    }
}
