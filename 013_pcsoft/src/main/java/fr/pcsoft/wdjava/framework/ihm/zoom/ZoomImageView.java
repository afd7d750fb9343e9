/*
 * An ImageView that draws its bitmap through baseMatrix followed by suppMatrix and lets the user
 * zoom and pan it. applyScaleMode sets the initial fit. The GestureDetector created by
 * setScaleMode or setScrollEnabled sends gestures to ZoomGestureListener. Each change goes through
 * applyScale or applyTranslate, which push the combined matrix with setImageMatrix. zoomAt and
 * scrollBy then realign the image to the view.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;

public class ZoomImageView extends ImageView {
	protected ScaleMode scaleMode = ScaleMode.SIMPLE;

	boolean scrollEnabled = false;
	boolean doubleTapZoomEnabled = false;
	
	/**
	 * With scale mode off, baseMatrix holds the whole fit. In scale mode it stays identity and the
	 * fit goes into suppMatrix, so suppMatrix's scale is the total image scale that
	 * getSupportScale reports.
	 */
	private Matrix baseMatrix = new Matrix();
	private Matrix suppMatrix = new Matrix();
	private Matrix drawMatrix = null;
	
	protected float[] matrixValues = null;
	/**
	 * Scale factors where 1.0 is the bitmap's own size. The margins are the overshoot allowed
	 * before onTouchEvent springs back.
	 */
	protected float maxZoom = 1.0f;
	protected float minZoom = 0.9f;
	protected float fitZoom = 0.9f;
	protected float currentZoom = 1.0f;
	protected float zoomOutMargin = 0.1f;
	protected float zoomInMargin = 0.1f;
    
	protected GestureDetector gestureDetector;
	protected Handler animHandler = null;
	
	static final int ZOOM_STEP_DURATION = 50;
	static final int ANIMATION_DURATION = 300;
	private static final int DOUBLE_TAP_DURATION = ZoomImageView.ANIMATION_DURATION;
	protected static final int FLING_VELOCITY_THRESHOLD = 800;
	
	protected ZoomListener zoomListener = null;
	
	/**
	 * baseMatrix is not recreated anywhere, so the view is not meant to be zoomed or re-fitted
	 * after release.
	 */
	public void release() {
		baseMatrix = null;
		suppMatrix = null;
		drawMatrix = null;
		matrixValues = null;
		gestureDetector = null;
		animHandler = null;
		zoomListener = null;
	}		
			
	public ZoomImageView(Context context) {
		super(context);
	}

	/**
	 * Permet la r&eacute;cup&eacute;ration du rectangle de l'image &agrave; &eacute;crire.
	 * 
	 * @return la surface d'&eacute;criture
	 */
	protected RectF getDisplayRect() {
		// Maps the bitmap bounds through the draw matrix into view coordinates. A 200x100 bitmap
		// scaled by 2 and shifted 10 to the right gives (10, 0, 410, 200). Returns null unless the
		// drawable is a BitmapDrawable.
		final Bitmap b = getDrawableBitmap();
		if( b == null ) {
			return( null );
		}	
			
		Matrix m = this.getDrawMatrix();
		RectF r = new RectF( 0, 0, b.getWidth(), b.getHeight() );
		m.mapRect( r );
    
		return (r);
	}	
	
	private final Bitmap getDrawableBitmap() {
		final Drawable d = getDrawable();
		Bitmap b = null;
		if (d != null && d instanceof BitmapDrawable) {
			b = ((BitmapDrawable)d).getBitmap();
		}
		return( b );
	}
	
	protected RectF getBitmapRect() {
		final Bitmap b = getDrawableBitmap();
		if( b != null ) {
			return( new RectF( 0, 0, b.getWidth(), b.getHeight() ) );
		}
		return( new RectF() );
	}
	
	protected RectF getViewRect() {
		// Uses layout parameter sizes, not the measured size. These are expected to be explicit
		// pixels, since MATCH_PARENT and WRAP_CONTENT are negative constants.
		return( new RectF( 0, 0, getLayoutWidth(), getLayoutHeight() ) );
	}

	/**
	 * Calcule une matrice de transformation de l'image à afficher suivant le mode d'échelle.
	 */
	public final void applyScaleMode( int vScaleType ) {
		// Par défaut on a une matrice identité.
		baseMatrix.reset();
		// Both matrices restart from identity, so this discards any zoom or pan the user made.
		if( suppMatrix != null ) {
			suppMatrix.reset();
		}
		if( isScaleModeEnabled() ) {
			final Bitmap bitmap = getDrawableBitmap();
			if( bitmap != null ) {
				// For a 400x300 view and an 800x400 bitmap, scaleX is 0.5 and scaleY is 0.75.
				// Codes 5 and 72 take 0.5, and codes 7 and 8 take 0.75. Codes 9 and 10 take the
				// smaller ratio capped at 1, giving 0.5. Codes 67 and 78 keep 1, and unknown codes
				// are logged and keep 1.
				final float scaleX = ((float)getLayoutWidth()) / bitmap.getWidth(); 
				final float scaleY = ((float)getLayoutHeight()) / bitmap.getHeight();
				float scale = 1f;
		        
				switch( vScaleType ) {
					case 5 :
					case 72 :
						scale = Math.min( scaleX, scaleY );
						break;
					case 7 :
					case 8 :
						scale = Math.max( scaleX, scaleY );
						break;
					case  9 :
					case 10 :
						scale = Math.min( 1f, Math.min(scaleX, scaleY) );
						break;
					case 67 :
					case 78 :		
						break;
					default: 
						ErrorLog.log(errorMessages[0]);
						break;
				}     
				this.applyScale( scale, 0, 0 );
				this.applyTranslate( (getLayoutWidth() - (bitmap.getWidth() * scale)) / 2f, (getLayoutHeight() - (bitmap.getHeight() * scale)) / 2f );	
				// The margins come from the previous bounds. With defaults 0.9 and 1.0 and a fit
				// of 0.5, the margins are 0.09 and 0.1, giving minZoom 0.41 and maxZoom 1.1. As a
				// result, minZoom plus its margin equals fitZoom, and maxZoom minus its margin
				// equals the earlier maxZoom.
				this.fitZoom = currentZoom = scale;
				zoomOutMargin = minZoom * 10f / 100f;
				zoomInMargin = maxZoom * 10f / 100f;
				minZoom = fitZoom - zoomOutMargin;
				maxZoom += zoomInMargin;
			}
		} else {
			baseMatrix.setRectToRect( getBitmapRect(), getViewRect(), Matrix.ScaleToFit.FILL );
		}
		this.setImageMatrix( this.getDrawMatrix() );
	}
    
    /**
     * postConcat applies suppMatrix after baseMatrix. The result is the shared drawMatrix,
     * overwritten on the next call, or baseMatrix itself when suppMatrix is null.
     */
    private final Matrix getDrawMatrix() {
		if (suppMatrix == null) {
			return baseMatrix;
		}
		if (drawMatrix == null) {
			drawMatrix = new Matrix(baseMatrix);
		} else {
			drawMatrix.set(baseMatrix);
		}
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}
	
	private static final String[]  errorMessages = {
		decode(prepare("")),
		decode(prepare(""))		
	};
	
	private void applyTranslate(float dx, float dy) {
		if( dx!=0 || dy!=0 ) {
			if( suppMatrix==null ) {
				suppMatrix = new Matrix();
			}
			suppMatrix.postTranslate( dx, dy );            
			setImageMatrix( getDrawMatrix() );
		}
	}
	
	private void applyScale(float scale, float focalX, float focalY) {
		if( suppMatrix==null ) {
			suppMatrix = new Matrix();
		}
		suppMatrix.postScale( scale, scale, focalX, focalY );
		setImageMatrix( getDrawMatrix() );     
	}
	
	private float getMatrixValue( Matrix matrix, int tag ) {
		if( matrixValues==null ) {
			matrixValues = new float[9];
		}
		matrix.getValues( matrixValues );		
		if( tag>=0 && tag < matrixValues.length ) {
			return( matrixValues[tag] );
		}
		ErrorLog.log( errorMessages[1] );
		return( 0 );
	}
	
	/**
	 * Reading only the x scale is enough, because applyScale uses one factor for both axes.
	 */
	final float getSupportScale() {
		if (suppMatrix != null) {
			return getMatrixValue( suppMatrix, Matrix.MSCALE_X);
		} else {
			return 1.0f;
		}
	}
	
	public void setScaleMode(ScaleMode mode) {
		this.scaleMode = mode;
		if( isScaleModeEnabled() ) {
			initGestureDetector();
		}
	}

	public void resetScaleMode() {
		this.scaleMode = ScaleMode.AUCUN;
	}

	public final boolean isScaleModeEnabled() {
		return( scaleMode != ScaleMode.AUCUN );
	}

	/**
	 * Percent input: 250 gives 2.5, and anything below 100 gives 1.0.
	 */
	public final void setMaxZoom( int max ) {
		maxZoom = Math.max( 100, max ) / 100f;
	}

	public final void setMinZoom( int min ) {
		minZoom = Math.min( 100, min ) / 100f;
	}	

	public final void setDoubleTapZoomEnabled( boolean enable ) {
		doubleTapZoomEnabled = enable;
	}

	/**
	 * An out-of-range scale widens the matching bound to 10% beyond it so zoomAt does not clamp
	 * it: zoomTo(3) with maxZoom 2 sets maxZoom to 3.3. A bitmap drawable is required, because the
	 * zoom centres on getDisplayRect.
	 */
	public void zoomTo(float scale) {
		RectF rect = this.getDisplayRect();
		if( scale < minZoom ) {
			minZoom = scale - (scale * 10f / 100f);
		} else if( scale > maxZoom ) {
			maxZoom = scale + (scale * 10f / 100f);
		}
		zoomAt(scale, rect.centerX(), rect.centerY());
	}
	
	public final float getCurrentZoom() {
		return( currentZoom );
	}

	/**
	 * Scales by the ratio to the current scale, so the matrix ends at the clamped value. For
	 * example, current 2, request 3 and maxZoom 2.5 apply a factor of 1.25.
	 */
	protected void zoomAt(float scale, float focalX, float focalY) {
	    float cur = getSupportScale();
	    float f = Math.min( maxZoom, Math.max(minZoom, scale) );
	    applyScale( f / cur, focalX, focalY );
	    onScaleUpdated( f );
	    alignToBounds();
	}
    	
	private void animateZoomToCenter( float scale, int duration ) {
		animateZoomAt( scale, getLayoutWidth() / 2f, getLayoutHeight() / 2f, duration );
	}
	
	/**
	 * step is the scale change per millisecond. The first frame goes to getHandler, which is null
	 * while the view is detached; later frames go through getAnimHandler.
	 */
	protected void animateZoomAt( float scale, float centerX, float centerY, int duration) {
		final float oldScale = getSupportScale();
		final float incrementScale = (scale - oldScale) / (float) duration;
		final long startTime = System.currentTimeMillis();
		getHandler().post(new ZoomAnimationRunnable(this, duration, startTime, oldScale, incrementScale, centerX, centerY));
	}
	
	public void setScrollEnabled( boolean enable ) {
		scrollEnabled = enable;
		if( enable ) {
			initGestureDetector();
		}
	}
	
	/**
	 * Cuts the shift so no edge moves inside the view, and an axis where the image already fits
	 * gets no shift. With left -50, right 450, width 400 and dx 80, left + dx is 30, so dx becomes
	 * 50 and the left edge lands on 0.
	 */
	protected void scrollBy( float dx, float dy ) {
		final RectF rect = getDisplayRect();
		// Affectation des coordonnées quand on déplace l'image
		if( rect!=null ) {
			int viewHeight = getLayoutHeight();
			int viewWidth = getWidth();
			
			// On réduit à 0 les valeurs de déplacement si viewRect contient l'image.
			if( rect.top >= 0 && rect.bottom <= viewHeight ) {
				dy = 0;
			}
			if( rect.left >= 0 && rect.right <= viewWidth ) {
				dx = 0;
			}
			
			// Quand la valeur de déplacement est supérieure à l'élément affiché on rentre à son maximum
			if( rect.top + dy >= 0 && rect.bottom > viewHeight ) {
				dy = (int)(0 - rect.top);
			}
			if( rect.bottom + dy <= viewHeight && rect.top < 0 ) {
				dy = (int)(viewHeight - rect.bottom);
			}
			if( rect.left + dx >= 0 ) {
				dx = (int)(0 - rect.left);
			}
			if( rect.right + dx <= viewWidth ) {
				dx = (int)(viewWidth - rect.right);
			}
			applyTranslate( dx, dy );
			alignToBounds();
		}
	}
	
	protected void animateScrollBy( float fromX, float fromY, int duration ) {
		final long startTime = System.currentTimeMillis();
		getHandler().post(new ScrollAnimationRunnable(this, duration, startTime, fromX, fromY));
	}
	
	private float easeOutCubic(float time, float start, float end, float duration) {
		time = time / duration - 1f;
		return end * (time * time * time + 1.0f) + start;
	}	
	
	/**
	 * The first call must come from a thread with a Looper, because a no-argument Handler binds to
	 * the caller's Looper.
	 */
	public final Handler getAnimHandler() {
		if( animHandler==null ) {
			animHandler =new Handler();
		}
		return( animHandler );
	}
	
	public final int getLayoutWidth() {
		return( getLayoutParams().width );
	}
	public final int getLayoutHeight() {
		return( getLayoutParams().height );
	}

	/**
	 * Récupère les offsets du bitmap par rapport à la View.
	 * 
	 * @return null si aucun bitmap associé
	 */
	final PointF getBoundsOffset() {
		// Per axis, a smaller image is centred; otherwise a gap at the start or end edge is
		// closed. For a view 300 high, an image 200 high at top 80 gives 50 - 80 = -30, and an
		// image 500 high at top 20 gives -20.
		final RectF rect = getDisplayRect();
		if( rect == null ) {
			return( null );
		}
		final float height = rect.height(), width = rect.width();
		final int vHeight = getLayoutHeight();
		final int vWidth = getWidth();

		float deltaX = 0, deltaY = 0;
		PointF offset = new PointF();

		if( height < vHeight ) {
			deltaY = (vHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < vHeight) {
			deltaY = vHeight - rect.bottom;
		}
		offset.y = deltaY;
		if( width < vWidth ) {
			deltaX = (vWidth - width) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < vWidth) {
			deltaX = vWidth - rect.right;
		}
		offset.x = deltaX;
		return( offset );
	}
	
	private void alignToBounds() {
		PointF offset = getBoundsOffset();
		if( offset!=null && ( offset.x != 0 || offset.y != 0 ) ) {
			applyTranslate( offset.x, offset.y );
		}
	}
	
	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		if( !isScaling() && gestureDetector != null ) {
			gestureDetector.onTouchEvent( event );
		}
		// When the last finger lifts, a matrix scale below minZoom + zoomOutMargin springs back to
		// that value, which is fitZoom after applyScaleMode. A currentZoom above maxZoom -
		// zoomInMargin springs back to that value. Both animations run around the view centre.
		if( isActionUp(event) && isScaleModeEnabled() ) {
			float currentScale = getSupportScale();
			if( currentScale < minZoom + zoomOutMargin ) {
				animateZoomToCenter( minZoom + zoomOutMargin, ZOOM_STEP_DURATION );
			} else if( currentZoom > maxZoom - zoomInMargin ) {
				animateZoomToCenter( maxZoom - zoomInMargin, ZOOM_STEP_DURATION );
			}
		}
		return( super.onTouchEvent(event) );
	}
	
	protected boolean isActionUp( MotionEvent event ) {
		return( event.getAction() == MotionEvent.ACTION_UP );
	}
		
	protected int getTouchPointerCount( MotionEvent e ) {
		return( 1 );
	}
	
	protected boolean isScaling() {
		return( false );
	}
	
	protected void onScaleUpdated( float scaleFactor ) {}
	
	public final void setZoomListener( ZoomListener l ) {
		this.zoomListener = l;
	}
	
	public final ZoomListener getZoomListener() {
		return( zoomListener );
	}
	
	public void initGestureDetector() {		
		if( gestureDetector == null ) {
			gestureDetector = new GestureDetector( getContext(), new ZoomGestureListener(this), null );
		}	
	}	

	// Déchiffrement des chaînes constantes.
	private static char[] prepare( String s ) {
		char[] chars = s.toCharArray();
		if( chars.length < 2 ) {
			chars[0] ^= 0x33;
		}
		return( chars );
	}

	private static String decode( char[] chars ) {
		for( int index = 0; index < chars.length; index++ ) {
			int key;
			switch( index % 5 ) {
			case 0:
				key = 70;
				break;
			case 1:
				key = 37;
				break;
			case 2:
				key = 50;
				break;
			case 3:
				key = 77;
				break;
			default:
				key = 51;
				break;
			}
			chars[index] = (char)( chars[index] ^ key );
		}
		return( new String(chars).intern() );
	}
}
