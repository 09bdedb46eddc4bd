/*
 * Implements an image view for erasing parts of a picture in three modes chosen by flags: pan and
 * pinch-zoom (flag_zoom), colour-range erasing on tap (Auto_Erase) and freehand erasing along
 * traced strokes (Manual_Erase). Touch points are mapped from view space into bitmap space by
 * inverting matrix, and the cursor point sits a set distance above the finger. Freehand strokes
 * are kept as Path and Paint pairs that onDraw replays over the picture with a clearing blend
 * mode. Colour erasing rewrites the pixels of bmp and saves each before and after image as a file
 * listed in autoErasePaths. Undo and redo move entries between paired done and undone lists, and
 * two Handler-posted runnables animate matrix back into bounds or toward a target scale.
 * onSizeChanged fits the picture only when setImageBitmap has already created the cursor layer.
 */
package com.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.utils.Debug;
import com.android.utils.Utils;
import com.pelvavex.photosuit.EraserActivity;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression lets the view extend the platform ImageView directly instead of an
 * AppCompat variant.
 */
@SuppressLint("AppCompatCustomView")
public class EraserView extends ImageView implements View.OnTouchListener {
    private static final String TAG = "EraserView";

    /**
     * Listing of the .Temp folder under external storage, refreshed by reDrawUndo and reDrawRedo
     * in auto-erase mode.
     */
    File[] listFiles;
    public static final int DEFAULT_SCALE_FIT_INSIDE = 0;
    /**
     * Fit mode read by onSizeChanged; the constructor sets it to DEFAULT_SCALE_FIT_INSIDE.
     */
    private int defaultScale;
    /**
     * View size in pixels, stored by onSizeChanged and used to centre and bound the picture.
     */
    private int containerHeight, containerWidth;
    Context context;
    int lastPathCount;
    int spareCounter;
    /**
     * Canvas for the cursor layer imgBitmap once setImageBitmap runs; before that it has no bitmap
     * of its own. The cursor helpers clear it and draw guide circles and crosshair lines on it.
     */
    private Canvas drawCanvas = new Canvas();
    /**
     * Size of bmp after scaleBitmap, set in setImageBitmap.
     */
    int bmpWidth, bmpHeight;


    /**
     * Per-tick scale factor of the zoom animation; 1 means no further step.
     */
    float scaleStep;
    /**
     * Translation the position animation eases toward, chosen by checkImageConstraints.
     */
    float targetTransX, targetTransY;

    /**
     * Translation of the picture as last read from matrix.
     */
    float imageTransX, imageTransY;
    /**
     * currentScale mirrors the x scale of matrix; targetScale and the pivot drive
     * mUpdateImageScale.
     */
    float currentScale, targetScale, scalePivotX, scalePivotY;
    float scaleRatio;
    /**
     * Cursor point in bitmap coordinates: the finger's mapped x, and its mapped y less the cursor
     * offset.
     */
    float posX, posY;
    /**
     * Box that scaleBitmap fits incoming pictures into; zero or less on either side turns fitting
     * off.
     */
    int maxHeight, maxWidth;
    /**
     * brushSize is the stroke width in bitmap pixels, recomputed from baseBrushSize at each touch;
     * cursorOffset is the finger-to-cursor distance in screen pixels and cursorOffsetPx the same
     * distance in bitmap pixels.
     */
    int brushSize = 30, cursorOffset = 100, cursorOffsetPx;
    Paint imagePaint;
    /**
     * Cursor layer with the size of bmp; onSizeChanged reads its size to fit the picture and skips
     * fitting while it is null.
     */
    private Bitmap imgBitmap = null;
    /**
     * Scratch array for reading matrix without allocating on each touch.
     */
    float[] matrixValues = new float[9];
    /**
     * matrix maps bitmap to view coordinates; savedMatrix holds it at gesture start so each move
     * is applied to that base instead of being added up.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * Finger position at ACTION_DOWN; drag distance is measured from here.
     */
    PointF startPoint = new PointF();
    // 0 = none, 1 = drag, 2 = pinch zoom
    int touchMode;
    /**
     * True while a Handler animation owns matrix; touch panning and zooming are skipped while it
     * is set.
     */
    boolean isAnimating;
    /**
     * Finger distance when the pinch began and on the latest move; their ratio is the zoom factor.
     */
    float initialSpacing = 1.0f, pinchSpacing;
    /**
     * Pinch centre in view coordinates, used as the scaling pivot.
     */
    PointF pinchMidPoint = new PointF();
    /**
     * Runs the animation runnables on the thread that created the view.
     */
    private Handler mHandler = new Handler();
    /**
     * Lower zoom bound; onSizeChanged replaces it with the fit scale, so pinching cannot shrink
     * the picture below its fitted size.
     */
    float minScale = 0.4f;
    /**
     * Upper zoom bound for pinching and double tap.
     */
    float maxScale = 8.0f;
    /**
     * Dashed paint for the small marker at the finger's own mapped point.
     */
    private Paint cirle;

    /**
     * Dashed ring of radius autoEraseRadius around the auto-erase cursor.
     */
    private Paint cirle_auto_border;
    /**
     * Fill paint for the circle at the offset cursor point.
     */
    private Paint cirle_offset;
    /**
     * Erase mode flags; onDraw turns the other mode and flag_zoom off whenever one is set, and
     * Auto_Erase wins if both are set.
     */
    boolean Auto_Erase = false;
    boolean Manual_Erase = false;

    /**
     * Animation runnables built in the constructor; each reposts itself on mHandler until done.
     */
    private Runnable mUpdateImagePositionTask;
    private Runnable mUpdateImageScale;
    private final int widthPixels; //screen width
    private final int heightPixels; //screen height
    Bitmap screenBitmap;
    Rect rect;
    /**
     * Crosshair paint for the cursor lines.
     */
    private Paint auto_erase_circle;
    /**
     * While true, touches pan and zoom the picture and no erasing happens.
     */
    boolean flag_zoom = true;
    /**
     * Half-length of the onDraw crosshair and radius of its dashed ring, in bitmap pixels.
     */
    private int autoEraseRadius=50;



    /**
     * Soft edge of radius 20 for erase strokes.
     */
    private BlurMaskFilter mblur;
    /**
     * Finished freehand strokes in bitmap coordinates; index i of paths pairs with index i of
     * colors, so both lists are changed together.
     */
    public ArrayList<Path> paths = new ArrayList<Path>();
    public ArrayList<Paint> colors = new ArrayList<Paint>();//brush colors
    /**
     * Strokes removed by undo; colorPaths holds their paints in the same order.
     */
    private ArrayList<Path> undonePaths = new ArrayList<Path>();//undo paths
    /**
     * Each entry is a saved image file and the last one is the current state; redo moves entries
     * back from autoEraseUndonePaths.
     */
    public ArrayList<String> autoErasePaths = new ArrayList<String>();//saved auto-erase bitmap files
    private ArrayList<String> autoEraseUndonePaths = new ArrayList<String>();//undone auto-erase bitmap files

