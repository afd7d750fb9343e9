package fr.pcsoft.wdjava;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.info.WDInfoVersion;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Affichage du numéro de version de l'application.
 * Sans paramètre : affiche le numéro de version dans une boîte de dialogue.
 * Avec le paramètre attendu en premier argument : affiche le numéro de version
 * dans la console et l'inscrit dans le fichier éventuellement passé en second paramètre.
 */
public class VersionLauncher
{
	// Les textes affichés (énumérés)
	private final static int TEXT_NUM_LANGUE=0;
	private final static int TEXT_MESSAGE_APPLICATION=1;
	private final static int TEXT_PARAMETRE_COMPLET=2;
	private final static int TEXT_TITRE_FENETRE=3;
	private final static int TEXT_ERREUR_ECRITURE_FICHIER=4;

	// Les textes sont brouillés dans le source
	private final static String[] szErreur = {
		unscrambleToString(toScrambledChars("")), // Num langue
		unscrambleToString(toScrambledChars("")), // Message application
		unscrambleToString(toScrambledChars("")), // Paramètre d'inscription du numéro de version
		unscrambleToString(toScrambledChars("")), // Titre fenetre
		unscrambleToString(toScrambledChars(""))  // Texte erreur
	};

	/**
	 * Indicateur de mise au point
	 */
	public static boolean debugMode;
	/**
	 * Méthode principale.<br><br>
	 * Cette méthode ouvre la boite de dialogue.<br><br>
	 * Elle admet un premier paramètre optionnel et, à sa suite, le nom du fichier (ou nom+chemin)
	 * qui va recevoir la version de l'application
	 */
	public static void main(String[] args)
	{
		boolean bOldModeMAP=debugMode;

		// Chargement des blocs de messages
		WDMSG.setLocale(new Locale(szErreur[TEXT_NUM_LANGUE]));

		WDMSG.loadBundles();

		if (args!=null && args.length>0)
		{
			String szParametre=args[0];
			if (szParametre!=null && szParametre.equals(szErreur[TEXT_PARAMETRE_COMPLET]))
			{
				String[] lesArgs=args;
				if (lesArgs.length>1 && lesArgs[1]!=null)
				{
					// On a précisé le nom du fichier dans lequel on veut inscrire le numéro de version
					String szNomFichier=lesArgs[1];
					File fichier = new File(szNomFichier);
					try
					{
						if (!fichier.exists())
						{
							fichier.createNewFile();
						}
						FileWriter fw = new FileWriter(fichier);
						fw.write(WDInfoVersion.getNumeroVersion());
						fw.close();
					}
					catch(Exception e2)
					{
						String szMsg=WDMSG.formatFallbackWithArg(szErreur[TEXT_ERREUR_ECRITURE_FICHIER],szNomFichier);
						System.err.println(szMsg);
					}
				}

				System.out.println(WDInfoVersion.getNumeroVersion());
				if (!bOldModeMAP)
				{
					WDAPISQL.dechargerDLL_HF();
					System.exit(0);
					return;
				};
				WDObjet.bIndicateurBascule=!WDObjet.bIndicateurBascule;
			}
			else
			{
				// Paramètre non reconnu : arrêt sans affichage
				WDAPISQL.dechargerDLL_HF();
				System.exit(0);
				return;
			}
		}

		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception exception)
		{
		}

		// Message standard d'affichage du numéro de version de l'application
		String szMsg=WDMSG.formatFallbackWithArg(szErreur[TEXT_MESSAGE_APPLICATION],WDInfoVersion.getNumeroVersion());
		JOptionPane.showMessageDialog(null,szMsg,szErreur[TEXT_TITRE_FENETRE], JOptionPane.INFORMATION_MESSAGE);
    WDAPISQL.dechargerDLL_HF();
    System.exit(0);
	}
	/**
	 * Décryptage des textes
	 * @param szTexte Le texte à décrypter
	 * @return Le texte décrypté
	 */
	private static String unscrambleToString(char[] szTexte)
	{
		int nCle;
		int nLg=szTexte.length;

		for(int nI=0;nLg>nI;nI=nI+1)
		{
			switch(nI%5)
			{
			case 0:
				nCle=25;
				break;
			case 1:
				nCle=64;
				break;
			case 2:
				nCle=87;
				break;
			case 3:
				nCle=89;
				break;
			case 4:
			default:
				nCle=10;
			}
			szTexte[nI]= (char)(szTexte[nI]^nCle);
		}
		return new String(szTexte).intern();
	}

	/**
	 * Conversion d'un texte brouillé en tableau de caractères
	 * @param szTexte Le texte brouillé
	 * @return Les caractères du texte
	 */
	private static char[] toScrambledChars(String szTexte)
	{
		char[] chTexte=szTexte.toCharArray();

		if (chTexte.length<2 && chTexte.length > 0)
		{
			// Texte d'un seul caractère : clé supplémentaire
			chTexte[0]=(char)(chTexte[0]^10);
		}
		return chTexte;
	}
}
