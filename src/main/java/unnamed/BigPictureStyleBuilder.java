/*
 * Fills a platform big-picture notification style from IconCompat fields when apply is called with
 * a TaskDispatcher whose context holds the Notification.Builder and whose callback holds the
 * Context. On API level 31 and up the big picture goes in as an Icon. Below that level only a
 * bitmap-type icon is turned into a Bitmap, and other icon types leave the style without a
 * picture. The large icon is changed only when showLargeIcon is set, and API 31 and up then
 * receive two extra settings.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleBuilder extends CreationExtrasMap {
   public IconCompat bigPictureIcon;
   public IconCompat largeIcon;
   public boolean showLargeIcon;


   public BigPictureStyleBuilder() {
      super();
   }

   @Override
   public final void apply(TaskDispatcher dispatcher) {
      // dispatcher.context must hold the Notification.Builder and dispatcher.callback the Context,
      // or these casts throw ClassCastException.
      Notification.Builder builder = (Notification.Builder)dispatcher.context;
      Context context = (Context)dispatcher.callback;
      Notification.BigPictureStyle style = (new Notification.BigPictureStyle(builder)).setBigContentTitle((CharSequence)null);
      IconCompat icon = this.bigPictureIcon;
      if(icon != null) {
         // API 31 and up get the icon converted to a platform Icon through IconHelper.
         if(Build.VERSION.SDK_INT >= 31) {
            BigPictureApi.setBigPictureIcon(style, IconHelper.toIcon(icon, context));
         } else {
            int type;
            // mType -1 marks an IconCompat that wraps a platform Icon, so the type is read from
            // that Icon instead.
            if(icon.mType == -1) {
               type = ((Icon)icon.b).getType();
            } else {
               type = icon.mType;
            }

            // Type 1 is a plain bitmap; any other type leaves the big picture unset on older
            // releases.
            if(type == 1) {
               icon = this.bigPictureIcon;
               int iconType = icon.mType;
               Bitmap bitmap;
               if(iconType == -1) {
                  Object source = icon.b;
                  if(source instanceof Bitmap) {
                     bitmap = (Bitmap)source;
                  } else {
                     bitmap = null;
                  }
               } else if(iconType == 1) {
                  bitmap = (Bitmap)icon.b;
               } else {
                  if(iconType != 5) {
                     // Any type other than -1, 1 or 5 stops apply here, so the large-icon and API
                     // 31 steps are skipped.
                     ArgumentChecks.failUnsupported(icon, "called getBitmap() on ");
                     return;
                  }

                  // Adaptive bitmap: draw it as a shadowed circle
                  Bitmap source = (Bitmap)icon.b;
                  int size = (int)((float)Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
                  bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                  Canvas canvas = new Canvas(bitmap);
                  Paint paint = new Paint(3);
                  float side = (float)size;
                  float center = 0.5F * side;
                  float radius = 0.9166667F * center;
                  float blur = side * 0.010416667F;
                  paint.setColor(0);
                  paint.setShadowLayer(blur, 0.0F, side * 0.020833334F, 1023410176);
                  canvas.drawCircle(center, center, radius, paint);
                  paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
                  canvas.drawCircle(center, center, radius, paint);
                  paint.clearShadowLayer();
                  paint.setColor(-16777216);
                  Shader shader = (new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                  Matrix matrix = new Matrix();
                  matrix.setTranslate(-(source.getWidth() - size) / 2.0F, -(source.getHeight() - size) / 2.0F);
                  shader.setLocalMatrix(matrix);
                  paint.setShader(shader);
                  canvas.drawCircle(center, center, radius, paint);
                  canvas.setBitmap((Bitmap)null);
               }

               // The Bitmap becomes the big picture, and bigPicture returns the same style object.
               style = style.bigPicture(bitmap);
            }
         }
      }

      // With showLargeIcon set, a null largeIcon is passed as a null Bitmap to bigLargeIcon, so
      // the expanded view shows no large icon.
      if(this.showLargeIcon) {
         icon = this.largeIcon;
         if(icon == null) {
            style.bigLargeIcon((Bitmap)null);
         } else {
            LargeIconApi.setLargeIcon(style, IconHelper.toIcon(icon, context));
         }
      }

      // Only on API 31 and up, false and a null text are passed through BigPictureApi.
      if(Build.VERSION.SDK_INT >= 31) {
         BigPictureApi.setFlag(style, false);
         BigPictureApi.setSummaryText(style, (CharSequence)null);
      }

   }
}
