package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.couleur.ConversionCouleur;
import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.police.Police;
import fr.pcsoft.wdjava.ui.police.PoliceDefaut;
import fr.pcsoft.wdjava.ui.police.TaillePolice;
import fr.pcsoft.wdjava.ui.style.Style;

class CaseJourPropriete extends UiElement
{
	private CaseCalendrier caseCourante = null;
	
	final CalendarStyles styles;
	
	public CaseJourPropriete(CalendarStyles styles, CaseCalendrier date)
	{
		super();
		
		this.styles = styles;
		
		caseCourante = date;
	}

	@Override
	public String getNomType()
	{		
		return MessageFormatter.libelle(chainesChiffrees[5]);
	}

	@Override
	public WDObjet getValeur()
	{
		WDErreurManager.signalerErreur(MessageFormatter.formaterAvec(chainesChiffrees[4], getNomType()) + "\n" + MessageFormatter.formaterAvec(chainesChiffrees[3], getNomType()));
		return null;
	}

	@Override
	public void setValeur(WDObjet p)
	{
		WDErreurManager.signalerErreur(MessageFormatter.formaterAvec(chainesChiffrees[1], getNomType()) + "\n" + MessageFormatter.formaterAvecDeux(chainesChiffrees[2], _getNom(), getNomType()) + " " + MessageFormatter.texte(chainesChiffrees[0]));
	}
	
	@Override
	protected boolean isEvaluable()
	{
		return false;
	}

	@Override
	public String _getNom()
	{
		return ""; //$NON-NLS-1$
	}

	@Override
	public void setBulle(String bulle)
	{
		styles.setBulleCase(caseCourante, bulle);
	}
	
	@Override
	public WDChaine getBulle()
	{
		if (styles.bulles != null)
		{
			final String bulle = (String) styles.bulles.get(caseCourante);
			if (bulle != null)
				return new WDChaine(bulle);
		}
		return styles.getBulle();
	}

	/**
	 * Change la couleur de texte de la case
	 * @param couleur Valeur de la couleur
	 */
	@Override
	public void setCouleur(int couleur)
	{
		definirPropriete(2, ConversionCouleur.versCouleur(couleur));
	}

	@Override
	public WDEntier getCouleur()
	{
		final Object res = lirePropriete(2);
		if (res != null)
			return new WDEntier(ConversionCouleur.versEntier(((Couleur) res).getCode()));
		else
			return new WDEntier(-1);
	}

	/**
	 * Change la couleur de fond de la case
	 * @param couleur Valeur de la couleur
	 */
	@Override
	public void setCouleurFond(int couleur)
	{
		definirPropriete(3, ConversionCouleur.versCouleur(couleur));
	}

	@Override
	public WDEntier getCouleurFond()
	{
		final Object res = lirePropriete(3);
		if (res != null)
			return new WDEntier(ConversionCouleur.versEntier(((Couleur) res).getCode()));
		else
			return new WDEntier(-1);
	}

	@Override
	public void setPoliceGras(boolean enGras)
	{
		Police f = (Police) lirePropriete(4);
		if (f != null)
			f.setGras(enGras);
		else
			f = new Police("", 0.0, enGras, false, false, false, 2); //$NON-NLS-1$
		definirPropriete(4, f);
	}

