package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.errors.MatriceManager;
import fr.pcsoft.wdjava.framework.errors.MessageException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.ContexteUtils;

/**
 * <b>
 * Cette rubrique traite des fonctions utilisant le type matrice.
 * </b>
 * 
 */
public class WDAPIMatrice
{
	
	private static final String[] us = 
	{
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
	};

   /**
    * Créer une matrice (matrice correspond à un tableau d'éléments numériques). <br>
    * @wd 
    * MatCree(<NomVarMat>) <br>
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Booléen
    * VRAI si la matrice a été créee.
    */
	public static WDBooleen matCree(String NomVarMat)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[17]);
		try
		{
			ret = new WDBooleen(MatriceManager.creer(NomVarMat));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return ret;
	}
                                                                             
	/**
    * Indique si une matrice existe.
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Booléen
    * VRAI si la matrice existe.
    */
	public static WDBooleen matExiste( String NomVarMat )
	{
		return new WDBooleen(MatriceManager.existe(NomVarMat));
	}
	
   /**
    * Remplit une matrice avec une valeur.
    * @wd 
    * MatRemplit(<NomVarMat> ,<Valeur> [,<Rangee> ,<Colonne> ] )
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Valeur Valeur correspondant à un élément numérique.
    * @param ...Rangee Rangée de la matrice. La première rangée est identifiée par la valeur 1.
    * @param ...Colonne Colonne de la matrice. La première colonne est identifiée par la valeur 1.
    * @return 
    * Booléen
    * 
* 
La fonction retourne VRAI si la matrice a été remplie.
FAUX si une erreur s'est produite.

  */
	public static WDBooleen matRemplit(String NomVarMat, double Valeur, int Rangee, int Colonne)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[10]);
		try
		{
			ret = new WDBooleen(MatriceManager.remplir(NomVarMat, Valeur, Rangee, Colonne));
		}
		catch (MessageException e)
		{
			WDErreurManager.signalerErreurContexte(contexte,e.getMessage(),e.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
   * Identique à matRemplit.
    * @see #matRemplit(String, double, int, int)
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Valeur Valeur correspondant à un élément numérique.
    * @param ...Rangee Rangée de la matrice. La première rangée est identifiée par la valeur 1.
    * @param ...Colonne Colonne de la matrice. La première colonne est identifiée par la valeur 1.
    * @return 
    * Booléen
    * 
* 
La fonction retourne VRAI si la matrice a été remplie.
FAUX si une erreur s'est produite.    */
	public static WDBooleen matRemplie(String NomVarMat, double Valeur, int Rangee, int Colonne)
	{
		return matRemplit(NomVarMat, Valeur, Rangee, Colonne);
	}
                                                                             
   /**
    *  Addition de deux matrices. 
    * MatAdditionne (a+b=c)   
    * @wd 
    * MatAdditionne(<Matrice1> ,<Matrice2> ,<Matrice3> ) 
    * @param ...Matrice1 Nom de la variable identifiant la matrice 1.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Matrice2 Nom de la variable identifiant la matrice 2.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Resultat Nom de la variable identifiant le résultat.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Booléen
    * 
La fonction retourne VRAI si le traitement a été réalisé.
FAUX si une erreur s'est produite.    */
	public static WDBooleen matAdditionne(String Matrice1, String Matrice2, String Resultat)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[11]);
		try
		{
			ret = new WDBooleen(MatriceManager.additionner(Matrice1, Matrice2, Resultat));
		}
		catch (MessageException e)
		{
			WDErreurManager.signalerErreurContexte(contexte,e.getMessage(),e.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                   
   /**
    * Multiplication de deux matrices. 
    * MatMultiplie (a*b=c)
    * @wd 
    * MatMultiplie(<Matrice1> ,<Matrice2> ,<Matrice3> ) 
    * @param ...Matrice1 Nom de la variable identifiant la matrice 1.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Matrice2 Nom de la variable identifiant la matrice 2.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Resultat Nom de la variable identifiant le résultat.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Booléen
    * 
La fonction retourne VRAI si le traitement a été réalisé.
FAUX si une erreur s'est produite.    */
	public static WDBooleen matMultiplie(String Matrice1, String Matrice2, String Resultat)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[15]);
		try
		{
			ret = new WDBooleen(MatriceManager.multiplier(Matrice1, Matrice2, Resultat));
		}
		catch (MessageException e)
		{
			WDErreurManager.signalerErreurContexte(contexte,e.getMessage(),e.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
    * Lit une valeur dans une matrice.
    * @wd 
    * MatLit(<NomVarMat> ,<Rangee> ,<Colonne> ) 
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Rangee Rangée de la matrice en lecture. La première rangée est identifiée par la valeur 1.
    * @param ...Colonne Colonne de la matrice en lecture. La première colonne est identifiée par la valeur 1.
    * @return 
    * Réel
    * 
La fonction retourne la valeur lue dans la matrice identifiée par NomVarMat.    */
	public static WDReel matLit(String NomVarMat, int Rangee, int Colonne)
	{
		WDReel ret = new WDReel(0);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[13]);
		try
		{
			ret = new WDReel(MatriceManager.lire(NomVarMat, Rangee, Colonne));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
    * Copie Matrice1 dans Matrice2.<br>
    * @wd 
    * MatCopie(<Matrice1> ,<Matrice2> ) 
    * @param ...Matrice1 Nom de la variable identifiant la matrice 1.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Matrice2 Nom de la variable identifiant la matrice 2.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Booléen
    * 
VRAI si la copie a été réalisée.    */
	public static WDBooleen matCopie(String Matrice1, String Matrice2)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[16]);
		try
		{
			ret = new WDBooleen(MatriceManager.copier(Matrice1, Matrice2));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		return ret;
	}
                                                                             
   /**
    *Calcule le déterminant.
    * @wd 
    * MatDeterminant(<NomVarMat> ) 
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Réel
    * 
La fonction retourne la valeur du déterminant.    */
	public static WDReel matDeterminant(String NomVarMat)
	{
		WDReel ret = new WDReel(0);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[2]);
		try
		{
			ret = new WDReel(MatriceManager.determinant(NomVarMat));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
   * Ecrit une valeur dans une matrice. 
   * @wd 
   * MatEcrit(<NomVarMat> ,<Valeur> ,<Rangee> ,<Colonne> ) 
   * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
   * @param ...Valeur Valeur correspondant à un élément numérique.
   * @param ...Rangee Rangée de la matrice en écriture. La première rangée est identifiée par la valeur 1.
   * @param ...Colonne Colonne de la matrice en écriture. La première colonne est identifiée par la valeur 1.
   * @return 
   * Booléen
   * 
La fonction retourne VRAI si la valeur a été écrite. FAUX si une erreur s'est produite.      */
	public static WDBooleen matEcrit(String NomVarMat, double Valeur, int Rangee, int Colonne)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[14]);
		try
		{
			ret = new WDBooleen(MatriceManager.ecrire(NomVarMat, Valeur, Rangee, Colonne));
		}
		catch (MessageException e)
		{
			WDErreurManager.signalerErreurContexte(contexte,e.getMessage(),e.getDetail());  
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
   *  Lit les valeurs d'une colonne dans une matrice. 
   * @wd 
   * MatLitColonne(<NomVarMat> ,<Colonne> [,<Separateur> ] ) 
   * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
   * @param ...Colonne Colonne de la matrice en lecture. La première colonne est identifiée par la valeur 1.
   * @param ...Separateur Chaîne contenant ce qui séparera chaque valeur lue dans la matrice.
   * @return 
   * Chaîne de caractères
   * 
La fonction retourne la ou les valeurs sous forme de chaîne de caractères.   */
	public static WDChaine matLitColonne(String NomVarMat, int Colonne, String Separateur)
	{
		WDChaine Resultat = new WDChaine();
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[0]);
		try
		{
			Resultat = new WDChaine(MatriceManager.lireColonne(NomVarMat, Colonne, Separateur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return Resultat;
	}
   
   /**
    * @wd 
    * MatLitColonne(<NomVarMat> ,<Colonne> )
    * 
    * @param NomVarMat Nom de la variable identifiant la matrice en format : "NomDuGroupe.NomDeLaMatrice"
    * @param Colonne Colonne de la matrice en lecture. La première colonne est identifiée par la valeur 1.
    * @return 
    * 
La fonction retourne la ou les valeurs sous forme de chaîne de caractères.   */
	public static WDChaine matLitColonne(String NomVarMat, int Colonne)
	{
		return matLitColonne(NomVarMat, Colonne, us[12]);
	}
                                                                             
   /**
    *lit les valeurs d'une ligne dans une matrice
    * @wd 
    * MatLitLigne(<NomVarMat> ,<Rangee> [,<Separateur> ]) 
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Rangee Rangée de la matrice en lecture. La première rangée est identifiée par la valeur 1.
    * @param ...Separateur Chaîne contenant ce qui séparera chaque valeur lue dans la matrice.
    * @return 
    * Chaîne de caractères
    * 
La fonction retourne une chaîne de caractères contenant la ou les valeurs.    */
	public static WDChaine matLitLigne(String NomVarMat, int Rangee, String Separateur)
	{
		WDChaine Resultat = new WDChaine();
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[8]);
		try
		{
			Resultat = new WDChaine(MatriceManager.lireLigne(NomVarMat, Rangee, Separateur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return Resultat;		
	}
   
   /**
    * @wd 
    * MatLitLigne(<NomVarMat> ,<Rangee> )
    * 
    * @param NomVarMat Nom de la variable identifiant la matrice en format : "NomDuGroupe.NomDeLaMatrice"
    * @param Rangee Rangée de la matrice en lecture. La première rangée est identifiée par la valeur 1.
    * @return 
    * Chaîne de caractères
    * 
La fonction retourne une chaîne de caractères contenant la ou les valeurs.    */
	public static WDChaine matLitLigne(String NomVarMat, int Rangee)
	{
		return matLitLigne(NomVarMat, Rangee, us[12]);
	}
                                                                             
   /**
    *  Retourne le code de la dernière erreur produite sur une matrice. 
    * @wd 
    * MatErreur(<NomVarMat> ) 
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Entier simple
    * 
La fonction retourne le code de la dernière erreur.   */
	public static WDEntier matErreur(String NomVarMat)
	{
		WDEntier ret = new WDEntier(0);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[18]);
		try
		{
			ret = new WDEntier(MatriceManager.erreur(NomVarMat));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
    * Récupère le nombre de lignes de la matrice.
    * @wd 
    * MatNbLigne(<NomVarMat> ) 
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Entier simple
    * 
La fonction retourne le nombre de lignes de la matrice.    */
	public static WDEntier matNbLigne(String NomVarMat)
	{
		WDEntier ret = new WDEntier(0);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[6]);
		try
		{
			ret = new WDEntier(MatriceManager.nbLigne(NomVarMat));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
    * Récupère le nombre de colonnes de la matrice.
    * @wd 
    * MatNbColonne(<NomVarMat> ) 
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @return 
    * Entier simple
    * 
La fonction retourne le nombre de colonnes de la matrice.    */
	public static WDEntier matNbColonne(String NomVarMat)
	{
		WDEntier ret = new WDEntier(0);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[4]);
		try
		{
			ret = new WDEntier(MatriceManager.nbColonne(NomVarMat));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
   *  Supprimer une matrice. <br>
   * @wd 
   * MatSupprime(<NomVarMat> ) 
   * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
      */
	public static void matSupprime(String NomVarMat)
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[1]);
		try
		{
			MatriceManager.supprimer(NomVarMat);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
                                                                             
   /**
    * Additionne un réel à la matrice. 
    * @wd 
    * MatReelAdditionne(<NomVarMat> ,<Valeur> ) 
    * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
    * @param ...Valeur Valeur correspondant à un élément numérique.
      */
	public static void matReelAdditionne(String NomVarMat, double Valeur)
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[7]);
		try
		{
			MatriceManager.reelAdditionner(NomVarMat, Valeur);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
                                                                             
   /**
   * Multiplie un réel et une matrice.
   * @wd 
   * MatReelMultiplie(<NomVarMat> ,<Valeur> ) 
   * @param ...NomVarMat Nom de la variable identifiant la matrice.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
   * @param ...Valeur Valeur correspondant à un élément numérique.
      */
	public static void matReelMultiplie(String NomVarMat, double Valeur)
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[5]);
		try
		{
			MatriceManager.reelMultiplier(NomVarMat, Valeur);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
                                                                             
   /**
   * Calcule la matrice inverse de Matrice1 dans Matrice2. 
   * @wd 
   * MatInverse(<Matrice1> ,<Matrice2> ) 
   * @param ...Matrice1 Nom de la variable identifiant la matrice 1.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
   * @param ...Matrice2 Nom de la variable identifiant la matrice 2.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
   * @return 
   * Booléen
   * 
La fonction retourne VRAI si le traitement a été réalisé. FAUX si une erreur s'est produite.      */
	public static WDBooleen matInverse(String Matrice1, String Matrice2)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[9]);
		try
		{
			ret = new WDBooleen(MatriceManager.inverser(Matrice1, Matrice2));
		}
		catch (MessageException e)
		{
			WDErreurManager.signalerErreurContexte(contexte,e.getMessage(),e.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
                                                                             
   /**
   * Transpose une matrice.
   * @wd 
   * MatTranspose(<Matrice1> ,<Matrice2> ) 
   * @param ...Matrice1 Nom de la variable identifiant la matrice 1.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
   * @param ...Matrice2 Nom de la variable identifiant la matrice 2.
   * Format de l'identifiant:
   * <NomGroupe>.<NomVarMatrice>    
   * @return 
   * Booléen
   * 
La fonction retourne VRAI si le traitement a été réalisé. FAUX si une erreur s'est produite.      */
	public static WDBooleen matTranspose(String Matrice1, String Matrice2)
	{
		WDBooleen ret = new WDBooleen(false);
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[3]);
		try
		{
			ret = new WDBooleen(MatriceManager.transposer(Matrice1, Matrice2));
		}
		catch (MessageException e)
		{
			WDErreurManager.signalerErreurContexte(contexte,e.getMessage(),e.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return ret;
	}
	
	private static char[] toCharArrayXor( String pc_Source )
	{
		char[] tbUnicode = pc_Source.toCharArray();
		int xorValue = 0x2B;
		if( tbUnicode.length == 1 )
			tbUnicode[ 0 ] ^= xorValue;
		return tbUnicode;
	}
	
	private static String xorToString( char[] pa_Char )
	{
		int xorNumber = 43;
		for( int i=0, taille=pa_Char.length; i<taille; i++ )
		{	
			switch (i % 5)
			{
			case 0:
				xorNumber = 93; break;
			case 1:
				xorNumber = 30; break;
			case 2:
				xorNumber = 1; break;
			case 3:
				xorNumber = 48; break;
			default:
				xorNumber = 43; break;
			}
			pa_Char[i] = (char)( pa_Char[i] ^ xorNumber );
		}
		return new String( pa_Char ).intern();
	}
}
