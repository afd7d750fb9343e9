/*
 * Draws shapes, text and images onto an Android Canvas held by a CanvasTarget, all through one
 * shared Paint. Each draw method first asks canPaint whether the PaintState has something visible
 * for the requested parts. applyPaint then pushes the pen, colour, brush or font into the Paint,
 * and only after that is the style set and the shape drawn. Fills and strokes made by the factory
 * methods keep this painter as owner and write into the same Paint through getPaint, so every draw
 * reapplies state rather than relying on what an earlier call left. When the target is a
 * BitmapTarget, the pixel operations read and write the bitmap directly instead of going through
 * the canvas.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelXorXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;

import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.drawing.shader.ShaderCache;
import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

@SuppressWarnings("unused")
public class CanvasPainter implements Painter {

	private CanvasTarget target = null;

	/**
	 * The argument must be a CanvasTarget; any other Releasable fails the cast with
	 * ClassCastException.
	 */
	public CanvasPainter(Releasable target) {
		this.target = (CanvasTarget)target;
	}

	public CanvasPainter(Canvas canvas, Bitmap bitmap) {
		this(new BitmapTarget(canvas, bitmap));
	}

	private final Canvas getCanvas() {
		return target.getCanvas();
	}

	/**
	 * The single Paint is changed by applyPaint and by the apply method of every fill and stroke.
	 * release sets it to null, so no drawing call may follow release.
	 */
	private Paint paint = new Paint();
	
	/**
	 * crayon de 1 pixel en cache
	 */
	private StrokePaintConfig cachedStroke;

	/**
	 * The previous target is released before the new one is stored.
	 */
	public void setTarget(Releasable target) {
		if (this.target != null) {
			this.target.release();
		}
		this.target = (CanvasTarget)target;
	}

	public Releasable getTarget() {
		return target;
	}	

	/**
	 * Frees the cached 1-pixel stroke, drops the paint and releases the target, in that order.
	 */
	public void release() {

		if (cachedStroke != null) {
			cachedStroke.release();
			cachedStroke = null;
		}

        paint = null;

		if (target != null) {
			target.release();
			target = null;
		}
	}

	// operation : 1 = couleur, 2 = crayon, 4 = pincel, 8 = police
	public void applyPaint(PaintState state, int operation) {

		if (state == null) {
            return;
        }

		// Order matters here. The state colour is set after the pen and before the brush, so a
		// ColorFill brush replaces that colour, while gradient and pattern brushes keep it and
		// only add a shader and alpha.
		if ((operation & 2)==2) {//mode crayon
			Stroke stroke = state.getPen();
			if (stroke != null) {
				stroke.apply();
			}
		}

		if ((operation & 1)==1) {//mode couleur
			paint.setColor(state.getColor());
		}

		if ((operation & 4)==4) {//mode pincel
			Fill fill = state.getBrush();
			if (fill != null) {
				fill.apply();
			}
		}

		// Text mode clears the stroke width, shader, cap, join, miter and path effect left by
		// earlier pens or brushes, so glyphs are filled plainly with the state colour.
		if ((operation & 8)==8) {//mode police
			paint.setStrokeWidth(0);
			paint.setShader(null);

			paint.setStrokeCap(Cap.SQUARE);
			paint.setStrokeJoin(Join.MITER);
			paint.setStrokeMiter(10f);
			paint.setPathEffect(null);

			DefaultFont font = state.getShader();
			if (font != null) {
				paint.setTypeface(font.getTypeface());
				paint.setTextSize((float) font.getSize());
                paint.setFakeBoldText(font.isBold());
                paint.setUnderlineText(font.isUnderline());
                paint.setStrikeThruText(font.isStrikeThrough());
			}
		}
	}

	/**
	 * Checks the requested parts in the same bit order and returns false as soon as one of them
	 * would draw nothing. That happens with no pen or a pen of width 0, a colour whose alpha is 0,
	 * no brush or a brush whose isOpaque returns true, or no font. For example, drawLine passes 3
	 * and is refused when the pen is missing, even if the colour is visible. Unlike applyPaint, it
	 * does not accept a null state.
	 */
	private boolean canPaint(int operation, PaintState state) {
		if ((operation & 2)==2) {//mode crayon
			if (state.getPen() == null || state.getPen().getWidth()==0.0f) {
				return false;
			}
		}

		if ((operation & 1)==1) {//mode couleur
			// ne pas peindre si la couleur est toal transparente
			if (ColorUtils.getAlpha(state.getColor()) == 0) {
				return false;
			}
		}

		if ((operation & 4)==4) {//mode pincel
			if (state.getBrush() == null || state.getBrush().isOpaque()) {
				return false;
			}
		}

		if ((operation & 8)==8) {//mode police
			// ne pas peindre sans police
			if (state.getShader() == null) {
				return false;
			}
		}

		return true;
	}

	public boolean drawLine(int xa, int ya, int xb, int yb, PaintState state) {

		// 3 requests the pen and the colour together, the pair that every outline uses.
		if (canPaint(3, state)) {

			applyPaint(state, 3);

			getCanvas().drawLine(xa, ya, xb, yb, paint);

			return true;
		}

		return false;
	}

	public static int skipFlag = 0;

	/**
	 * Only the colour is checked, yet the bitmap path reads the pen's alpha, so the state must
	 * carry a pen.
	 */
	public boolean drawPoint(int x, int y, PaintState state) {

		if (canPaint(1, state)) {
			//Accelere le dessin de points
			if (target instanceof BitmapTarget) {
				Bitmap bitmap = ((BitmapTarget)target).getBitmap();

				int color = state.getColor();
				// The pen alpha replaces the colour's alpha byte: pen alpha 128 with colour
				// 0xFF112233 gives 0x80112233. setPixel writes this value as is, with no blending.
				int tmp = (state.getPen().getAlpha() << 24) | (color & 0xffffff);

				if (x >= 0 && y >= 0 && x<bitmap.getWidth() && y<bitmap.getHeight()) {
					//modif la couleur du pixel
					bitmap.setPixel(x, y,tmp);
					return true;
				} else if (skipFlag == 0) {
					return false;
				}
			}
			applyPaint(state, 1);

			getCanvas().drawPoint(x, y, paint);

			return true;
		}
		return false;
	}

	/**
	 * Fills with the brush first, then strokes the outline with the pen and colour on top, and
	 * returns true if either pass drew. The style is set after applyPaint because the Paint is
	 * shared.
	 */
	public boolean drawOval(int x, int y, int width, int height, PaintState state) {

		boolean success = false;

		if (canPaint(4, state)) {
			applyPaint(state, 4);
			paint.setStyle(Style.FILL);
			getCanvas().drawOval(new RectF(x, y, x + width, y + height), paint);
			success = true;
		}

		if (canPaint(3, state)) {
			applyPaint(state, 3);
			paint.setStyle(Style.STROKE);
			getCanvas().drawOval(new RectF(x, y, x + width, y + height), paint);
			success = true;
		}

		return success;
	}

	/**
	 * Same fill-then-outline sequence as drawOval, with the rectangle given by its corner and
	 * size.
	 */
	public boolean drawRect(int x, int y, int width, int height, PaintState state) {

		boolean success = false;

		if (canPaint(4, state)) {
			applyPaint(state, 4);
			paint.setStyle(Style.FILL);
			getCanvas().drawRect(x, y, x + width, y + height, paint);
			success = true;
		}

		if (canPaint(3, state)) {
			applyPaint(state, 3);
			paint.setStyle(Style.STROKE);
			getCanvas().drawRect(x, y, x + width, y + height, paint);
			success = true;
		}

		return success;
	}

	/**
	 * x_points holds interleaved coordinates x0, y0, x1, y1 and so on; {0,0, 10,0, 10,10} traces a
	 * triangle. The path returns to the first point, so the shape is always closed. Fewer than two
	 * values return false before anything is drawn.
	 */
	public boolean drawPolygon(int[] x_points, PaintState state) {

		if (x_points.length<2) {
			return false;
		}

		Path path = new Path();
		path.moveTo(x_points[0], x_points[1]);
		for (int i = 2;i<x_points.length;) {
			path.lineTo(x_points[i++], x_points[i++]);
			if (skipFlag!=0) break;
		}
		path.lineTo(x_points[0], x_points[1]);

		boolean success = false;

		if (canPaint(4, state)) {
			applyPaint(state, 4);
			paint.setStyle(Style.FILL);
			getCanvas().drawPath(path, paint);
			success = true;
		}

		if (canPaint(3, state)) {
			applyPaint(state, 3);
			paint.setStyle(Style.STROKE);
			getCanvas().drawPath(path, paint);
			success = true;
		}

		return success;
	}

	public boolean drawText(int x, int y, String text, int options, boolean raw, PaintState state, int[] bounds) {

		// A missing font is replaced in the caller's state by a bold default of size 13, so the
		// check below can pass and later calls keep that font.
		if (state.getShader() == null) {
			state.setShader(new DefaultFont("", Typeface.BOLD, 13));
		}

		if (canPaint(9, state)) {
			applyPaint(state, 9);

			//android x uses the top-left corner and y uses the bottom-left corner as a base point.
			FontMetrics metrics = paint.getFontMetrics();
			// Ascent is negative in FontMetrics, so adding its absolute value moves y from the
			// requested top down to the baseline. With ascent -12, a y of 20 becomes 32.
			y = (int) (y + Math.abs(metrics.ascent));
			// The state's getAlpha value is used as a rotation in radians, so 1.5708 gives about
			// 90 degrees. Only results strictly between 0 and 360 rotate the canvas, about the
			// baseline point, and the same angle is undone after drawing so later draws are
			// unaffected.
			double result = state.getAlpha();
			result = Math.toDegrees(result);
			if (result > 0 && result < 360) {
				getCanvas().rotate((float)result, x, y);
			}
			// Anti-aliasing is forced on for the text and switched back off afterwards only if it
			// was off before.
			boolean antiAlias = paint.isAntiAlias();
			paint.setAntiAlias(true);
			paint.setStyle(Style.FILL);

			// Unless raw is set, the text goes through StringUtils.formatLabel, and the formatted
			// string is what gets drawn and measured.
			if (!raw) {
				StringBuffer buffer = new StringBuffer();
				StringUtils.formatLabel(text, buffer);
				text = buffer.toString();
			}

			getCanvas().drawText(text, x, y, paint);
			if (result > 0 && result < 360) {
				getCanvas().rotate((float)-result, x, y);
			}
			if (!antiAlias) {
				paint.setAntiAlias(false);
			}
			// bounds must have at least four slots. It receives x, a top derived from the metrics,
			// the measured text width plus 10, and twice the metrics height.
			int height = (int) (metrics.leading + metrics.ascent + metrics.descent);
			bounds[0] = x;
			bounds[1] = (int) (y - height - metrics.ascent);
			bounds[2] = (int) (paint.measureText(text) + 10);
			bounds[3] = height * 2;
			return true;
		} else {
			return false;
		}
	}

	public boolean drawArc(int x, int y, int width, int height, int angles, int degrees, int mode, PaintState state) {

		boolean success = false;

		// The start angle is mirrored because the canvas measures clockwise. angles 30 with
		// degrees 60 becomes start 270 with sweep 60, which covers 30 to 90 measured
		// counter-clockwise.
		angles = (360 - (angles + degrees));

		RectF rect = new RectF(x, y, x + width, y + height);

		// Mode 1 is outline only. Mode 3 fills a wedge through the centre (useCenter true), and
		// mode 2 fills the arc without the centre.
		if (mode != 1 && canPaint(4, state)) {
			applyPaint(state, 4);
			paint.setStyle(Style.FILL);
			switch (mode) {
			case 2:
				getCanvas().drawArc(rect, angles, degrees, false, paint);//forme
				if (skipFlag!=0) {
					getCanvas().drawArc(rect, angles, degrees, true, paint);//région
				}
				break;
			case 3:
				getCanvas().drawArc(rect, angles, degrees, true, paint);//region
				break;
			}
			success = true;
		}

		// The outline pass follows the wedge edges for mode 3; modes other than 2 and 3 outline
		// only the curve.
		if (canPaint(3, state)) {
			applyPaint(state, 3);
			paint.setStyle(Style.STROKE);
			switch (mode) {
			default:
				getCanvas().drawArc(rect, angles, degrees, false, paint);//forme
				break;
			case 2:
				if (skipFlag!=0) {
					getCanvas().drawArc(rect, angles, degrees, true, paint);//region
					getCanvas().drawArc(rect, angles, degrees, false, paint);//forme
				}
				break;
			case 3:
				getCanvas().drawArc(rect, angles, degrees, true, paint);//region
				if (skipFlag!=0) {
					getCanvas().drawArc(rect, angles, degrees, false, paint);//forme
				}
				break;
			}
			success = true;
		}

		return success;
	}

	public boolean invertPixels() {
		// Only a BitmapTarget can be inverted; any other target returns false and is left
		// untouched.
		if (target instanceof BitmapTarget) {

			Bitmap bitmap = ((BitmapTarget)target).getBitmap();
			int w = bitmap.getWidth(), h = bitmap.getHeight();

			int
				x = 0,y = 0;

		    for (x=0;x<w;++x) {
		        for (y=0;y<h;++y) {
		    		// The RGB bits of each pixel are flipped and its alpha is kept, so 0x80FF0000
		    		// becomes 0x8000FFFF.
		    		int color = bitmap.getPixel(x, y);
					//garder la meme transparence
					int a = (color>>24) & 0xFF;

					//garder l'alpha d'avant
					color = ((~color) & 0x00ffffff)| ((a << 24));
					bitmap.setPixel(x, y, color);

					if (skipFlag!=0) break;
		        }
				if (skipFlag!=0) {return true;}
		    }
		    return true;
		}
		return false;
	}

	/**
	 * Works only on bitmap targets, passing each pixel and a unchanged to
	 * ColorUtils.eclaircirPourcent. An a of 0 returns true without touching the bitmap.
	 */
	public boolean applyAlpha(int a) {
		if (target instanceof BitmapTarget) {
			if (a != 0) {
				Bitmap bitmap = ((BitmapTarget)target).getBitmap();
				int w = bitmap.getWidth(), h = bitmap.getHeight();
				int
					x =0,y=0;
				for (x=0;x<w;++x) {
						for (y=0;y<h;++y) {
							int color = bitmap.getPixel(x,y);
							color = ColorUtils.eclaircirPourcent(color, a);
							bitmap.setPixel(x,y, color);
							if (skipFlag!=0) break;
						}
						if (skipFlag!=0) return true;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * A change in l alone is routed to applyAlpha(l). Any nonzero h or s shifts every pixel
	 * through ColorUtils.decalerTeinte. All-zero input returns true without changes, and
	 * non-bitmap targets return false.
	 */
	public boolean adjustColor(int h, int s, int l) {

		if (l != 0 && h == 0 && s == 0) {
			return applyAlpha(l);
		} else if (target instanceof BitmapTarget) {
			if (h != 0 || s != 0 || l != 0) {
				Bitmap bitmap = ((BitmapTarget)target).getBitmap();
				int w = bitmap.getWidth(), h2 = bitmap.getHeight();
				if (w != 0 && h2 != 0) {
					int
						x = 0, y = 0, oldColor=bitmap.getPixel(0, 0), newColor=ColorUtils.decalerTeinte(oldColor, h, s, l);
					for (x=0;x<w;++x) {
							for (y=0;y<h2;++y) {
								int color = bitmap.getPixel(x,y);
								if (color != oldColor) {
									oldColor = color;
									newColor = ColorUtils.decalerTeinte(color, h, s, l);
								}
			//optimisation : cache
								bitmap.setPixel(x,y, newColor);

								if (skipFlag!=0) break;
							}
							if (skipFlag!=0) return true;
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Stretches the whole image into the destination rectangle with no Paint, so the painter's
	 * alpha and XOR mode do not apply. getImage must return an android Bitmap, because its result
	 * is cast.
	 */
	public boolean drawImageScaled(ImageSource img, int dst_x, int dst_y, int dst_w, int dst_h) {

		if (img != null) {

			Canvas canvas = getCanvas();

			Bitmap source = (Bitmap)img.getImage();

			canvas.drawBitmap(source,
				new Rect(0,0,source.getWidth(),source.getHeight()),
				new Rect(dst_x, dst_y, dst_x + dst_w, dst_y + dst_h),
			null);

			return true;
		}
		return false;
	}

	/**
	 * The image is drawn unscaled with its top-left at (src_x, src_y) and clipped to a src_w by
	 * src_h box there, so only its top-left part of that size appears. save and restore keep the
	 * clip from affecting later draws.
	 */
	public boolean drawImage(ImageSource img, int src_x, int src_y, int src_w, int src_h) {

		if (img != null) {

			Canvas canvas = getCanvas();

			canvas.save();
			canvas.clipRect(src_x, src_y, src_x + src_w, src_y + src_h);
			canvas.drawBitmap((Bitmap)img.getImage(), src_x, src_y, null);
			canvas.restore();

			return true;
		}
		return false;
	}

	public boolean drawRegion(int rx, int ry, int rw) {
		return false;
	}

	public void setAntiAlias(boolean antialias) {
		paint.setAntiAlias(antialias);
	}

	public boolean isAntiAlias() {
		return paint.isAntiAlias();
	}

	/**
	 * true installs a pixel XOR transfer mode against black on the shared paint, and it affects
	 * every later draw until false clears it.
	 */
	public void setXor(boolean xor) {
		if (xor) {
			paint.setXfermode(new PixelXorXfermode(Color.BLACK));
			if (skipFlag == 0) {
				return;
			}
		}
		paint.setXfermode(null);
	}

	/**
	 * Widths of 1 or less, including 0 and negative values, all share one cached 1.0 stroke that
	 * release frees. Wider strokes are created anew on each call.
	 */
	public Stroke createStroke(int width) {
        if (width<=1) {
            if (cachedStroke==null) {
                cachedStroke = new StrokePaintConfig(this, 1.0f);
            }
            return cachedStroke;
        } else {
            return new StrokePaintConfig(this,width);
        }
	}

	public Fill createColorFill(int color) {
		return new ColorFill(this, color);
	}

	public Fill createGradientFill(int x0, int y0, int color0, int x1, int y1, int color1) {
		return new GradientFill(this, x0, y0, x1, y1, color0, color1, TileMode.REPEAT);
	}

	public Fill createPatternFill(int pattern, int color) {
		return new BitmapFill(this, ShaderCache.getHatchShader(color, pattern));
	}

	/**
	 * style selects an on/off dash array in pixels: 1 gives 18/6 dashes, 2 gives 3/3 dots, 3 gives
	 * dash-dot and 4 gives dash-dot-dot. Style 5 returns null, which canPaint treats as no pen,
	 * and any other value gives a solid stroke.
	 */
	public Stroke createDashedStroke(int width, int style) {
		switch (style) {
		case 1:
			return new StrokePaintConfig(this,width, 0, 0, 1.0f, new float[]{18, 6});//tirets
		case 2:
			return new StrokePaintConfig(this,width, 0, 0, 1.0f, new float[]{3, 3});//pointillés
		case 3:
			return new StrokePaintConfig(this,width, 0, 0, 1.0f, new float[]{9, 6, 3, 6});//tiret-point
		case 4:
			return new StrokePaintConfig(this,width, 0, 0, 1.0f, new float[]{9, 3, 3, 3, 3, 3});//tiret-point-point
		case 5:
			return null;//null
		default:
			return new StrokePaintConfig(this,width, 0, 0, 10, null);//solid
		}
	}

    /**
     * Gives fills and strokes in this package access to the owner's single Paint; it returns null
     * once the owner has been released.
     */
    static Paint getPaint(CanvasPainter owner) {
        return owner.paint;
    }
}