	@Override
	public WDBooleen getPoliceGras()
	{
		final Police f = (Police) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.isGras());
		else
			return new WDBooleen(false);
	}

	@Override
	public void setPoliceItalique(boolean enItalique)
	{
		Police f = (Police) lirePropriete(4);
		if (f != null)
			f.setItalique(enItalique);
		else
			f = new Police("", 0.0, false, enItalique, false, false, 4); //$NON-NLS-1$
		definirPropriete(4, f);
	}

	@Override
	public WDBooleen getPoliceItalique()
	{
		final Police f = (Police) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.isItalique());
		else
			return new WDBooleen(false);
	}

	@Override
	public void setPoliceNom(String nomPolice)
	{
		Police f = (Police) lirePropriete(4);
		if (f != null)
			f.setNom(nomPolice);
		else
			f = new Police(nomPolice, 0.0, false, false, false, false, 1);
		definirPropriete(4, f);
	}
	
	@Override
	public WDChaine getPoliceNom()
	{
		final Police f = (Police) lirePropriete(4);
		if (f != null)
			return new WDChaine(f.getNom());
		else
			return new WDChaine(PoliceDefaut.getPolice().getNom());
	}

	@Override
	public void setPoliceTaille(int tailleEnPoints)
	{
		Police f = (Police) lirePropriete(4);
		int taille = TaillePolice.versTailleInterne((double) tailleEnPoints);
		if (f != null)
			f.setTaille(taille);
		else
			f = new Police("", taille, false, false, false, false, 32); //$NON-NLS-1$
		definirPropriete(4, f);
	}
	
	@Override
	public WDEntier getPoliceTaille()
	{
		Police f = (Police) lirePropriete(4);
		if (f != null)
			return new WDEntier(TaillePolice.versPoints((int) f.getTaille()));
		else
			return new WDEntier(TaillePolice.versPoints((int) PoliceDefaut.getPolice().getTaille()));
	}

	@Override
	public void setPoliceSoulignee(boolean soulignee)
	{
		Police f = (Police) lirePropriete(4);
		if (f != null)
			f.setSoulignee(soulignee);
		else
			f = new Police("", 0.0, false, false, soulignee, false, 8); //$NON-NLS-1$
		definirPropriete(4, f);
	}
	
	@Override
	public WDBooleen getPoliceSoulignee()
	{
		final Police f = (Police) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.isSoulignee());
		else
			return new WDBooleen(false);
	}

	@Override
	public void setPoliceBarree(boolean barre)
	{
		Police f = (Police) lirePropriete(4);
		if (f != null)
			f.setBarree(barre);
		else
			f = new Police("", 0.0, false, false, false, barre, 16); //$NON-NLS-1$
		definirPropriete(4, f);
	}
	
	@Override
	public WDBooleen getPoliceBarree()
	{
		final Police f = (Police) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.isBarree());
		else
			return new WDBooleen(false);
	}
	
	/**
	 * Attache une propriété de style à la case concernée
	 * 
	 * @param prop Indice de la propriété à changer
	 * @param valeur Valeur attribuée à la propriété
	 */
	private void definirPropriete(int prop, Object valeur)
	{
		Style style = null;
		if (styles.stylesParCase != null)
			style = (Style) styles.stylesParCase.get(caseCourante);
		if (style == null)
		{
			style = new StyleCaseDefaut(this);
			styles.putStyle(caseCourante,style);
		}
		style.setPropriete(prop,valeur);
		// Redessine le champ si la case fait partie de la grille affichée
		if (caseCourante.estEnDebutOuFinGrille())
			styles.repeindreChamp();
	}

	/**
	 * Renvoie la propriété du style associé à la case
	 * 
	 * @param prop Indice de la propriété à lire
	 * @return Object
	 */
	private Object lirePropriete(int prop)
	{
		Style style = null;
		if (styles.stylesParCase != null)
			style = (Style) styles.stylesParCase.get(caseCourante);
		if (style != null)
			return style.getPropriete(prop,false);
		return null;
	}
	
	private static final String[]	chainesChiffrees	= { dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), }; //$NON-NLS-1$

	private static char[] versCaracteres(String s)
	{
		final char[] c = s.toCharArray();
		if (c.length < 2)
			c[0] = (char) (((int) 'S') ^ ((int) c[0]));

		return c;
	}

	private static String dechiffrerChaine(char[] c)
	{
		int i, l = c.length;
		for (i = 0; i < l; i++)
			switch (i % 5)
			{
			case 0:
				c[i] = (char) (((int) 'e') ^ ((int) c[i]));
				break;
			case 1:
				c[i] = (char) (((int) 'g') ^ ((int) c[i]));
				break;
			case 2:
				c[i] = (char) (((int) '4') ^ ((int) c[i]));
				break;
			case 3:
				c[i] = (char) (((int) 7) ^ ((int) c[i]));
				break;
			default:
				c[i] = (char) (((int) 'S') ^ ((int) c[i]));
				break;
			}
		return new String(c).intern();
	}
}
