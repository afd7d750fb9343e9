package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.ConversionException;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.TableauBase;

import java.io.UnsupportedEncodingException;

/**
 * Librairie WINDEV de fonctions agissant sur des chaines de caractères.
 * 
 *         <br>
 */

public class WDAPIChaine
{
	private final static String[] vs_data;

	static
	{
		vs_data = new String[] {
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")),
                decodeToString(encodeToChars("")) };
	}

	/*
	 * Recherche la position de la chaîne a dans la chaîne b. <br>
	 * Renvoie la position de la chaîne recherchée dans la chaîne d'origine.<br>
	 */

	public static WDEntier position(WDObjet pWDParamChaine, WDObjet pWDParamPosChaine, int piIndiceOccurrence)
	{
		return position(pWDParamChaine, pWDParamPosChaine, piIndiceOccurrence, 0);
	}

	/*
	 * Recherche la position de la chaîne a dans la chaîne b. <br>
	 * Renvoie la position de la chaîne recherchée dans la chaîne d'origine.<br>
	 */

	public static WDEntier position(WDObjet pWDParamChaine, WDObjet pWDParamPosChaine)
	{
		return position(pWDParamChaine, pWDParamPosChaine, 1, 0);
	}

	/*
	 * Recherche la position de la chaîne a dans la chaîne b. <br>
	 * Renvoie la position de la chaîne recherchée dans la chaîne d'origine.<br>
	 */

	public static WDEntier position(WDObjet pWDParamChaine, WDObjet pWDParamPosChaine, int piIndiceOccurrence, int piSens)
	{
		boolean lbIsInverted = WDAPIVM_Commun.inverted;

		boolean lbIsBegin = ( piSens & 4 ) == 4;
		boolean lbIsCaseSensitive = ( piSens & 1 ) == 1;
		boolean lbIsRegex = ( piSens & 2 ) == 2;

		if( pWDParamPosChaine.isTableau() && ( (TableauBase)pWDParamPosChaine ).getNbElement() > 1 )
		{
			return new WDEntier( ChaineUtil.indexOfArray( pWDParamChaine, (TableauBase)pWDParamPosChaine, piIndiceOccurrence - 1, lbIsBegin, lbIsCaseSensitive, lbIsRegex, false, null ) + 1 );
		}

		// La chaine à rechercher a priori il n'y a pas de tableau.
		WDObjet lWDParamRechercher = pWDParamPosChaine;
		if( pWDParamPosChaine.isTableau() )
		{
			// Tableau sans élément : rien à rechercher
			if( ( (TableauBase)pWDParamPosChaine ).getNbElement() != 1 || lbIsInverted )
			{
				return new WDEntier( 0 );
			}
			lWDParamRechercher = ( (TableauBase)pWDParamPosChaine ).getXiemeElement( 1L );
		}

		// il n'y a plus que des chaines ou buffer
		// poru la recherche

		if( pWDParamChaine.isMemoBinaire() == true )
		{
			return new WDEntier( ChaineUtil.indexOfBytes( pWDParamChaine.getDonneeBinaire(), lWDParamRechercher.getDonneeBinaire(), piIndiceOccurrence - 1, lbIsCaseSensitive ) + 1 );
		}

		if( lbIsRegex )
		{
			return new WDEntier( ChaineUtil.indexOfOption( pWDParamChaine.getString(), lWDParamRechercher.getString(), piIndiceOccurrence - 1, lbIsBegin, lbIsCaseSensitive ) + 1 );
		}

		WDEntier lWDResult = new WDEntier( ChaineUtil.indexOfString( pWDParamChaine.getString(), lWDParamRechercher.getString(), piIndiceOccurrence - 1, lbIsBegin, lbIsCaseSensitive ) + 1 );
		if( WDObjet.callCounter != 0 )
			WDAPIVM_Commun.inverted = !lbIsInverted;
		return lWDResult;
	}

	/*
	 * Renvoie le code ASCII correspondant au premier caractère (ANSI/OEM) de la chaîne.<br>
	 */

	public static WDEntier asc(WDObjet pWDParamChaine)
	{
		// Pour certains octets des chaines binaires la fonction retourne la valeur directe
		if( ChaineUtil.getDefaultCharset().equalsIgnoreCase( vs_data[0] )
				&& pWDParamChaine.isMemoBinaire() )
		{
			byte[] tmp = pWDParamChaine.getDonneeBinaire();

			if( tmp.length > 0 )
			{
				switch(tmp[0])
				{
				case (byte)0x81:
				case (byte)0x8D:
				case (byte)0x8F:
				case (byte)0x90:
				case (byte)0x9D:
					return new WDEntier( tmp[0] + 256 );
				}
			}

			return new WDEntier( ChaineUtil.codePointOf( pWDParamChaine.getString() ) );
		}
		return new WDEntier( ChaineUtil.codePointOf( pWDParamChaine.getString() ) );
	}

