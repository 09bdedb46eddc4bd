/*
 * Builds echo-style composites: copies of an input bitmap are faded, shrunk, enlarged, rotated or
 * mirrored, then drawn at stepped offsets onto a transparent canvas five times the input's width
 * and three times its height. Every EchoEffect method builds its own canvas and runs its own
 * pipeline. Those that take levelLeft and levelTrans derive a horizontal step from the width plus
 * levelLeft and a vertical step from the height, and get alpha percentages from getRangeTrans. The
 * private helpers prepare each layer. Layers are painted in call order, so a later draw covers
 * earlier ones where they overlap. No fields are kept, so calls share nothing and may run in any
 * order.
 */
package com.pelvavex.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.android.utils.Debug;

/**
 * Every EchoEffect method returns a new ARGB_8888 bitmap whose pixels start fully transparent, so
 * canvas area no layer covers stays transparent in the result.
 */
public class EchoEffectsClass {
    /**
     * Axis choice for flip: VERTICAL negates y and turns the image upside down, HORIZONTAL negates
     * x and mirrors it left to right.
     */
    private enum Direction {
        VERTICAL, HORIZONTAL;
    }

    /**
     * Bitmap.createBitmap with a matrix sizes the output to the box enclosing the transformed
     * source and shifts that box to start at 0,0. The translation that the pivot offsetX/offsetY
     * adds is therefore cancelled, and the pixels come out the same for any pivot. Example: a
     * 100x100 input at 300 degrees becomes about 137x137, since 100 × 0.5 + 100 × 0.87 ≈ 137.
     * Corners the rotated image does not reach are left transparent. Angles past 180 act like
     * their negatives, so 300 turns the image as -60 does.
     */
    public Bitmap rotateBitmap(Bitmap input, float K, float offsetX, float offsetY) {
        int height = input.getHeight();
        int width = input.getWidth();

        float RotatePointX = offsetX;
        float RotatePointY = offsetY;
        Matrix M = new Matrix();
        M.preRotate(K, RotatePointX, RotatePointY);

        Bitmap output = Bitmap.createBitmap(input, 0, 0, width, height, M, true);
        Canvas canvas = new Canvas(output);

        return output;
    }

    /**
     * Grows each side by side / picDivider, computed in double and truncated to int. Example for
     * 200x100: picDivider 10 gives 220x110, 1.5 gives 333x166 (200 + 133.33 and 100 + 66.67,
     * truncated), 1 doubles to 400x200, so smaller dividers give larger results.
     */
    private Bitmap ResizeBitmapToBig(Bitmap input, double picDivider) {
        return Bitmap.createScaledBitmap(input, (int) (input.getWidth() + input.getWidth() / picDivider), (int) (input.getHeight() + input.getHeight() / picDivider), true);
    }

    /**
     * Shrinks each side by side / picDivider in integer division. Example for 200x100: 3 gives
     * 134x67, 6 gives 167x84, 10 gives 180x90, so larger dividers shrink less. A picDivider of 0
     * throws ArithmeticException. A side smaller than picDivider is left unchanged because the
     * quotient truncates to 0.
     */
    private Bitmap ResizeBitmapToSmall(Bitmap input, int picDivider) {
        return Bitmap.createScaledBitmap(input, (input.getWidth() - input.getWidth() / picDivider), (input.getHeight() - input.getHeight() / picDivider), true);
    }

    /**
     * The negative scale maps the image into negative coordinates, and createBitmap shifts the
     * result back to start at 0,0. The mirrored bitmap therefore has src's size with no extra
     * translate. A null type matches neither branch and returns src itself.
     */
    private static Bitmap flip(Bitmap src, Direction type) {
        Matrix matrix = new Matrix();

        if (type == Direction.VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == Direction.HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return src;
        }

        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
        return dst;
    }

    // alpha is a percentage (0-100) applied to the whole bitmap
    private Bitmap makeTransparent(Bitmap bit, int alpha) {
        int width = bit.getWidth();
        int height = bit.getHeight();
        // Converts the percentage to Paint's 0-255 alpha, multiplying before dividing so integer
        // division keeps precision: 40 gives 40 × 255 / 100 = 102, 100 gives 255, 0 makes the
        // layer invisible.
        int mAlpha = alpha * 255 / 100;
        // The result is a new ARGB_8888 bitmap the same size as bit, so it can carry per-pixel
        // transparency whatever config bit has; bit is only read.
        Bitmap myBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        myCanvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAlpha(mAlpha);
        // The paint alpha scales every source pixel's alpha by mAlpha / 255, and drawing at 0,0
        // into a same-sized bitmap lands the source exactly.
        myCanvas.drawBitmap(bit, 0, 0, paint);
        return myBitmap;
    }


    /**
     * Divides both sides by divider in integer arithmetic and rescales with filtering. Example:
     * 200x100 with divider 2 gives 100x50. Every caller in this class passes 1, which keeps
     * 200x100. A divider of 0 throws ArithmeticException. A divider larger than a side drives that
     * side to 0, which createScaledBitmap rejects with IllegalArgumentException.
     */
    private Bitmap scaleBitmapEchoEffect(Bitmap input, int divider) {
        int originalWidth = input.getWidth();
        int originalHeigbt = input.getHeight();

        int targetedWidth = originalWidth / divider;
        int target = originalHeigbt / divider;
        Debug.e("Pictures", "Width and height are " + targetedWidth + "--" + target);

        Debug.e("Pictures", "after scaling Width and height are " + targetedWidth + "--" + target);

        return Bitmap.createScaledBitmap(input, targetedWidth, target, true);


    }


    // Returns `levels` alpha percentages, starting at 100 and stepping down towards startRang
    public int[] getRangeTrans(int startRang, int levels) {
        // Index 0 holds 100 and each later index steps toward startRang, so callers read the
        // highest index for their faintest layer.
        int[] nTrans = new int[levels];

        // Nothing fades here, so every entry is 100 and this branch skips the division below;
        // levels of 0 simply gives an empty array.
        if (startRang == 100) {
            for (int value = 0; value < levels; value++) {
                nTrans[value] = 100;
            }

        } else {
            // A startRang above 100 makes range negative, so entries climb instead of fall: 120
            // with 3 levels gives 100, 110, 120.
            int range = (100 - startRang);
            // Integer division truncates, so the last entry can stop short of startRang. With
            // startRang 40, 3 levels gives step 30 and 100, 70, 40, while 10 levels gives step 60
            // / 9 = 6 and ends at 46. With 2 levels entry 1 equals startRang exactly. levels of 1
            // divides by zero and throws ArithmeticException.
            range = range / (levels - 1);
            // levels of 0 reaches this line with an empty array and throws
            // ArrayIndexOutOfBoundsException.
            nTrans[0] = 100;
            for (int index = 1; index < levels; index++) {
                nTrans[index] = nTrans[index - 1] - range;
            }
        }


        return nTrans;

    }

