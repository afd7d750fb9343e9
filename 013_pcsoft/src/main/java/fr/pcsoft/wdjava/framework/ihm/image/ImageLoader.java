/*
 * Turns a resource name or file path into a drawable, keeping decoded bitmaps in one shared cache
 * keyed by the name plus rotation and flip. loadDrawable asks the cache first. On a miss it loads
 * through loadDrawableFromSource, applies rotation and flip when they differ from the defaults 1
 * and 0, and stores the resulting bitmap. Both loaders try an app resource id first and fall back
 * to decoding the string as a file path, and any exception gives null. decodeBitmap follows that
 * same order but returns the raw bitmap and never touches the cache.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.EncodingSupport;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.widget.DisplayUtils;
import fr.pcsoft.wdjava.framework.ihm.widget.GravityBitmapDrawable;
import fr.pcsoft.wdjava.framework.ressource.ResourceFinder;

public class ImageLoader implements EncodingSupport {

	/**
	 * Shared by every loadDrawable call and created on the first getCache call.
	 */
	private static KeyedCache<Bitmap> bitmapCache = null;

	/**
	 * Retourne le gestionnaire de bitmap caché en mémoire.
	 * 
	 * @return KeyedCache le gestionnaire de bitmap.
	 */
	public static final KeyedCache<Bitmap> getCache() {
		if( bitmapCache == null ) {
			bitmapCache = new BitmapCache();
		}
		return bitmapCache;
	}

	// Charge l'image sans rotation ni symétrie.
	public static final Drawable loadDrawable( String idAdressePhysique ) {
		return loadDrawable( idAdressePhysique, 1, 0, false );
	}

	public static Drawable loadDrawable( String idAdressePhysique, int nRotation, int nFlip,
			boolean useResIdOptim ) {
		// Keys combine the lowercased name with rotation and flip, so each transformed variant is
		// cached on its own. The argument order here matches the put below, which is what lets a
		// later call hit.
		Bitmap bitmap = getCache().get( idAdressePhysique, nRotation, nFlip );
		if( bitmap != null ) {
			// Each hit gets a new wrapper object around the same cached bitmap.
			return new GravityBitmapDrawable( bitmap );
		}
		Drawable drw = loadDrawableFromSource( idAdressePhysique, useResIdOptim );
		Bitmap toCache = null;

		if( drw != null && drw instanceof BitmapDrawable ) {
			// Rotation 1 and flip 0 mean untransformed, which is what the one-argument overload
			// passes. Any other values run transformBitmap and then flipBitmap, in that order.
			if( nRotation != 1 || nFlip != 0 ) {
				BitmapDrawable bmpDraw = (BitmapDrawable)drw;
				bitmap = bmpDraw.getBitmap();
				if( bitmap != null ) {
					bitmap = DisplayUtils.transformBitmap( bitmap, nRotation );
					bitmap = DisplayUtils.flipBitmap( bitmap, nFlip );

					drw = new GravityBitmapDrawable( bitmap );
					toCache = bitmap;
				}
			}
		}
		// Untransformed results are cached only when the source gave a GravityBitmapDrawable,
		// which happens for a resource decoded with useResIdOptim or for a file. A drawable from
		// Resources.getDrawable is returned without being cached.
		if( drw != null && drw instanceof GravityBitmapDrawable ) {
			toCache = ( (GravityBitmapDrawable)drw ).getBitmap();
		}
		if( toCache != null ) {
			getCache().put( idAdressePhysique, toCache, nRotation, nFlip );
		}

		return drw;
	}

	/**
	 * Charge un Bitmap à partir d'une adresse physique ou d'un identifiant de ressource.
	 * 
	 * @param idAdressePhysique String l'adresse physique du fichier à charger.
	 * @return Bitmap le Bitmap chargé.
	 */
	public static Bitmap decodeBitmap( String idAdressePhysique ) {
		if( idAdressePhysique.equals( "" ) ) { //$NON-NLS-1$
			return null;
		}

		Bitmap bmp = null;
		try {
			// A positive resource id is decoded from the current context's resources. If that
			// yields nothing, either because there is no id or because decoding fails, the string
			// is decoded as a file path.
			int idRessource = ResourceFinder.getResourceId( idAdressePhysique );
			if( idRessource > 0 ) {
				bmp = BitmapFactory.decodeResource( ActiviteContext.getCurrentContext()
						.getResources(), idRessource );
			}
			if( bmp == null ) {
				bmp = BitmapFactory.decodeFile( idAdressePhysique );
			}
		} catch( Exception e ) {
			// Any exception during lookup or decoding becomes a null result.
			bmp = null;
		}
		return bmp;
	}

	public static final Drawable loadDrawableFromSource( String idAdressePhysique,
			boolean useResIdOptim ) {
		if( idAdressePhysique.equals( "" ) ) { //$NON-NLS-1$
			return null;
		}
		// With useResIdOptim, resources are decoded straight to a bitmap, but only for names
		// without '?'. Otherwise Resources.getDrawable keeps the resource's own drawable type, for
		// instance a state list.
		boolean isPicture = useResIdOptim && idAdressePhysique.indexOf( '?' ) < 0;
		Drawable drw = null;

		try {
			int idRessource = ResourceFinder.getResourceId( idAdressePhysique );
			if( idRessource > 0 ) {
				if( isPicture ) {
					Bitmap bitmap = BitmapFactory.decodeResource( ActiviteContext.getCurrentContext()
							.getResources(), idRessource );
					if( bitmap != null ) {
						drw = new GravityBitmapDrawable( bitmap );
					}
				} else {
					drw = ActiviteContext.getCurrentContext().getResources().getDrawable( idRessource );
				}
			}
			// Also reached when a resource exists but produced no drawable.
			if( drw == null ) {
				Bitmap bitmap = BitmapFactory.decodeFile( idAdressePhysique );
				if( bitmap != null ) {
					drw = new GravityBitmapDrawable( bitmap );
				}
			}
		} catch( Exception e ) {
			drw = null;
		}
		return drw;
	}
}
