/*
 * Models a frame with frame-wide colour, thickness, line type, rounding and a border value, plus
 * optional per-side Trait and per-corner Dimension2 objects that override them. Writes from script
 * go through setProp(WDObjet), which converts scalars and re-dispatches to the int or double
 * overloads, or hands side and corner values to dedicated setters. Each frame-wide setter also
 * overwrites every side or corner that exists, and each frame-wide getter returns the common value
 * only while no existing override disagrees. Reading an absent side or corner builds a fresh
 * object from the common values without storing it.
 */
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IFabrique;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;

@SuppressWarnings("synthetic-access")
public class Cadre2 extends fr.pcsoft.wdjava.core.oop.WDObjetProprietes
{
	
	/**
	 * Returned by getProprietes; these are the properties that setProp and getProp handle here,
	 * while any other property goes to the base class.
	 */
	public static final EWDPropriete[] proprietes= new EWDPropriete[] {
		EWDPropriete.PROP_COULEUR, 
		EWDPropriete.PROP_EPAISSEUR,
		EWDPropriete.PROP_TRAIT, 
		EWDPropriete.PROP_BORDS, 
		EWDPropriete.PROP_ARRONDI, 
		EWDPropriete.PROP_TRAITHAUT, 
		EWDPropriete.PROP_TRAITGAUCHE, 
		EWDPropriete.PROP_TRAITBAS,
		EWDPropriete.PROP_TRAITDROITE, 
		EWDPropriete.PROP_COINHAUTGAUCHE, 
		EWDPropriete.PROP_COINHAUTDROITE,
		EWDPropriete.PROP_COINBASGAUCHE, 
		EWDPropriete.PROP_COINBASDROITE
	};
	
	/**
	 * Kept in normalized form because setProp(int) applies ColorUtils.normalize first; getCouleur
	 * converts it back with ColorUtils.toNative.
	 */
	private int couleur;
	private double epaisseur;
	private double arrondi;
	private int trait;
	
	/**
	 * Stored exactly as given and never pushed to the sides; reset sets it to 15.
	 */
	private int bords;
	
	/**
	 * Per-side overrides; null means that side follows trait, epaisseur and couleur.
	 */
	private Trait traitHaut;
	private Trait traitBas;
	private Trait traitGauche;
	private Trait traitDroite;
	
	/**
	 * Per-corner rounding; null means that corner uses arrondi for both width and height.
	 */
	private Dimension2 coinHautGauche;		
	private Dimension2 coinHautDroite;		
	private Dimension2 coinBasGauche;		
	private Dimension2 coinBasDroite;
	
	public final static IFabrique<Cadre2> fabrique = new FabriqueCadre();

	public Cadre2()
	{
		// Applies the same defaults as razVariable, so a new frame and a cleared frame are
		// identical.
		reset();	
	}

	/**
	 * Neither argument is read, and reset is skipped, so trait and bords start at 0 here instead
	 * of 1 and 15.
	 */
	public Cadre2(Cadre aCadre, int aType)
	{
		// Les champs gardent leur valeur par défaut (pas de reset)
	}
        	
    @Override
    public String getNomType()
    {
        // The type name is the first entry of chaines, passed through MessageBuilder.
        return MessageBuilder.getTexte(chaines[000], new String[0]);
    }
    @Override
    protected int getIdType()
    {
        return 2116;
    }
    		
	/* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.oop.WDObjetProprietes#setValeur(fr.pcsoft.wdjava.core.WDObjet)
     */
	@Override
	public void setValeur(WDObjet aValeur) {
		// checkType yields a Cadre2 when the value is one, otherwise null. Scalars are copied and
		// each override is cloned, so the two frames never share a mutable Trait or Dimension2; an
		// absent override stays null.
		Cadre2 lCadre= aValeur.checkType(Cadre2.class);
        if (lCadre!=null) {
        	couleur= lCadre.couleur;
        	epaisseur= lCadre.epaisseur;
        	arrondi= lCadre.arrondi;	
        	trait= lCadre.trait;	
        	bords= lCadre.bords;
        	
        	traitHaut= ((lCadre.traitHaut!=null)?(Trait) lCadre.traitHaut.getClone(): null);
        	traitBas= ((lCadre.traitBas!=null)?(Trait) lCadre.traitBas.getClone(): null);
        	traitGauche= ((lCadre.traitGauche!=null)?(Trait) lCadre.traitGauche.getClone(): null);
        	traitDroite= ((lCadre.traitDroite!=null)?(Trait) lCadre.traitDroite.getClone(): null);
        	
        	coinHautGauche= ((lCadre.coinHautGauche!=null)?(Dimension2) lCadre.coinHautGauche.getClone(): null);
        	coinHautDroite= ((lCadre.coinHautDroite!=null)?(Dimension2) lCadre.coinHautDroite.getClone(): null);
        	coinBasGauche= ((lCadre.coinBasGauche!=null)?(Dimension2) lCadre.coinBasGauche.getClone(): null);
        	coinBasDroite= ((lCadre.coinBasDroite!=null)?(Dimension2) lCadre.coinBasDroite.getClone(): null);
        } else {
            // Values of any other type are left to the base class.
            super.setValeur(aValeur);
        }
	}
	