    /**
     * Three-image composite: two reduced echoes at alpha levelTrans on either side of the unfaded
     * input. For a 200x100 input, levelLeft 0 and levelTrans 40, the canvas is 1000x300 and each
     * echo is 134x67 at 40%. The left echo sits at (0, 35), the right one at (346, 35), and the
     * input at (140, 17). The input is drawn last, over anything it overlaps. levelLeft pushes the
     * right echo and the input rightward; the left echo stays at x 0.
     */
    public Bitmap EchoEffect1(Bitmap input, int levelLeft, int levelTrans) {
        // The canvas is sized from input, not from the scaled inputBitmap, so a scale divider
        // other than 1 would shrink the layers but not the canvas.
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        // Bitmap.copy returns separate bitmaps that feed the two echoes, leaving inputBitmap for
        // the top layer.
        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth();
        // The width is halved in int arithmetic before conversion, so an odd width drops the half:
        // 201 gives 100.0.
        float newWidth = originalWidth / 2;
        int newHeight = inputBitmap.getHeight() / 4;
        float leftLevel = levelLeft + (int) (newWidth);
        // Dividing by the double 3.33 keeps the fraction: levelLeft 10 gives about 3.003, added
        // after the main image's x is truncated.
        float leftAdjust = (float) (levelLeft / 3.33);
        int levels = 2;

        // With levels 2, getRangeTrans returns 100 and then levelTrans itself, so alphaArray[1] is
        // exactly levelTrans; levelTrans 100 leaves both echoes opaque.
        int[] alphaArray = getRangeTrans(levelTrans, levels);


        Bitmap Resized_3 = ResizeBitmapToSmall(copyBitmap2, 3);
        Bitmap mutableBitmap1 = makeTransparent(Resized_3, alphaArray[1]);
        canvas.drawBitmap(mutableBitmap1, 0, (int) (newHeight * 1.4), null);


        Bitmap Resized_1 = ResizeBitmapToSmall(copyBitmap1, 3);
        Bitmap mutableBitmap2 = makeTransparent(Resized_1, alphaArray[1]);
        // leftLevel × 2.46 + leftLevel equals leftLevel × 3.46: 100.0 gives 346, just past the
        // main image's right edge at 340 for a 200-wide input.
        canvas.drawBitmap(mutableBitmap2, (float) (leftLevel * 2.46 + leftLevel), (int) (newHeight * 1.4), null);

        // x is (int)(100.0 × 1.4) = 140 plus leftAdjust, and y is (int)(25 × 0.7) = 17, so the
        // main image sits higher than the echoes at 35.
        canvas.drawBitmap(inputBitmap, (int) (leftLevel * 1.4) + leftAdjust, (int) (newHeight * 0.7), null);

        return outputBitmap;
    }


    /**
     * Same three-image layout as EchoEffect1 with the echoes lowered to two quarter-heights. For
     * 200x100 and levelLeft 0, the 134x67 echoes sit at (0, 50) and (346, 50) and the input at
     * (140, 17). Both echoes end at y 117, the main image's bottom edge. LeftAdjust already
     * includes levelLeft, and the main x adds levelLeft / 3.33.
     */
    public Bitmap EchoEffect2(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = levelLeft + (int) (originalWidth);
        int topLevel = inputBitmap.getHeight() / 4;
        int levels = 2;

        int[] percentarray = getRangeTrans(levelTrans, levels);


        Bitmap Resized_3 = ResizeBitmapToSmall(copyBitmap2, 3);
        Bitmap mutableBitmap = makeTransparent(Resized_3, percentarray[1]);
        canvas.drawBitmap(mutableBitmap, 0, topLevel * 2, null);


        Bitmap Resized_1 = ResizeBitmapToSmall(copyBitmap1, 3);
        Bitmap mutableBitmap1 = makeTransparent(Resized_1, percentarray[1]);
        canvas.drawBitmap(mutableBitmap1, (float) (LeftAdjust * 2.46 + LeftAdjust), topLevel * 2, null);

        // Only the scaled part is truncated. For levelLeft 10, LeftAdjust is 110, giving (int)(110
        // × 1.4) = 154 plus about 3.003.
        canvas.drawBitmap(inputBitmap, (int) (LeftAdjust * 1.4) + (float) (levelLeft / 3.33), (int) (topLevel * 0.7), null);

        return outputBitmap;
    }

    /**
     * Three-image layout on one top line: both 134x67 echoes and the input are drawn at y = height
     * / 4. For 200x100 and levelLeft 0, the echoes sit at (0, 25) and (346, 25) and the input at
     * (140, 25), drawn last. The input spans y 25 to 125 against the echoes' 25 to 92.
     */
    public Bitmap EchoEffect3(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int newWidth = (originalWidth + levelLeft);
        int topLevel = inputBitmap.getHeight() / 4;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 2;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap Resized_3 = ResizeBitmapToSmall(copyBitmap2, 3);
        Bitmap mutableBitmap = makeTransparent(Resized_3, percentarray[1]);
        canvas.drawBitmap(mutableBitmap, 0, topLevel, null);


        Bitmap Resized_1 = ResizeBitmapToSmall(copyBitmap1, 3);
        Bitmap mutableBitmap1 = makeTransparent(Resized_1, percentarray[1]);
        canvas.drawBitmap(mutableBitmap1, (float) (newWidth * 2.46 + newWidth), topLevel, null);

        canvas.drawBitmap(inputBitmap, (int) (newWidth * 1.4) + leftAdjust, topLevel, null);

        return outputBitmap;
    }


    /**
     * Three-image layout with the main image below the echoes. The echoes sit at y
     * (int)(quarter-height × 0.7) and the input at two quarter-heights. For 200x100 and levelLeft
     * 0, the echoes are at (0, 17) and (346, 17) and the input at (140, 50). The input spans y 50
     * to 150 while the echoes span 17 to 84.
     */
    public Bitmap EchoEffect4(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int newWidth = (int) (originalWidth + levelLeft);
        int topLevel = inputBitmap.getHeight() / 4;
        // The cast truncates before the float is stored: 25 × 0.7 = 17.5 becomes 17.0.
        float newHeight = (int) (topLevel * 0.7);

        int levels = 2;
        int[] percentarray = getRangeTrans(levelTrans, levels);


        Bitmap Resized_3 = ResizeBitmapToSmall(copyBitmap2, 3);
        Bitmap mutableBitmap = makeTransparent(Resized_3, percentarray[1]);
        canvas.drawBitmap(mutableBitmap, 0, newHeight, null);


        Bitmap Resized_1 = ResizeBitmapToSmall(copyBitmap1, 3);
        Bitmap mutableBitmap4 = makeTransparent(Resized_1, percentarray[1]);
        canvas.drawBitmap(mutableBitmap4, (float) (newWidth * 2.46 + newWidth), newHeight, null);

        canvas.drawBitmap(inputBitmap, (int) (newWidth * 1.4) + (float) (levelLeft / 3.33), topLevel * 2, null);

        return outputBitmap;
    }

