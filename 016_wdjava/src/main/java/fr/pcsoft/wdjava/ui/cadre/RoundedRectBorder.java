/*
 * Draws a frame whose four sides each have their own colour and width and whose four corners each
 * have their own x and y radius, plus an optional solid or gradient background. Geometry is
 * cached: outerPath, innerPath and the even-odd fillPath are rebuilt only when the origin or size
 * differs from the previous draw. The ring is then painted in eight pieces, clockwise from the
 * top-left, each by clipping the canvas to one zone rectangle and filling fillPath in that zone's
 * colour. The path-taking drawAt paints only the background inside outerPath and hands that
 * outline to the caller.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * La classe de gestion d'une bordure de type 'rectangle rounded'.<br/>
 */
public class RoundedRectBorder extends ShapeBorder {

	//----------------------------------------------------------------------
	// Membre(s)
	//----------------------------------------------------------------------
	protected int fillColor =0;

	/**
	 * When set, the background uses its shader and getFillColor reports its colour; setFillColor
	 * clears it.
	 */
	protected IWDDegrade degrade = null;
	/**
	 * One paint serves the background and every segment; each step sets the colour or shader it
	 * needs and clears shaders it set, so later steps are not painted with them.
	 */
	protected Paint paint = null;

	// la largeur des cotés
	private int topWidth=0;
	private int rightWidth=0;
	private int bottomWidth=0;
	private int leftWidth=0;
	/**
	 * Side colours default to black, but both constructors overwrite them from the colour array.
	 */
	private int topColor=Color.BLACK;
	private int rightColor=Color.BLACK;
	private int bottomColor=Color.BLACK;
	private int leftColor=Color.BLACK;

	// le rayon des arrondis
	private int topLeftRadiusX=0;
	/**
	 * A corner is rounded only when both its radii are positive; a zone helper uses a radius when
	 * it is positive and the adjacent side width otherwise.
	 */
	private int topLeftRadiusY=0;
	private int topRightRadiusX=0;
	private int topRightRadiusY=0;
	private int bottomLeftRadiusX=0;
	private int bottomLeftRadiusY=0;
	private int bottomRightRadiusX=0;
	private int bottomRightRadiusY=0;

	// les shaders utilisés
	private Shader rightShader=null;
	/**
	 * Corner blend shaders are built lazily from the zone rectangle of the first draw and reused
	 * on later draws; copy and release set them back to null.
	 */
	private Shader bottomShader =null;
	private Shader topShader=null;
	private Shader leftShader=null;

	// Les path
	private Path outerPath=null;
	/**
	 * outerPath is the outer edge of the frame and innerPath the inner edge of the side strokes;
	 * fillPath holds both so that an even-odd fill paints only the ring between them. edgePath is
	 * scratch space for the diagonal triangles of square corners.
	 */
	private Path innerPath=null;
	private Path fillPath=null;
	private Path edgePath=null;

	/**
	 * Origin and size of the last computed geometry; the -1 sizes make the first drawAt with a
	 * non-negative size rebuild the paths.
	 */
	private int originX = 0;
	private int originY = 0;
	private int boundsWidth=-1;
	private int boundsHeight=-1;


	//----------------------------------------------------------------------
	// Constructeur(s)
	//----------------------------------------------------------------------
	/**
	 *
	 * @param p_fillColor la couleur de fond
	 * @param p_colors les couleurs et largeurs des côtés
	 * @param p_radius les rayons des arrondis
	 */
	public RoundedRectBorder(int p_fillColor, int[] p_colors, int[] p_radius) {
		// p_colors is read in groups of three per side (top, right, bottom, left), colour at 0, 3,
		// 6, 9 and width at 1, 4, 7, 10, so it needs at least 11 entries. p_radius holds x/y pairs
		// clockwise from the top-left: top-left 0-1, top-right 2-3, bottom-right 4-5, bottom-left
		// 6-7.
		fillColor = p_fillColor;
		topColor = p_colors[0];
		topWidth = p_colors[1];
		rightColor = p_colors[3];
		rightWidth = p_colors[4];
		bottomColor = p_colors[6];
		bottomWidth = p_colors[7];
		leftColor = p_colors[9];
		leftWidth = p_colors[10];
		topLeftRadiusX = p_radius[0];
		topLeftRadiusY = p_radius[1];
		topRightRadiusX = p_radius[2];
		topRightRadiusY = p_radius[3];
		bottomRightRadiusX = p_radius[4];
		bottomRightRadiusY = p_radius[5];
		bottomLeftRadiusX = p_radius[6];
		bottomLeftRadiusY = p_radius[7];

		// Runs after the widths are stored because it adjusts the radii against them.
		initialize();

	}
	/**
	 *
	 * @param p_degrade le dégradé de fond
	 * @param p_colors les couleurs et largeurs des côtés
	 * @param p_radius les rayons des arrondis
	 */
	public RoundedRectBorder(IWDDegrade p_degrade, int[] p_colors, int[] p_radius) {
		// fillColor is seeded with the gradient's colour; degrade can only be stored once this()
		// has returned, after initialize has run.
		this(p_degrade.getColor(), p_colors, p_radius);
		degrade = p_degrade;
	}

