/*
 * An ImageView that shows a bitmap and lets the user erase parts of a working copy with finger
 * strokes, on top of a red-tinted copy of the same image. setImageBitmap must run first: it stores
 * the effect bitmap, scaled into maxWidth by maxHeight when both are set, and allocates a
 * same-sized blank bitmap and canvas. Touches are mapped into layer coordinates by
 * toLayerX/toLayerY, and touch_start, touch_move and touch_up build a Path with its own Paint,
 * appended to the static paths list. Each onDraw rebuilds the blank bitmap from the effect and
 * replays every path, so undo and redo only move entries between paths and undonePaths. Condition
 * composes the final bitmap, and pinch zoom keeps the scale between 1 and 6.
 */
package com.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.utils.Debug;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

@SuppressLint("AppCompatCustomView")
public class TattooMakerEraser extends ImageView {
    private static final String TAG = "TattooMakerEraser";
    private static final float TOUCH_TOLERANCE = 4.0F;
    /**
     * Stroke history is static, so all instances share it, and init clears both lists whenever any
     * instance is constructed.
     */
    public static ArrayList<PaintPath> paths = new ArrayList<>();
    public static ArrayList<PaintPath> undonePaths = new ArrayList<>();
    int A;
    int B;
    int G;
    int Re;
    final String backup_original_image_name = "image_backup";
    /**
     * Working copy that strokes punch holes in. It is rebuilt from effectBitmap on every draw and
     * always has the effect bitmap's size.
     */
    private Bitmap blankBitmap;
    private Canvas blankCanvas;
    private Rect clipBounds_canvas;
    /**
     * Source image after optional letterboxing by scaleBitmap, drawn tinted as the backdrop and
     * used to refill blankBitmap.
     */
    private Bitmap effectBitmap;
    private boolean eraseCircle;
    private Paint eraserCirclePaint;

    private float height;
    private boolean isDownTrue;
    private Canvas mCanvas;
    private Context myContext;
    private float width;
    private Paint paint;
    private Path mPath;
    private MaskFilter mblur;

    private float mY;
    private float mLastTouchX;
    private float mLastTouchY;
    private int mActivePointerId;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Zoom level used both to map touches and to transform drawing. ScaleListener keeps it in [1,
     * 6], but setScale and setScaleFactor assign it unclamped.
     */
    private float mScaleFactor;
    private Paint redPaint;

    private float mX;
    private float mPosX;
    private float mPosY;
    /**
     * Brush diameter in screen pixels. New strokes divide it by mScaleFactor, so the erased width
     * on screen stays the same at any zoom.
     */
    private int brushSize;
    private boolean isMove;
    private float circleCenterX;
    private float circleCenterY;
    private float[] points;
    private Paint touchCirclePaint;
    private Matrix matrix;
    private int cursorOffset;
    private boolean isBlur;
    private int maxWidth;
    private int maxHeight;

    public TattooMakerEraser(Context context) {
        this(context, null);
    }