	@Override
    public WDObjet getValeur()
    {
        // A frame cannot be read as a single value: this signals an error naming the type and
        // returns null.
        WDErreurManager.signalerErreur(MessageBuilder.getMessage(chaines[001],
                                                                    getNomType()));
        return null;
    }
	
	@Override
	public boolean isEvaluable() {
		return false;
	}
	

	@Override
    public void razVariable()
    {
		reset();        
    }	
	private void reset()
	{
		couleur= 0;
		epaisseur= 0d;
		arrondi= 0d;
		// Defaults are colour 0, thickness and rounding 0, line type 1 and bords 15. Clearing
		// every override makes all sides and corners follow these common values again.
		trait= 1;
		bords= 15;
		
		traitHaut= null;
		traitBas= null;
		traitGauche= null;
		traitDroite= null;
		
		coinHautGauche= null;		
		coinHautDroite= null;		
		coinBasGauche= null;		
		coinBasDroite= null;	
	}
	@Override
	public EWDPropriete[] getProprietes() {
		return proprietes;
	}	
	/* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.oop.WDObjetProprietes#setProp(fr.pcsoft.wdjava.core.EWDPropriete, fr.pcsoft.wdjava.core.WDObjet)
     */
	@Override
	public void setProp(EWDPropriete aPropriete, WDObjet aNouvelleValeur)
	{
		// Scalar properties are converted with getInt or getDouble and sent to the typed
		// overloads, so normalizing and clamping happen in one place. Side and corner properties
		// go to setters that accept either an object of the matching type or any other value.
		switch(aPropriete)
		{
			case PROP_COULEUR:
			case PROP_BORDS:
			case PROP_TRAIT:
				setProp(aPropriete, aNouvelleValeur.getInt());
				break;

			case PROP_EPAISSEUR:
			case PROP_ARRONDI:
				setProp(aPropriete, aNouvelleValeur.getDouble());
				break;

			case PROP_TRAITHAUT:
				setTraitHaut(aNouvelleValeur);
				break;
				
			case PROP_TRAITGAUCHE:
				setTraitGauche(aNouvelleValeur);
				break;
				
			case PROP_TRAITBAS:
				setTraitBas(aNouvelleValeur);
				break;

			case PROP_TRAITDROITE:				
				setTraitDroite(aNouvelleValeur);
				break;

			case PROP_COINHAUTGAUCHE:				
				setCoinHautGauche(aNouvelleValeur);
				break;
				
			case PROP_COINHAUTDROITE:
				setCoinHautDroite(aNouvelleValeur);
				break;
				
			case PROP_COINBASDROITE:
				setCoinBasDroite(aNouvelleValeur);
				break;
				
			case PROP_COINBASGAUCHE:
				setCoinBasGauche(aNouvelleValeur);
				break;
				
			default:
				// Properties this class does not know are handled by the base class.
				super.setProp(aPropriete, aNouvelleValeur);
                break;
		}
	}
	
	/* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.oop.WDObjetProprietes#setProp(fr.pcsoft.wdjava.core.EWDPropriete, int)
     */
	@Override
	public void setProp(EWDPropriete aPropriete, int aNouvelleValeur) {
		switch(aPropriete)
		{
			case PROP_COULEUR:
				// The colour is normalized before storage; setCouleur then copies it to every
				// existing side.
				setCouleur(ColorUtils.normalize(aNouvelleValeur));
				break;
				
			case PROP_BORDS:
				bords= aNouvelleValeur;
				break;
				
			case PROP_TRAIT:
				// Unlike bords, the line type is also written to every existing side.
				setTrait(aNouvelleValeur);					
				break;

			default:
				super.setProp(aPropriete, aNouvelleValeur);
		}
	}

