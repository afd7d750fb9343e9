/*
 * Holds a width and height pair whose setters never store a negative number; Cadre2 uses one per
 * corner for its rounding. Script writes arrive as WDObjet values, are converted to double and
 * routed to the clamping setters. Cadre2 reads and writes the pair directly through the
 * package-level accessors.
 */
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IFabrique;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDReel;

@SuppressWarnings("synthetic-access")
public class Dimension2 extends fr.pcsoft.wdjava.core.oop.WDObjetProprietes
{

	/**
	 * The only two properties handled here; all others fall through to the base class.
	 */
	public static final EWDPropriete[] proprietes= new EWDPropriete[] {
		EWDPropriete.PROP_LARGEUR, 
		EWDPropriete.PROP_HAUTEUR
	};
	
	private double largeur;
	private double hauteur;
	

	public final static IFabrique<Dimension2> fabrique = new FabriqueDimension();
	
	public Dimension2()
	{
		reset();
	}

	public Dimension2(double aLargeur, double aHauteur)
	{
		// This constructor does not clamp; Cadre2 passes its arrondi, which is already
		// non-negative.
		largeur= aLargeur;
		hauteur= aHauteur;
	}
	    
    @Override
    public String getNomType()
    {
        return MessageBuilder.getTexte(chaines[001], new String[0]);
    }
    @Override
    protected int getIdType()
    {
        return 2115;
    }
    		
	/* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.oop.WDObjetProprietes#setValeur(fr.pcsoft.wdjava.core.WDObjet)
     */
	@Override
	public void setValeur(WDObjet aValeur) {
		// Copies both sides from another Dimension2; other value types go to the base class.
		Dimension2 lDimension= aValeur.checkType(Dimension2.class);
        if (lDimension!=null) {
        	hauteur= lDimension.hauteur;
        	largeur= lDimension.largeur;
        } else {
            super.setValeur(aValeur);
        }
	}
	
	@Override
    public WDObjet getValeur()
    {
        // Reading as a single value is refused with an error naming the type; null is returned.
        WDErreurManager.signalerErreur(MessageBuilder.getMessage(chaines[000],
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
		// Reset and the factory both give 0×0.
		largeur= 0d;
		hauteur= 0d;		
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
		switch(aPropriete)
		{
			case PROP_LARGEUR:
			case PROP_HAUTEUR:			
				// Conversion to double reuses the clamping in the double overload.
				setProp(aPropriete, aNouvelleValeur.getDouble());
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
			case PROP_LARGEUR:
				setLargeur(aNouvelleValeur);
				break;
				
			case PROP_HAUTEUR:
				setHauteur(aNouvelleValeur);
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
			case PROP_LARGEUR:
				lValeurRetour= new WDReel(getLargeur());
				break;
				
			case PROP_HAUTEUR:
				lValeurRetour= new WDReel(getHauteur());
				break;
				
			default:			
				lValeurRetour= super.getProp(aPropriete);
		}		
		
		return lValeurRetour;
	}


	final void setLargeur(double aLargeur) {
			// Clamps to zero, so -3.5 becomes 0 while 2.5 is kept.
			largeur= Math.max(0d, aLargeur);
	}
    final double getLargeur() {
		return largeur;
	}	
	
	final void setHauteur(double aHauteur) {
		hauteur= Math.max(0d, aHauteur);
	}
	final double getHauteur() {
		return hauteur;
	}

  	/**
  	 * Index 0 is the error text for getValeur and index 1 is the type name, the reverse of the
  	 * order in Cadre2.
  	 */
  	private static final String[] chaines= {
  		decodeToString(decodeToChars("")),
  		decodeToString(decodeToChars(""))
  	};
  	private static char[] decodeToChars(String encode) {
		char[] chars= encode.toCharArray();
		// Masque supplémentaire sur le premier caractère des chaînes très courtes
		if (chars.length < 2){
			chars[0] ^= 25;
		}
		return chars;
	}
	private static String decodeToString(char[] encode) {
		for (int i= 0, l= encode.length; i < l; i++) {
			encode[i]= (char) (encode[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 25: 87)
					: 43)
				: 90)
				: 98));
		}
		return new String(encode).intern();
	}
	
}
