package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.erreur.AffichageErreur;
import fr.pcsoft.wdjava.ui.format.TextMask;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Class permettant de gérer la validation de la saisie une fois le focus perdu par le contrôle.
 * <p>
 */
class ChampSaisieVerifier extends InputVerifier
{
	final ChampSaisie champSaisie;
	private static final String CLE_MESSAGE=decoder(versCaracteres(""));

	ChampSaisieVerifier(ChampSaisie champSaisie)
	{
		super();
		this.champSaisie=champSaisie;
	}

	/**
	 * @see javax.swing.InputVerifier#verify(javax.swing.JComponent)
	 */
	@Override
	public boolean verify(JComponent component)
	{
		// Prise en compte de la vérification d'un masque
		String chaine=champSaisie.composantSaisie.getText();
		// Si chaîne vide
		if (chaine.equals(""))
		{
			// Si le champ est obligatoire
			if (champSaisie.obligatoire)
			{
				// Signale que le champ est obligatoire
				AffichageErreur.afficher(champSaisie,Messages.getMessage(CLE_MESSAGE));
				return false;
			}
			// Sinon, valeur acceptée
			return true;
		}
		else
		{
			// S'il y a un masque
			if ((champSaisie.masque !=null)
			&&(champSaisie.masque instanceof TextMask))
			{
				boolean retour=((TextMask)(champSaisie.masque)).estValide(chaine);
				// Si résultat, on applique le masque
				if (retour)
				{
					champSaisie.modificationInterne=true;
					String valeur=((TextMask)(champSaisie.masque)).formater(chaine,0,champSaisie);
					if (!chaine.equals(valeur))
					{
						champSaisie.appliquerTexte(valeur);
					}
					champSaisie.modificationInterne=false;
				}
				else
				{
					// Signale les erreurs du masque
					AffichageErreur.afficher(champSaisie,((TextMask)champSaisie.masque).getErrorMessage());
					return false;
				}
			}
			// Pas de masque, on accepte la saisie
			return true;
		}
	}
	
	private static char[] versCaracteres(String P0)
	{
		char[] charArray=P0.toCharArray();
		if (charArray.length<2)
		{
			charArray[0]^=52;
		}
		return charArray;
	}

	private static String decoder(char[] c)
	{
		int charArrayLength=c.length;
		int i=0;
		for(;i<charArrayLength;i++)
		{
			switch(i%5)
			{
			case 0:
				c[i]^=7;
				break;
			case 1:
				c[i]^=58;
				break;
			case 2:
				c[i]^=4;
				break;
			case 3:
				c[i]^=90;
				break;
			default:
				c[i]^=52;
			}
		}
		return new String(c).intern();
	}
	
}
