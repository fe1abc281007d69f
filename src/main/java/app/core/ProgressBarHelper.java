/*
 * Rebuilds a progress bar's drawables from XML attributes so bitmap images become tiled, rounded
 * shapes. loadFromAttributes reads the indeterminate and progress drawables, rebuilds an animated
 * indeterminate drawable frame by frame, and passes each drawable through tileify. tileify
 * recurses through wrapper and layer drawables and turns bitmaps into horizontally repeating
 * shaders, clipped where they show progress. The first bitmap met is kept in tileBitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarHelper {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] ATTRS = new int[] {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    public final ProgressBar progressBar;
    /**
     * Set by the first BitmapDrawable tileify handles; later bitmaps do not replace it.
     */
    public Bitmap tileBitmap;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Load and tile-ify attributes.
     *
     * @param attrs The attributes to load.
     * @param defStyleAttr The style attribute to use as a default style.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(
                progressBar.getContext(), attrs, ATTRS, defStyleAttr, 0);

        Drawable indeterminate = attributes.getDrawable(0);
        if (indeterminate != null) {
            if (indeterminate instanceof AnimationDrawable) {
                // Tile-ify frame by frame.
                AnimationDrawable background = (AnimationDrawable) indeterminate;
                int n = background.getNumberOfFrames();
                AnimationDrawable newBackground = new AnimationDrawable();
                newBackground.setOneShot(background.isOneShot());

                for (int i = 0; i < n; i++) {
                    // Frames are clipped, and level 10000 is a ClipDrawable's full level, so each
                    // frame shows its whole width.
                    Drawable frame = tileify(background.getFrame(i), true);
                    frame.setLevel(10000);
                    newBackground.addFrame(frame, background.getDuration(i));
                }
                newBackground.setLevel(10000);
                indeterminate = newBackground;
            }
            // Any other drawable type is set as read, without tiling.
            progressBar.setIndeterminateDrawable(indeterminate);
        }

        Drawable progress = attributes.getDrawable(1);
        if (progress != null) {
            progressBar.setProgressDrawable(tileify(progress, false));
        }

        attributes.recycle();
    }

    /**
     * Convert a drawable to a tiled version of itself. It will recursively
     * traverse layer and wrapped drawables.
     *
     * @param drawable The drawable to tile
     * @param clip Indicates whether to create a clip drawable
     */
    public final Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            Drawable inner = wrapper.getWrappedDrawable();
            if (inner != null) {
                // The wrapper is changed in place and is itself returned at the end.
                wrapper.setWrappedDrawable(tileify(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int n = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[n];

            for (int i = 0; i < n; i++) {
                int id = background.getId(i);
                // Only progress and secondaryProgress layers are clipped, so the background layer
                // keeps its full width while the fill follows the level.
                outDrawables[i] = tileify(
                        background.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }

            LayerDrawable newBg = new LayerDrawable(outDrawables);

            // Ids are copied so the progress bar can still find the progress layers by id.
            for (int i = 0; i < n; i++) {
                newBg.setId(i, background.getId(i));
            }

            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmap = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmap.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            // Eight values give an x and y radius of 5 for each of the four corners.
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(
                    new float[] { 5, 5, 5, 5, 5, 5, 5, 5 }, null, null));
            // REPEAT tiles the bitmap across the bar's width; CLAMP stretches its edge row if the
            // shape is taller.
            final BitmapShader bitmapShader = new BitmapShader(
                    tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmap.getPaint().getColorFilter());
            // Gravity LEFT with horizontal clipping draws from the left edge: at level 5000 the
            // left half is shown.
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                    : shapeDrawable;
        }

        return drawable;
    }
}