    /**
     * Fan of five full-size copies at -60, -30, 0, 30 and 60 degrees, since 300 and 330 equal -60
     * and -30. The outer pair uses percentarray[2], the inner pair percentarray[1], and the
     * upright copy percentarray[0]. For 200x100, levelLeft 0 and levelTrans 40, alphas are 100,
     * 70, 40. The copies land at: -60 at (100, 107.5), -30 at (136, 89), 60 at (273, 107), 30 at
     * (236, 89). The upright copy is drawn last at (223, 100.5).
     */
    public Bitmap EchoEffect5(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas1 = new Canvas(outputBitmap);


        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = inputBitmap.getWidth() / 2;
        // Half the width plus levelLeft: 100 for width 200. Every x below except layer9's also
        // adds leftAdjust.
        int LeftAdjust = originalWidth + levelLeft;
        // Half the height here, so multipliers near 2 put layers about one full height down: 50 ×
        // 2.15 = 107.5 for height 100.
        int topLevel = inputBitmap.getHeight() / 2;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 3;
        int transValue = levelTrans;
        int[] percentarray = getRangeTrans(transValue, levels);


        // The 300 degree rotation widens the bounds, so every later position that uses layer9's
        // size works from the rotated dimensions, not the input's.
        Bitmap log9 = rotateBitmap(inputBitmap, 300, inputBitmap.getWidth() / 2, inputBitmap.getHeight());
        Bitmap layer9 = makeTransparent(log9, percentarray[2]);
        canvas1.drawBitmap(layer9, LeftAdjust, (float) (topLevel * 2.15), null);


        // The pivot takes its x from the rotated layer9, not from copyBitmap1. As noted in
        // rotateBitmap, the pivot does not change the output.
        Bitmap rotatedBitmap6 = rotateBitmap(copyBitmap1, 330, layer9.getWidth() / 2, copyBitmap1.getHeight());
        Bitmap layer6 = makeTransparent(rotatedBitmap6, percentarray[1]);
        float middleTop = (float) (topLevel * 1.78);
        canvas1.drawBitmap(layer6, (float) (LeftAdjust * 1.36) + leftAdjust, middleTop, null);


        // The 60 and 300 degree copies have equal bounds, about 187x223 for a 200x100 input.
        Bitmap rotatedBitmap4 = rotateBitmap(copyBitmap4, 60, layer9.getWidth() / 2, layer9.getHeight());
        Bitmap layer4 = makeTransparent(rotatedBitmap4, percentarray[2]);
        canvas1.drawBitmap(layer4, (float) (LeftAdjust * 2.73) + leftAdjust, (float) (topLevel * 2.14), null);


        Bitmap rotatedBitmap5 = rotateBitmap(copyBitmap3, 30, layer9.getWidth() / 2, layer9.getHeight());
        Bitmap layer5 = makeTransparent(rotatedBitmap5, percentarray[1]);
        canvas1.drawBitmap(layer5, (float) (LeftAdjust * 2.36) + leftAdjust, middleTop, null);


        // percentarray[0] is 100 in both branches of getRangeTrans, so mAlpha is 255 and this
        // upright copy keeps the source alpha.
        Bitmap layer7 = makeTransparent(copyBitmap2, percentarray[0]);
        canvas1.drawBitmap(layer7, (float) (LeftAdjust * 2.23) + leftAdjust, (float) (topLevel * 2.01), null);

        return outputBitmap;
    }

    /**
     * Three-layer subset of EchoEffect5: the -60 and 60 degree copies, both at percentarray[1],
     * then an upright copy drawn without a paint, so it stays opaque whatever levelTrans is. For
     * 200x100 and levelLeft 0, the rotated copies land at (100, 107.5) and (273, 107) and the
     * upright one at (223, 100.5). levelTrans 40 with 3 levels fades both rotated copies to 70.
     */
    public Bitmap EchoEffect6(Bitmap input, int levelLeft, int levelTrans) {

        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 2;
        float leftAdjust = (float) (levelLeft / 3.33);


        int levels = 3;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap rotatedBitL8 = rotateBitmap(inputBitmap, 300, inputBitmap.getWidth() / 2, inputBitmap.getHeight());
        Bitmap layer8 = makeTransparent(rotatedBitL8, percentarray[1]);
        canvas.drawBitmap(layer8, LeftAdjust, (float) (topLevel * 2.15), null);

        Bitmap rotatedBitL7 = rotateBitmap(copyBitmap4, 60, layer8.getWidth() / 2, layer8.getHeight());
        Bitmap layer7 = makeTransparent(rotatedBitL7, percentarray[1]);
        canvas.drawBitmap(layer7, (float) (LeftAdjust * 2.73) + leftAdjust, (float) (topLevel * 2.14), null);

        canvas.drawBitmap(copyBitmap2, (float) (LeftAdjust * 2.23) + leftAdjust, (float) (topLevel * 2.01), null);

        return outputBitmap;
    }