    private ArrayList<Paint> colorPaths = new ArrayList<Paint>();//undo colorsPaths

    /**
     * Template for freehand strokes: CLEAR blend mode, round caps and a blur mask, so strokes cut
     * soft-edged transparent holes. Each finished stroke gets its own copy.
     */
    public Paint drawPaint;
    Paint paint;
    /**
     * Stroke in progress, replaced with a new Path when a stroke finishes.
     */
    private Path drawPath;

    float debugOffsetX = 100.0f, debugOffsetY = 50.0f;
    float bmpWidthMiddle = 100.0f, bmpHeightMiddle = 250.0f;
    /**
     * Per-channel tolerance for colour erasing: a tapped colour c erases pixels whose red, green
     * and blue each lie within c plus or minus colorThreshold.
     */
    int colorThreshold = 20;
    /**
     * Bounds of that range from the last auto-erase tap.
     */
    int redHigh, redLow, greenHigh, greenLow, blueHigh, blueLow;
    int spareIntArray[] = new int[8];
    /**
     * Position in the auto-erase history, 1 for the untouched picture; historyCount is the highest
     * position reached by erasing, and redo runs while undoIndex is below it.
     */
    int undoIndex = 1;
    int historyCount = 0;
    /**
     * Radius of the finger marker in bitmap pixels: 10 screen pixels divided by the display scale.
     */
    float eraserRadius = 10.0f;
    /**
     * The picture being edited; auto erase replaces it with each new result.
     */
    Bitmap bmp;
    /**
     * The scaled picture as first set, restored by reDrawReset.
     */
    private Bitmap backupImageBitmap;
    /**
     * Last export from getBitmap2.
     */
    Bitmap bitmp;

    /**
     * Brush width in screen pixels as chosen by the user; brushSize derives from it.
     */
    int baseBrushSize = 30;
    /**
     * Zoom used to turn screen sizes into bitmap sizes; 1 while currentScale is 0 so the divisions
     * stay finite.
     */
    float displayScale = 1.0f;
    /**
     * Set by any touch handled in pan-zoom mode; decides which branch getBitmap2 takes.
     */
    boolean hasZoomed;
    List<Map<Integer, List<Integer>>> regionMaps = new ArrayList<>();

    /**
     * Code-created views go through the two-argument constructor with no attributes.
     */
    public EraserView(Context c) {
        this(c, null);
    }

    /**
     * Brings the picture back into bounds after a gesture or zoom: raises the scale to minScale at
     * once, then picks a target translation per axis and lets mUpdateImagePositionTask ease toward
     * it. An axis is centred when the scaled picture fits the view, and otherwise its edges are
     * kept at or beyond the view edges. With a 1080 pixel wide view and a 2000 pixel picture at
     * scale 1, absTransX is -920, so x goes to 0 if above 0 and to -920 if below it.
     */
    private void checkImageConstraints() {
        // Nothing to bound before setImageBitmap has created the cursor layer.
        if (imgBitmap == null)
            return;

        matrix.getValues(matrixValues);
        currentScale = matrixValues[Matrix.MSCALE_X];

        // Example: at scale 0.3 with minScale 0.4, the picture is scaled by about 1.33 around the
        // view centre.
        if (currentScale < minScale) {
            float tmpScale = minScale / currentScale;
            matrix.postScale(tmpScale, tmpScale, containerWidth / 2, containerHeight / 2);
            invalidate();
        }

        // Re-read because the clamp may have changed both scale and translation.
        matrix.getValues(matrixValues);

        currentScale = matrixValues[Matrix.MSCALE_X];

        imageTransX = matrixValues[Matrix.MTRANS_X];
        imageTransY = matrixValues[Matrix.MTRANS_Y];

        int imgWidth = imgBitmap.getWidth();
        int imgHeight = imgBitmap.getHeight();

        int containerStartX = 0;
        int containerStartY = 0;

        // View size minus scaled picture size: zero or more means the picture fits on that axis, a
        // negative value is the furthest the picture may shift left or up.
        int absTransX = containerWidth - (int) (imgWidth * currentScale);
        int absTransY = containerHeight - (int) (imgHeight * currentScale);

        boolean isModified = false;
        boolean isXModified = false;
        boolean isYModified = false;

        // Example: a 1080 wide view and an 800 wide picture at scale 1 give 280, so the picture is
        // centred at x = 140.
        if (absTransX >= 0) {
            containerStartX = absTransX / 2;
            targetTransX = containerStartX;
            isModified = true;
            isXModified = true;
        } else if (imageTransX > 0) {
            containerStartX = 0;
            targetTransX = containerStartX;
            isModified = true;
            isXModified = true;
        } else if (imageTransX < absTransX) {
            containerStartX = absTransX;
            targetTransX = containerStartX;
            isModified = true;
            isXModified = true;
        }

        if (absTransY >= 0) {
            containerStartY = absTransY / 2;
            targetTransY = containerStartY;
            isModified = true;
            isYModified = true;
        } else if (imageTransY > 0) {
            containerStartY = 0;
            targetTransY = containerStartY;
            isModified = true;
            isYModified = true;
        } else if (imageTransY < absTransY) {
            containerStartY = absTransY;
            targetTransY = containerStartY;
            isModified = true;
            isYModified = true;
        }

        // An axis left alone keeps its current translation, so the animation moves only the
        // out-of-bounds axis.
        if (isModified) {
            if (!isYModified) {
                targetTransY = imageTransY;
            }

            if (!isXModified) {
                targetTransX = imageTransX;
            }

            isAnimating = true;
            // Removing first keeps a single pending run; easing starts 100 ms later.
            mHandler.removeCallbacks(mUpdateImagePositionTask);
            mHandler.postDelayed(mUpdateImagePositionTask, 100);
        }

        System.out.println("Entered checkImageConstraints");
    }

