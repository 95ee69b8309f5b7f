/*
 * Base for Path transforms: subclasses implement transform, and each instance gets its own Matrix
 * at construction.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathMapper {
    public final Matrix matrix;

    public abstract void transform(Matrix matrix, Path path);

    public PathMapper() {
        super();
        this.matrix = new Matrix();
    }
}