	/*
	 * Renvoie le caractère ANSI correspondant au code ASCII.<br>
	 */

	public static WDChaine caract(int piCodeASCII)
	{
		try
		{
			// Certains codes sont renvoyés directement sous forme d'octet
			if( ChaineUtil.getDefaultCharset().equalsIgnoreCase( vs_data[0] ) )
			{
				switch(piCodeASCII)
				{
				case 0x81:
				case 0x8D:
				case 0x8F:
				case 0x90:
				case 0x9D:
					return new WDChaine( new byte[] {(byte)piCodeASCII} );
				}
			}

			return new WDChaine( String.valueOf( ChaineUtil.charFromCode( piCodeASCII ) ) );
		}
		catch(ConversionException e)
		{
			GestionErreur.reportError( e.getMessage(), e.getCode(), WDMSG.getPlainMessage( vs_data[9] ) );
		}
		return null;
	}

	/*
	 * Renvoie le nombre d'occurrences de la chaîne a dans la chaîne b.<br>
	 */

	public static WDEntier chaineOccurrence(WDObjet pWDParamChaine, WDObjet pWDParamRechercher)
	{
		return chaineOccurrence(pWDParamChaine, pWDParamRechercher, 0);
	}

	/*
	 * Renvoie le nombre d'occurrences de la chaîne a dans la chaîne b.<br>
	 */

	public static WDEntier chaineOccurrence(WDObjet pWDParamChaine, WDObjet pWDParamRechercher, int piSens)
	{
		return new WDEntier( ChaineUtil.countOccurrences( pWDParamChaine.getValeur(), pWDParamRechercher.getValeur(), ( piSens & 4 ) == 4, ( piSens & 2 ) == 2 ) );
	}

	/*
	 * Remplace une chaîne par une autre dans une chaîne donnée.<br>
	 */

	public static WDChaine remplace(WDObjet pWDChaine, WDObjet pWDRemplacer, WDObjet pWDParRemplacer)
	{
		return remplace(pWDChaine, pWDRemplacer, pWDParRemplacer, 0);
	}

	/*
	 * Remplace une chaîne par une autre dans une chaîne donnée.<br>
	 */

	public static WDChaine remplace(WDObjet pWDChaine, WDObjet pWDRemplacer, WDObjet pWDParRemplacer, int piModeCmp)
	{
		boolean lbCaseSensitive = ( piModeCmp & 4 ) == 4;
		if( pWDChaine.isMemoBinaire() == true )
		{ //remplacer toutes les occurences de remplacer par parRemplacer dans pWDChaine
			return new WDChaine( ChaineUtil.replaceBytes( pWDChaine.getDonneeBinaire(), pWDRemplacer.getDonneeBinaire(), pWDParRemplacer.getDonneeBinaire(), lbCaseSensitive ) );
		}

		if( ( piModeCmp & 2 ) == 2 )
		{
			// Attention ici la valeur doit pouvoir être interpréter comme une expression régulière
			return new WDChaine( ChaineUtil.replaceOption( pWDChaine.getString(), pWDRemplacer.getString(), pWDParRemplacer.getString(), lbCaseSensitive ) );
		}
		// Attention ici la valeur doit pouvoir être interpréter comme une chaine
		return new WDChaine( ChaineUtil.replaceString( pWDChaine.getString(), pWDRemplacer.getString(), pWDParRemplacer.getString(), lbCaseSensitive ) );
	}

	/*
	 * Complète une chaîne avec un caractère.<br>
	 */

	public static WDChaine complete(WDObjet pWDParamChaine, int piLongueur)
	{
		return complete(pWDParamChaine, piLongueur, " ");
	}

	/*
	 * Complète une chaîne avec un caractère.<br>
	 */

	public static WDChaine complete(WDObjet pWDChaine, int piLongueur, String pszChainePleins)
	{
		// Si element selectionné binaire ou autre buffer on cree un buffer
		if( pWDChaine.isMemoBinaire() )
		{
			return new WDChaine( ChaineUtil.padBytes( pWDChaine.getDonneeBinaire(), piLongueur, pszChainePleins.getBytes() ) );
		}
		return new WDChaine( ChaineUtil.padString( pWDChaine.getString(), piLongueur, pszChainePleins ) );
	}

