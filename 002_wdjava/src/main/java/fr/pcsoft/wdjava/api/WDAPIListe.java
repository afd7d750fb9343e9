package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.ChampAvecSelection;
import fr.pcsoft.wdjava.ui.champs.combo.ComboContainer;
import fr.pcsoft.wdjava.ui.champs.listeimage.ChampListeImage;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneCombo;

public class WDAPIListe extends WDAPIListe_Commun
{
	private static final String[] lookupKeys={
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	};
	
	/**
	 * Correspond à la fonction API WinDev <code>ListeAjoute</code>.<br>
	 * Ajoute un élément à une liste déroulante ou à liste, en fin d'ensemble des éléments de la liste.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIListe. <b>listeAjoute</b>( maListe, post.titre ) ;
	 * </pre>
	 */
	public synchronized static WDBooleen listeAjoute(final WDObjet poChamp, final String psValeur, final WDObjet poIndice)	{
    final WDContexte contexte=ContextFactory.enter(lookupKeys[0]);
		try	{
			final ChampListeImage loControle=WDAPIListe_Commun.chercheControle(poChamp,1,false,ChampListeImage.class);
			return new WDBooleen(loControle.ajouterElement(psValeur,poIndice));
		}finally	{
		  contexte.terminer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>ListeModifie</code>.<br>
	 * Modifie une ligne d'une liste déroulante ou d'une liste.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIListe. <b>listeModifie</b>( maListe, post.titre ) ;
	 * </pre>
	 */
	public synchronized static  void listeModifie(final WDObjet poChamp, final String psValeur, final WDObjet poIndice, final int piImage)	{
    final WDContexte contexte=ContextFactory.enter(lookupKeys[4]);
		try	{
			final ChampListeImage loControle=WDAPIListe_Commun.chercheControle(poChamp,1,true,ChampListeImage.class);
			loControle.modifierElement(psValeur, poIndice, piImage);
		}finally	{
		  contexte.terminer();
		}
	}

	public static void listeModifie(final WDObjet poChamp, final String psValeur, final WDObjet poIndice)	{
		if (!poIndice.isNumerique())	{
			listeModifie(poChamp, psValeur, poIndice,-1);
		}else
			WDAPIListe_Commun.listeModifie(poChamp, psValeur, poIndice);
	}

	/**
	 * Correspond à la fonction API WinDev <code>ListeInsère</code>.<br>
	 * Ajoute un élément à une liste déroulante ou à une liste, à une position spécifiée.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIListe. <b>listeInsère</b>( maListe, post.titre ) ;
	 * </pre>
	 */
	public synchronized static WDBooleen listeInsere(final WDObjet poChamp, final String psValeur, final WDObjet poIndice, final int piImage)	{
    final WDContexte contexte=ContextFactory.enter(lookupKeys[1]);
		try	{
			final ChampListeImage loControle=WDAPIListe_Commun.chercheControle(poChamp,1,false,ChampListeImage.class);
			return new WDBooleen(loControle.insererElement(psValeur,poIndice,piImage));
		}finally	{
		  contexte.terminer();
		}
	}

	public synchronized static WDBooleen listeInsere(final WDObjet poChamp, final String psValeur, final WDObjet poIndice)	{
		if (!poIndice.isNumerique())	{
	    final WDContexte contexte=ContextFactory.enter(lookupKeys[1]);
			try	{
				final ChampListeImage loControle=WDAPIListe_Commun.chercheControle(poChamp,1,false,ChampListeImage.class);
				return new WDBooleen(loControle.insererElement(psValeur,poIndice));
			}finally	{
			  contexte.terminer();
			}
		}else
			return WDAPIListe_Commun.listeInsere(poChamp, psValeur, poIndice);
	}

	/**
	 * Correspond à la fonction API WinDev <code>ComboOuvre</code>.<br>
	 * Ouvre une liste overdroppée.<br>
	 * Agit sur une liste déroulante.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIListe. <b>comboOuvre</b>( monComboBox ) ;
	 * </pre>
	 */
	public synchronized static void comboOuvre(final WDObjet poChamp)	{
    final WDContexte contexte=ContextFactory.enter(lookupKeys[3]);
    Object loListeImage=null;
		try	{
			if (poChamp instanceof ColonneCombo)	{
				final ColonneCombo loColonne=(ColonneCombo)poChamp;
				loColonne.deroule();
			}else	{
				final ComboContainer loCombo=WDAPIListe_Commun.chercheControle(poChamp, 1, true, ComboContainer.class);
				loCombo.deroule();
			}
		}finally	{
		  contexte.terminer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>ComboFerme</code>.<br>
	 * Ferme une liste overdroppée.<br>
	 * Agit sur une liste déroulante.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIListe. <b>comboFerme</b>( monComboBox ) ;
	 * </pre>
	 */
	public synchronized static void comboFerme(final WDObjet poChamp)	{
    final WDContexte contexte=ContextFactory.enter(lookupKeys[3]);
    Object loListeImage=null;
		try	{
			if (poChamp instanceof ColonneCombo)	{
				final ColonneCombo loColonne=(ColonneCombo)poChamp;
				loColonne.enroule();
			}else	{
				final ComboContainer loCombo=WDAPIListe_Commun.chercheControle(poChamp, 1, true, ComboContainer.class);
				loCombo.enroule();
			}
		}finally	{
		  contexte.terminer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>CouleurSélection</code>.<br>
	 * Modifie la couleur de sélection des listes déroulantes ou des listes.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIListe. <b>couleurSélection</b>( maListe, post.titre ) ;
	 * </pre>
	 */
	public static synchronized void couleurSelection(final WDObjet poChamp,final int numCouleurTexte,final int nCouleurFond)	{
    final WDContexte contexte=ContextFactory.enter(lookupKeys[2]);
		try	{
			final ChampAvecSelection loControle=WDAPIListe_Commun.chercheControle(poChamp,1,true,ChampAvecSelection.class);
			loControle.setCouleurSelection(numCouleurTexte);
			loControle.setCouleurFondSelection(nCouleurFond);
			loControle.repeindreChamp();
		}finally	{
		  contexte.terminer();
		}
	}
	
	// Déchiffrement XOR des chaînes constantes
private static char[] xorToChars(final String pString)
	{
		final char[] chars = pString.toCharArray();
		if (chars.length < 2)
			chars[0]^='_';
		return chars;
	}

	private static String xorToString(final char[] pChars) {
		final int imax = pChars.length;
		for (int i = 0; i < imax; i++) {
			switch (i % 5) {
			case 0:
				pChars[i] ^= 20;
				break;
			case 1:
				pChars[i] ^= 65;
				break;
			case 2:
				pChars[i] ^= 64;
				break;
			case 3:
				pChars[i] ^= 17;
				break;
			default:
				pChars[i] ^= 95;
				break;
			}
		}
		return new String(pChars).intern();
	}
}