	/* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.oop.WDObjetProprietes#setProp(fr.pcsoft.wdjava.core.EWDPropriete, double)
     */
	@Override
	public void setProp(EWDPropriete aPropriete, double aNouvelleValeur) {
		switch(aPropriete)
		{
			case PROP_EPAISSEUR:
				// Negative values are clamped to 0 inside setEpaisseur.
				setEpaisseur(aNouvelleValeur);
				break;
				
			case PROP_ARRONDI:
				setArrondi(aNouvelleValeur);	
				break;

			default:
				super.setProp(aPropriete, aNouvelleValeur);
		}
	}
	
	/* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.oop.WDObjetProprietes#getProp(fr.pcsoft.wdjava.core.EWDPropriete)
     */
	@Override
	public WDObjet getProp(EWDPropriete aPropriete) {
		// Scalar values come back wrapped in WDEntier4 or WDReel. A side or corner comes back as
		// the stored object itself, so writes through it change this frame. When the object is
		// absent, a new default is returned instead.
		WDObjet lValeurRetour= null;
		
		switch(aPropriete)
		{
			case PROP_COULEUR:
				lValeurRetour= new WDEntier4(getCouleur());
				break;
				
			case PROP_BORDS:
				lValeurRetour= new WDEntier4(bords);
				break;
				
			case PROP_TRAIT:
				lValeurRetour= new WDEntier4(getTrait());
				break;
				
			case PROP_EPAISSEUR:
				lValeurRetour= new WDReel(getEpaisseur());
				break;
				
			case PROP_ARRONDI:
				lValeurRetour= new WDReel(getArrondi());
				break;
				
			case PROP_TRAITHAUT:
				lValeurRetour= getTraitHaut();
				break;
				
			case PROP_TRAITGAUCHE:
				lValeurRetour= getTraitGauche();
				break;
				
			case PROP_TRAITBAS:
				lValeurRetour= getTraitBas();
				break;

			case PROP_TRAITDROITE:
				lValeurRetour= getTraitDroite();
				break;

			case PROP_COINHAUTGAUCHE:
				lValeurRetour= getCoinHautGauche();
				break;
				
			case PROP_COINHAUTDROITE:
				lValeurRetour= getCoinHautDroite();
				break;

			case PROP_COINBASDROITE:
				lValeurRetour= getCoinBasDroite();
				break;
				
			case PROP_COINBASGAUCHE:			
				lValeurRetour= getCoinBasGauche();
				break;
				
			default:			
				lValeurRetour= super.getProp(aPropriete);
		}		
		
		return lValeurRetour;
	}
	
	/**
	 * Overwrites the colour of each existing side, so a frame-wide colour erases any per-side
	 * colour.
	 */
	private void setCouleur(int aCouleur)
	{		
		couleur= aCouleur;
		if (traitHaut!=null) {
			traitHaut.setCouleur(aCouleur);
		}
		if (traitBas!=null) {
			traitBas.setCouleur(aCouleur);
		}
		if (traitGauche!=null) {
			traitGauche.setCouleur(aCouleur);
		}
		if (traitDroite!=null) {
			traitDroite.setCouleur(aCouleur);
		}
	}
    /**
     * Only sides that exist are compared. If common colour c and traitBas holds d ≠ c, the fixed
     * marker value is returned; with no overrides the result is always toNative(couleur).
     */
    private int getCouleur()
    {
    	if (((traitHaut!=null)? traitHaut.getCouleur()!=couleur: false)
    		||((traitBas!=null)? traitBas.getCouleur()!=couleur: false)
    		||((traitGauche!=null)? traitGauche.getCouleur()!=couleur: false)
    		||((traitDroite!=null)? traitDroite.getCouleur()!=couleur: false))
    	{
    		// couleurs différentes selon les traits
    		return -72498978;
    	} else {
    		return ColorUtils.toNative(couleur);
    	}
    }
	
	private void setEpaisseur(double aEpaisseur)
	{		
		// The clamped value, not the argument, is propagated: -2 becomes 0 for the frame and for
		// every existing side.
		epaisseur= Math.max(0d, aEpaisseur);
		
		if (traitHaut!=null) {
			traitHaut.setEpaisseur(epaisseur);
		}
		if (traitBas!=null) {
			traitBas.setEpaisseur(epaisseur);
		}
		if (traitGauche!=null) {
			traitGauche.setEpaisseur(epaisseur);
		}
		if (traitDroite!=null) {
			traitDroite.setEpaisseur(epaisseur);
		}
	}
	/**
	 * The -1 result cannot be mistaken for a real value, because setEpaisseur never stores a
	 * negative thickness.
	 */
	private double getEpaisseur()
	{
		if (((traitHaut!=null)? traitHaut.getEpaisseur()!=epaisseur: false)
    		||((traitBas!=null)? traitBas.getEpaisseur()!=epaisseur: false)
    		||((traitGauche!=null)? traitGauche.getEpaisseur()!=epaisseur: false)
    		||((traitDroite!=null)? traitDroite.getEpaisseur()!=epaisseur: false))
    	{
    		return -1d;
    	} else {
    		return epaisseur;
    	}
	}