	/*
	 * Complète le chemin de répertoire en s'assurant que le séparateur de répertoire se trouve en fin de chemin.<br>
	 */

	public static WDChaine completeRep(String pszRepertoire)
	{
		return new WDChaine( FileUtils.withTrailingSeparator( pszRepertoire ) );
	}

	/*
	 * Décompléte le chemin de répertoire en s'assurant que le séparateur de répertoire ne se trouve pas en fin de chemin.<br>
	 */

	public static WDChaine decompleteRep(String pszRepertoire)
	{
		return new WDChaine( FileUtils.withoutTrailingSeparator( pszRepertoire ) );
	}

	/*
	 * Convertit toutes les lettres en majuscules.<br>
	 */

	public static WDChaine majuscule(WDObjet pWDParamChaine)
	{
		return new WDChaine( ChaineUtil.toUpper( pWDParamChaine.getString() ) );
	}

	/*
	 * Convertit toutes les lettres en minuscules.<br>
	 */

	public static WDChaine minuscule(WDObjet pWDParamChaine)
	{
		return new WDChaine( ChaineUtil.toLower( pWDParamChaine.getString() ) );
	}

	/*
	 * Construit une chaîne en répétant la chaîne n fois.<br>
	 */

	public static WDChaine repete(WDObjet pWDParamChaine, int piNbreRepetitions)
	{
		return new WDChaine( ChaineUtil.repeat( pWDParamChaine.getString(), piNbreRepetitions ) );
	}

	/*
	 * Supprime les espaces dans une chaîne.<br>
	 */

	public static WDChaine sansEspace(WDObjet pWDParamChaine)
	{
		return new WDChaine( ChaineUtil.removeSpaces( pWDParamChaine.getString() ) );
	}

	/*
	 * Supprime les caractères accentués dans une chaîne.<br>
	 */

	public static WDChaine sansAccent(WDObjet pWDParamChaine)
	{
		return new WDChaine( ChaineUtil.removeAccents( pWDParamChaine.getString() ) );
	}

	/*
	 * Renvoie la longueur d'une chaîne. <br>
	 */

	public static WDEntier taille(WDObjet pWDParamChaine)
	{
		if( pWDParamChaine.isMemoBinaire() == true )
		{
			return new WDEntier( pWDParamChaine.getDonneeBinaire().length );
		}

		return new WDEntier( pWDParamChaine.getString().length() );
	}

	/*
	 * Renvoie les piNbre caractères les plus à droite d'une chaîne. <br>
	 */