    /**
     * Records the view size and, once a picture is loaded, fits it by resetting matrix. In fit
     * mode a picture wider than the view is scaled to the view width and centred vertically;
     * otherwise it is scaled to the view height and centred horizontally. Example: 2000x1500 in a
     * 1080x1920 view gets scale 0.54 and y shift (1920 - 810) / 2 = 555; 600x1200 gets scale 1.6
     * and x shift (1080 - 960) / 2 = 60. The fit scale also becomes minScale.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        containerWidth = w;
        containerHeight = h;

        if (imgBitmap == null)
            return;

        // The canvas is rebuilt on the stored layer; the local sizes come from that layer, which
        // has the size of bmp.
        drawCanvas = new Canvas(imgBitmap);
        int bmpHeight = imgBitmap.getHeight();
        int bmpWidth = imgBitmap.getWidth();

        int xTrans = 0;
        int yTrans = 0;

        int imageWidth = 0;

        if (defaultScale == DEFAULT_SCALE_FIT_INSIDE) {
            if (bmpWidth > containerWidth) {
                imageWidth = containerWidth;
                float scale = (float) imageWidth / bmpWidth;
                yTrans = (containerHeight - (int) (bmpHeight * scale)) / 2;
                xTrans = 0;
                matrix.setScale(scale, scale);
                matrix.postTranslate(xTrans, yTrans);
                currentScale = scale;
                minScale = scale;
            } else {
                imageWidth = containerHeight;
                float scale = (float) imageWidth / bmpHeight;
                xTrans = (containerWidth - (int) (bmpWidth * scale)) / 2;
                yTrans = 0;
                matrix.setScale(scale, scale);
                matrix.postTranslate(xTrans, yTrans);
                currentScale = scale;
                minScale = scale;
            }
        } else {
            // Reached only when defaultScale is not the fit mode: the picture keeps scale 1, is
            // only shifted, and minScale becomes 1.
            if (bmpWidth > containerWidth) {
                xTrans = 0;
                yTrans = (containerHeight - bmpHeight) / 2;
                matrix.postTranslate(xTrans, yTrans);
            } else {
                xTrans = (containerWidth - bmpWidth) / 2;
                yTrans = 0;
                matrix.postTranslate(xTrans, yTrans);
            }

            currentScale = 1f;
            minScale = 1f;
        }

        imageTransX = xTrans;
        imageTransY = yTrans;

        invalidate();

        System.out.println("Entered onSizeChanged");
    }


    /**
     * Creates the paint used to draw bmp through matrix, then builds the cursor and stroke paints.
     */
    private void initPaints() {
        imagePaint = new Paint();
        setUpDrawing();
    }



    /**
     * Average of the first two pointers, used as the pinch pivot; the event must hold at least two
     * pointers.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * The view is its own touch listener; returning false lets onTouchEvent handle every event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        return false;
    }

    /**
     * Maps the touch into bitmap space, updates cursor sizes, then acts by mode: pan and zoom when
     * flag_zoom is set, otherwise colour erase on lift or freehand stroke recording. Mapping
     * inverts matrix: with scale 2 and x shift 100, a touch at x = 300 lands on bitmap x = 100.
     * Only the y scale is read, which equals the x scale because every scale applied here is
     * uniform.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        matrix.getValues(matrixValues);
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        bmpWidthMiddle = event.getX() * (1.0f / scaleY) - matrixValues[Matrix.MTRANS_X] / scaleY;
        bmpHeightMiddle = event.getY() * (1.0f / scaleY) - matrixValues[Matrix.MTRANS_Y] / scaleY;

        // A zero scale would make the cursor-size divisions infinite, so 1 is used instead.
        if (currentScale == 0.0f) {
            displayScale = 1.0f;
        } else {
            displayScale = currentScale;
        }

        // The cursor sits cursorOffset above the finger; ResizeDustanceOffset then rescales that
        // offset into bitmap pixels.
        posX = bmpWidthMiddle;
        posY = bmpHeightMiddle - cursorOffset;
        System.out.println("touchX" + posX + "touchY" + posY);
        // Brush and marker sizes are matched to displayScale here, before any drawing below.
        resizePontCircle_OffsetCircle();
        ResizeDustanceOffset();

        // Pan-zoom mode consumes the event and never reaches the erase branches; during an
        // animation the touch is dropped.
        if (flag_zoom) {
            if (!isAnimating) {
                hasZoomed = true;
                float[] values = new float[9];
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isAnimating) {
                            savedMatrix.set(matrix);
                            startPoint.set(event.getX(), event.getY());
                            touchMode = 1;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A pinch move rebuilds from savedMatrix and scales by the spacing ratio,
                        // bounded against the scale at pinch start. Example: spacing 200 growing
                        // to 300 gives 1.5; from scale 6 that would be 9, past maxScale 8, so the
                        // factor 8/6 is used. A one-finger move, or spacing of 10 pixels or less,
                        // drags instead.
                        if (touchMode == 2 && !isAnimating && (pinchSpacing = spacing(event)) > 10.0f) {
                            matrix.set(savedMatrix);
                            float scale = pinchSpacing / initialSpacing;
                            matrix.getValues(values);
                            currentScale = values[Matrix.MSCALE_X];
                            if (currentScale * scale <= minScale) {
                                matrix.postScale(minScale / currentScale, minScale / currentScale, pinchMidPoint.x, pinchMidPoint.y);
                            } else if (currentScale * scale >= maxScale) {
                                matrix.postScale(maxScale / currentScale, maxScale / currentScale, pinchMidPoint.x, pinchMidPoint.y);
                            } else {
                                matrix.postScale(scale, scale, pinchMidPoint.x, pinchMidPoint.y);
                                System.out.println();
                            }
                        } else {
                            // Drag: the gesture-start matrix offset by the total finger movement
                            // since ACTION_DOWN.
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        }
                        matrix.getValues(values);
                        imageTransX = values[Matrix.MTRANS_X];
                        imageTransY = values[Matrix.MTRANS_Y];
                        currentScale = values[Matrix.MSCALE_X];
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger starts a pinch only when the fingers are more than 10
                        // pixels apart, which also keeps the later division by initialSpacing away
                        // from zero.
                        initialSpacing = spacing(event);
                        if (initialSpacing > 10.0f) {
                            savedMatrix.set(matrix);
                            midPoint(pinchMidPoint, event);
                            touchMode = 2;
                        }
                        break;
                    // Lifting any finger ends the gesture and eases the picture back into bounds.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        matrix.getValues(values);
                        imageTransX = values[Matrix.MTRANS_X];
                        imageTransY = values[Matrix.MTRANS_Y];
                        currentScale = values[Matrix.MSCALE_X];
                        if (!isAnimating) {
                            checkImageConstraints();
                        }
                        break;
                    default:
                        break;
                }
            }
            return true;
        }

        // Auto erase: down and move only draw the crosshair on the cursor layer; the erase happens
        // on lift.
        if (Auto_Erase) {
            cirle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
            drawCanvas.drawLine(posX - brushSize / 2, posY, posX - 2, posY, auto_erase_circle);
            drawCanvas.drawLine(posX + 2, posY, posX + brushSize / 2, posY, auto_erase_circle);
            drawCanvas.drawLine(posX, posY - brushSize / 2, posX, posY - 2, auto_erase_circle);
            drawCanvas.drawLine(posX, posY + 2, posX, posY + brushSize / 2, auto_erase_circle);
            auto_erase_circle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));

            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                cirle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
                auto_erase_circle = new Paint();
                auto_erase_circle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
                auto_erase_circle.setStrokeWidth(3);
                drawCanvas.drawLine(posX - brushSize / 2, posY, posX - 2, posY, auto_erase_circle);
                drawCanvas.drawLine(posX + 2, posY, posX + brushSize / 2, posY, auto_erase_circle);
                drawCanvas.drawLine(posX, posY - brushSize / 2, posX, posY - 2, auto_erase_circle);
                drawCanvas.drawLine(posX, posY + 2, posX, posY + brushSize / 2, auto_erase_circle);
                invalidate();
            } else if (action == MotionEvent.ACTION_UP) {
                if (posY > bmp.getHeight()) {
                    System.out.println("     ");
                }
                // Samples the cursor pixel and erases every pixel near it on each channel.
                // Example: colour (200, 120, 80) with threshold 20 erases pixels with red 180 to
                // 220, green 100 to 140 and blue 60 to 100. A pure black sample erases nothing.
                // getPixel throws for a point outside bmp, which the catch absorbs.
                try {
                    int pixel = bmp.getPixel((int) posX, (int) posY);
                    int red = Color.red(pixel);
                    int green = Color.green(pixel);
                    int blue = Color.blue(pixel);
                    System.out.println("### r g b " + red + " " + green + " " + blue);
                    redLow = red - colorThreshold;
                    redHigh = colorThreshold + red;
                    greenLow = green - colorThreshold;
                    greenHigh = colorThreshold + green;
                    blueLow = blue - colorThreshold;
                    blueHigh = colorThreshold + blue;
                    if (red != 0 || green != 0 || blue != 0) {
                        // Colour 0 is fully transparent; the result replaces bmp and both images
                        // go into the history.
                        bmp = repleceIntervalColor(bmp, redLow, redHigh, greenLow, greenHigh, blueLow, blueHigh, 0);
                    }
                    // drawPaint carries the CLEAR blend mode, which also applies to this draw onto
                    // the cursor layer.
                    drawCanvas.drawBitmap(bmp, 0, 0, drawPaint);
                    invalidate();
                } catch (Exception e) {
                    // touches outside the bitmap are ignored
                }
            }
        } else if (Manual_Erase) {
            // Manual erase: markers are drawn at the finger point and at the offset point, and the
            // stroke follows the offset point.
            cirle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
            cirle_offset.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
            drawCanvas.drawCircle(bmpWidthMiddle, bmpHeightMiddle, eraserRadius, cirle);
            drawCanvas.drawCircle(posX, posY, brushSize / 2, cirle_offset);
            invalidate();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    drawPath.moveTo(posX, posY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    drawPath.lineTo(posX, posY);
                    break;
                // A finished stroke is stored with a copy of drawPaint, so later brush width
                // changes leave it as drawn; a fresh Path takes over so the stored one is not
                // extended.
                case MotionEvent.ACTION_UP:
                    Paint pathPaint = new Paint();
                    pathPaint.set(drawPaint);
                    colors.add(pathPaint);
                    paths.add(drawPath);
                    drawPath = new Path();
                    lastPathCount = paths.size();
                    drawPath.reset();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    System.out.println("bleh");
                    break;
                // Other actions are not consumed.
                default:
                    return false;
            }
        }
        // The hosting context is cast to EraserActivity to refresh the undo and redo buttons, so
        // the view only works inside that activity.
        invalidate();
        ((EraserActivity) context).refreshUndoRedoButtons();
        return true;
    }

    /**
     * Euclidean distance between the first two pointers, in view pixels.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        System.out.println("spacing x :---- " + x + "  spacing y :---- " + y);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Starts an animated zoom to scale 1: both branches choose target 1, and mUpdateImageScale
     * steps toward it around the stored pivot, which stays at 0, 0 until a double tap sets one.
     */
    public void ResizeBitmap() {
        scaleStep = 1f;

        if (Math.abs(currentScale) > scaleStep) {
            targetScale = scaleStep;
        } else {
            targetScale = scaleStep;
        }

        scaleRatio = targetScale / currentScale;
        mHandler.removeCallbacks(mUpdateImageScale);
        mHandler.post(mUpdateImageScale);
    }