    public TattooMakerEraser(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TattooMakerEraser(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.brushSize = 100;
        this.isMove = false;
        this.mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        this.mScaleFactor = 1.0F;
        this.circleCenterX = 100.0F;
        this.circleCenterY = 100.0F;
        this.cursorOffset = 150;
        this.matrix = new Matrix();
        this.points = new float[10];
        this.isDownTrue = false;
        this.isBlur = true;
        // init runs right after and switches to a software layer, so a software layer is what is
        // in effect once construction finishes.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        init(context);
    }
    /**
     * Reads path + ".png" from the app-private "imageDir" directory. Returns null when the file is
     * missing, after printing the stack trace.
     */
    private Bitmap loadImageFromStorage(String path) {
        Bitmap bitmap = null;
        try {
            File f=new File(new ContextWrapper(myContext).getDir("imageDir", Context.MODE_PRIVATE) , path+".png");
            bitmap = BitmapFactory.decodeStream(new FileInputStream(f));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Draws bmp2, then bmp1 with SRC_OUT, so bmp1 survives only where bmp2 is transparent,
     * weighted by one minus bmp2's alpha. Opaque bmp2 pixels come out fully transparent. The
     * output takes bmp1's size and config.
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        Paint p = new Paint();
        canvas.drawBitmap(bmp2, 0, 0, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(bmp1, 0, 0, p);
        return bmOverlay;
    }

    /**
     * Inverts onDraw's translate by mPosX and its scale around pivot s*width. Example: s=2,
     * width=100, mPosX=0 gives pivot 200, so screen x=300 maps to (300-200)/2+200=250. Going
     * forward, 200+2*(250-200)=300.
     */
    private float toLayerX(float x) {
        return (x - this.mPosX - this.mScaleFactor * this.width) / this.mScaleFactor + this.mScaleFactor * this.width;
    }

    /**
     * Same inversion as toLayerX on the vertical axis, using mPosY and a pivot of s*height.
     */
    private float toLayerY(float y) {
        return (y - this.mPosY - this.mScaleFactor * this.height) / this.mScaleFactor + this.mScaleFactor * this.height;
    }

    /**
     * Ignores moves under 4 layer pixels on both axes. Otherwise it adds a quadratic segment whose
     * control point is the previous point and whose end is the midpoint, which smooths the curve.
     * Example: previous (10,10) and new (20,10) give quadTo(10,10,15,10).
     */
    private void touch_move(float x, float y) {
        x = toLayerX(x);
        y = toLayerY(y);
        float dx = Math.abs(x - this.mX);
        float dy = Math.abs(y - this.mY);
        if (dx >= 4.0f || dy >= 4.0f) {
            this.mPath.quadTo(this.mX, this.mY, (this.mX + x) / 2.0f, (this.mY + y) / 2.0f);
            this.mX = x;
            this.mY = y;
        }
    }

    /**
     * The path goes into paths right away, so onDraw replays it as it grows. Its Paint is a copy
     * of the CLEAR paint, with width brushSize/scale and the blur filter when isBlur is set.
     * Example: brush 100 at scale 2 gives a 50-unit layer stroke.
     */
    private void touch_start(float x, float y) {
        x = toLayerX(x);
        y = toLayerY(y);
        this.mPath = new Path();
        Paint back = new Paint(this.paint);
        back.setStrokeWidth(((float) this.brushSize) / this.mScaleFactor);
        if (this.isBlur) {
            back.setMaskFilter(this.mblur);
        }
        paths.add(new PaintPath(this.mPath, back));
        this.mPath.reset();
        this.mPath.moveTo(x, y);
        this.eraseCircle = true;
        this.mX = x;
        this.mY = y;
    }

    /**
     * Touch End Events
     */
    private void touch_up() {
        // Closes the stroke at the last accepted point. The stroke itself stays in paths, where
        // onDraw replays it, and clearing eraseCircle hides the brush outline.
        this.mPath.lineTo(this.mX, this.mY);
        this.mCanvas.drawPath(this.mPath, this.paint);
        this.eraseCircle = false;
    }

    /**
     * Returns a new bitmap with effect pixels where strokes cleared the blank copy and
     * transparency elsewhere. It needs setImageBitmap to have run first.
     */
    public Bitmap Condition() {
        return overlay(this.effectBitmap, this.blankBitmap);
    }

    /**
     * Hides the outline and touch circles while the erase paint itself stays unchanged.
     */
    public void DisablePaintColor() {
        this.eraserCirclePaint.setColor(Color.TRANSPARENT);
        this.touchCirclePaint.setColor(Color.TRANSPARENT);
    }

    public void EnablePaintColor() {
        this.eraserCirclePaint.setColor(Color.BLUE);
        this.touchCirclePaint.setColor(Color.BLUE);
    }

    public Bitmap getImageBitmap() {
        return Condition();
    }

    /**
     * This method is used to initialize variables and objects
     *
     * @param context
     */
    public void init(Context context) {
        // Replaces the hardware layer requested in the constructor.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        this.myContext = context;
        // Wipes the shared stroke history for every instance, not just this view.
        paths.clear();
        undonePaths.clear();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth((float) this.brushSize);
        // CLEAR makes stroked pixels fully transparent in blankBitmap instead of painting a
        // colour.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.mCanvas = new Canvas();
        this.eraserCirclePaint = new Paint();
        this.eraserCirclePaint.setColor(ContextCompat.getColor(context,R.color.bg_light_gray));
        this.eraserCirclePaint.setAntiAlias(true);
        this.eraserCirclePaint.setDither(true);
        this.eraserCirclePaint.setStyle(Paint.Style.STROKE);
        this.eraserCirclePaint.setStrokeWidth(8.0f);
        this.touchCirclePaint = new Paint();
        this.touchCirclePaint.setColor(Color.BLUE);
        this.touchCirclePaint.setAntiAlias(true);
        this.touchCirclePaint.setDither(true);
        this.touchCirclePaint.setStyle(Paint.Style.STROKE);
        this.touchCirclePaint.setStrokeWidth(10.0f);
        // The detector is fed every touch event in onTouchEvent, and its listener updates
        // mScaleFactor.
        this.mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        this.mblur = new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL);
        this.redPaint = new Paint();
        // Tints the backdrop copy of the effect with the red colour through OVERLAY blending. It
        // is used only for the first bitmap drawn in onDraw.
        this.redPaint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context,R.color.redcolor), PorterDuff.Mode.OVERLAY));
    }

    public boolean isDownTrue() {
        return this.isDownTrue;
    }

    /**
     * Restores the most recently undone stroke to the end of paths, or shows a toast when nothing
     * is left to redo.
     */
    public void onClickRedo() {
        if (undonePaths.size() > 0) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            Debug.e(TAG, "paths: " + paths.size() + " undonePaths: " + undonePaths.size());
            invalidate();
            return;
        }
        Toast.makeText(this.myContext, "Nothing For ReDraw.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears both histories and refills the blank canvas from the effect. Requires setImageBitmap
     * first, because blankCanvas and effectBitmap must exist.
     */
    public void onClickReset() {
        if (paths.size() > 0) {
            paths.clear();
            undonePaths.clear();
            this.blankCanvas.drawBitmap(this.effectBitmap, 0.0f, 0.0f, null);
            draw(this.blankCanvas);
            invalidate();
            return;
        }
        Toast makeText = Toast.makeText(this.myContext, "Please Draw Something.", Toast.LENGTH_SHORT);
        makeText.show();
    }

    /**
     * Moves the newest stroke to undonePaths. Since onDraw rebuilds the blank bitmap, the stroke's
     * erasure disappears on the next draw.
     */
    public void onClickUndo() {
        if (paths.size() > 0) {
            undonePaths.add(paths.remove(paths.size() - 1));
            Debug.e(TAG, "paths: " + paths.size() + " undonePaths: " + undonePaths.size());
            invalidate();
            return;
        }
        Toast.makeText(this.myContext, "Please Draw Something.", Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setImageBitmap has created both bitmaps.
        if (!(this.effectBitmap == null || this.blankBitmap == null)) {
            canvas.save();
            // The tinted backdrop is drawn before translate and scale, so it does not follow pan
            // or zoom. Holes in the blank copy reveal it.
            canvas.drawBitmap(this.effectBitmap, this.matrix, this.redPaint);
            canvas.translate(this.mPosX, this.mPosY);
            canvas.scale(this.mScaleFactor, this.mScaleFactor, this.mScaleFactor * this.width, this.mScaleFactor * this.height);
            this.clipBounds_canvas = canvas.getClipBounds();
            // Redrawing the effect refills every pixel the effect covers opaquely, which undoes
            // earlier clears. Only the paths still in the list erase again.
            this.blankCanvas.drawBitmap(this.effectBitmap, this.matrix, null);
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).getPaint() == null) {
                    Log.d("check", i + " paint " + paths.get(i).getPaint());
                }
                if (paths.get(i).getPath() == null) {
                    Log.d("check", i + " path " + paths.get(i).getPath());
                }
                this.blankCanvas.drawPath(paths.get(i).getPath(), paths.get(i).getPaint());
            }
            // Drawn under the current translate and scale, so pan and zoom apply to the erased
            // copy.
            canvas.drawBitmap(this.blankBitmap, this.matrix, null);
            if (this.eraseCircle) {
                // The radius is brushSize/(2*scale) in layer units, which the canvas scale turns
                // back into brushSize/2 on screen. Example: brush 100 gives a 50-pixel circle
                // radius at any zoom.
                canvas.drawCircle(this.circleCenterX, this.circleCenterY, ((float) this.brushSize) / (this.mScaleFactor * 2.0f), this.eraserCirclePaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // The outline circle follows the finger, mapped into the same layer space as the strokes.
        this.circleCenterX = toLayerX(x);
        this.circleCenterY = toLayerY(y);
        // The detector sees each event first, so isInProgress below reflects the current pinch.
        this.mScaleDetector.onTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.isDownTrue = true;
                float x2 = ev.getX();
                float y2 = ev.getY();
                this.mLastTouchX = x2;
                this.mLastTouchY = y2;
                // The first finger becomes the tracked pointer for panning.
                this.mActivePointerId = ev.getPointerId(0);
                // When isMove is false the view is in erase mode: a touch starts a stroke.
                // Otherwise it only records the pan anchor.
                if (!this.isMove) {
                    touch_start(x, y);
                    invalidate();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                this.mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                if (!this.isMove) {
                    touch_up();
                    invalidate();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Pan deltas come from the tracked pointer, while strokes use the event's primary
                // x and y read at the top.
                int pointerIndex = ev.findPointerIndex(this.mActivePointerId);
                float x3 = ev.getX(pointerIndex);
                float y3 = ev.getY(pointerIndex);
                // Both panning and stroking pause while a pinch is in progress, but the anchor is
                // still updated so the next move has no jump.
                if (!this.mScaleDetector.isInProgress()) {
                    if (this.isMove) {
                        float dy = y3 - this.mLastTouchY;
                        this.mPosX += x3 - this.mLastTouchX;
                        this.mPosY += dy;
                        invalidate();
                    } else {
                        touch_move(x, y);
                        invalidate();
                    }
                }
                this.mLastTouchX = x3;
                this.mLastTouchY = y3;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Decodes which pointer went up. If it was the tracked one, tracking switches to
                // the other of the first two pointers so the pan anchor does not jump.
                int pointerIndex2 = (MotionEvent.ACTION_POINTER_INDEX_MASK & ev.getAction()) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (ev.getPointerId(pointerIndex2) == this.mActivePointerId) {
                    int i = pointerIndex2 == 0 ? 1 : 0;
                    this.mLastTouchX = ev.getX(i);
                    this.mLastTouchY = ev.getY(i);
                    this.mActivePointerId = ev.getPointerId(i);
                    break;
                }
                break;
        }
        return true;
    }



    /**
     * Fits the bitmap inside maxWidth by maxHeight, keeping its aspect ratio, and centres it on
     * the light-gray colour. Example: 400x200 into 300x300 scales to 300x150 at offset (0,75).
     * 200x400 first gives 300x600, which is too tall, then falls back to 150x300 at offset (75,0).
     */
    public Bitmap scaleBitmap(Bitmap originalbitmap, int maxWidth, int maxHeight) {
        Debug.v(TAG, "MaxWidth and MaxHeight are " + maxWidth + "--" + maxHeight);
        // Returns the input unchanged for non-positive bounds or a null bitmap.
        if (maxWidth <= 0 || maxHeight <= 0 || originalbitmap == null) {
            return originalbitmap;
        }
        int realHeight = originalbitmap.getHeight();
        int realWidth = originalbitmap.getWidth();
        float scaleWidth = ((float) maxWidth) / ((float) realWidth);
        float scaleHeight = ((float) maxHeight) / ((float) realHeight);
        int width2 = (int) Math.floor((double) (((float) realWidth) * scaleWidth));
        int height2 = (int) Math.floor((double) (((float) realHeight) * scaleWidth));
        if (width2 > maxWidth || height2 > maxHeight) {
            width2 = (int) Math.floor((double) (((float) realWidth) * scaleHeight));
            height2 = (int) Math.floor((double) (((float) realHeight) * scaleHeight));
        }
        Bitmap resizedbitmap = Bitmap.createScaledBitmap(originalbitmap, width2, height2, true);
        Bitmap whitebitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whitebitmap);
        Paint bg = new Paint();
        bg.setColor(ContextCompat.getColor(myContext , R.color.bg_light_gray));
        canvas.drawRect(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), bg);
        canvas.drawBitmap(resizedbitmap, ((float) width2) / ((float) height2) >= ((float) maxWidth) / ((float) maxHeight) ? 0.0F : ((float) (maxWidth - width2)) / 2.0F, ((float) width2) / ((float) height2) >= ((float) maxWidth) / ((float) maxHeight) ? ((float) (maxHeight - height2)) / 2.0F : 0.0F, null);
        return whitebitmap;
    }

    /**
     * Rotation stacks on blankCanvas's matrix with each call and affects everything drawn into the
     * blank bitmap afterwards.
     */
    public void setAngle(float angle) {
        this.blankCanvas.rotate(angle);
        invalidate();
    }

    /**
     * Only later strokes use the new size, because each existing stroke keeps its own Paint copy.
     */
    public void setBrushSize(int brushSize2) {
        this.brushSize = brushSize2;
        this.paint.setStrokeWidth((float) brushSize2);
    }

    /**
     * Sets the pivot base used by both toLayerX/toLayerY and onDraw's scale. All of them multiply
     * it by mScaleFactor.
     */
    public void setCanvasHeightWidth(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setCursorOffset(int cursorOffset2) {
        this.cursorOffset = cursorOffset2;
    }

    public void setDownTrue(boolean downTrue) {
        this.isDownTrue = downTrue;
    }

    /**
     * Throws ClassCastException unless the drawable is a BitmapDrawable.
     */
    public void setDrawable(Drawable drawable) {
        setImageBitmap(((BitmapDrawable) drawable).getBitmap());
    }

    /**
     * setMaxWidth and setMaxHeight must be called before this for scaling to apply. A null bitmap
     * fails when the blank bitmap is sized.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.effectBitmap = bitmap;
        if (!(this.maxHeight == 0 || this.maxWidth == 0)) {
            this.effectBitmap = scaleBitmap(bitmap, this.maxWidth, this.maxHeight);
        }
        // The blank bitmap matches the possibly scaled effect, so Condition's overlay lines up
        // pixel for pixel.
        this.blankBitmap = Bitmap.createBitmap(this.effectBitmap.getWidth(), this.effectBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.blankCanvas = new Canvas(this.blankBitmap);
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Expects at least ten values, because the log reads indexes 0 through 9.
     */
    public void setPoints(float[] fArr) {
        this.points = fArr;
        Log.d(TAG, "Points p[0]= " + fArr[0] + " p[1]= " + fArr[1] + " p[2]= " + fArr[2] + " p[3]= " + fArr[3]
                + " p[4]= " + fArr[4] + " p[5]= " + fArr[5] + " p[6]= " + fArr[6] + " p[7]= " + fArr[7]
                + " p[8]= " + fArr[8] + " p[9]= " + fArr[9]);
    }

    /**
     * Assigns the zoom directly with no clamp and no redraw.
     */
    public void setScale(float scaleFactor) {
        this.mScaleFactor = scaleFactor;
    }

    public void setScaleFactor(float scale) {
        this.mScaleFactor = scale;
        Log.d(TAG, "Points mScaleFactor= " + this.mScaleFactor);
    }

    /**
     * Pairs each stroke's path with the paint copy it was drawn with, so width and blur stay fixed
     * per stroke.
     */
    public class PaintPath {

        Paint paint;
        Path path;

        PaintPath(Path path, Paint paint) {
            this.paint = paint;
            this.path = path;
        }

        public Paint getPaint() {
            return this.paint;
        }

        public Path getPath() {
            return this.path;
        }

        public void setPaint(Paint paint) {
            this.paint = paint;
        }

        public void setPath(Path path) {
            this.path = path;
        }
    }

    /**
     * Multiplies the zoom by each gesture step and clamps it to [1, 6], then redraws. Example: 5 ×
     * 1.5 = 7.5 becomes 6.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            TattooMakerEraser.this.mScaleFactor = TattooMakerEraser.this.mScaleFactor * detector.getScaleFactor();
            TattooMakerEraser.this.mScaleFactor = Math.max(1.0f, Math.min(TattooMakerEraser.this.mScaleFactor, 6.0f));
            TattooMakerEraser.this.invalidate();
            return true;
        }
    }
}