	/**
	 * Creates the anti-aliased fill paint and empty paths, then lifts the radii of any corner with
	 * a positive radius to at least the widths of its two sides. E.g. a top-left radius of (2, 0)
	 * with leftWidth 4 and topWidth 3 becomes (4, 3); a corner with both radii 0 stays square.
	 */
	protected void initialize() {
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setStyle( Paint.Style.FILL );

		outerPath = new Path();
		innerPath = new Path();
		fillPath = new Path();

		// ajustement des rayons
		if (topLeftRadiusX>0 || topLeftRadiusY>0) {
			if (topLeftRadiusX<leftWidth ) {
				topLeftRadiusX = leftWidth;
			}
			if (topLeftRadiusY<topWidth ) {
				topLeftRadiusY = topWidth;
			}
		}
		if (topRightRadiusX>0 || topRightRadiusY>0) {
			if (topRightRadiusX<rightWidth ) {
				topRightRadiusX = rightWidth;
			}
			if (topRightRadiusY<topWidth ) {
				topRightRadiusY = topWidth;
			}
		}
		if (bottomLeftRadiusX>0 || bottomLeftRadiusY>0) {
			if (bottomLeftRadiusX<leftWidth ) {
				bottomLeftRadiusX = leftWidth;
			}
			if (bottomLeftRadiusY<bottomWidth ) {
				bottomLeftRadiusY = bottomWidth;
			}
		}
		if (bottomRightRadiusX>0 || bottomRightRadiusY>0) {
			if (bottomRightRadiusX<rightWidth ) {
				bottomRightRadiusX = rightWidth;
			}
			if (bottomRightRadiusY<bottomWidth ) {
				bottomRightRadiusY = bottomWidth;
			}
		}
	}
	// ----------------------------------------------------------------------
	// Border
	// ----------------------------------------------------------------------
	public void release() {
		// Drops the paint, paths and shaders and releases the gradient; drawAt needs the paint and
		// paths, so the border is not drawn after this.
		paint=null;
		if (degrade!=null) {
			degrade.release();
			degrade = null;
		}
		rightShader=null;
		bottomShader =null;
		topShader=null;
		leftShader=null;
		outerPath=null;
		innerPath=null;
		fillPath=null;
	}
	// ----------------------------------------------------------------------
	// Cloneable
	// ----------------------------------------------------------------------
	@Override
	public Border copy() {
		// Whatever super.copy leaves in these fields, the clone gets its own paint, a copy of the
		// gradient and empty paths, and its shaders and cached bounds are reset so its first draw
		// rebuilds everything.
		RoundedRectBorder clone = (RoundedRectBorder) super.copy();

		clone.paint = paint!=null ? new Paint(paint) : null;
		clone.degrade = degrade!=null ? degrade.copy() : null;
		clone.topShader=null;
		clone.leftShader=null;
		clone.rightShader=null;
		clone.bottomShader=null;
		clone.originX=0;
		clone.originY=0;
		clone.boundsWidth=-1;
		clone.boundsHeight=-1;
		clone.fillPath=new Path();
		clone.outerPath=new Path();
		clone.innerPath=new Path();
		return clone;
	}
	/**
	 * Draws only the ring, without background, rebuilding the geometry first when the box has
	 * changed since the previous call.
	 */
	@Override
	public void drawAt(Canvas p_canvas,int p_x,int p_y,int p_w,int p_h) {

		if (p_x!=originX || p_y!=originY || p_w!=boundsWidth || p_h!=boundsHeight) {
			computeGeometry(p_x,p_y,p_w,p_h);
		}		

		// Every segment reads the zone helpers and fillPath, so they rely on computeGeometry
		// having run for this exact box.
		drawTopLeftSegment(p_canvas,paint);		
		drawTopRightSegment(p_canvas,paint);
		drawRightTopSegment(p_canvas,paint);
		drawRightBottomSegment(p_canvas,paint);
		drawBottomRightSegment(p_canvas,paint);
		drawBottomLeftSegment(p_canvas,paint);
		drawLeftBottomSegment(p_canvas,paint);
		drawLeftTopSegment(p_canvas,paint);
	}