    /**
     * Clears the cursor layer and converts the screen-pixel cursor offset into bitmap pixels.
     * Example: offset 100 at display scale 2 gives 50 bitmap pixels, which show as 100 screen
     * pixels above the finger.
     */
    public void ResizeDustanceOffset() {
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        cursorOffsetPx = (int) (cursorOffset / displayScale);
        posY = bmpHeightMiddle - cursorOffsetPx;
        drawCanvas.drawCircle(posX, posY, cursorOffset, cirle_offset);
    }

    public int getAutoErasePathsSize() {
        return autoErasePaths.size();
    }

    public int getAutoEraseUndonePathsSize() {
        return autoEraseUndonePaths.size();
    }

    /**
     * Renders the view into a new bitmap, writes it as sign.png in external storage and returns
     * it. After any pan or zoom, matrix is shifted so the picture's top-left sits at the view
     * origin, the view is drawn into a bitmap of the picture's on-screen size, and the shift is
     * reversed. Example: at scale 2 a 500x400 picture is drawn into a 1000x800 bitmap.
     */
    public Bitmap getBitmap2() {
        if (hasZoomed) {

            float[] tmpmatrix = new float[9];
            matrix.getValues(tmpmatrix);
            float x = tmpmatrix[Matrix.MTRANS_X];
            float y = tmpmatrix[Matrix.MTRANS_Y];
            float currentWidth = tmpmatrix[Matrix.MSCALE_X] * bmp.getWidth();
            float currentHeight = tmpmatrix[Matrix.MSCALE_Y] * bmp.getHeight();
            matrix.postTranslate(-x, -y);
            System.out.println("Global x :" + x + "Global y :" + y + "@@@@@@Width:" + currentWidth + "@@@@@@Height:" + currentHeight + "x---" + debugOffsetX + "y--" + debugOffsetY);
            invalidate();
            {
                bitmp = Bitmap.createBitmap((int) (currentWidth), (int) (currentHeight), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmp);
                draw(canvas);
                matrix.postTranslate((x), (y));
            }
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                File file = new File(Environment.getExternalStorageDirectory() + "/sign.png");
                FileOutputStream fileOutputStream;
                fileOutputStream = new FileOutputStream(file);
                bitmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            bitmp = bitmap;
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
            try {
                File file = new File(Environment.getExternalStorageDirectory() + "/sign.png");
                FileOutputStream fileOutputStream;
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmp;

    }

    /**
     * Returns the bound set by setMaxHeight, which scaleBitmap uses.
     */
    @Override
    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public int getMaxWidth() {
        return maxWidth;
    }

    public int getPathsSize() {
        return paths.size();
    }

    /**
     * Returns a new ARGB copy of the pixels of bmp and steps undoIndex down by one; once undoIndex
     * drops below 0 it returns bmp itself instead. Null when no picture is set.
     */
    public Bitmap getPixelsBack() {

        if (bmp == null)
            return null;

        int intArray[];
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        intArray = new int[w * h];
        bmp.getPixels(intArray, 0, w, 0, 0, w, h);
        --undoIndex;
        if (undoIndex < 0) {
            return bmp;
        }
        return Bitmap.createBitmap(intArray, w, h, Bitmap.Config.ARGB_8888);

    }

    /**
     * Moves the newest undone file back onto the history, advances undoIndex and decodes that
     * file; with nothing undone it shows a toast and returns null.
     */
    public Bitmap getRedoImage() {
        Bitmap originalImageBmp = null;
        if (autoEraseUndonePaths.size() > 0) {
            undoIndex = undoIndex + 1;
            autoErasePaths.add(autoEraseUndonePaths.remove(autoEraseUndonePaths.size() - 1));
            originalImageBmp = BitmapFactory.decodeFile(autoErasePaths.get(autoErasePaths.size() - 1));
        } else {
            Toast.makeText(getContext(), "Its Original Image No need Undo", Toast.LENGTH_SHORT).show();
        }
        return originalImageBmp;
    }

    /**
     * Moves the newest history file to the undone list and decodes the entry now last, the state
     * before that erase, so at least two entries are needed; reDrawUndo calls it only while
     * undoIndex is above 1. Example: history [original, erase1] becomes [original] and the decoded
     * original is returned.
     */
    public Bitmap getUndoImage() {
        Bitmap originalImageBmp = null;
        if (autoErasePaths.size() > 0) {
            undoIndex = undoIndex - 1;
            autoEraseUndonePaths.add(autoErasePaths.remove(autoErasePaths.size() - 1));
            originalImageBmp = BitmapFactory.decodeFile(autoErasePaths.get(autoErasePaths.size() - 1));
        } else {
            Toast.makeText(getContext(), "Its Original Image No need Undo", Toast.LENGTH_SHORT).show();
        }
        return originalImageBmp;
    }

    public int getUndonePathsSize() {
        return undonePaths.size();
    }

    public boolean isAuto_Erase() {
        return Auto_Erase;
    }

    public boolean isFlag_zoom() {
        return flag_zoom;
    }

    public boolean isManual_Erase() {
        return Manual_Erase;
    }

    /**
     * Draws bmp through matrix, then concatenates matrix so the stored strokes, the live stroke
     * and the cursor markers, all in bitmap coordinates, line up with the picture. Strokes use the
     * CLEAR blend mode, which erases what the software layer already holds beneath them. The mode
     * flags are made exclusive here, and the closing invalidate requests another frame after each
     * draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bmp == null || canvas == null)
            return;

        super.onDraw(canvas);
        canvas.save();

        if (drawCanvas == null) {
            drawCanvas = new Canvas(bmp);
        }
        drawCanvas.drawColor(Color.TRANSPARENT);

        rect = canvas.getClipBounds();
        canvas.drawBitmap(bmp, matrix, imagePaint);

        canvas.concat(matrix);

        // The loop runs over colors.size(), so paths and colors must stay the same length.
        for (int i = 0; i < colors.size(); i++) {
            canvas.drawPath(paths.get(i), colors.get(i));
        }

        // The stroke still being traced.
        canvas.drawPath(drawPath, drawPaint);

        if (Auto_Erase) {
            Manual_Erase = false;
            flag_zoom = false;
            canvas.drawLine(posX - autoEraseRadius, posY, posX - 2, posY, auto_erase_circle);
            canvas.drawLine(posX + 2, posY, posX + autoEraseRadius, posY, auto_erase_circle);
            canvas.drawLine(posX, posY - autoEraseRadius, posX, posY - 2, auto_erase_circle);
            canvas.drawLine(posX, posY + 2, posX, posY + autoEraseRadius, auto_erase_circle);
            canvas.drawCircle(posX, posY, autoEraseRadius, cirle_auto_border);
            canvas.drawCircle(bmpWidthMiddle, bmpHeightMiddle, eraserRadius, cirle);
        } else if (Manual_Erase) {
            Auto_Erase = false;
            flag_zoom = false;
            canvas.drawCircle(bmpWidthMiddle, bmpHeightMiddle, eraserRadius, cirle);
            canvas.drawCircle(posX, posY, brushSize / 2, cirle_offset);
            drawCanvas.drawColor(context.getResources().getColor(R.color.bg_light_gray_op));
            invalidate();

        }
        canvas.restore();
        invalidate();

    }

    /**
     * Builds the marker paints and the eraser stroke paint and resets the live stroke, so an
     * unfinished stroke is dropped on each call. The view is switched to a software layer, so the
     * blurred CLEAR strokes are rendered on the CPU.
     */
    public void setUpDrawing() {

        cirle = new Paint();

        cirle.setAntiAlias(true);
        cirle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        cirle.setStyle(Paint.Style.FILL_AND_STROKE);
        cirle.setStrokeWidth(10);
        // Dash pattern of 5 on and 5 off, starting 10 into the pattern.
        cirle.setPathEffect(new DashPathEffect(new float[]{5, 5}, 10));

        cirle_auto_border = new Paint();
        cirle_auto_border.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        cirle_auto_border.setAntiAlias(true);
        cirle_auto_border.setStyle(Paint.Style.STROKE);
        cirle_auto_border.setStrokeJoin(Paint.Join.ROUND);
        cirle_auto_border.setStrokeCap(Paint.Cap.ROUND);
        cirle_auto_border.setStrokeWidth(10);
        cirle_auto_border.setPathEffect(new DashPathEffect(new float[]{5, 5}, 10));

        cirle_offset = new Paint();
        cirle_offset.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        cirle_offset.setAntiAlias(true);
        cirle_offset.setStyle(Paint.Style.FILL_AND_STROKE);
        cirle_offset.setStrokeJoin(Paint.Join.ROUND);
        cirle_offset.setStrokeCap(Paint.Cap.ROUND);

        auto_erase_circle = new Paint();
        auto_erase_circle.setAntiAlias(true);
        auto_erase_circle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        auto_erase_circle.setStrokeWidth(3);

        drawPath = new Path();
        drawPaint = new Paint();
        paint = new Paint();

        drawPaint.setColor(Color.TRANSPARENT);

        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawPaint.setAntiAlias(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        drawPaint.setStrokeWidth(brushSize);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes covered pixels fully transparent instead of painting a colour.
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        //To set outler soft attribute to bitmap


        mblur = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        drawPaint.setMaskFilter(mblur);


    }

    /**
     * Hides all four cursor paints by making them transparent; setUpDrawing and setXandYPoints
     * build new coloured paints.
     */
    public void removeCircle() {
        cirle_auto_border.setColor(Color.TRANSPARENT);
        cirle.setColor(Color.TRANSPARENT);
        cirle_offset.setColor(Color.TRANSPARENT);
        auto_erase_circle.setColor(Color.TRANSPARENT);
        invalidate();
    }

    /**
     * Returns a copy of bitmap where each pixel whose red, green and blue all fall in the
     * inclusive ranges becomes changedColor; alpha is not tested. While undoIndex is 1 the input
     * is saved first, so the untouched picture becomes the first history entry. The result is
     * saved too, and undoIndex and historyCount both become the new position: after a first erase
     * the history is [original, erase1] and both are 2. Null in, null out.
     */
    public Bitmap repleceIntervalColor(Bitmap bitmap, int redLow, int redHigh, int greenLow, int greenHigh, int blueLow, int blueHigh, int changedColor) {

        if (bitmap == null)
            return null;

        int x = 0, width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        if (undoIndex == 1)
            saveBitmapAuto_erase(Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888));

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Row-major index of pixel (j, i) in a width-wide image.
                x = i * width + j;
                if ((Color.red(pixels[x]) >= redLow) && (Color.red(pixels[x]) <= redHigh) && (Color.green(pixels[x]) >= greenLow) && (Color.green(pixels[x]) <= greenHigh) && (Color.blue(pixels[x]) >= blueLow) && (Color.blue(pixels[x]) <= blueHigh)) {
                    pixels[x] = changedColor;
                } else
                    continue;
            }
        }
        historyCount = undoIndex = undoIndex + 1;
        Bitmap newBitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        saveBitmapAuto_erase(newBitmap);
        return newBitmap;

    }

