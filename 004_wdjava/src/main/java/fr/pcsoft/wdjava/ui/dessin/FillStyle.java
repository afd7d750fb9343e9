/*
 * Holds a fill description (colour, fill type, hatch index and gradient) as a runtime object whose
 * parts are read and written only as properties. Property writes that carry a WDObjet either go to
 * a dedicated converter, for colour and gradient, or are reduced to an int and passed to the int
 * overload, so both setProp overloads end in the same setters. getBrush turns the type and hatch
 * into a cached tile paint for drawing. Assigning from another FillStyle copies every field and
 * clones the gradient, so the two objects never share one gradient instance.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocator;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.oop.AbstractInstanceObject;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.dessin.paint.CachedPaint;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintCache;
import fr.pcsoft.wdjava.ui.style.degrade.Degrade;

public class FillStyle
		extends AbstractInstanceObject {
	/**
	 * Returned as is by computeSupportedProperties; properties outside this list fall through to
	 * the base class in getProp and setProp.
	 */
	public static final EWDPropriete[] supportedProperties = {
			EWDPropriete.PROP_COULEUR,
			EWDPropriete.PROP_TYPE,
			EWDPropriete.PROP_HACHURE,
			EWDPropriete.PROP_DEGRADE };
	/**
	 * Stored as a normalized colour value; getColor converts it to the native form only when it is
	 * read.
	 */
	private int      color;
	private int    type;
	private int    hatch;
	/**
	 * Null after reset and until the first read or write; getGradient creates it on demand.
	 */
	private Degrade gradient;

	public static final IWDAllocator<FillStyle> factory=new FillStyleFactory();

	@Override
	public String getNomType() {
		// The type name is the fourth entry of errorMessages, resolved through MessageBuilder.
		return MessageBuilder.getMessage(errorMessages[3]);
	}

	public FillStyle() {
		reset();
	}

	@Override
	protected int computeTypeVarExt() {
		return 2118;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		FillStyle objVal = valeur.checkType( FillStyle.class );
		if ( objVal != null  ) {
			this.color=objVal.color;
			this.type=objVal.type;
			this.hatch=objVal.hatch;
			// The gradient is cloned so that later edits to either object do not show in the
			// other; a null gradient stays null.
			this.gradient=objVal.gradient!=null?(Degrade)objVal.gradient.getClone():null;
		} else {
			super.setValeur(valeur);
		}

	}

	@Override
	public WDObjet getValeur() {
		// A fill cannot be read as a single value; only its separate properties can be read.
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[2] ,getNomType()));
		return null;
	}

	@Override
	public boolean isEvaluable() {
		return false;
	}

	@Override
	public void razVariable() {
		reset();
	}

	private void reset() {
		color=0x0;
		this.type=0;
		// The default hatch of 6 is outside the 0 to 5 range that getBrush maps, so even with type
		// 2 a reset fill has no brush until a hatch is set.
		this.hatch=6;
		this.gradient=null;
	}

	@Override
	public EWDPropriete[] computeSupportedProperties() {
		return supportedProperties;
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		switch( propriete ) {
			case PROP_COULEUR:
				setColor(valeur);
				break;
			case PROP_TYPE:
			case PROP_HACHURE:
				// Type and hatch are converted to int and sent through the int overload, so both
				// overloads share one path.
				setProp(propriete, valeur.getInt());
				break;
			case PROP_DEGRADE:
				setGradient(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, int valeur) {
		switch( propriete ) {
			case PROP_COULEUR:
				setColorValue(valeur);
				break;
			case PROP_TYPE:
				setType(valeur);
				break;
			case PROP_HACHURE:
				setHatch(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		WDObjet object;
		switch ( propriete ) {
			case PROP_COULEUR:
			{
				object=getColor();
				break;
			}
			case PROP_TYPE:
				object=new WDEntier4(getType());
				break;
			case PROP_HACHURE:
				object=new WDEntier4(getHatch());
				break;
			case PROP_DEGRADE:
				object=getGradient();
				break;
			default:
				object=super.getProp(propriete);
		}
		return object;
	}

	private void setColor(WDObjet newValue) {
		// A colour object is used as is; any other value is read as an integer and normalized by
		// ColorUtils, so both kinds end up in the same stored form.
		WDCouleurWL oCl=newValue.checkType( WDCouleurWL.class  );
		int newCouleur;
		if ( oCl != null  ) {
			newCouleur=oCl.getColorValue();
		} else {
			newCouleur= ColorUtils.normalize(newValue.getInt());
		}
		setColorValue(newCouleur);
	}

	private void setColorValue(int newValue) {
		color=newValue;
	}

	private WDObjet getColor() {
		// Each read builds a new StyleColor tied to this fill, carrying the colour in native form.
		return new StyleColor(this,ColorUtils.toNative(color));
	}

	public final int getColorValue() {
		return color;
	}

	private void setType(int newValue) {
		this.type=newValue;
	}

	public int getType() {
		return type;
	}

	private void setHatch(int newValue) {
		this.hatch=newValue;
	}

	private int getHatch() {
		return hatch;
	}

	public CachedPaint getBrush() {
		// Stays null for every type other than 2 and for hatch values outside 0 to 5. For example,
		// type 2 with hatch 4 gives the tile pattern 0 in the stored colour.
		CachedPaint brush=null;
		// Only type 2 uses a hatch pattern; each hatch value maps to a tile pattern index
		if ( type == 2  ) {
			switch ( hatch ) {
				case 0:
					brush=PaintCache.getTilePaint(2,color);
					break;
				case 1:
					brush=PaintCache.getTilePaint(3,color);
					break;
				case 2:
					brush=PaintCache.getTilePaint(4,color);
					break;
				case 3:
					brush=PaintCache.getTilePaint(5,color);
					break;
				case 4:
					brush=PaintCache.getTilePaint(0,color);
					break;
				case 5:
					brush=PaintCache.getTilePaint(1,color);
					break;
			}
		}
		return brush;
	}

	private void setGradient(WDObjet newValue) {
		// A value that is not a gradient raises an error naming its actual type, and the stored
		// gradient stays unchanged; a valid one is cloned before it is kept.
		Degrade oDegrade=newValue.checkType( Degrade.class  );
		if ( oDegrade != null  ) {
			this.gradient=(Degrade)oDegrade.getClone();
		} else {
			String typeReel=newValue.getNomType();
			WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,typeReel,MessageBuilder.getMessage( errorMessages[1])));
		}
	}

	public final Degrade getGradient() {
		// Created on first access, so callers never get null. The stored object itself is
		// returned, so edits made through it change this fill.
		if ( gradient == null  ) {
			gradient=new Degrade();
		}
		return gradient;
	}

	private static char[] toXorChars(String str) {
		char[] chaine=str.toCharArray();
		if(chaine.length<2) {
			chaine[0]^=0x77;
		}
		return chaine;
	}

	private static String fromXorChars(char[] str) {
		char r;
		for( int i=0,len=str.length; i<len; i++ ) {
			switch( i % 5 ) {
				case 0:
					r=3;
					break;
				case 1:
					r=19;
					break;
				case 2:
					r=95;
					break;
				case 3:
					r=111;
					break;
				default:
					r=119;
					break;
			}
			str[i]^=r;
		}
		return new String(str).intern();
	}

	/**
	 * Entries are used by position: the first two build the wrong-type error in setGradient, the
	 * third the not-evaluable error in getValeur, and the fourth the type name.
	 */
	private static final String[] errorMessages = {
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars(""))
	};

}
