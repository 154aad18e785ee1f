package app.image;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableEntry {
    public final BitmapDrawable drawable;

    public final boolean isTransient;

    public DrawableEntry(BitmapDrawable drawable, boolean isTransient) {
        this.drawable = drawable;
        this.isTransient = isTransient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof DrawableEntry)) {
                DrawableEntry ent = (DrawableEntry)other;
                if ((!this.drawable.equals(ent.drawable)) || (this.isTransient != ent.isTransient)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.drawable.hashCode();
        result = result * 31 + Boolean.hashCode(this.isTransient);
        return result;
    }

}