	private void setArrondi(double aArrondi)
	{
		// The rounding is clamped and applied to both the width and the height of every existing
		// corner.
		arrondi= Math.max(0d, aArrondi);
		
		if (coinHautGauche!=null) {
			coinHautGauche.setLargeur(arrondi);
			coinHautGauche.setHauteur(arrondi);
		}
		if (coinBasGauche!=null) {
			coinBasGauche.setLargeur(arrondi);
			coinBasGauche.setHauteur(arrondi);
		}
		if (coinHautDroite!=null) {
			coinHautDroite.setLargeur(arrondi);
			coinHautDroite.setHauteur(arrondi);
		}
		if (coinBasDroite!=null) {
			coinBasDroite.setLargeur(arrondi);
			coinBasDroite.setHauteur(arrondi);
		}
	}
	private double getArrondi()
	{
		// Width and height are both checked. With arrondi 4 and coinBasGauche at 4×6, the result
		// is -1.
		if (((coinHautGauche!=null)? coinHautGauche.getLargeur()!=arrondi || coinHautGauche.getHauteur()!=arrondi: false)
    		||((coinBasGauche!=null)? coinBasGauche.getLargeur()!=arrondi  || coinBasGauche.getHauteur()!=arrondi : false)
    		||((coinHautDroite!=null)? coinHautDroite.getLargeur()!=arrondi || coinHautDroite.getHauteur()!=arrondi: false)
    		||((coinBasDroite!=null)? coinBasDroite.getLargeur()!=arrondi || coinBasDroite.getHauteur()!=arrondi: false))
    	{
    		return -1d;
    	} else {
    		return arrondi;
    	}	
	}
	
	
	private void setTrait(int aTrait)
	{		
		// Not validated; each existing side receives it through setType.
		trait= aTrait;
		
		if (traitHaut!=null) {
			traitHaut.setType(trait);
		}
		if (traitBas!=null) {
			traitBas.setType(trait);
		}
		if (traitGauche!=null) {
			traitGauche.setType(trait);
		}
		if (traitDroite!=null) {
			traitDroite.setType(trait);
		}
	}
	private double getTrait()
	{
		// Returns -1 as soon as one existing side has a different line type; otherwise the common
		// type.
		if (((traitHaut!=null)? traitHaut.getType()!=trait: false)
    		||((traitBas!=null)? traitBas.getType()!=trait: false)
    		||((traitGauche!=null)? traitGauche.getType()!=trait: false)
    		||((traitDroite!=null)? traitDroite.getType()!=trait: false))
    	{
    		return -1d;
    	} else {
    		return trait;
    	}
	}
		
	private void setTraitHaut(WDObjet aValeur)
	{
		// A Trait is cloned, so later edits to the caller's object do not leak in. Any other value
		// is applied to the stored side, which is first created with Trait defaults (type 1,
		// thickness 0, colour 0), not the frame's common values.
		Trait lTrait= aValeur.checkType(Trait.class);
		if (lTrait!=null) {
			traitHaut= (Trait) lTrait.getClone();
		} else {
			if (traitHaut==null) {
				traitHaut= new Trait();
			}
			traitHaut.setValeur(aValeur);
		}
	}
	private Trait getTraitHaut()
	{
		// When the side is absent, the Trait built from the common values is not stored, so
		// changes made to it never reach this frame.
		return ((traitHaut!=null)?traitHaut: new Trait(trait, epaisseur, couleur));
	}	
	
	private void setTraitBas(WDObjet aValeur)
	{
		// Same rule as setTraitHaut, for the bottom side.
		Trait lTrait= aValeur.checkType(Trait.class);
		if (lTrait!=null) {
			traitBas= (Trait) lTrait.getClone();
		} else {
			if (traitBas==null) {
				traitBas= new Trait();
			}
			traitBas.setValeur(aValeur);
		}
	}
	private Trait getTraitBas()
	{
		return ((traitBas!=null)?traitBas: new Trait(trait, epaisseur, couleur));
	}	
	
	private void setTraitDroite(WDObjet aValeur)
	{
		// Same rule as setTraitHaut, for the right side.
		Trait lTrait= aValeur.checkType(Trait.class);
		if (lTrait!=null) {
			traitDroite= (Trait) lTrait.getClone();
		} else {
			if (traitDroite==null) {
				traitDroite= new Trait();
			}
			traitDroite.setValeur(aValeur);
		}
	}
	private Trait getTraitDroite()
	{
		return ((traitDroite!=null)?traitDroite: new Trait(trait, epaisseur, couleur));
	}	