    /**
     * Clears the cursor layer and rescales marker and brush sizes by the zoom, because strokes are
     * drawn in bitmap coordinates. Example: base brush 30 at display scale 2 gives a 15 pixel
     * stroke that shows 30 pixels wide on screen, and the marker radius becomes 5.
     */
    public void resizePontCircle_OffsetCircle() {
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        eraserRadius = 10.0f / displayScale;
        drawCanvas.drawCircle(bmpWidthMiddle, bmpHeightMiddle, eraserRadius, cirle);
        brushSize = (int) (baseBrushSize / displayScale);
        drawPaint.setStrokeWidth(brushSize);
        drawCanvas.drawCircle(posX, posY, brushSize, cirle_offset);
    }

    /**
     * Writes bitmap through Utils.saveCropBmp, passing the history size as its index, and appends
     * the returned path; a null, recycled or unsaved image leaves the history unchanged.
     */
    public void saveBitmapAuto_erase(Bitmap bitmap) {
        if(bitmap == null ||bitmap.isRecycled()) return;
        String path = Utils.saveCropBmp(context, bitmap, autoErasePaths.size());
        if (path != null && !path.isEmpty()) {
            autoErasePaths.add(path);
            Debug.e(TAG, "autoErasePaths:- " + autoErasePaths);
        }
    }