    /**
     * Staircase of nine faded copies, then the unfaded input on top at the far left. The faintest
     * copy (percentarray[9]) is drawn first, far right and lowest. Each later copy is brighter and
     * half a step left, so it covers the right part of the fainter one before it. For 200x100,
     * levelLeft 0 and levelTrans 40, the step is 89. x runs from 400 down to 44, y from 60 down to
     * 0, and alpha from 46 up to 94. The input lands at (0, 5).
     */
    public Bitmap EchoEffect7(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap5 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap6 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap7 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap8 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap9 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth();
        // (int)(200 / 2.23) = 89. levelLeft is added inside each x expression before the
        // multiplier, so it widens every step rather than shifting the row.
        int LeftAdjust = (int) (originalWidth / 2.23);
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 10;
        // 10 levels with levelTrans 40 use step 60 / 9 = 6: 100, 94, 88 ... 46. Index 0 goes
        // unused because the last layer is drawn unfaded.
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer11 = makeTransparent(copyBitmap9, percentarray[9]);
        canvas.drawBitmap(layer11, (int) ((LeftAdjust + levelLeft) * 4.5) + leftAdjust, (int) (topLevel * 12), null);


        Bitmap layer10 = makeTransparent(copyBitmap8, percentarray[8]);
        canvas.drawBitmap(layer10, (int) ((LeftAdjust + levelLeft) * 4) + leftAdjust, (int) (topLevel * 10), null);


        Bitmap layer9 = makeTransparent(copyBitmap7, percentarray[7]);
        canvas.drawBitmap(layer9, (int) ((LeftAdjust + levelLeft) * 3.5) + leftAdjust, (int) (topLevel * 8), null);


        Bitmap layer8 = makeTransparent(copyBitmap6, percentarray[6]);
        canvas.drawBitmap(layer8, (int) ((LeftAdjust + levelLeft) * 3) + leftAdjust, (int) (topLevel * 6), null);


        Bitmap layer7 = makeTransparent(copyBitmap5, percentarray[5]);
        canvas.drawBitmap(layer7, (int) ((LeftAdjust + levelLeft) * 2.5) + leftAdjust, (int) (topLevel * 4), null);


        Bitmap layer5 = makeTransparent(copyBitmap4, percentarray[4]);
        canvas.drawBitmap(layer5, (int) ((LeftAdjust + levelLeft) * 2) + leftAdjust, (int) (topLevel * 2), null);


        Bitmap layer4 = makeTransparent(copyBitmap3, percentarray[3]);
        canvas.drawBitmap(layer4, (int) ((LeftAdjust + levelLeft) * 1.5) + leftAdjust, (int) (topLevel), null);


        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (int) ((LeftAdjust + levelLeft) * 1) + leftAdjust, 0, null);