	/**
	 * Calcul des paths et autres
	 * @param p_x x origine
	 * @param p_y y origine
	 * @param p_w width
	 * @param p_h height
	 */
	private void computeGeometry(int p_x, int p_y, int p_w, int p_h) {
		// on modifie this pendant le draw

		originX = p_x;
		originY = p_y;
		boundsWidth=p_w;
		boundsHeight=p_h;

		// le tracé a changé, le reset
		outerPath.reset();
		innerPath.reset();
		fillPath.reset();

		// The build steps must run in this clockwise order: each one continues outerPath and
		// innerPath from where the previous one stopped, and the zone helpers read the origin and
		// size stored above.
		buildTopLeftPath();
		buildTopRightPath();
		buildRightTopPath();
		buildRightBottomPath();
		buildBottomRightPath();
		buildBottomLeftPath();
		buildLeftBottomPath();
		buildLeftTopPath();

		// With EVEN_ODD, points inside both outlines are left unfilled, so filling fillPath paints
		// only the band between the outer edge and the inner edge.
		fillPath.addPath(outerPath);
		fillPath.addPath(innerPath);

		fillPath.setFillType(Path.FillType.EVEN_ODD);

	}

	/**
	 * Paints only the background inside outerPath and hands that outline to the caller; the ring
	 * itself is drawn by the other overload.
	 */
	@Override
	public void drawAt(Canvas p_canvas,int p_x,int p_y,int p_w,int p_h,Path p_outerPath) {

		if (p_x!=originX || p_y!=originY || p_w!=boundsWidth || p_h!=boundsHeight) {
			computeGeometry(p_x,p_y,p_w,p_h);
		}

		//---------------------------------------------------------------------
		// on peut maintenant dessiner le tout
		// fond
		boolean isFill = false;
		// A gradient takes precedence over fillColor; with neither, no background is drawn.
		if (degrade!=null) {
			// The gradient gets only the box width and height, not its origin.
			paint.setShader( degrade.getShader(p_w,p_h) );
			isFill = true;
		}
		else if (fillColor !=Color.TRANSPARENT) {
			paint.setShader( null );
			paint.setColor(fillColor);
			isFill = true;
		}
		if (isFill) {
			paint.setStyle( Paint.Style.FILL );
			p_canvas.drawPath(outerPath,paint);
		}

		// The shader is cleared so later fills on the shared paint use plain colours.
		if (degrade!=null) {
			paint.setShader(null);
		}

		// la forme de la bordure pour contrainte de dessin
		if (p_outerPath!=null) {
			// addPath appends without resetting the caller's path, so outlines from several calls
			// accumulate there.
			p_outerPath.addPath(outerPath);
		}
	}