	public static WDChaine droite(WDObjet pWDParamChaine, int piNbreDeCaracteres)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[5], false );
		try
		{

			if( pWDParamChaine.isMemoBinaire() == true )
			{
				return new WDChaine( ChaineUtil.rightBytes( pWDParamChaine.getDonneeBinaire(), piNbreDeCaracteres ) );
			}

			return new WDChaine( ChaineUtil.rightChars( pWDParamChaine.getString(), piNbreDeCaracteres ) );
		}
		catch(ConversionException e)
		{
			GestionErreur.reportError( lContexte, e.getMessage(), e.getCode() );
			return new WDChaine( IWDConstante.CHAINE_VIDE );
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Renvoie le caractère le plus à droite d'une chaîne.<br>
	 */

	public static WDChaine droite(WDObjet pWDParamChaine)
	{
		return new WDChaine( ChaineUtil.lastChar( pWDParamChaine.getString() ) );
	}

	/*
	 * Renvoie les npiNbre caractères les plus à gauche d'une chaîne.<br>
	 */

	public static WDChaine gauche(WDObjet pWDParamChaine, int piNbreDeCaracteres)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[4], false );
		try
		{
			if( pWDParamChaine.isMemoBinaire() == true )
			{
				return new WDChaine( ChaineUtil.leftBytes( pWDParamChaine.getDonneeBinaire(), piNbreDeCaracteres ) );
			}

			return new WDChaine( ChaineUtil.leftChars( pWDParamChaine.getString(), piNbreDeCaracteres ) );
		}
		catch(ConversionException e)
		{
			GestionErreur.reportError( lContexte, e.getMessage(), e.getCode() );
			return new WDChaine( IWDConstante.CHAINE_VIDE );
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Renvoie le caractère le plus à gauche d'une chaîne de caractère.<br>
	 */
	public static WDChaine gauche(WDObjet pWDParamChaine)
	{
		return new WDChaine( ChaineUtil.firstChar( pWDParamChaine.getString() ) );
	}

	/*
	 * Renvoie les autres caractères d'une chaîne, à partir d'une position donnée.<br>
	 */
	public static WDChaine milieu(WDObjet pWDParamChaine, int piPos)
	{
		return milieu(pWDParamChaine, piPos, pWDParamChaine.getString().length());
	}

	/*
	 * Renvoie une partie d'une chaîne.<br>
	 */

	public static WDChaine milieu(WDObjet pWDParamChaine, int piPos, int piNbreDeCaracteres)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[10], false );
		try
		{
			if( pWDParamChaine.isMemoBinaire() == true )
			{
				return new WDChaine( ChaineUtil.midBytes( pWDParamChaine.getDonneeBinaire(), piPos == 0 ? 0 : piPos - 1, piNbreDeCaracteres ) );
			}

			return new WDChaine( ChaineUtil.midChars( pWDParamChaine.getString(), piPos == 0 ? 0 : piPos - 1, piNbreDeCaracteres ) );
		}
		catch(ConversionException e)
		{
			GestionErreur.reportError( lContexte, e.getMessage(), e.getCode() );
			return new WDChaine( IWDConstante.CHAINE_VIDE );
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Récupère un ensemble de caractères contenus entre deux chaînes dans le texte que l'on avait spécifié.<br>
	 * Renvoie la liste des éléments.<br>
	 */

	public static WDChaine extraitChaine(WDObjet pWDChaine, int piNumeroElementRecherche, WDObjet pWDSeparateur, int piModeCmp)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[13], false );
		try
		{

			return new WDChaine( ChaineUtil.extractSubstring( pWDChaine.getValeur(), piNumeroElementRecherche, pWDSeparateur.getValeur(), piModeCmp ) );
		}
		catch(ConversionException e)
		{
			GestionErreur.reportError( e.getMessage(), e.getCode() );
			return null;
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Récupère un ensemble de caractères contenus entre deux chaînes dans le texte que l'on avait spécifié.<br>
	 * Renvoie la liste des éléments.<br>
	 */

	public static WDChaine extraitChaine(WDObjet pWDChaine, int piNumeroElementRecherche, WDObjet pWDSeparateur)
	{
		return extraitChaine(pWDChaine, piNumeroElementRecherche, pWDSeparateur, 0);
	}

	/*
	 * Récupère un ensemble de caractères contenus entre deux chaînes dans le texte que l'on avait spécifié.<br>
	 * Renvoie la liste des éléments.<br>
	 */

	public static WDChaine extraitChaine(WDObjet pWDChaine, int piNumeroElementRecherche)
	{
		return extraitChaine(pWDChaine, piNumeroElementRecherche, new WDChaine( "\t" ), 0);
	}

	/*
	 * Inverse une chaîne ou le contenu d'une mémoire binaire.<br>
	 */

	public static WDChaine inverse(WDObjet pWDParamChaine)
	{
		return new WDChaine( ChaineUtil.reverseBytes( pWDParamChaine.getDonneeBinaire() ) );
	}

	/*
	 * Teste la conformité avec une expression régulière.<br>
	 */
	public static WDBooleen verifieExpressionReguliere(WDObjet pWDParamChaine, String pExpReg)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[7], false );
		try
		{
			return new WDBooleen( ChaineUtil.matchRegex( pWDParamChaine.getString(), pExpReg ) );
		}
		catch(ConversionException e)
		{
			GestionErreur.reportError( e.getMessage(), e.getCode() );
			return null;
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Convertit une chaîne de caractères en un nombre.<br>
	 */

	public static WDReel val(WDObjet pWDChaine)
	{
		return new WDReel( ValueConverter.parseDouble( pWDChaine.getString() ) );
	}

	/*
	 * Convertit une chaîne de caractères en un nombre.<br>
	 */

	public static WDReel val(WDObjet pWDChaine, String pszBase)
	{
		if( pszBase.equals( "" ) )
			return new WDReel( ValueConverter.parseRadix( pWDChaine.getString(), 16 ) );
		if( pszBase.equals( "" ) )
			return new WDReel( ValueConverter.parseRadix( pWDChaine.getString(), 8 ) );
		return new WDReel( ValueConverter.parseDouble( pWDChaine.getString() ) );
	}

	/*
	 * Convertit une chaîne de caractères en un nombre.<br>
	 */

	public static WDReel val(WDObjet pWDChaine, int piBase)
	{
		return new WDReel( ValueConverter.parseRadix( pWDChaine.getString(), piBase ) );
	}

	/*
	 * Convertit une chaîne de caractères en un nombre.<br>
	 */

	public static WDReel val(WDObjet pWDChaine, WDObjet pWDBase)
	{
		if( pWDBase.isNumerique() )
			return val( pWDChaine, pWDBase.getInt() );

		return val( pWDChaine, pWDBase.getString() );
	}

	/*
	 * Compare deux chaînes.<br>
	 * Renvoie 0 si les deux chaînes sont identiques, -1 si la chaîne a est inférieure à la chaîne b, 1 si la chaîne a est supérieure à la chaîne b.<br>
	 */

	public static WDEntier chaineCompare(WDObjet pWDChaine1, WDObjet pWDChaine2)
	{
		return chaineCompare(pWDChaine1, pWDChaine2, 0);
	}

	/*
	 * Compare deux chaînes.<br>
	 * Renvoie 0 si les deux chaînes sont identiques, -1 si la chaîne a est inférieure à la chaîne b, 1 si la chaîne a est supérieure à la chaîne b.<br>
	 */

	public static WDEntier chaineCompare(WDObjet pWDChaine1, WDObjet pWDChaine2, int piModeCmp)
	{
		int result = ChaineUtil.compareStrings( pWDChaine1.getString(), pWDChaine2.getString(), piModeCmp );
		if( result > 0 )
			result = 1;
		else if( result < 0 )
			result = -1;

		return new WDEntier( result );
	}

	/*
	 * Convertit une chaîne de caractères en chaîne formatée.<br>
	 */

	public static WDChaine chaineFormate(WDObjet pWDParamChaine)
	{
		return new WDChaine( pWDParamChaine.getString() );
	}

	/*
	 * Convertit une chaîne de caractères en chaîne formatée.<br>
	 */

	public static WDChaine chaineFormate(WDObjet pWDParamChaine, int piNbreDHexa)
	{
		return new WDChaine( ChaineUtil.formatWith( pWDParamChaine.getString(), piNbreDHexa ) );
	}

	/*
	 * Construit une chaîne à partir d'un format.<br>
	 */

	public static WDChaine chaineConstruit(WDObjet pWDParamChaine, String[] pszParauxiliaires)
	{
		return new WDChaine( ChaineUtil.buildString( pWDParamChaine.getString(), pszParauxiliaires ) );
	}

	/*
	 * Construit une chaîne à partir d'un format.<br>
	 */

	public static WDChaine chaineConstruit(WDObjet pWDParamChaine)
	{
		return chaineConstruit(pWDParamChaine, null);
	}

	/*
	 * Renvoie la position de la (piIndiceOccurrence)ième chaîne recherchée dans la chaîne d'origine.<br>
	 */

	public static WDEntier positionOccurrence(WDObjet pWDChaine, WDObjet pWDChaineRechercher, int piNumOccurrence, int piSens)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[11], false );
		try
		{
			return new WDEntier( ChaineUtil.indexOfOccurrence( pWDChaine, pWDChaineRechercher, piNumOccurrence, piSens ) + 1 );
		}
		catch(ConversionException e)
		{
			GestionErreur.reportError( e.getMessage(), e.getCode() );
			return null;
		}
		finally
		{
			lContexte.finExecFoncWL();
		}

	}

	/*
	 * Renvoie la position de la (piIndiceOccurrence)ième chaîne recherchée dans la chaîne d'origine.<br>
	 */

	public static WDEntier positionOccurrence(WDObjet pWDChaine, WDObjet pWDChaineRechercher, int piNumOccurrence)
	{
		return positionOccurrence(pWDChaine, pWDChaineRechercher, piNumOccurrence, 0);
	}

	/*
	 * Renvoie la taille commune de deux chaîne.<br>
	 */

	public static WDEntier tailleCommune(WDObjet pWDParamChaine1, WDObjet pWDParamChaine2, int piModeCmp)
	{
		// on recherche la longueur de chaine similaire

		boolean lbInverted = WDAPIVM_Commun.inverted;

		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[8], false );

		WDEntier lWDResult;
		try
		{
			boolean lbIgnoreCasse = ( piModeCmp & 2 ) == 2;
			boolean lbWordUp = ( piModeCmp & 4 ) == 4;
			boolean lbCasseHaute = ( piModeCmp & 1 ) == 1;

			if( pWDParamChaine1 instanceof WDBuffer || pWDParamChaine2 instanceof WDBuffer )
			{
				lbWordUp = false;
				lbIgnoreCasse = false;
			}

			if( pWDParamChaine1.isMemoBinaire() == true || pWDParamChaine2.isMemoBinaire() == true )
			{
				return new WDEntier( ChaineUtil.commonLengthBytes( pWDParamChaine1.getDonneeBinaire(), pWDParamChaine2.getDonneeBinaire(), lbCasseHaute ) );
			}

			lWDResult = new WDEntier( ChaineUtil.commonLength( pWDParamChaine1.getString(), pWDParamChaine2.getString(), lbIgnoreCasse, lbWordUp, lbCasseHaute ) );

		}
		finally
		{
			lContexte.finExecFoncWL();
		}
		if( lbInverted )
			WDObjet.callCounter++;
		return lWDResult;
	}

	/*
	 * Renvoie la taille commune de deux chaîne.<br>
	 */

	public static WDEntier tailleCommune(WDObjet pWDParamChaine1, WDObjet pWDParamChaine2)
	{
		return tailleCommune(pWDParamChaine1, pWDParamChaine2, 0);
	}

	/*
	 * Convertit une taille (en octets) en chaîne de caractères.<br>
	 */

	public static WDChaine tailleVersChaine(long plTaille, int piModeCalcul)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[6], false );
		try
		{
			return new WDChaine( ChaineUtil.formatLong( plTaille, piModeCalcul ) );
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Convertit une taille (en octets) en chaîne de caractères.<br>
	 */

	public static WDChaine tailleVersChaine(long plTaille)
	{
		return tailleVersChaine(plTaille, 5182);
	}

	/*
	 * Convertit une chaine windev vers utf8.<br>
	 */

	public static WDChaine chaineVersUTF8(String pszChaineANSI, int piSens)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[12], false );
		try
		{
			if( piSens != 127 )
			{
				return new WDChaine( IWDConstante.CHAINE_VIDE );
			}

			return new WDChaine( pszChaineANSI.getBytes( vs_data[1] ) );
		}
		catch(UnsupportedEncodingException e)
		{
			WDLogger.logError( vs_data[3], e );
			return new WDChaine( IWDConstante.CHAINE_VIDE );
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Convertit une chaine windev vers utf8.<br>
	 */
	public static WDChaine chaineVersUTF8(String pszChaineANSI)
	{
		return chaineVersUTF8(pszChaineANSI, 127);
	}

	/*
	 * Convertit une chaine utf8 vers windev.<br>
	 */

	public static WDChaine UTF8VersChaine(WDObjet pszValeur, int piSens)
	{
		// Declaration du contexte
		WDContexte lContexte = ContexteFactory.create( vs_data[2], false );
		try
		{
			if( piSens != 127 )
			{
				return new WDChaine( IWDConstante.CHAINE_VIDE );
			}
			return new WDChaine( new String( pszValeur.getDonneeBinaire(), vs_data[1] ) );
		}
		catch(UnsupportedEncodingException e)
		{
			WDLogger.logError( vs_data[3], e );
			return new WDChaine( IWDConstante.CHAINE_VIDE );
		}
		finally
		{
			lContexte.finExecFoncWL();
		}
	}

	/*
	 * Convertit une chaine utf8 vers windev.<br>
	 */
	public static WDChaine UTF8VersChaine(WDObjet pszValeur)
	{
		return UTF8VersChaine(pszValeur, 127);
	}

	/**
	* Encodage d'une chaine de caractères en tableau de caractères
	*/
	private static char[] encodeToChars( String pszChaine )
	{
		char[] va_result = pszChaine.toCharArray();
		if( va_result.length < 2 )
		{
			// Masque supplémentaire pour les chaines d'un seul caractère
			va_result[0] ^= 125;
		}
		return va_result;
	}
	/**
	* Décodage d'un tableau de caractères en chaine de caractères.
	*/
	private static String decodeToString( char[] pva_chars )
	{
	
		int t = pva_chars.length;
		for( int i = 0; i < t; i++ )
		{
			pva_chars[i] ^= 
				( i % 5 ) == 0 ? 60:
				((i % 5 ) == 1 ? 68 : 
				( ( i % 5 ) == 2 ? 60:
				( ( i % 5 ) == 3 ? 20 :
				125)));
		}
	
		return new String( pva_chars ).intern();
	}	

}
