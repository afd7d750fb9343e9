/*
 * Describes one side line of a frame by its type, thickness and colour, with the colour stored in
 * normalized form. Reading the colour returns a CouleurNotifiante bound to this line, whose change
 * callback calls setCouleurObjet, so edits to that returned object land back here. Cadre2 drives
 * instances through the package-level setType, setEpaisseur and setCouleur, and compares them with
 * the matching getters.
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
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

@SuppressWarnings("synthetic-access")
public class Trait extends fr.pcsoft.wdjava.core.oop.WDObjetProprietes
{

	public final static EWDPropriete[] proprietes= new EWDPropriete[] {
		EWDPropriete.PROP_TYPE,  
		EWDPropriete.PROP_EPAISSEUR,
		EWDPropriete.PROP_COULEUR
	};
	private int type;
	private double epaisseur;
	private int couleur;
	
	public final static IFabrique<Trait> fabrique = new FabriqueTrait();
	
	
	public Trait()
	{
		reset();		
	}

	public Trait(int aType, double aEpaisseur, int aCouleur)
	{
		// This constructor neither clamps nor normalizes; Cadre2 passes values it has already
		// stored in that form.
		type= aType;
		couleur= aCouleur;
		epaisseur= aEpaisseur;
	}
	    
    @Override
    public String getNomType()
    {
        return MessageBuilder.getTexte(chaines[000], new String[0]);
    }
    @Override
    protected int getIdType()
    {
        return 2114;
    }
    		
	/* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.oop.WDObjetProprietes#setValeur(fr.pcsoft.wdjava.core.WDObjet)
     */
	@Override
	public void setValeur(WDObjet aValeur) {
		// Copies all three fields from another Trait; other value types go to the base class.
		Trait lTrait= aValeur.checkType(Trait.class);
        if (lTrait!=null) {
        	type= lTrait.type;
        	epaisseur= lTrait.epaisseur;
        	couleur= lTrait.couleur;
        } else {
            super.setValeur(aValeur);
        }
	}
	
	@Override
    public WDObjet getValeur()
    {
        // Reading as a single value is refused with an error naming the type; null is returned.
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
		type= 1;
		epaisseur= 0d;
		couleur= 0;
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
		// Thickness is converted to double and re-dispatched. Colour is handled by
		// setCouleurObjet, so it accepts both colour objects and plain integers.
		switch(aPropriete)
		{
			case PROP_EPAISSEUR:
				setProp(aPropriete, aNouvelleValeur.getDouble());
				break;

			case PROP_TRAIT:
				setProp(aPropriete, aNouvelleValeur.getInt());
				break;
				
			case PROP_COULEUR:
				setCouleurObjet(aNouvelleValeur);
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
				setEpaisseur(aNouvelleValeur);
				break;

			default:
				super.setProp(aPropriete, aNouvelleValeur);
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
				// Normalized before storage, matching what getCouleurWL later converts with
				// toNative.
				setCouleur(ColorUtils.normalize(aNouvelleValeur));
				break;
				
			case PROP_TYPE:
				// Stored without validation.
				type= aNouvelleValeur;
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
		WDObjet lValeurRetour= null;
		
		switch(aPropriete)
		{
			case PROP_COULEUR:
				// A new wrapper bound to this line is returned on each read, so modifying it
				// updates this Trait.
				lValeurRetour= getCouleurWL();
				break;
				
			case PROP_TYPE:
				lValeurRetour= new WDEntier4(type);
				break;
				
			case PROP_EPAISSEUR:
				lValeurRetour= new WDReel(getEpaisseur());
				break;
				
			default:			
				lValeurRetour= super.getProp(aPropriete);
		}		
		
		return lValeurRetour;
	}


	final void setEpaisseur(double aEpaisseur) {
			// Clamps to zero, so a negative thickness becomes 0.
			epaisseur= Math.max(0d, aEpaisseur);
	}
    final double getEpaisseur() {
		return epaisseur;
	}
	
    final int getCouleur() {
		return couleur;
	}
	
    void setCouleurObjet(WDObjet aCouleur) {
    	// A colour object supplies its value through getValeurCouleur and is used as is; any other
    	// value is read as an int and normalized. CouleurNotifiante passes itself here when it
    	// changes.
    	WDCouleurWL lDelegateCouleur= aCouleur.checkType(WDCouleurWL.class);
    	int lCouleur;
    	if (lDelegateCouleur!=null) {
    		lCouleur=lDelegateCouleur.getValeurCouleur();
    	} else {
    		lCouleur=ColorUtils.normalize(aCouleur.getInt());
    	}
    	
    	setCouleur(lCouleur);		    
	}
    
    final void setCouleur(int aCouleur) {
    	
		// No normalization happens here; callers must pass an already normalized value, as Cadre2
		// and setCouleurObjet do.
		couleur= aCouleur;
	}
    
	private WDCouleurWL getCouleurWL()
	{
		// Converts to native form and ties the wrapper to this line.
		return new CouleurNotifiante(this, ColorUtils.toNative(couleur));
	}
    

	final void setType(int aType) {
		type= aType;
	}
	final int getType() {
		return type;
	}
	
  	/**
  	 * Index 0 is the type name for getNomType and index 1 is the error text for getValeur.
  	 */
  	private static final String[] chaines= {
  		decodeToString(decodeToChars("")),
  		decodeToString(decodeToChars(""))
  	};
  	private static char[] decodeToChars(String encode) {
		char[] chars= encode.toCharArray();
		// Masque supplémentaire sur le premier caractère des chaînes très courtes
		if (chars.length < 2){
			chars[0] ^= 106;
		}
		return chars;
	}
	private static String decodeToString(char[] encode) {
		for (int i= 0, l= encode.length; i < l; i++) {
			// Each character is XORed in place with one of five constants chosen by its index
			// modulo 5, and the result is interned.
			encode[i]= (char) (encode[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 106: 79)
					: 64)
				: 90)
				: 3));
		}
		return new String(encode).intern();
	}

}