	@Override
	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		// A plain colour replaces any gradient, so getFillColor then returns this value.
		degrade = null;
	}

	@Override
	public int getFillColor() {
		return degrade!=null ? degrade.getColor():fillColor;
	}
	public int getStrokeColor() {
		// Only the top side's colour is reported, whatever the other sides use.
		return topColor;
	}

	@Override
	public void setAlpha(int p_alpha) {
		// The parent keeps its own copy of alpha and the shared paint is updated as well.
		super.setAlpha(p_alpha);
		paint.setAlpha(p_alpha);
	}

	public void setDegrade(IWDDegrade p_degrade) {
		// Unlike setFillColor, fillColor is left unchanged; passing null makes getFillColor and
		// the background fall back to it.
		degrade = p_degrade;
	}

	public IWDDegrade getDegrade() {
		return degrade;
	}

	public int getStyle() {
		// Reported as solid whatever setDashStyle was given.
		return STYLE_SOLID;
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.Border#setDashStyle(int)
	 */
	@Override
	public void setDashStyle(int p_style) {
		if (supportsDashes()) {
			// Dash lengths scale with the paint's stroke width: with width 2, DASH_LONG gives 6 on
			// and 2 off, DASH_SHORT 2 and 2, DASH_DOT 6, 2, 2, 2. An unknown style leaves the
			// current path effect in place.
			float spaceStyle = paint.getStrokeWidth();

			switch (p_style) {
				case Border.STYLE_SOLID:
					// Normal
					paint.setPathEffect(null);
					break;
				case Border.STYLE_DASH_LONG:
					paint.setPathEffect(new DashPathEffect(new float[]{spaceStyle * 3,spaceStyle},0));
					break;
				case Border.STYLE_DASH_SHORT:
					paint.setPathEffect(new DashPathEffect(new float[]{spaceStyle,spaceStyle},0));
					break;
				case Border.STYLE_DASH_DOT:
					paint.setPathEffect(new DashPathEffect(new float[]{spaceStyle * 3,spaceStyle,spaceStyle,spaceStyle},0));
					break;
				default:
					break;
			}
		}
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.Border#setSpacing(int)
	 */
	@Override
	public void setSpacing(int p_offset) {
		// Non supporté
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.Border#getMaxBorderWidth()
	 */
	public int getMaxBorderWidth() {
		// Largest of the four side widths, e.g. left 1, top 4, right 2, bottom 3 gives 4.
		int max = leftWidth;
		if (topWidth>max) {
			max = topWidth;
		}
		if (rightWidth>max) {
			max = rightWidth;
		}
		if (bottomWidth>max) {
			max = bottomWidth;
		}		
		return max;
	}

	/**
	 * Indique si les styles de trait en pointillé (dash) sont supportés
	 * @return true si les dash sont supportés
	 */
	protected boolean supportsDashes() {
		// Subclasses can return false so that setDashStyle leaves the paint unchanged.
		return true;
	}

	//----------------------------------------------------------------------
	// Helpers pour les différentes zones
	//----------------------------------------------------------------------
	private static final RectF RECT=new RectF();

	/**
	 * RECT is one static scratch rectangle shared by every instance; each helper overwrites all
	 * four of its fields and the build and draw steps use it straight away, so drawing must stay
	 * on one thread. E.g. origin (0, 0), size 100x50, leftWidth 2, topWidth 3 and a square
	 * top-left corner give a top-left zone of (0, 0)-(2, 3).
	 */
	public void topLeftRect(RectF p_rectf) {
		p_rectf.left = originX;
		p_rectf.top = originY;
		p_rectf.right = p_rectf.left + (topLeftRadiusX>0 ? topLeftRadiusX:leftWidth);
		p_rectf.bottom =  originY + (topLeftRadiusY>0 ? topLeftRadiusY:topWidth);
	}
	/**
	 * The top side zone lies between the two top corner zones; its bottom follows the top-right
	 * corner's y radius or topWidth.
	 */
	public void topRightRect(RectF p_rectf) {
		p_rectf.left = originX + (topLeftRadiusX>0 ? topLeftRadiusX:leftWidth);
		p_rectf.top = originY;
		p_rectf.right = originX + (boundsWidth - (topRightRadiusX>0 ? topRightRadiusX:rightWidth));
		p_rectf.bottom = originY + (topRightRadiusY>0 ? topRightRadiusY:topWidth);
	}
	public void rightTopRect(RectF p_rectf) {
		p_rectf.left = originX + boundsWidth - (topRightRadiusX>0 ? topRightRadiusX:rightWidth);
		p_rectf.top = originY;
		p_rectf.right = originX + boundsWidth;
		p_rectf.bottom = originY + (topRightRadiusY>0 ? topRightRadiusY:topWidth);
	}
	/**
	 * The right side zone runs from below the top-right corner zone to above the bottom-right one.
	 */
	public void rightBottomRect(RectF p_rectf) {
		p_rectf.left = originX + boundsWidth - (topRightRadiusX>0 ? topRightRadiusX:rightWidth);
		p_rectf.top = originY + (topRightRadiusY>0 ? topRightRadiusY:topWidth);
		p_rectf.right = originX + boundsWidth;
		p_rectf.bottom = originY + boundsHeight - (bottomRightRadiusY>0 ? bottomRightRadiusY:bottomWidth);
	}
	public void bottomRightRect(RectF p_rectf) {
		p_rectf.left = originX + boundsWidth - (bottomRightRadiusX>0 ? bottomRightRadiusX:rightWidth);
		p_rectf.top = originY + boundsHeight - (bottomRightRadiusY>0 ? bottomRightRadiusY:bottomWidth);
		p_rectf.right = originX + boundsWidth ;
		p_rectf.bottom = originY + boundsHeight;
	}
	/**
	 * The bottom side zone lies between the two bottom corner zones; its top follows the
	 * bottom-left corner's y radius or bottomWidth.
	 */
	public void bottomLeftRect(RectF p_rectf) {
		p_rectf.left = originX + (bottomLeftRadiusX>0 ? bottomLeftRadiusX:leftWidth);
		p_rectf.top = originY + boundsHeight - (bottomLeftRadiusY>0 ? bottomLeftRadiusY:bottomWidth);
		p_rectf.right = originX + boundsWidth - (bottomRightRadiusX>0 ? bottomRightRadiusX:rightWidth);
		p_rectf.bottom = originY + boundsHeight;
	}
	public void leftBottomRect(RectF p_rectf) {
		p_rectf.left =originX;
		p_rectf.top = originY + boundsHeight - (bottomLeftRadiusY>0 ? bottomLeftRadiusY:bottomWidth);
		p_rectf.right = originX + (bottomLeftRadiusX>0 ? bottomLeftRadiusX:leftWidth);
		p_rectf.bottom = originY + boundsHeight;
	}
	/**
	 * The left side zone runs from below the top-left corner zone to above the bottom-left one.
	 */
	public void leftTopRect(RectF p_rectf) {
		p_rectf.left =originX;
		p_rectf.top = originY + (topLeftRadiusY>0 ? topLeftRadiusY:topWidth);
		p_rectf.right = originX + (topLeftRadiusX>0 ? topLeftRadiusX:leftWidth);
		p_rectf.bottom = originY + boundsHeight - (bottomLeftRadiusY>0 ? bottomLeftRadiusY:bottomWidth);
	}

	//----------------------------------------------------------------------
	// Dessin des coins
	//----------------------------------------------------------------------
	/**
	 * Rectangle haut gauche
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawTopLeftSegment(Canvas p_canvas,Paint p_paint) {		
		// Matching side colours fill the ring in the zone with one colour. Otherwise a rounded
		// corner blends leftColor into topColor from left to right, and a square corner is split
		// along the diagonal from its top-left to its bottom-right, topColor on the upper triangle
		// and leftColor on the lower one.
		topLeftRect(RECT);
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		if (leftColor !=topColor) {
			if (topLeftRadiusY>0 && topLeftRadiusX>0) {
				if (topShader==null) {
					// Built once from the zone seen on the first draw and reused afterwards.
					topShader = new LinearGradient(RECT.left,RECT.top,RECT.right,RECT.top,new int[]{leftColor,topColor},null,Shader.TileMode.CLAMP);
				}
				p_paint.setShader(topShader);
				p_canvas.drawPath(fillPath,p_paint);
			}
			else {
				// = la moitiée du rectangle

				// sur la diagonale
				if (edgePath==null) {
					edgePath = new Path();
				} else {
					edgePath.reset();
				}
				edgePath.moveTo(RECT.left,RECT.top);
				edgePath.lineTo(RECT.right,RECT.top);
				edgePath.lineTo(RECT.right,RECT.bottom);
				edgePath.close();
				p_paint.setColor(topColor);
				p_canvas.drawPath(edgePath,p_paint);
				edgePath.reset();
				edgePath.moveTo(RECT.left,RECT.top);
				edgePath.lineTo(RECT.left,RECT.bottom);
				edgePath.lineTo(RECT.right,RECT.bottom);
				edgePath.close();
				p_paint.setColor(leftColor);
				p_canvas.drawPath(edgePath,p_paint);
			}
		}
		else {
			p_paint.setColor(topColor);
			p_canvas.drawPath(fillPath,p_paint);
		}
		// Once topShader exists this clear runs on every call, so the following segments, which
		// only set a colour, are not painted with the shader.
		if (topShader!=null) {
			p_paint.setShader(null);
		}
		p_canvas.restore();
	}
	/**
	 * Starts both outlines at the bottom of the top-left zone, the inner one leftWidth further
	 * right. A rounded corner adds an outer quarter arc from 180° to 270° in an oval twice the
	 * zone's size, and an inner arc shrunk by the side widths; e.g. a 10x10 zone at (0, 0) with
	 * leftWidth 2 and topWidth 3 uses ovals (0, 0)-(20, 20) and (2, 3)-(18, 17).
	 */
	private void buildTopLeftPath() {
		topLeftRect(RECT);
		int ox =(int)RECT.left;
		int oy =(int)RECT.top;
		int rw = (int)RECT.width();
		int rh = (int)RECT.height();

		outerPath.moveTo(RECT.left,RECT.bottom);
		innerPath.moveTo(RECT.left+leftWidth,RECT.bottom);

		
		// A zone with zero width or height adds nothing beyond the start points.
		if (RECT.width() > 0 && RECT.height() > 0) {

			if (topLeftRadiusX > 0 && topLeftRadiusY > 0) {
				// un arc
				RECT.set(ox, oy, ox + rw * 2, oy + 2 * rh);
				outerPath.arcTo(RECT, 180, 90, false);

				// On réduit la taille de la forme
				rw = rw-leftWidth;
				rh = rh -topWidth;

				// When the radius equals the side width no inner arc is added and innerPath
				// continues from its start point.
				if ( rw>0 && rh>0) {
					ox+=leftWidth;
					oy+=topWidth;
					RECT.set(ox, oy, ox + 2 * rw, oy + 2 * rh);
					innerPath.arcTo(RECT, 180, 90);
				}
			}
			else {
				// Deux lignes
				outerPath.lineTo(RECT.left,RECT.top);
				outerPath.lineTo(RECT.right,RECT.top);
			}
		}
	}

	/**
	 * Rectangle haut droit
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawTopRightSegment(Canvas p_canvas,Paint p_paint) {
		// The top side has one colour: the ring is filled in topColor, clipped to the zone between
		// the top corners.
		topRightRect(RECT);

		p_paint.setColor(topColor);
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		p_canvas.drawPath(fillPath,p_paint);
		p_canvas.restore();
	}
	private void buildTopRightPath() {
		// The outer outline runs along the top edge to the start of the top-right zone; the inner
		// one runs topWidth lower.
		topRightRect(RECT);
		outerPath.lineTo(RECT.right,RECT.top);
		innerPath.lineTo(RECT.right,RECT.top+topWidth);
	}

	/**
	 * Rectangle droit Haut
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawRightTopSegment(Canvas p_canvas,Paint p_paint) {
		//Rectangle droit Haut
		rightTopRect(RECT);
		// Same scheme as the top-left corner: a rounded corner blends topColor into rightColor
		// from left to right, and a square one is split along the diagonal from its bottom-left to
		// its top-right, topColor above and rightColor below.
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		if (topColor!=rightColor) {
			if (topRightRadiusX>0 && topRightRadiusY>0) {
				if (rightShader==null) {
					rightShader = new LinearGradient(RECT.left,RECT.top,RECT.right,RECT.top,new int[]{topColor,rightColor},null,Shader.TileMode.CLAMP);
				}
				p_paint.setShader(rightShader);
				p_canvas.drawPath(fillPath,p_paint);
			} 
			else {
				// = la moitiée du rectangle

				// sur la diagonale
				if (edgePath==null) {
					edgePath = new Path();
				} else {
					edgePath.reset();
				}
				edgePath.moveTo(RECT.left,RECT.top);
				edgePath.lineTo(RECT.left,RECT.bottom);
				edgePath.lineTo(RECT.right,RECT.top);		
				edgePath.close();
				p_paint.setColor(topColor);
				p_canvas.drawPath(edgePath,p_paint);
				edgePath.reset();
				edgePath.moveTo(RECT.right,RECT.top);
				edgePath.lineTo(RECT.right,RECT.bottom);
				edgePath.lineTo(RECT.left,RECT.bottom);		
				edgePath.close();
				p_paint.setColor(rightColor);
				p_canvas.drawPath(edgePath,p_paint);
			}
		}
		else {
			p_paint.setColor(rightColor);
			p_canvas.drawPath(fillPath,p_paint);
		}
		if (rightShader!=null) {
			p_paint.setShader(null);
		}
		p_canvas.restore();
	}
	/**
	 * A rounded corner adds an outer quarter arc from 270° to 360° around the zone's bottom-left
	 * corner, running from the zone's top-left to its bottom-right, and an inner arc when room
	 * remains after removing rightWidth and topWidth. A square corner adds lines to the zone's
	 * top-right and then its bottom-right.
	 */
	private void buildRightTopPath() {
		rightTopRect(RECT);
		int ox =(int)RECT.left;
		int oy =(int)RECT.top;
		int rw = (int)RECT.width();
		int rh = (int)RECT.height();

		if (RECT.width() > 0 && RECT.height() > 0) {

			if (topRightRadiusY > 0 && topRightRadiusX > 0) {
				RECT.set(ox-rw, oy, ox + rw, oy + 2 * rh);
				outerPath.arcTo(RECT, 270, 90, false);

				rw = rw-rightWidth;
				rh = rh -topWidth;
				if ( rw>0 && rh>0) {
					ox-=rw;
					oy+=topWidth;
					RECT.set(ox, oy, ox + 2 * rw, oy + 2 * rh);
					innerPath.arcTo(RECT, 270, 90);
				}
			}
			else {
				outerPath.lineTo(RECT.right,RECT.top);
				outerPath.lineTo(RECT.right,RECT.bottom);
			}
		}
	}


	/**
	 * Rectangle droit bas
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawRightBottomSegment(Canvas p_canvas,Paint p_paint) {
		// The right side has one colour: the ring is filled in rightColor, clipped to the zone
		// between the right corners.
		rightBottomRect(RECT);
		p_paint.setColor(rightColor);
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		p_canvas.drawPath(fillPath,p_paint);
		p_canvas.restore();
	}
	private void buildRightBottomPath() {
		// The outer outline runs down the right edge to the bottom-right zone; the inner one runs
		// rightWidth further in.
		rightBottomRect(RECT);
		outerPath.lineTo(RECT.right,RECT.bottom);
		innerPath.lineTo(RECT.right-rightWidth,RECT.bottom);
	}

	/**
	 * Rectangle bas droit
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawBottomRightSegment(Canvas p_canvas,Paint p_paint) {
		bottomRightRect(RECT);
		// A rounded corner uses bottomShader; a square one is split along the diagonal from its
		// top-left to its bottom-right, rightColor on the upper triangle and bottomColor on the
		// lower one.
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		if (rightColor!=bottomColor) {
			if (bottomRightRadiusX>0 && bottomRightRadiusY>0) {
				if (bottomShader==null) {
					bottomShader = new LinearGradient(RECT.left,RECT.top,RECT.left,RECT.top,new int[]{bottomColor,rightColor},null,Shader.TileMode.CLAMP);
				}
				p_paint.setShader(bottomShader);
				p_canvas.drawPath(fillPath,p_paint);
			} 
			else {

				// = la moitiée du rectangle
				// sur la diagonale
				if (edgePath==null) {
					edgePath = new Path();
				} else {
					edgePath.reset();
				}
				edgePath.moveTo(RECT.left,RECT.top);
				edgePath.lineTo(RECT.right,RECT.top);
				edgePath.lineTo(RECT.right,RECT.bottom);		
				edgePath.close();
				p_paint.setColor(rightColor);
				p_canvas.drawPath(edgePath,p_paint);
				edgePath.reset();
				edgePath.moveTo(RECT.left,RECT.top);
				edgePath.lineTo(RECT.left,RECT.bottom);
				edgePath.lineTo(RECT.right,RECT.bottom);
				edgePath.close();		
				p_paint.setColor(bottomColor);
				p_canvas.drawPath(edgePath,p_paint);
			}
		}
		else {
			p_paint.setColor(bottomColor);
			p_canvas.drawPath(fillPath,p_paint);
		}
		if (bottomShader!=null) {
			p_paint.setShader(null);
		}
		p_canvas.restore();
	}	
	private void buildBottomRightPath() {
		// A rounded corner adds quarter arcs from 0° to 90° around the zone's top-left corner,
		// from the zone's top-right to its bottom-left. E.g. a 10x10 zone at (90, 40) with
		// rightWidth 2 and bottomWidth 3 uses an outer oval (80, 30)-(100, 50) and an inner oval
		// (82, 33)-(98, 47). A square corner adds lines to the bottom-right and then the
		// bottom-left.
		bottomRightRect(RECT);
		int ox =(int)RECT.left;
		int oy =(int)RECT.top;
		int rw = (int)RECT.width();
		int rh = (int)RECT.height();

		if (RECT.width() > 0 && RECT.height() > 0) {

			if (bottomRightRadiusX > 0 && bottomRightRadiusY > 0) {
				RECT.set(ox - rw, oy-rh, ox + rw, oy + rh);
				outerPath.arcTo(RECT, 0,90, false);

				// On réduit la taille de la forme
				rw = rw-rightWidth;
				rh = rh -bottomWidth;

				if ( rw>0 && rh>0) {
					RECT.set(ox-rw, oy-rh, ox + rw, oy + rh);
					innerPath.arcTo(RECT, 0,90, false);
				}
			}
			else {
				outerPath.lineTo(RECT.right,RECT.bottom);
				outerPath.lineTo(RECT.left,RECT.bottom);
			}
		}
	}




	/**
	 * Rectangle bas gauche
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawBottomLeftSegment(Canvas p_canvas,Paint p_paint) {
		// The bottom side has one colour: the ring is filled in bottomColor, clipped to the zone
		// between the bottom corners.
		bottomLeftRect(RECT);
		p_paint.setColor(bottomColor);
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		p_canvas.drawPath(fillPath,p_paint);
		p_canvas.restore();
	}	
	private void buildBottomLeftPath() {
		// The outer outline runs left along the bottom edge to the bottom-left zone; the inner one
		// runs bottomWidth higher.
		bottomLeftRect(RECT);
		outerPath.lineTo(RECT.left,RECT.bottom);
		innerPath.lineTo(RECT.left,RECT.bottom-bottomWidth);
	}





	/**
	 * Rectangle orienté gauche bas
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawLeftBottomSegment(Canvas p_canvas,Paint p_paint) {
		// On dessine le rectangle gauche 
		leftBottomRect(RECT);	
		// A rounded corner blends leftColor into bottomColor from left to right; a square one is
		// split along the diagonal from its top-right to its bottom-left, leftColor on the upper
		// triangle and bottomColor on the lower one.
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		if (leftColor!=bottomColor) {
			if (bottomLeftRadiusY>0 && bottomLeftRadiusX>0) {
				if (leftShader==null) {
					leftShader = new LinearGradient(RECT.left,RECT.top,RECT.right,RECT.top,new int[]{leftColor,bottomColor},null,Shader.TileMode.CLAMP);
				}
				p_paint.setShader(leftShader);
				p_canvas.drawPath(fillPath,p_paint);
			}
			else {
				// = la moitiée du rectangle

				// sur la diagonale
				if (edgePath==null) {
					edgePath = new Path();
				} else {
					edgePath.reset();
				}
				edgePath.moveTo(RECT.left,RECT.top);
				edgePath.lineTo(RECT.right,RECT.top);
				edgePath.lineTo(RECT.left,RECT.bottom);
				edgePath.close();
				p_paint.setColor(leftColor);
				p_canvas.drawPath(edgePath,p_paint);
				edgePath.reset();
				edgePath.moveTo(RECT.right,RECT.top);
				edgePath.lineTo(RECT.right,RECT.bottom);
				edgePath.lineTo(RECT.left,RECT.bottom);		
				edgePath.close();
				p_paint.setColor(bottomColor);
				p_canvas.drawPath(edgePath,p_paint);
			}
		}
		else {
			p_paint.setColor(leftColor);
			p_canvas.drawPath(fillPath,p_paint);
		}
		if (leftShader!=null) {
			p_paint.setShader(null);
		}
		p_canvas.restore();
	}	
	private void buildLeftBottomPath() {
		// A rounded corner adds an outer quarter arc from 90° to 180° around the zone's top-right
		// corner, from the zone's bottom-right to its top-left, and an inner arc whose left edge
		// is leftWidth in. A square corner adds lines to the bottom-left and then the top-left.
		leftBottomRect(RECT);
		int ox =(int)RECT.left;
		int oy =(int)RECT.top;
		int rw = (int)RECT.width();
		int rh = (int)RECT.height();


		if (RECT.width() > 0 && RECT.height() > 0) {

			if (bottomLeftRadiusX > 0 && bottomLeftRadiusY > 0) {
				// un arc
				RECT.set(ox, oy-rh, ox + 2*rw, oy + rh);
				outerPath.arcTo(RECT, 90,90, false);

				// On réduit la taille de la forme
				rw = rw-leftWidth;
				rh = rh -bottomWidth;

				if ( rw>0 && rh>0) {
					// Calcul d'un deuxieme arc
					RECT.set(ox + leftWidth, oy-rh, ox + 2*rw, oy + rh);
					innerPath.arcTo(RECT, 90,90, false);
				}
			}
			else {
				// deux lignes
				outerPath.lineTo(RECT.left,RECT.bottom);
				outerPath.lineTo(RECT.left,RECT.top);				
			}

		}
	}


	/**
	 * Rectangle orienté gauche haut
	 * @param p_canvas
	 * @param p_paint
	 */
	private void drawLeftTopSegment(Canvas p_canvas,Paint p_paint) {
		// On dessine le rectangle gauche 
		leftTopRect(RECT);
		// The left side has one colour: the ring is filled in leftColor, clipped to the zone
		// between the left corners.
		p_paint.setColor(leftColor);
		p_canvas.save();
		p_canvas.clipRect(RECT, Region.Op.INTERSECT);
		p_canvas.drawPath(fillPath,p_paint);
		p_canvas.restore();
	}	
	private void buildLeftTopPath() {
		// Brings the outer outline back up to where buildTopLeftPath started it, and the inner one
		// to leftWidth in from there; neither path is closed explicitly, and filling treats each
		// contour as closed.
		leftTopRect(RECT);
		outerPath.lineTo(RECT.left,RECT.top);
		innerPath.lineTo(RECT.left+leftWidth,RECT.top);
	}

	@Override
	public void setColorFilter(ColorFilter p_colorFilter) {
		// The paint is null after release, in which case the filter is not applied.
		if (paint!=null) {
			paint.setColorFilter(p_colorFilter);
		}
	}
}