    /**
     * Fits bitmap inside maxWidth by maxHeight keeping its aspect, then draws it on a transparent
     * bitmap of exactly that size; width fit is tried first and height fit used if that overflows.
     * Example: 1000x500 into 800x800 gives 800x400 with top margin (800 - 400) / 2 / 2 = 100;
     * 500x1000 gives 400x800 with left margin 100. Without positive bounds, or for a null bitmap,
     * the input is returned unchanged.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {

        Debug.e(TAG, "MaxWidth and MaxHeight are " + maxWidth + "--" + maxHeight);
        if (maxWidth > 0 && maxHeight > 0 && bitmap!=null) {
            int x = bitmap.getWidth();
            int y = bitmap.getHeight();

            float maxXScale = maxWidth / (float) x;
            float maxYScale = maxHeight / (float) y;

            int newX = (int) Math.floor(maxXScale * x);
            int newY = (int) Math.floor(maxXScale * y);
            if (newX > maxWidth || newY > maxHeight) {
                newX = (int) Math.floor(maxYScale * x);
                newY = (int) Math.floor(maxYScale * y);
            }
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, newX, newY, true);
            Bitmap createdBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(createdBitmap);
            Paint paint1 = new Paint();
            paint1.setColor(Color.TRANSPARENT);
            paint1.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint1);
            float leftMargin = 0;
            float topMargin = 0;
            boolean flag = ((float) newX / newY) >= ((float) maxWidth / maxHeight);
            if (!flag) {
                leftMargin = (maxWidth - newX) / 2 / 2.0f;
            } else {
                topMargin = (maxHeight - newY) / 2 / 2.0f;
            }
            canvas.drawBitmap(bitmap1, leftMargin, topMargin, null);
            return createdBitmap;
        }

        return bitmap;
    }


    /**
     * Whether any touch was handled in pan-zoom mode.
     */
    public boolean sendvalue() {
        return hasZoomed;
    }

    /**
     * Selects colour erasing; the next onDraw turns manual erase and zoom off.
     */
    public void setAuto_Erase(boolean auto_Erase) {
        Auto_Erase = auto_Erase;
        invalidate();

    }