	private void setTraitGauche(WDObjet aValeur)
	{
		// Same rule as setTraitHaut, for the left side.
		Trait lTrait= aValeur.checkType(Trait.class);
		if (lTrait!=null) {
			traitGauche= (Trait) lTrait.getClone();
		} else {
			if (traitGauche==null) {
				traitGauche= new Trait();
			}
			traitGauche.setValeur(aValeur);
		}
	}
	private Trait getTraitGauche()
	{
		return ((traitGauche!=null)?traitGauche: new Trait(trait, epaisseur, couleur));
	}
	
	private void setCoinHautGauche(WDObjet aValeur)
	{
		// A Dimension2 is cloned; any other value goes to a stored corner, created at 0×0 if
		// missing rather than at arrondi.
		Dimension2 lDimension= aValeur.checkType(Dimension2.class);
		if (lDimension!=null) {
			coinHautGauche= (Dimension2) lDimension.getClone();
		} else {
			if (coinHautGauche==null) {
				coinHautGauche= new Dimension2();
			}
			coinHautGauche.setValeur(aValeur);
		}
	}
	private Dimension2 getCoinHautDroite()
	{
		// An absent corner yields an unstored arrondi×arrondi object, so edits to it are not kept.
		return ((coinHautDroite!=null)?coinHautDroite: new Dimension2(arrondi, arrondi));
	}
	
	private void setCoinHautDroite(WDObjet aValeur)
	{
		// Same cloning or in-place rule as setCoinHautGauche, for the top-right corner.
		Dimension2 lDimension= aValeur.checkType(Dimension2.class);
		if (lDimension!=null) {
			coinHautDroite= (Dimension2) lDimension.getClone();
		} else {
			if (coinHautDroite==null) {
				coinHautDroite= new Dimension2();
			}
			coinHautDroite.setValeur(aValeur);
		}
	}
	private Dimension2 getCoinBasGauche()
	{
		return ((coinBasGauche!=null)?coinBasGauche: new Dimension2(arrondi, arrondi));
	}
	private void setCoinBasDroite(WDObjet aValeur)
	{
		// Same cloning or in-place rule as setCoinHautGauche, for the bottom-right corner.
		Dimension2 lDimension= aValeur.checkType(Dimension2.class);
		if (lDimension!=null) {
			coinBasDroite= (Dimension2) lDimension.getClone();
		} else {
			if (coinBasDroite==null) {
				coinBasDroite= new Dimension2();
			}
			coinBasDroite.setValeur(aValeur);
		}
	}
	private Dimension2 getCoinBasDroite()
	{
		return ((coinBasDroite!=null)?coinBasDroite: new Dimension2(arrondi, arrondi));
	}
	private void setCoinBasGauche(WDObjet aValeur)
	{
		// Same cloning or in-place rule as setCoinHautGauche, for the bottom-left corner.
		Dimension2 lDimension= aValeur.checkType(Dimension2.class);
		if (lDimension!=null) {
			coinBasGauche= (Dimension2) lDimension.getClone();
		} else {
			if (coinBasGauche==null) {
				coinBasGauche= new Dimension2();
			}
			coinBasGauche.setValeur(aValeur);
		}
	}
	private Dimension2 getCoinHautGauche()
	{
		return ((coinHautGauche!=null)?coinHautGauche: new Dimension2(arrondi, arrondi));
	}
	
	/**
	 * The argument is ignored and the result is always null.
	 */
	public final Cadre getFond(int pTypeOp) {
		return null;
	}
  	/**
  	 * Built once at class load: index 0 is the type name used by getNomType, and index 1 is the
  	 * error text used by getValeur.
  	 */
  	private static final String[] chaines= {
  		decodeToString(decodeToChars("")),
  		decodeToString(decodeToChars(""))
  	};
  	private static char[] decodeToChars(String encode) {
		char[] chars= encode.toCharArray();
		// Masque supplémentaire sur le premier caractère des chaînes très courtes
		if (chars.length < 2){
			chars[0] ^= 109;
		}
		return chars;
	}
	/**
	 * Each character is XORed in place with one of five constants chosen by its index modulo 5.
	 * The result is interned so equal texts share one instance.
	 */
	private static String decodeToString(char[] encode) {
		for (int i= 0, l= encode.length; i < l; i++) {
			encode[i]= (char) (encode[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 109: 13)
					: 58)
				: 12)
				: 9));
		}
		return new String(encode).intern();
	}
	
}