        Bitmap layer2 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer2, (int) ((LeftAdjust + levelLeft) * 0.5) + leftAdjust, 0, null);

        canvas.drawBitmap(inputBitmap, 0, topLevel, null);

        return outputBitmap;
    }


    /**
     * Five-copy version of EchoEffect7 on whole steps: four faded copies from right to left, then
     * the unfaded input at (0, topLevel). For 200x100, levelLeft 0 and levelTrans 40, alphas 40,
     * 55, 70, 85 sit at x 356, 267, 178, 89 and y 50, 30, 10, 0. The input is drawn last at (0,
     * 5).
     */
    public Bitmap EchoEffect8(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = (int) (inputBitmap.getWidth() / 2.23);
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        // 5 levels with levelTrans 40 use step 60 / 4 = 15: 100, 85, 70, 55, 40.
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer5 = makeTransparent(copyBitmap4, percentarray[4]);
        canvas.drawBitmap(layer5, (int) (LeftAdjust * 4.0) + leftAdjust, (int) (topLevel * 10), null);

        Bitmap layer4 = makeTransparent(copyBitmap3, percentarray[3]);
        canvas.drawBitmap(layer4, (int) (LeftAdjust * 3.0) + leftAdjust, (int) (topLevel * 6), null);

        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (int) (LeftAdjust * 2.0) + leftAdjust, (int) (topLevel * 2), null);

        Bitmap layer2 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 1.0) + leftAdjust, 0, null);

        canvas.drawBitmap(inputBitmap, 0, topLevel, null);

        return outputBitmap;
    }


    /**
     * Reverse of EchoEffect7's fade. The faded input starts faintest at the far left and lowest,
     * and each copy to its right is brighter and higher. Drawn left to right, each copy covers the
     * right part of the one before. For 200x100, levelLeft 0 and levelTrans 40, the copies run
     * from 46% at (0, 60) and 52% at (44, 50) to 94% at (356, 0). The unfaded copyBitmap9 is drawn
     * last at (400, 5).
     */
    public Bitmap EchoEffect9(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap5 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap6 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap7 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap8 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap9 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = inputBitmap.getWidth();
        int LeftAdjust = (int) (originalWidth / 2.23);
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 10;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer11 = makeTransparent(inputBitmap, percentarray[9]);
        canvas.drawBitmap(layer11, 0, (int) (topLevel * 12), null);

        Bitmap layer10 = makeTransparent(copyBitmap1, percentarray[8]);
        canvas.drawBitmap(layer10, (int) ((LeftAdjust + levelLeft) * 0.5) + leftAdjust, (int) (topLevel * 10), null);

        Bitmap layer9 = makeTransparent(copyBitmap2, percentarray[7]);
        canvas.drawBitmap(layer9, (int) ((LeftAdjust + levelLeft) * 1.0) + leftAdjust, (int) (topLevel * 8), null);

        Bitmap layer8 = makeTransparent(copyBitmap3, percentarray[6]);
        canvas.drawBitmap(layer8, (int) ((LeftAdjust + levelLeft) * 1.5) + leftAdjust, (int) (topLevel * 6), null);

        Bitmap layer7 = makeTransparent(copyBitmap4, percentarray[5]);
        canvas.drawBitmap(layer7, (int) ((LeftAdjust + levelLeft) * 2.0) + leftAdjust, (int) (topLevel * 4), null);

        Bitmap layer6 = makeTransparent(copyBitmap5, percentarray[4]);
        canvas.drawBitmap(layer6, (int) ((LeftAdjust + levelLeft) * 2.5) + leftAdjust, (int) (topLevel * 2), null);

        Bitmap layer5 = makeTransparent(copyBitmap6, percentarray[3]);
        canvas.drawBitmap(layer5, (int) ((LeftAdjust + levelLeft) * 3) + leftAdjust, (int) (topLevel), null);

        Bitmap layer3 = makeTransparent(copyBitmap7, percentarray[2]);
        canvas.drawBitmap(layer3, (int) ((LeftAdjust + levelLeft) * 3.5) + leftAdjust, 0, null);

        Bitmap layer2 = makeTransparent(copyBitmap8, percentarray[1]);
        canvas.drawBitmap(layer2, (int) ((LeftAdjust + levelLeft) * 4.0) + leftAdjust, 0, null);

        canvas.drawBitmap(copyBitmap9, (int) ((LeftAdjust + levelLeft) * 4.5) + leftAdjust, (int) (topLevel), null);

        return outputBitmap;
    }


    /**
     * Five-copy version of EchoEffect9 on whole steps starting half a step in, with fade rising
     * left to right. For 200x100, levelLeft 0 and levelTrans 40, the copies are 40% at (44, 50),
     * 55% at (133, 30), 70% at (222, 10) and 85% at (311, 0). The unfaded copy is drawn last at
     * (400, 5).
     */
    public Bitmap EchoEffect10(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = (int) (inputBitmap.getWidth() / 2.23);
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        int[] percentarray = getRangeTrans(levelTrans, levels);


        Bitmap layer5 = makeTransparent(inputBitmap, percentarray[4]);
        canvas.drawBitmap(layer5, (int) (LeftAdjust * 0.5) + leftAdjust, (int) (topLevel * 10), null);

        Bitmap layer4 = makeTransparent(copyBitmap1, percentarray[3]);
        canvas.drawBitmap(layer4, (int) (LeftAdjust * 1.5) + leftAdjust, (int) (topLevel * 6), null);

        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (int) (LeftAdjust * 2.5) + leftAdjust, (int) (topLevel * 2), null);

        Bitmap layer2 = makeTransparent(copyBitmap3, percentarray[1]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 3.5) + leftAdjust, 0, null);

        Bitmap layer1 = (copyBitmap4);
        canvas.drawBitmap(layer1, (int) (LeftAdjust * 4.5) + leftAdjust, topLevel, null);

        return outputBitmap;
    }

    /**
     * Nine copies that brighten toward the right; y dips to 0 for the second and third copies and
     * then grows. The faded input is faintest, drawn first at (0, topLevel). Each later copy sits
     * half a step right. For 200x100, levelLeft 0 and levelTrans 40, the copies are 46% at (0, 5),
     * 52% at (44, 0), 58% at (89, 0), then 64% to 94% at y 5 to 50. The unfaded copy lands at
     * (400, 60), its bottom at 160 on the 300-high canvas.
     */
    public Bitmap EchoEffect11(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);


        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap5 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap6 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap7 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap8 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap9 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = inputBitmap.getWidth() ;
        int LeftAdjust = (int) (originalWidth / 2.23);
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 10;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer11 = makeTransparent(inputBitmap, percentarray[9]);
        canvas.drawBitmap(layer11, 0 , (int) (topLevel ), null);


        Bitmap layer10 = makeTransparent(copyBitmap1, percentarray[8]);
        canvas.drawBitmap(layer10, (int) ((LeftAdjust + levelLeft) * 0.5) + leftAdjust,0, null);


        Bitmap layer9 = makeTransparent(copyBitmap2, percentarray[7]);
        canvas.drawBitmap(layer9, (int) ((LeftAdjust + levelLeft) * 1) + leftAdjust, 0, null);


        Bitmap layer8 = makeTransparent(copyBitmap3, percentarray[6]);
        canvas.drawBitmap(layer8, (int) ((LeftAdjust + levelLeft) * 1.5) + leftAdjust, (int) (topLevel), null);


        Bitmap layer7 = makeTransparent(copyBitmap4, percentarray[5]);
        canvas.drawBitmap(layer7, (int) ((LeftAdjust + levelLeft) * 2) + leftAdjust, (int) (topLevel * 2), null);


        Bitmap layer6 = makeTransparent(copyBitmap5, percentarray[4]);
        canvas.drawBitmap(layer6, (int) ((LeftAdjust + levelLeft) * 2.5) + leftAdjust, (int) (topLevel * 4), null);


        Bitmap layer5 = makeTransparent(copyBitmap6, percentarray[3]);
        canvas.drawBitmap(layer5, (int) ((LeftAdjust + levelLeft) * 3) + leftAdjust, (int) (topLevel * 6), null);


        Bitmap layer4 = makeTransparent(copyBitmap7, percentarray[2]);
        canvas.drawBitmap(layer4, (int) ((LeftAdjust + levelLeft) * 3.5) + leftAdjust, (int) (topLevel * 8), null);


        Bitmap layer3 = makeTransparent(copyBitmap8, percentarray[1]);
        canvas.drawBitmap(layer3, (int) ((LeftAdjust + levelLeft) * 4) + leftAdjust, (int) (topLevel * 10), null);


        Bitmap layer2 = (copyBitmap9);
        canvas.drawBitmap(layer2, (int) ((LeftAdjust + levelLeft) * 4.5) + leftAdjust, (int) (topLevel *12), null);

        return outputBitmap;
    }

    /**
     * Five-copy version of EchoEffect11 on whole steps starting half a step in. For 200x100,
     * levelLeft 0 and levelTrans 40, the copies are 40% at (44, 0), 55% at (133, 5), 70% at (222,
     * 20) and 85% at (311, 40). The unfaded copyBitmap4 is drawn last at (400, 60).
     */
    public Bitmap EchoEffect12(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = (int) (inputBitmap.getWidth() / 2.23);
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer5 = makeTransparent(inputBitmap, percentarray[4]);
        canvas.drawBitmap(layer5, (int) (LeftAdjust * 0.5) + leftAdjust, 0, null);

        Bitmap layer4 = makeTransparent(copyBitmap1, percentarray[3]);
        canvas.drawBitmap(layer4, (int) (LeftAdjust * 1.5) + leftAdjust, (int) (topLevel), null);

        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (int) (LeftAdjust * 2.5) + leftAdjust, (int) (topLevel * 4), null);

        Bitmap layer2 = makeTransparent(copyBitmap3, percentarray[1]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 3.5) + leftAdjust, (int) (topLevel * 8), null);

        Bitmap layer1 = (copyBitmap4);
        canvas.drawBitmap(layer1, (int) (LeftAdjust * 4.5) + leftAdjust, (int) (topLevel * 12), null);

        return outputBitmap;
    }


    /**
     * Mirror of EchoEffect11's layout. The faintest copy sits far right near the top, and copies
     * brighten and descend toward the left. Each later copy covers the left part of the fainter
     * one before it. For 200x100, levelLeft 0 and levelTrans 40, the copies are 46% at (400, 5),
     * 52% at (356, 0), 58% at (311, 0), then 64% to 94% at x 267 to 44 and y 5 to 50. The unfaded
     * input is drawn last at (0, 60).
     */
    public Bitmap EchoEffect13(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);

        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap5 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap6 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap7 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap8 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap9 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = inputBitmap.getWidth() ;
        int LeftAdjust = (int) (originalWidth / 2.23);
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);


        int levels = 10;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer11 = makeTransparent(copyBitmap9, percentarray[9]);
        canvas.drawBitmap(layer11, (int) ((LeftAdjust + levelLeft) * 4.5) + leftAdjust,topLevel , null);


        Bitmap layer10 = makeTransparent(copyBitmap8, percentarray[8]);
        canvas.drawBitmap(layer10, (int) ((LeftAdjust + levelLeft) * 4) + leftAdjust, 0, null);


        Bitmap layer9 = makeTransparent(copyBitmap7, percentarray[7]);
        canvas.drawBitmap(layer9, (int) ((LeftAdjust + levelLeft) * 3.5) + leftAdjust, 0, null);


        Bitmap layer8 = makeTransparent(copyBitmap6, percentarray[6]);
        canvas.drawBitmap(layer8, (int) ((LeftAdjust + levelLeft) * 3) + leftAdjust, (int) (topLevel), null);


        Bitmap layer7 = makeTransparent(copyBitmap5, percentarray[5]);
        canvas.drawBitmap(layer7, (int) ((LeftAdjust + levelLeft) * 2.5) + leftAdjust, (int) (topLevel * 2), null);


        Bitmap layer6 = makeTransparent(copyBitmap4, percentarray[4]);
        canvas.drawBitmap(layer6, (int) ((LeftAdjust + levelLeft) * 2) + leftAdjust, (int) (topLevel * 4), null);


        Bitmap layer5 = makeTransparent(copyBitmap3, percentarray[3]);
        canvas.drawBitmap(layer5, (int) ((LeftAdjust + levelLeft) * 1.5) + leftAdjust, (int) (topLevel * 6), null);


        Bitmap layer4 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer4, (int) ((LeftAdjust + levelLeft) * 1) + leftAdjust, (int) (topLevel * 8), null);


        Bitmap layer3 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer3, (int) ((LeftAdjust + levelLeft) * 0.5) + leftAdjust, (int) (topLevel * 10), null);

        Bitmap layer2 = (inputBitmap);
        canvas.drawBitmap(layer2, 0, (int) (topLevel * 12), null);

        return outputBitmap;
    }

    /**
     * Five-copy version of EchoEffect13 on whole steps. For 200x100, levelLeft 0 and levelTrans
     * 40, the copies are 40% at (356, 0), 55% at (267, 5), 70% at (178, 20) and 85% at (89, 40).
     * The unfaded input is drawn last at (0, 60).
     */
    public Bitmap EchoEffect14(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = (int) (inputBitmap.getWidth() / 2.23);
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 20;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer5 = makeTransparent(copyBitmap4, percentarray[4]);
        canvas.drawBitmap(layer5, (int) (LeftAdjust * 4) + leftAdjust, 0, null);

        Bitmap layer4 = makeTransparent(copyBitmap3, percentarray[3]);
        canvas.drawBitmap(layer4, (int) (LeftAdjust * 3) + leftAdjust, (int) (topLevel), null);

        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (int) (LeftAdjust * 2) + leftAdjust, (int) (topLevel * 4), null);

        Bitmap layer2 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 1) + leftAdjust, (int) (topLevel * 8), null);

        Bitmap layer1 = (inputBitmap);
        canvas.drawBitmap(layer1, 0, (int) (topLevel * 12), null);

        return outputBitmap;
    }

    /**
     * Flat row of five copies on y 0, fading toward the right. Consecutive copies are LeftAdjust /
     * 2 apart, a quarter width when levelLeft is 0, so neighbours overlap by three quarters. For
     * 200x100 and levelTrans 40, the copies are 40% at x 200, 55% at 150, 70% at 100 and 85% at
     * 50. The unfaded input is drawn at 0, each copy over the one before; topLevel serves as that
     * last x.
     */
    public Bitmap EchoEffect15(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);


        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = 0;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer5 = makeTransparent(copyBitmap4, percentarray[4]);
        canvas.drawBitmap(layer5, (int) (LeftAdjust * 2.0) + leftAdjust, topLevel, null);

        Bitmap layer4 = makeTransparent(copyBitmap3, percentarray[3]);
        canvas.drawBitmap(layer4, (int) (LeftAdjust * 1.5) + leftAdjust, topLevel, null);

        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (int) (LeftAdjust * 1.0) + leftAdjust, topLevel, null);

        Bitmap layer2 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 0.5) + leftAdjust, topLevel, null);

        Bitmap layer1 = (inputBitmap);
        canvas.drawBitmap(layer1, topLevel, (int) (topLevel), null);

        return outputBitmap;
    }


    /**
     * Reverse of EchoEffect15 on y 0. For 200x100, levelLeft 0 and levelTrans 40, the copies are
     * 40% input at 0, 55% at 50, 70% at 100, 85% at 150 and unfaded at 200, each drawn over the
     * right part of the previous. The first layer's x is topLevel and gets no leftAdjust.
     */
    public Bitmap EchoEffect16(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = 0;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer5 = makeTransparent(inputBitmap, percentarray[4]);
        canvas.drawBitmap(layer5, topLevel, topLevel, null);

        Bitmap layer4 = makeTransparent(copyBitmap1, percentarray[3]);
        canvas.drawBitmap(layer4, (int) (LeftAdjust * 0.5) + leftAdjust, topLevel, null);

        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (int) (LeftAdjust * 1.0) + leftAdjust, topLevel, null);

        Bitmap layer2 = makeTransparent(copyBitmap3, percentarray[1]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 1.5) + leftAdjust, topLevel, null);

        Bitmap layer1 = (copyBitmap4);
        canvas.drawBitmap(layer1, (int) (LeftAdjust * 2.0) + leftAdjust, topLevel, null);

        return outputBitmap;
    }

    /**
     * Symmetric row built from two faded bitmaps used twice each, with the faintest at both ends
     * and the unfaded copy lowest in the centre. For 200x100, levelLeft 0 and levelTrans 40, 40%
     * sits at (0, 0) and (400, 0) and 70% at (100, 10) and (300, 10). The unfaded copy is drawn
     * last at (200, 20). topLevel is a tenth of the height. The first two draws omit leftAdjust.
     */
    public Bitmap EchoEffect17(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 10;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 3;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer3 = makeTransparent(inputBitmap, percentarray[2]);
        canvas.drawBitmap(layer3, 0, 0, null);

        Bitmap layer2 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer2, LeftAdjust, topLevel, null);


        // Reuses layer3 instead of making another faded copy. Drawing does not change the bitmap,
        // so a single instance is enough.
        canvas.drawBitmap(layer3, (LeftAdjust * 4) + leftAdjust, 0, null);

        canvas.drawBitmap(layer2, (LeftAdjust * 3) + leftAdjust, topLevel, null);

        Bitmap layer1 = (copyBitmap2);
        canvas.drawBitmap(layer1, (LeftAdjust * 2) + leftAdjust, (topLevel * 2), null);

        return outputBitmap;
    }


    /**
     * Inverse of EchoEffect17's fade: the faintest copy sits in the centre, lowest, and is drawn
     * first, so its neighbours cover its edges. For 200x100, levelLeft 0 and levelTrans 40, the
     * layers are 40% at (200, 20), 70% at (100, 10) and (300, 10), and the unfaded input at (0, 0)
     * and (400, 0). Only the first and last draws add leftAdjust.
     */
    public Bitmap EchoEffect18(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 10;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 3;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer3 = makeTransparent(copyBitmap2, percentarray[2]);
        canvas.drawBitmap(layer3, (LeftAdjust * 2) + leftAdjust, (topLevel * 2), null);

        Bitmap layer2 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer2, LeftAdjust, topLevel, null);

        canvas.drawBitmap(layer2, LeftAdjust * 3, topLevel, null);

        canvas.drawBitmap(inputBitmap, 0, 0, null);

        Bitmap layer1 = (inputBitmap);
        canvas.drawBitmap(layer1, LeftAdjust * 4 + leftAdjust, 0, null);

        return outputBitmap;
    }

    /**
     * The unfaded input is drawn first at the top left, then two smaller, fainter echoes step down
     * to the right. Dividers 6 and 3 give 167x84 and 134x67 for a 200x100 input. With levelLeft 0
     * and levelTrans 40, the echoes are 70% at (250, 17) and 40% at (460, 35); LeftAdjust +
     * LeftAdjust × 3.6 is 4.6 steps. Any echo overlapping the input is painted over it.
     */
    public Bitmap EchoEffect19(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 4;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 3;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        canvas.drawBitmap(inputBitmap, 0, 0, null);

        Bitmap layer2 = makeTransparent(ResizeBitmapToSmall(copyBitmap1, 6), percentarray[1]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 2.5) + leftAdjust, (int) (topLevel * 0.7), null);

        Bitmap layer1 = makeTransparent(ResizeBitmapToSmall(copyBitmap2, 3), percentarray[2]);
        canvas.drawBitmap(layer1, (int) (LeftAdjust + LeftAdjust * 3.6) + leftAdjust, (int) (topLevel * 1.4), null);

        return outputBitmap;
    }

    /**
     * Reverse of EchoEffect19: small faint echoes grow toward the unfaded input, which is drawn
     * last at the right. For 200x100, levelLeft 0 and levelTrans 40, the echoes are 40% 134x67 at
     * (0, 35) and 70% 167x84 at (180, 17). The input lands at (400, 0), four steps in.
     */
    public Bitmap EchoEffect20(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = inputBitmap.getWidth() / 2;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 4;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 3;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer2 = makeTransparent(ResizeBitmapToSmall(copyBitmap2, 3), percentarray[2]);
        // leftAdjust is added to y here, so levelLeft moves this echo down while its x stays 0.
        canvas.drawBitmap(layer2, 0, (int) (topLevel * 1.4) + leftAdjust, null);

        Bitmap layer1 = makeTransparent(ResizeBitmapToSmall(copyBitmap1, 6), percentarray[1]);
        canvas.drawBitmap(layer1, (int) (LeftAdjust * 1.8) + leftAdjust, (int) (topLevel * 0.7), null);


        canvas.drawBitmap(inputBitmap, (LeftAdjust + LeftAdjust * 3 + leftAdjust), 0, null);


        return outputBitmap;
    }

    /**
     * Two mirrored groups of three. On the left, echoes trail leftward behind an unfaded copy
     * enlarged by a tenth. On the right, the horizontally flipped image does the same toward the
     * right. Each group draws the shrunk percentarray[2] echo, the full-size percentarray[1] echo,
     * then the enlarged copy on top. Their tops at 1.4, 1.2 and 1 half-heights put all three
     * bottoms at 160 for height 100.
     */
    public Bitmap EchoEffect21(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap5 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        // flip returns a new mirrored bitmap, and copyBitmap4 and copyBitmap6 are copies of it, so
        // the right group uses the mirrored image throughout.
        Bitmap copyBitmap3 = flip(copyBitmap5, Direction.HORIZONTAL);
        Bitmap copyBitmap4 = copyBitmap3.copy(copyBitmap3.getConfig(), copyBitmap3.isMutable());
        Bitmap copyBitmap6 = copyBitmap3.copy(copyBitmap3.getConfig(), copyBitmap3.isMutable());


        int originalWidth = inputBitmap.getWidth() / 3;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 2;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 3;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer2 = makeTransparent(ResizeBitmapToSmall(inputBitmap, 10), percentarray[2]);
        // For 200x100 and levelLeft 0 (step 66), this 180x90 echo lands at (0, 70), the full echo
        // at (33, 60) and the 220x110 copy at (66, 50).
        canvas.drawBitmap(layer2, 0 + leftAdjust, (int) (topLevel * 1.4), null);

        Bitmap layer1 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer1, (int) (LeftAdjust * 0.5) + leftAdjust, (int) (topLevel * 1.2), null);


        canvas.drawBitmap(ResizeBitmapToBig(copyBitmap2, 10), LeftAdjust, topLevel, null);


        Bitmap layer8 = makeTransparent(ResizeBitmapToSmall(copyBitmap3, 10), percentarray[2]);
        // Right group, same example: mirrored 180x90 echo at (415, 70), full at (364, 60), 220x110
        // at (310, 50), each x truncated from 66 times its factor.
        canvas.drawBitmap(layer8, (int) (LeftAdjust * 6.3) + leftAdjust, (int) (topLevel * 1.4), null);

        Bitmap layer6 = makeTransparent(copyBitmap4, percentarray[1]);
        canvas.drawBitmap(layer6, (int) (LeftAdjust * 5.53) + leftAdjust, (int) (topLevel * 1.2), null);


        canvas.drawBitmap(ResizeBitmapToBig(copyBitmap6, 10), (int) (LeftAdjust * 4.7) + leftAdjust, topLevel, null);


        return outputBitmap;
    }


    /**
     * Two mirrored groups facing inward. The enlarged unfaded input sits at the left edge with its
     * echoes to its right. The enlarged flipped image sits at the right with its echoes to its
     * left. Sizes, alphas and tops follow EchoEffect21, so bottoms align at 160 for height 100,
     * and each enlarged copy is drawn after its echoes. For 200x100 and levelLeft 0, the left
     * echoes sit at x 100 and 51 beside the input at 0, and the right echoes at 316 and 345 beside
     * the copy at 376.
     */
    public Bitmap EchoEffect22(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap5 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());

        Bitmap copyBitmap3 = flip(copyBitmap5, Direction.HORIZONTAL);
        Bitmap copyBitmap4 = copyBitmap3.copy(copyBitmap3.getConfig(), copyBitmap3.isMutable());
        Bitmap copyBitmap6 = copyBitmap3.copy(copyBitmap3.getConfig(), copyBitmap3.isMutable());

        int originalWidth = inputBitmap.getWidth() / 3;
        int LeftAdjust = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 2;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 3;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer2 = makeTransparent(ResizeBitmapToSmall(copyBitmap2, 10), percentarray[2]);
        canvas.drawBitmap(layer2, (int) (LeftAdjust * 1.53) + leftAdjust, (int) (topLevel * 1.4), null);

        Bitmap layer1 = makeTransparent(copyBitmap1, percentarray[1]);
        canvas.drawBitmap(layer1, (int) (LeftAdjust * 0.78) + leftAdjust, (int) (topLevel * 1.2), null);


        canvas.drawBitmap(ResizeBitmapToBig(inputBitmap, 10), 0, topLevel, null);


        Bitmap layer8 = makeTransparent(ResizeBitmapToSmall(copyBitmap3, 10), percentarray[2]);
        canvas.drawBitmap(layer8, (int) (LeftAdjust * 4.8) + leftAdjust, (int) (topLevel * 1.4), null);

        Bitmap layer6 = makeTransparent(copyBitmap4, percentarray[1]);
        canvas.drawBitmap(layer6, (int) (LeftAdjust * 5.24) + leftAdjust, (int) (topLevel * 1.2), null);


        canvas.drawBitmap(ResizeBitmapToBig(copyBitmap6, 10), (int) (LeftAdjust * 5.7) + leftAdjust, topLevel, null);


        return outputBitmap;
    }


    /**
     * Five copies that grow, brighten and climb to the right. Each is faded first and then
     * enlarged by dividers 5, 3, 2, 1.5 and 1, from 1.2 to 2 times the input. For 200x100,
     * levelLeft 0 and levelTrans 40, the copies are 40% 240x120 at (0, 81), 55% 266x133 at (40,
     * 67), 70% 300x150 at (84, 50) and 85% 333x166 at (133, 34). The unfaded 400x200 copy lands at
     * (188, 0). The bottoms land at 201, 200, 200, 200, 200.
     */
    public Bitmap EchoEffect23(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = inputBitmap.getWidth() / 2;
        int Left = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 2;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer2 = ResizeBitmapToBig(makeTransparent(inputBitmap, percentarray[4]), 5);
        canvas.drawBitmap(layer2, 0, (int) (topLevel * 1.62), null);


        Bitmap layer5 = ResizeBitmapToBig(makeTransparent(copyBitmap1, percentarray[3]), 3);
        canvas.drawBitmap(layer5, (int) (Left * 0.4) + leftAdjust, (int) (topLevel * 1.35), null);


        canvas.drawBitmap(ResizeBitmapToBig(makeTransparent(copyBitmap2, percentarray[2]), 2), (int) (Left * 0.84) + leftAdjust, (int) (topLevel * 1.01), null);


        canvas.drawBitmap(ResizeBitmapToBig(makeTransparent(copyBitmap3, percentarray[1]), 1.5), (int) (Left * 1.33) + leftAdjust, (int) (topLevel * 0.68), null);


        Bitmap layer8 = ResizeBitmapToBig(copyBitmap4, 1);
        canvas.drawBitmap(layer8, (int) (Left * 1.88) + leftAdjust, (int) (topLevel * 0), null);


        return outputBitmap;
    }


    /**
     * Mirror of EchoEffect23: copies shrink, fade and drop toward the right, drawn from the
     * faintest rightmost to the largest. For 200x100, levelLeft 0 and levelTrans 40, the copies
     * are 40% 240x120 at (343, 81), 55% 266x133 at (277, 67), 70% 300x150 at (200, 51) and 85%
     * 333x166 at (120, 34). The 400x200 input is drawn last at (0, 0), which levelLeft does not
     * move. The bottoms land at 201, 200, 201, 200, 200.
     */
    public Bitmap EchoEffect24(Bitmap input, int levelLeft, int levelTrans) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int originalWidth = inputBitmap.getWidth() / 2;
        int Left = originalWidth + levelLeft;
        int topLevel = inputBitmap.getHeight() / 2;
        float leftAdjust = (float) (levelLeft / 3.33);

        int levels = 5;
        int[] percentarray = getRangeTrans(levelTrans, levels);

        Bitmap layer5 = ResizeBitmapToBig(makeTransparent(copyBitmap4, percentarray[4]), 5);
        canvas.drawBitmap(layer5, (int) (Left * 3.43) + leftAdjust, (int) (topLevel * 1.62), null);


        Bitmap layer4 = ResizeBitmapToBig(makeTransparent(copyBitmap3, percentarray[3]), 3);
        canvas.drawBitmap(layer4, (int) (Left * 2.77) + leftAdjust, (int) (topLevel * 1.35), null);


        canvas.drawBitmap(ResizeBitmapToBig(makeTransparent(copyBitmap2, percentarray[2]), 2), (int) (Left * 2.0) + leftAdjust, (int) (topLevel * 1.02), null);


        canvas.drawBitmap(ResizeBitmapToBig(makeTransparent(copyBitmap1, percentarray[1]), 1.5), (int) (Left * 1.2) + leftAdjust, (int) (topLevel * 0.68), null);


        Bitmap layer1 = ResizeBitmapToBig(inputBitmap, 1);
        canvas.drawBitmap(layer1, (int) (leftAdjust * 0), (int) (topLevel * 0), null);


        return outputBitmap;
    }

    /**
     * Two unfaded rotated copies of the input, with no alpha or offset parameters, matching
     * EchoEffect6's rotated layers without fading or the upright copy. For 200x100 the 300-degree
     * copy lands at (100, 107.5) and the 60-degree copy at (273, 107). Each measures about
     * 187x223.
     */
    public Bitmap EchoEffect25(Bitmap input) {
        int outputBitmapWidth = (input.getWidth() * 5);
        int outputBitmapHight = (input.getHeight() * 3);

        int canvasWidth = outputBitmapWidth;
        int canvasHight = outputBitmapHight;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHight, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap inputBitmap = scaleBitmapEchoEffect(input, 1);


        Bitmap copyBitmap1 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap2 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap3 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());
        Bitmap copyBitmap4 = inputBitmap.copy(inputBitmap.getConfig(), inputBitmap.isMutable());


        int Left = inputBitmap.getWidth() / 2;
        int topLevel = inputBitmap.getHeight() / 2;

        Bitmap rotatedBitmap3 = rotateBitmap(inputBitmap, 300, inputBitmap.getWidth() / 2, inputBitmap.getHeight());


        canvas.drawBitmap(rotatedBitmap3, Left, (float) (topLevel * 2.15), null);


        Bitmap rotatedBitmap2 = rotateBitmap(copyBitmap4, 60, rotatedBitmap3.getWidth() / 2, rotatedBitmap3.getHeight());

        canvas.drawBitmap(rotatedBitmap2, (float) (Left * 2.73), (float) (topLevel * 2.14), null);



        return outputBitmap;
    }
}