    /**
     * Takes a width in screen pixels; resizePontCircle_OffsetCircle at once divides it by the
     * zoom, so at display scale 2 a size of 40 becomes a 20 pixel stroke. A short crosshair and
     * the brush circle are then drawn at the cursor.
     */
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        baseBrushSize = brushSize;
        resizePontCircle_OffsetCircle();
        drawPaint.setStrokeWidth(this.brushSize);
        drawCanvas.drawLine(posX - 10, posY, posX - 2, posY, auto_erase_circle);
        drawCanvas.drawLine(posX + 2, posY, posX + 10, posY, auto_erase_circle);
        drawCanvas.drawLine(posX, posY - 10, posX, posY - 2, auto_erase_circle);
        drawCanvas.drawLine(posX, posY + 2, posX, posY + 10, auto_erase_circle);
        drawCanvas.drawCircle(posX, posY, this.brushSize / 2, cirle_offset);
    }

    /**
     * Turns pan-zoom on or off; while an erase flag is set the next onDraw turns it off again.
     */
    public void setFlag_zoom(boolean flag_zoom) {
        this.flag_zoom = flag_zoom;
    }

    /**
     * Fits the picture with scaleBitmap, keeps it as bmp and as the reset backup, centres the
     * cursor and creates a cursor layer of the same size. The result of scaleBitmap must not be
     * null, since its size is read right away. super.setImageBitmap is not called; onDraw draws
     * bmp itself.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {

        bmp = scaleBitmap(bitmap);
        backupImageBitmap = bmp;
        bmpWidth = bmp.getWidth();
        bmpHeight = bmp.getHeight();
        bmpWidthMiddle = bmpWidth / 2;
        bmpHeightMiddle = bmpHeight / 2;
        posX = bmpWidthMiddle;
        posY = bmpHeightMiddle - cursorOffset;

        // the cursor layer has the image's size, which the fit and the pan/zoom bounds read
        drawCanvas = new Canvas(imgBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_4444));
        drawCanvas.drawBitmap(bmp, matrix, imagePaint);
        invalidate();
    }

    /**
     * Selects freehand erasing; the next onDraw turns zoom off unless auto erase is also set,
     * which then wins.
     */
    public void setManual_Erase(boolean manual_Erase) {
        Manual_Erase = manual_Erase;
        invalidate();

    }

    /**
     * Stored without calling super; scaleBitmap reads it for the next picture.
     */
    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }


    /**
     * Sets the finger-to-cursor distance in screen pixels and moves the cursor back to the picture
     * centre, raised by that distance rescaled for the zoom.
     */
    public void setOffsetDistanceSize(int offsetDistance) {
        this.cursorOffset = offsetDistance;

        posX = bmpWidthMiddle;
        posY = bmpHeightMiddle - offsetDistance;

        ResizeDustanceOffset();
        drawCanvas.drawLine(posX - brushSize / 2, posY, posX - 2, posY, auto_erase_circle);
        drawCanvas.drawLine(posX + 2, posY, posX + brushSize / 2, posY, auto_erase_circle);
        drawCanvas.drawLine(posX, posY - brushSize / 2, posX, posY - 2, auto_erase_circle);
        drawCanvas.drawLine(posX, posY + 2, posX, posY + brushSize / 2, auto_erase_circle);
        drawCanvas.drawCircle(posX, posY, cursorOffset, cirle_offset);
    }


    /**
     * Replaces three marker paints with finer ones, a 5 pixel dashed marker and an offset fill at
     * alpha 1 of 255, then draws the markers and crosshair on the cursor layer; the auto-erase
     * ring keeps its paint.
     */
    public void setXandYPoints() {

        cirle = new Paint();

        cirle.setAntiAlias(true);
        cirle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        cirle.setStyle(Paint.Style.FILL_AND_STROKE);
        cirle.setStrokeWidth(5);
        cirle.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 0));

        cirle_offset = new Paint();
        cirle_offset.setAntiAlias(true);
        cirle_offset.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        cirle_offset.setAlpha(1);
        cirle_offset.setStyle(Paint.Style.FILL);
        cirle_offset.setStrokeJoin(Paint.Join.ROUND);
        cirle_offset.setStrokeCap(Paint.Cap.ROUND);

        auto_erase_circle = new Paint();
        auto_erase_circle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        auto_erase_circle.setStrokeWidth(3);

        drawCanvas.drawCircle(bmpWidthMiddle, bmpHeightMiddle, eraserRadius, cirle);
        drawCanvas.drawCircle(posX, posY, brushSize, cirle_offset);
        drawCanvas.drawLine(posX - brushSize / 2, posY, posX - 2, posY, auto_erase_circle);
        drawCanvas.drawLine(posX + 2, posY, posX + brushSize / 2, posY, auto_erase_circle);
        drawCanvas.drawLine(posX, posY - brushSize / 2, posX, posY - 2, auto_erase_circle);
        drawCanvas.drawLine(posX, posY + 2, posX, posY + brushSize / 2, auto_erase_circle);
    }

    /**
     * Gives the marker and crosshair paints their colour back and draws the crosshair at the
     * cursor; the ring and offset paints keep their current colour.
     */
    public void setimageInvisible() {
        auto_erase_circle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        cirle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        auto_erase_circle = new Paint();
        auto_erase_circle.setColor(context.getResources().getColor(R.color.bg_light_gray_op));
        auto_erase_circle.setStrokeWidth(3);
        drawCanvas.drawLine(posX - brushSize / 2, posY, posX - 2, posY, auto_erase_circle);
        drawCanvas.drawLine(posX + 2, posY, posX + brushSize / 2, posY, auto_erase_circle);
        drawCanvas.drawLine(posX, posY - brushSize / 2, posX, posY - 2, auto_erase_circle);
        drawCanvas.drawLine(posX, posY + 2, posX, posY + brushSize / 2, auto_erase_circle);
    }

    /**
     * Per-channel tolerance for the next colour erase; larger values erase a wider colour range.
     */
    public void sethresoldSize(int thresoldSize) {
        this.colorThreshold = thresoldSize;
    }

    /**
     * Sets up state, the animation runnables and an eraser stroke paint, then initPaints and
     * setUpDrawing rebuild the paints, so the settings from setUpDrawing are the ones in effect.
     * Screen size comes from the display metrics and sizes screenBitmap.
     */
    public EraserView(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.context = c;

        //Real object initialization.
        defaultScale = DEFAULT_SCALE_FIT_INSIDE;
        lastPathCount = 0;
        spareCounter = 0;

        mUpdateImagePositionTask = new mUpdateImagePositionTask(this);
        mUpdateImageScale = new mUpdateImageScale(this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        this.setBackgroundColor(Color.TRANSPARENT);
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        screenBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);

        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setColor(Color.TRANSPARENT);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(brushSize);
        // Alpha 0 under the CLEAR blend mode: only the covered area matters, not the colour.
        drawPaint.setAlpha(0);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        //To set outler soft attribute to bitmap
        mblur = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        drawPaint.setMaskFilter(mblur);

        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% :-- " + bmp);
        setFocusable(true);
        setFocusableInTouchMode(true);

        initPaints();
        setUpDrawing();
        setDrawingCacheEnabled(true);
    }

    /**
     * Redo by mode: in auto erase the next saved image becomes bmp while undoIndex is below
     * historyCount; in manual erase the last undone stroke and its paint go back to the drawn
     * lists.
     */
    public void reDrawRedo() {
        if (Auto_Erase) {
            File file = new File(Environment.getExternalStorageDirectory() + "/.Temp");
            listFiles = file.listFiles();
            if (undoIndex < historyCount) {
                bmp = getRedoImage();

                drawCanvas.drawBitmap(bmp, 0, 0, drawPaint);
            }
        } else if (Manual_Erase) {
            if (undonePaths.size() > 0) {

                paths.add(undonePaths.remove(undonePaths.size() - 1));
                colors.add(colorPaths.remove(colorPaths.size() - 1));
                invalidate();
            }

        }
    }

    /**
     * Drops all undo state, resets the counters to the untouched position and restores the picture
     * first set. autoErasePaths is cleared only when it holds more than one entry.
     */
    public void reDrawReset() {
        autoEraseUndonePaths.clear();

        if (autoErasePaths.size() > 1) {
            autoErasePaths.clear();
        }
        if (paths.size() > 0) {
            paths.clear();
        }

        undonePaths.clear();//undo paths
        autoEraseUndonePaths.clear();//undo paths
        colors.clear();
        undoIndex = 1;
        historyCount = 0;
        bmp = backupImageBitmap;
        drawCanvas.drawBitmap(bmp, 0, 0, drawPaint);
        invalidate();
    }

    /**
     * Undo by mode: in auto erase bmp goes back to the previous saved image while undoIndex is
     * above 1; in manual erase the newest stroke and its paint move to the undone lists, so onDraw
     * stops erasing along it.
     */
    public void reDrawUndo() {
        System.out.println("paths.size" + paths.size());
        if (Auto_Erase) {
            File file = new File(Environment.getExternalStorageDirectory() + "/.Temp");
            listFiles = file.listFiles();
            if (undoIndex > 1) {
                bmp = getUndoImage();
                drawCanvas.drawBitmap(bmp, 0, 0, drawPaint);
            }
        } else if (Manual_Erase) {
            if (paths.size() > 0)

            {
                undonePaths.add(paths.remove(paths.size() - 1));
                colorPaths.add(colors.remove(colors.size() - 1));
                invalidate();
            }
        }
    }

    // Eases the image translation towards targetTransX/targetTransY.
    class mUpdateImagePositionTask implements Runnable {
        final EraserView scaleImageView;

        mUpdateImagePositionTask(EraserView scaleImageView) {
            this.scaleImageView = scaleImageView;
        }

        /**
         * Each tick moves 30 percent of the remaining distance and reposts after 25 ms; once both
         * axes are within 5 pixels it snaps to the target and clears isAnimating. Example: from 0
         * toward 100 it goes to 30, 51, 65.7 and so on. The translation is re-read from matrix
         * each tick.
         */
        @Override
        public void run() {
            if (Math.abs(scaleImageView.targetTransX - scaleImageView.imageTransX) >= 5.0f
                    || Math.abs(scaleImageView.targetTransY - scaleImageView.imageTransY) >= 5.0f) {
                scaleImageView.isAnimating = true;

                float[] values = new float[9];
                scaleImageView.matrix.getValues(values);
                scaleImageView.currentScale = values[Matrix.MSCALE_X];
                scaleImageView.imageTransX = values[Matrix.MTRANS_X];
                scaleImageView.imageTransY = values[Matrix.MTRANS_Y];

                float stepTransX = (scaleImageView.targetTransX - scaleImageView.imageTransX) * 0.3f;
                float stepTransY = (scaleImageView.targetTransY - scaleImageView.imageTransY) * 0.3f;
                scaleImageView.matrix.postTranslate(stepTransX, stepTransY);

                scaleImageView.mHandler.postDelayed(this, 25);
            } else {
                scaleImageView.isAnimating = false;
                scaleImageView.mHandler.removeCallbacks(scaleImageView.mUpdateImagePositionTask);

                float[] values = new float[9];
                scaleImageView.matrix.getValues(values);
                scaleImageView.currentScale = values[Matrix.MSCALE_X];
                scaleImageView.imageTransX = values[Matrix.MTRANS_X];
                scaleImageView.imageTransY = values[Matrix.MTRANS_Y];

                scaleImageView.matrix.postTranslate(scaleImageView.targetTransX - scaleImageView.imageTransX,
                        scaleImageView.targetTransY - scaleImageView.imageTransY);
            }

            scaleImageView.invalidate();

            System.out.println("Entered mUpdateImagePositionTask");
        }
    }

    // Eases the image scale towards targetScale around scalePivotX/scalePivotY.
    class mUpdateImageScale implements Runnable {
        final EraserView scaleImageView;

        mUpdateImageScale(EraserView scaleImageView) {
            this.scaleImageView = scaleImageView;
        }

        /**
         * Each 15 ms tick scales toward targetScale: when growing, by 1 plus a fifth of (ratio -
         * 1); when shrinking, halfway from 1 toward the ratio. Example: 1 to 8 gives a step of
         * 2.4, then 1.47 from 2.4; 8 to 1 gives step 0.5625, reaching 4.5. Within 5 percent of the
         * target, or when a step would overshoot, finishScaling lands exactly.
         */
        @Override
        public void run() {
            float ratio = scaleImageView.targetScale / scaleImageView.currentScale;
            float ratioDelta = ratio - 1.0f;

            if (Math.abs(ratioDelta) > 0.05) {
                scaleImageView.isAnimating = true;

                if (scaleImageView.targetScale > scaleImageView.currentScale) {
                    scaleImageView.scaleStep = 1 + (ratioDelta * 0.2f);
                    scaleImageView.currentScale = scaleImageView.currentScale * scaleImageView.scaleStep;
                    // Overshoot: the step is taken back from currentScale and set to 1, so
                    // finishScaling applies the exact remainder.
                    if (scaleImageView.currentScale > scaleImageView.targetScale) {
                        scaleImageView.currentScale = scaleImageView.currentScale / scaleImageView.scaleStep;
                        scaleImageView.scaleStep = 1f;
                    }
                } else {
                    scaleImageView.scaleStep = 1 - ((1 - ratio) * 0.5f);
                    scaleImageView.currentScale = scaleImageView.currentScale * scaleImageView.scaleStep;
                    if (scaleImageView.currentScale < scaleImageView.targetScale) {
                        scaleImageView.currentScale = scaleImageView.currentScale / scaleImageView.scaleStep;
                        scaleImageView.scaleStep = 1f;
                    }
                }

                if (scaleImageView.scaleStep != 1f) {
                    scaleImageView.matrix.postScale(scaleImageView.scaleStep, scaleImageView.scaleStep,
                            scaleImageView.scalePivotX, scaleImageView.scalePivotY);
                    scaleImageView.mHandler.postDelayed(scaleImageView.mUpdateImageScale, 15);
                    scaleImageView.invalidate();
                } else {
                    finishScaling();
                }
            } else {
                finishScaling();
            }

            System.out.println("Entered mUpdateImageScale");
        }

        /**
         * Applies the remaining factor targetScale / currentScale at the pivot, makes the target
         * the current scale, stops the runnable and then bounds the translation with
         * checkImageConstraints.
         */
        private void finishScaling() {
            scaleImageView.isAnimating = false;
            scaleImageView.scaleStep = 1f;
            scaleImageView.matrix.postScale(
                    scaleImageView.targetScale / scaleImageView.currentScale,
                    scaleImageView.targetScale / scaleImageView.currentScale,
                    scaleImageView.scalePivotX,
                    scaleImageView.scalePivotY
            );
            scaleImageView.currentScale = scaleImageView.targetScale;
            scaleImageView.mHandler.removeCallbacks(scaleImageView.mUpdateImageScale);
            scaleImageView.invalidate();

            scaleImageView.checkImageConstraints();
        }
    }

    /**
     * A double tap starts an animated zoom at the tapped point: to maxScale unless already within
     * 0.1 of it, else back to minScale. Double taps during an animation are consumed and ignored.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        final EraserView scaleImageView;

        MyGestureDetector(EraserView scaleImageView) {
            this.scaleImageView = scaleImageView;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (scaleImageView.isAnimating) {
                return true;
            }
            scaleImageView.scaleStep = 1f;
            scaleImageView.isAnimating = true;
            scaleImageView.scalePivotX = e.getX();
            scaleImageView.scalePivotY = e.getY();

            if (Math.abs((float) (scaleImageView.currentScale - scaleImageView.maxScale)) > 0.1) {
                scaleImageView.targetScale = scaleImageView.maxScale;
            } else {
                scaleImageView.targetScale = scaleImageView.minScale;
            }

            scaleImageView.scaleRatio = (scaleImageView.targetScale / scaleImageView.currentScale);
            scaleImageView.mHandler.removeCallbacks(scaleImageView.mUpdateImageScale);
            scaleImageView.mHandler.post(scaleImageView.mUpdateImageScale);

            System.out.println("Entered MyGestureDetector");

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

}
