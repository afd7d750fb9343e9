package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WdConstants;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDValue;
import fr.pcsoft.wdjava.core.types.collection.ObjectList;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.allocation.AllocationManager;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.text.StringFunctions;
import fr.pcsoft.wdjava.text.StringFunctionException;

/**
 * Classe représentant les fonctions de manipulation de chaînes de WLanguage.
 */
public class WDAPIChaine {
	private static final String[] strings = { 
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")), 
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")), 
			decodeXorString(toXorChars("")), 
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")), 
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars("")),
			decodeXorString(toXorChars(""))
			};		
	

	/**
	 * Retourne la position de l'occurrence d'une chaîne de caractères dans
	 * une autre.
	 * 
	 * @param _source
	 *            la chaîne dans laquelle chercher.
	 * @param _motCle
	 *            le mot-clé à chercher.
	 * @param _nNumeroOccurrence
	 *            le numéro d'occurrence.
	 * @return la position.
	 */
	public static WDEntier position(WDObjet _source, WDObjet _motCle,
			int _nNumeroOccurrence) {
		return position(_source, _motCle, _nNumeroOccurrence, 0);
	}

	/**
	 * Retourne la position d'une chaîne de caractères dans une autre.
	 * 
	 * @param _source
	 *            la chaîne dans laquelle chercher.
	 * @param _motCle
	 *            le mot-clé à chercher.
	 * @return la position du mot-clé.
	 */
	public static WDEntier position(WDObjet _source, WDObjet _motCle) {
		return position(_source, _motCle, 1, 0);
	}

	/**
	 * Retourne la position de l'occurrence d'une chaîne de caractères dans
	 * une autre.
	 * 
	 * @param _source
	 *            la chaîne dans laquelle chercher.
	 * @param _motCle
	 *            le mot-clé à chercher.
	 * @param _nNumeroOccurrence
	 *            le numéro d'occurrence.
	 * @param _nSensRecherche
	 *            le sens de la recherche.
	 * @return la position.
	 */
	public static WDEntier position(WDObjet _source, WDObjet _motCle,
			int _nNumeroOccurrence, int _nSensRecherche) {
		return new WDEntier(StringFunctions.findPosition(_source, _motCle,
				_nNumeroOccurrence, _nSensRecherche));
	}

	/**
	 * Retourne le code ASCII (valeur numérique) du premier caractère d'une
	 * chaîne de caractères.
	 * 
	 * @param _source
	 *            la chaîne de caractères source.
	 * @return le code ascii du premier caractère.
	 */
	public static WDEntier asc(WDObjet _source) {
		return new WDEntier(StringFunctions.asciiCode(_source));
	}

	/**
	 * Retourne une chaîne de caractères correspondant au caractère ASCII fourni
	 * en paramètre.
	 * 
	 * @param _nASCII
	 *            le code ascii.
	 * @return le caractère ASCII sous forme de chaîne de caractères.
	 */
	public static WDChaine caract(int _nASCII) {
		try {
			return StringFunctions.characterFromCode(_nASCII);
		} catch (StringFunctionException e) {
			WDErreurManager.raiseErrorWithMessage(e.getMessage(), e.getDetail(), MessageBundle.getMessage(strings[8]));
			return null;
		}
	}

	/**
	 * Retourne le nombre d'occurences d'une chaîne de caractères dans une
	 * autre.
	 * 
	 * @param _chaineOuPhraseSource
	 *            la chaîne ou phrase dans laquelle chercher.
	 * @param _chaineOuPhraseCherchee
	 *            le mot-clé ou la phrase à chercher.
	 * @return le nombre d'occurrences.
	 */
	public static WDEntier chaineOccurrence(WDObjet _chaineOuPhraseSource,
			WDObjet _chaineOuPhraseCherchee) {
		return chaineOccurrence(_chaineOuPhraseSource, _chaineOuPhraseCherchee,
				0);
	}

	/**
	 * Retourne le nombre d'occurences d'une chaîne de caractères dans une
	 * autre.
	 * 
	 * @param _chaineOuPhraseSource
	 *            la chaîne ou phrase dans laquelle chercher.
	 * @param _chaineOuPhraseCherchee
	 *            le mot-clé ou la phrase à chercher.
	 * @param _nAttribut
	 *            l'attribut de recherche.
	 * @return le nombre d'occurrences.
	 */
	public static WDEntier chaineOccurrence(WDObjet _chaineOuPhraseSource,
			WDObjet _chaineOuPhraseCherchee, int _nAttribut) {
		return new WDEntier(StringFunctions.countOccurrences(_chaineOuPhraseSource.getValeur(),
				_chaineOuPhraseCherchee.getValeur(),
				(_nAttribut & 4) == 4,
				(_nAttribut & 4) == 4,
				(_nAttribut & 2) == 2));
	}

	/**
	 * Remplace une chaîne de caractères par une autre dans une chaîne de
	 * caractères.
	 * 
	 * @param _chaineOuPhrase
	 *            chaîne ou phrase source.
	 * @param _motCle
	 *            mot-clé à remplacer.
	 * @param _remplacant
	 *            chaîne à rajouter.
	 * @return la chaîne résultante du remplacement.
	 */
	public static WDChaine remplace(WDObjet _chaineOuPhrase, WDObjet _motCle,
			WDObjet _remplacant) {
		return remplace(_chaineOuPhrase, _motCle, _remplacant, 0);
	}

	/**
	 * Remplace une chaîne de caractères par une autre dans une chaîne de
	 * caractères.
	 * 
	 * @param _chaineOuPhrase
	 *            chaîne ou phrase source.
	 * @param _motCle
	 *            mot-clé à remplacer.
	 * @param _remplacant
	 *            chaîne à rajouter.
	 * @param _nAttribut
	 *            les options du remplacement.
	 * @return la chaîne résultante du remplacement.
	 */
	public static WDChaine remplace(WDObjet _chaineOuPhrase, WDObjet _motCle,
			WDObjet _remplacant, int _nAttribut) {
		return StringFunctions.replace(_chaineOuPhrase, _motCle, _remplacant,
				_nAttribut);
	}

	/**
	 * Complète une chaîne de caractères jusqu'à une taille donnée à l'aide du
	 * caractère espace.
	 * 
	 * @param _chaineOuPhrase
	 *            chaîne ou phrase source.
	 * @param _nTaille
	 *            la taille à atteindre.
	 * @return la chaîne ou phrase complétée à la taille _nTaille.
	 */
	public static WDChaine complete(WDObjet _chaineOuPhrase, int _nTaille) {
		return complete(_chaineOuPhrase, _nTaille, " ");
	}

	/**
	 * Complète une chaîne de caractères jusqu'à une taille donnée à l'aide
	 * d'un caractère de remplissage.
	 * 
	 * @param _chaineOuPhrase
	 *            chaîne ou phrase source.
	 * @param _nTaille
	 *            la taille à atteindre.
	 * @param _chaineCaractereRemplissage
	 *            le caractère de remplissage.
	 * @return la chaîne ou phrase complétée à la taille _nTaille.
	 */
	public static WDChaine complete(WDObjet _chaineOuPhrase, int _nTaille,
			String _chaineCaractereRemplissage) {
		if (_chaineOuPhrase.isMemoBinaire()) {
			return new WDChaine(StringFunctions.padBinary(_chaineOuPhrase.getDonneeBinaire(),
					_nTaille,
					BooleanConverter.toCharacter(_chaineCaractereRemplissage)));
		}
		return new WDChaine(StringUtil.pad(
				_chaineOuPhrase.getString(), _nTaille, _chaineCaractereRemplissage));
	}

	/**
	 * Complète un chemin dans une chaine de caractère en lui
	 * ajoutant, si besoin, un séparateur à la fin.
	 * 
	 * @param _chaine
	 *            chaîne source.
	 * @return la chaine complète
	 */
	public static WDChaine completeRep(String _chaine) {
		return new WDChaine(PathResolver.addTrailingSeparator(_chaine));
	}

	/**
	 * Décomplète un chemin dans une chaine de caractère en lui
	 * enlevant, si besoin, le séparateur à la fin.
	 * 
	 * @param _chaine
	 *            chaîne source.
	 * @return la chaine décomplètée
	 */
	public static WDChaine decompleteRep(String _chaine) {
		return new WDChaine(PathResolver.removeTrailingSeparator(_chaine));
	}

	/**
	 * Converti une chaîne en majuscule.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @return la chaîne en majuscule.
	 */
	public static WDChaine majuscule(WDObjet _chaine) {
		return new WDChaine(StringFunctions.toUpperCase(_chaine.getString()));
	}

	/**
	 * Converti une chaîne en minuscule.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères à traiter.
	 * @return la chaîne en minuscule.
	 */
	public static WDChaine minuscule(WDObjet _chaine) {
		return new WDChaine(StringFunctions.toLowerCase(_chaine.getString()));
	}

	/**
	 * Renvoie une chaîne de caractères résultant de la répétition d'une autre :
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @param _n
	 *            le nombre de répétition.
	 * @return la chaîne répétée _n fois.
	 */
	public static WDChaine repete(WDObjet _chaine, int _n) {
		return new WDChaine(StringFunctions.repeat(_chaine.getString(), _n));
	}

	/**
	 * Supprime les espaces d'une chaîne de caractères.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @return la chaîne sans espace.
	 */
	public static WDChaine sansEspace(WDObjet _chaine) {
		return new WDChaine(StringFunctions.removeSpaces(_chaine.getString()));
	}

	/**
	 * Supprime les accents d'une chaîne de caractères
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @return la chaîne sans accent.
	 */
	public static WDChaine sansAccent(WDObjet _chaine) {
		WDChaine chaine = _chaine.checkType(WDChaine.class);
		if (chaine != null && chaine.getSubtype().equals(strings[18])) {
			return	new WDChaine(StringUtil.removeAccentsAlternative(chaine.getString()));
		}
		return new WDChaine(StringUtil.removeAccents(_chaine.getString()));
	}

	/**
	 * Renvoie la taille d'un objet de type Chaine ou de type Texte.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères ou le texte.
	 * @return la taille de la chaîne de caractères ou du texte.
	 */
	public static WDEntier taille(WDObjet _chaine) {
		return new WDEntier(StringFunctions.length(_chaine));
	}

	/**
	 * Extrait les N caractères les plus à droite d'un objet de type Chaine ou
	 * de type Texte.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @param _taille
	 *            le nombre de caractère à extraire.
	 * @return la chaîne ou du texte contenant les N caractères de la droite de
	 *         _chaine.
	 */
	public static WDChaine droite(WDObjet _chaine, int _taille) {
		WDContexte context = ContextManager.openContext(strings[11], false);
		try {
			return StringFunctions.right(_chaine, _taille);
		} catch (StringFunctionException _ctle) {
			WDErreurManager.raiseErrorInContext(context, _ctle.getMessage(), _ctle.getDetail());
			return new WDChaine(WdConstants.EMPTY_STRING);
		} finally {
			context.release();
		}
	}

	/**
	 * Extrait le dernier caractère d'un objet de type Chaine ou de type Texte.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @return la chaîne réduite à son dernier caractère.
	 */
	public static WDChaine droite(WDObjet _chaine) {
		return new WDChaine(StringFunctions.lastCharacter(_chaine.getString()));
	}

	/**
	 * Extrait les N caractères les plus à gauche d'un objet de type Chaine ou
	 * de type Texte.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @param _taille
	 *            le nombre de caractère à extraire.
	 * @return la chaîne ou du texte contenant les N caractères de la gauche de
	 *         _chaine.
	 */
	public static WDChaine gauche(WDObjet _chaine, int _taille) {
		WDContexte context = ContextManager.openContext(strings[9], false);
		try {
			return StringFunctions.left(_chaine, _taille);
		} catch (StringFunctionException _ctle) {
			WDErreurManager.raiseErrorInContext(context, _ctle.getMessage(), _ctle.getDetail());
			return new WDChaine(WdConstants.EMPTY_STRING);
		} finally {
			context.release();
		}
	}

	/**
	 * Extrait le premier caractère d'un objet de type Chaine ou de type Texte.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @return la chaîne réduite à son premier caractère.
	 */
	public static WDChaine gauche(WDObjet _chaine) {
		return new WDChaine(StringFunctions.firstCharacter(_chaine.getString()));
	}

	/***
	 * Extrait une partie d'un objet de type Chaine ou de type Texte.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @param _position
	 *            la position de départ.
	 * @param _taille
	 *            la taille du milieu.
	 * @return la chaîne contenant la partie du milieu de _chaine.
	 */
	public static WDChaine milieu(WDObjet _chaine, int _position, int _taille) {
		WDContexte context = ContextManager.openContext(strings[2], false);
		try {
			return StringFunctions.middle(_chaine, _position, _taille);
		} catch (StringFunctionException _ctle) {
			WDErreurManager.raiseErrorInContext(context, _ctle.getMessage(), _ctle.getDetail());
			return new WDChaine(WdConstants.EMPTY_STRING);
		} finally {
			context.release();
		}
	}

	/***
	 * Extrait une partie d'un objet de type Chaine ou de type Texte.
	 * 
	 * @param _chaine
	 *            la chaîne de caractères.
	 * @param _position
	 *            la position de départ.
	 * @return la chaîne contenant la partie du milieu de _chaine.
	 */
	public static WDChaine milieu(WDObjet _chaine, int _position) {

		return milieu(_chaine, _position, _chaine.getString().length());
	}

	/**
	 * Extrait la portion de chaine du rang passé en paramètre au rang suivant
	 * la première occurrence de la chaine séparatrice.
	 * 
	 * @param _chaineSource
	 *            la chaîne source.
	 * @param _nieme
	 *            le rang de l'occurence à retourner.
	 * @param _chaineSeparateur
	 *            le séparateur.
	 * @param _nAttribut
	 *            l'attribut.
	 * @return la portion de chaîne recherchée
	 */
	public static WDChaine extraitChaine(WDObjet _chaineSource, int _nieme,
			WDObjet _chaineSeparateur, int _nAttribut) {
		WDContexte context = ContextManager.openContext(strings[25], false);
		try {
			return	StringFunctions.extractString(_chaineSource, _nieme,
					_chaineSeparateur.getValeur(), _nAttribut);
		} catch (StringFunctionException e) {
			WDErreurManager.raiseError(e.getMessage(), e.getDetail());
			return null;
		} finally {
			context.release();
		}
	}

	/**
	 * Extrait la portion de chaine du rang passé en paramètre au rang suivant
	 * la première occurrence de la chaine séparatrice.
	 * 
	 * @param _chaineSource
	 *            la chaîne source.
	 * @param _nieme
	 *            le rang de l'occurence à retourner.
	 * @param _chaineSeparateur
	 *            le séparateur.
	 * @return la portion de chaîne recherchée.
	 */
	public static WDChaine extraitChaine(WDObjet _chaineSource, int _nieme,
			WDObjet _chaineSeparateur) {
		return extraitChaine(_chaineSource, _nieme, _chaineSeparateur, 0);
	}

	/**
	 * Extrait la portion de chaine du rang passé en paramètre au rang suivant
	 * la première occurrence de la tabulation.
	 * 
	 * @param _chaineSource
	 *            la chaîne source.
	 * @param _nieme
	 *            le rang de la chaine à retourner.
	 * @return la portion de chaîne recherchée.
	 */
	public static WDChaine extraitChaine(WDObjet _chaineSource, int _nieme) {
		return extraitChaine(_chaineSource, _nieme, new WDChaine("\t"), 0);
	}

	/**
	 * Retourne le miroir d'une chaine de caractères.
	 * 
	 * @param _chaine
	 *            la chaine à inverser.
	 * @return la chaine mêmes caractères dans l'ordre inverse.
	 */
	public static WDChaine inverse(WDObjet _chaine) {
		return StringFunctions.mirror(_chaine);
	}

	/**
	 * Indique si une chaîne correspond à une expression régulière.
	 * 
	 * @param _chaine
	 *            la chaîne à tester.
	 * @param _expression
	 *            l'expression régulière.
	 * @param _parametresExpressionReguliere
	 *            les paramètres.
	 * @return Vrai si la chaîne correspond à la chaîne régulière, faux sinon.
	 */
	public static WDBooleen verifieExpressionReguliere(WDObjet _chaine,
			String _expression, WDObjet ..._parametresExpressionReguliere) {
		WDContexte context = ContextManager.openContext(strings[10], false);
		try {
			return new WDBooleen(StringFunctions.matchesRegex(_chaine.getString(),
					_expression, _parametresExpressionReguliere));
		} catch (StringFunctionException e) {
			WDErreurManager.raiseError(e.getMessage(), e.getDetail());
			return null;
		} finally {
			context.release();
		}
	}

	/**
	 * Indique si une chaîne correspond à une expression régulière.
	 * 
	 * @param _chaine
	 *            la chaîne à tester.
	 * @param _expression
	 *            l'expression régulière.
	 * @return Vrai si la chaîne correspond à la chaîne régulière, faux sinon.
	 */
	public static WDBooleen verifieExpressionReguliere(WDObjet _chaine,
			String _expression) {

		return verifieExpressionReguliere(_chaine, _expression,(WDObjet[])null);
	}

	/**
	 * Transforme une chaîne de caractères en réel.
	 * 
	 * @param _chaine
	 *            la chaîne à convertir.
	 * @return la valeur réelle.
	 */
	public static WDReel val(WDObjet _chaine) {
		return new WDReel(BooleanConverter.parseReal(_chaine.getString()));
	}

	/**
	 * Transforme une chaîne de caractères en réel.
	 * 
	 * @param _chaine
	 *            la chaîne à convertir.
	 * @param _filtre
	 *            le filtre
	 * @return la valeur réelle.
	 */
	public static WDReel val(WDObjet _chaine, String _filtre) {
		if (_filtre.equals(""))
			return new WDReel(BooleanConverter.parseRealInBase(_chaine.getString(), 16));
		else if (_filtre.equals(""))
			return new WDReel(BooleanConverter.parseRealInBase(_chaine.getString(), 8));
		return new WDReel(BooleanConverter.parseReal(_chaine.getString()));
	}

	/**
	 * Transforme une chaîne de caractères en réel en utilisant la base
	 * spécifiée.
	 * 
	 * @param _chaine
	 *            la chaîne à convertir.
	 * @param _nBase
	 *            la base.
	 * @return la valeur réelle.
	 */
	public static WDReel val(WDObjet _chaine, int _nBase) {
		return new WDReel(BooleanConverter.parseRealInBase(_chaine.getString(), _nBase));
	}

	/**
	 * Transforme une chaîne de caractères en réel selon le filtre donné,
	 * numérique (base) ou chaîne.
	 * 
	 * @param _chaine
	 *            la chaîne à convertir.
	 * @param _filtre
	 *            le filtre.
	 * @return la valeur réelle.
	 */
	public static WDReel val(WDObjet _chaine, WDObjet _filtre) {
		if (_filtre.isNumerique())
			return val(_chaine, _filtre.getInt());
		return val(_chaine, _filtre.getString());
	}

	/**
	 * Compare deux chaînes de caractères.
	 * 
	 * @param _chaine1
	 *            la chaîne de référence.
	 * @param _chaine2
	 *            la chaîne de comparaison.
	 * @return le résultat de la comparaison.
	 */
	public static WDEntier chaineCompare(WDObjet _chaine1, WDObjet _chaine2) {
		return chaineCompare(_chaine1, _chaine2, 0);
	}

	/**
	 * Compare deux chaînes de caractères selon l'attribut donné.
	 * 
	 * @param _chaine1
	 *            la chaîne de référence.
	 * @param _chaine2
	 *            la chaîne de comparaison.
	 * @param _nAttribut
	 *            l'attribut.
	 * @return le résultat de la comparaison.
	 */
	public static WDEntier chaineCompare(WDObjet _chaine1, WDObjet _chaine2,
			int _nAttribut) {
		return new WDEntier(StringUtil.compare(_chaine1.getString(),
				_chaine2.getString(), _nAttribut));
	}

	/**
	 * Retourne la chaîne source sans modification.
	 * 
	 * @param _chaineSource
	 *            la chaîne source.
	 * @return la chaîne source.
	 */
	public static WDChaine chaineFormate(WDObjet _chaineSource) {
		return new WDChaine(_chaineSource.getString());
	}

	/**
	 * Formate une chaîne selon l'attribut donné.
	 * 
	 * @param _chaineSource
	 *            la chaîne source.
	 * @param _nAttribute
	 *            l'attribut.
	 * @return la chaîne formatée.
	 */
	public static WDChaine chaineFormate(WDObjet _chaineSource, int _nAttribute) {
		return new WDChaine(StringUtil.format(_chaineSource.getString(),
				_nAttribute, 0));
	}

	/**
	 * Créé une nouvelle chaîne de caractère en insérant les chaines de la liste
	 * dans la chaine de base.
	 * 
	 * @param _chaineOuPhraseSource
	 *            la chaîne source.
	 * @param _listeAInserer
	 *            la liste des éléments à intégrer.
	 * @return la chaîne ou phrase construit.
	 */
	public static WDChaine chaineConstruit(WDObjet _chaineOuPhraseSource,
			String[] _listeAInserer)  {
		return new WDChaine(StringUtil.build(_chaineOuPhraseSource.getString(),
				_listeAInserer));
	}

	/**
	 * Créé une nouvelle chaîne de caractère en intégrant les chaînes de la liste
	 * (ou la valeur unique) dans la chaine de base.
	 * 
	 * @param _chaineOuPhraseSource
	 *            la chaîne source.
	 * @param _listeAInserer
	 *            la liste des éléments à intégrer.
	 * @return la chaîne ou phrase construit.
	 */
	public static WDChaine chaineConstruit(WDObjet _chaineOuPhraseSource,
			WDObjet _listeAInserer) {
		ObjectList liste = _listeAInserer
				.checkType(ObjectList.class);
		String[] aElement = null;
		if (liste != null) {
			int nNbElements = (int) liste.getCount();
			aElement = new String[nNbElements];
			for (int i = 0; i < nNbElements; i++)
				aElement[i] = liste.getElement(i).getString();
		} else {
			aElement = new String[] { _listeAInserer.getString() };
		}
		return chaineConstruit(_chaineOuPhraseSource, aElement);
	}

	/**
	 * Créé une nouvelle chaîne de caractère à partir de la chaine de base,
	 * sans élément à insérer.
	 * 
	 * @param _chaine
	 *            la chaîne source.
	 * @return la chaîne ou phrase construit.
	 */
	public static WDChaine chaineConstruit(WDObjet _chaine) {
		return chaineConstruit(_chaine, new String[0]);
	}

	/**
	 * Recherche une chaîne de caractères ou une phrase dans une autre en
	 * précisant l'attribut.
	 * 
	 * @param _chaineOuPhraseSource
	 *            la chaîne ou phrase dans laquelle chercher.
	 * @param _chaineOuPhraseCherchee
	 *            le mot-clé ou la phrase à chercher.
	 * @param _attribut
	 *            l'attribut de recherche.
	 * @param _nOccurrence
	 *            le numéro d'occurrence de la chaîne recherchée.
	 * @return la position.
	 */
	public static WDEntier positionOccurrence(WDObjet _chaineOuPhraseSource,
			WDObjet _chaineOuPhraseCherchee, int _attribut, int _nOccurrence) {
		WDContexte context = ContextManager.openContext(strings[5], false);
		try {
			return	new WDEntier(StringFunctions.findOccurrencePosition(_chaineOuPhraseSource,
					_chaineOuPhraseCherchee, _attribut, _nOccurrence) + 1);
		} catch (StringFunctionException e) {
			WDErreurManager.raiseError(e.getMessage(), e.getDetail());
			return null;
		} finally {
			context.release();
		}

	}

	/**
	 * Recherche une chaîne de caractères ou une phrase dans une autre en
	 * précisant l'attribut.
	 * 
	 * @param _chaineOuPhraseSource
	 *            la chaîne ou phrase dans laquelle chercher.
	 * @param _chaineOuPhraseCherchee
	 *            le mot-clé ou la phrase à chercher.
	 * @param _attribut
	 *            l'attribut de recherche.
	 * @return la position.
	 */
	public static WDEntier positionOccurrence(WDObjet _chaineOuPhraseSource,
			WDObjet _chaineOuPhraseCherchee, int _attribut) {
		return positionOccurrence(_chaineOuPhraseSource,
				_chaineOuPhraseCherchee, _attribut, 0);
	}

	/**
	 * Retourne la taille d'une sous-chaîne commune au deux chaînes de
	 * caractères passées en paramètre.
	 * 
	 * @param _chaine1
	 *            la première chaîne.
	 * @param _chaine2
	 *            la deuxième chaîne.
	 * @param _attribut
	 *            l'attribut.
	 * @return la taille de la sous-chaîne commune.
	 */
	public static WDEntier tailleCommune(WDObjet _chaine1, WDObjet _chaine2,
			int _attribut) {
		WDContexte context = ContextManager.openContext(strings[27], false);
		try {
			return new WDEntier(StringFunctions.commonLength(_chaine1, _chaine2, _attribut));
		} finally {
			context.release();
		}
	}

	/**
	 * Retourne la taille d'une sous-chaîne commune au deux chaînes de
	 * caractères passées en paramètre.
	 * 
	 * @param _chaine1
	 *            la première chaîne.
	 * @param _chaine2
	 *            la deuxième chaîne.
	 * @return la taille de la sous-chaîne commune.
	 */
	public static WDEntier tailleCommune(WDObjet _chaine1, WDObjet _chaine2) {
		return tailleCommune(_chaine1, _chaine2, 0);
	}

	/**
	 * Transforme une taille en chaîne de caractères.
	 * 
	 * @param _taille
	 *            la taille.
	 * @param _format
	 *            le format.
	 * @return la taille au format souhaité.
	 */

	public static WDChaine tailleVersChaine(long _taille, int _format) {
		WDContexte context = ContextManager.openContext(strings[17], false);
		try {
			return new WDChaine(StringUtil.sizeToString(_taille, _format));
		} finally {
			context.release();
		}
	}

	/**
	 * Transforme une taille en chaîne de caractères avec le format par défaut.
	 * 
	 * @param _taille
	 *            la taille.
	 * @return la taille au format par défaut.
	 */
	public static WDChaine tailleVersChaine(long _taille) {
		return tailleVersChaine(_taille, 5182);
	}

	public static WDChaine chaineVersUTF8(WDObjet _chaine, int _nLongueur) {
		WDContexte context = ContextManager.openContext(strings[23], false);
		try {
			return StringFunctions.toUtf8(_chaine, _nLongueur);
		} finally {
			context.release();
		}
	}

	public static WDChaine chaineVersUTF8(WDObjet _chaine) {
		return chaineVersUTF8(_chaine, 255);
	}

	public static WDChaine UTF8VersChaine(WDObjet _utf8, int _nLongueur) {
		WDContexte context = ContextManager.openContext(strings[28], false);
		try {
			if (!WDProjet.getInstance().isModeAnsi())
				return StringFunctions.utf8ToUnicode(_utf8);
			return StringFunctions.utf8ToAnsi(_utf8, _nLongueur);
		} finally {
			context.release();
		}
	}

	public static WDChaine UTF8VersChaine(WDObjet _utf8) {
		return UTF8VersChaine(_utf8, 255);
	}

	public static final WDObjet UTF8VersAnsi(WDObjet _utf8, int _nLongueur) {
		WDContexte context = ContextManager.openContext(strings[19], false);
		try {
			return StringFunctions.utf8ToAnsi(_utf8, _nLongueur);
		} finally {
			context.release();
		}
	}

	public static final WDObjet UTF8VersAnsi(WDObjet _utf8) {
		return UTF8VersAnsi(_utf8, 255);
	}

	public static final WDObjet UTF8VersUnicode(WDObjet _utf8) {
		WDContexte context = ContextManager.openContext(strings[1], false);
		try {
			return StringFunctions.utf8ToUnicode(_utf8);
		} finally {
			context.release();
		}
	}

	public static WDChaine ansiVersUnicode(WDObjet _ansi, int _nLongueur) {
		WDContexte context = ContextManager.openContext(strings[6], false);
		try {
			return StringFunctions.ansiToUnicode(_ansi, _nLongueur);
		} finally {
			context.release();
		}
	}

	public static WDChaine ansiVersUnicode(WDObjet _ansi) {
		return ansiVersUnicode(_ansi, 255);
	}

	public static WDChaine UnicodeVersAnsi(WDObjet _unicode, int _nLongueur) {
		WDContexte context = ContextManager.openContext(strings[4], false);
		try {
			return StringFunctions.unicodeToAnsi(_unicode, _nLongueur);
		} finally {
			context.release();
		}
	}

	public static WDChaine UnicodeVersAnsi(WDObjet _unicode) {
		return UnicodeVersAnsi(_unicode, 255);
	}

	public static WDChaine caractUnicode(int _nCaractere) {
		return new WDChaine(StringFunctions.unicodeCharacter(_nCaractere));
	}

	/**
	 * Enleve le caractère donné dans la chaine donnée
	 * 
	 * @param _chaine
	 *            la chaine de la recherche
	 * @param _c
	 *            le caractère à supprimer
	 * @return la chaine sans le caractère donné
	 */
	public static WDChaine sansCaractere(String _chaine, String _c) {
		WDContexte contexte = ContextManager.openContext(strings[21], false);
		try {
			return new WDChaine(StringFunctions.removeCharacters(_chaine, _c, true, true));
		} finally {
			contexte.release();
		}
	}

	/**
	 * Enleve le caractère donné à gauche dans la chaine donnée
	 * 
	 * @param _chaine
	 *            la chaine de la recherche
	 * @param _c
	 *            le caractère à supprimer
	 * @return la chaine sans le caractère donné
	 */
	public static WDChaine sansCaractereGauche(String _chaine, String _c) {
		WDContexte contexte = ContextManager.openContext(strings[26], false);
		try {
			return new WDChaine(StringFunctions.removeCharacters(_chaine, _c, false, true));
		} finally {
			contexte.release();
		}
	}

	/**
	 * Enleve le caractère donné à droite dans la chaine donnée
	 * 
	 * @param _chaine
	 *            la chaine de la recherche
	 * @param _c
	 *            le caractère à supprimer
	 * @return la chaine sans le caractère donné
	 */
	public static WDChaine sansCaractereDroite(String _chaine, String _c) {
		WDContexte contexte = ContextManager.openContext(strings[30], false);
		try {
			return new WDChaine(StringFunctions.removeCharacters(_chaine, _c, true, false));
		} finally {
			contexte.release();
		}
	}

	public static WDEntier chaineCommencePar(WDObjet _chaineSource,
			WDObjet _chaineCherchee, int _nAttribute) {
		WDContexte contexte = ContextManager.openContext(strings[22], false);
		try {
			return new WDEntier(StringFunctions.startsWith(_chaineSource,
					_chaineCherchee, _nAttribute));
		} finally {
			contexte.release();
		}
	}

	public static WDEntier chaineCommencePar(WDObjet _chaineSource,
			WDObjet _chaineCherchee) {
		return chaineCommencePar(_chaineSource, _chaineCherchee, 0);
	}

	public static WDEntier chaineFinitPar(WDObjet _chaineSource,
			WDObjet _chaineCherchee, int _nAttribute) {
		WDContexte contexte = ContextManager.openContext(strings[7], false);
		try {
			return new WDEntier(StringFunctions.endsWith(_chaineSource, _chaineCherchee, _nAttribute));
		} finally {
			contexte.release();
		}
	}

	public static WDEntier chaineFinitPar(WDObjet _chaineSource,
			WDObjet _chaineCherchee) {
		return chaineFinitPar(_chaineSource, _chaineCherchee, 0);
	}

	public static final WDObjet chaineInverse (WDObjet _chaine){
		WDContexte context = ContextManager.openContext(strings[20], false);
		try {
			return StringFunctions.invert(_chaine);
		} finally {
			context.release();
		}
	}

	public static final WDObjet tronque(WDObjet _chaine,
			int _nIdxDebut, boolean _bImpressionUniquement) {
		WDContexte context = ContextManager.openContext(strings[14], false);
		try {
			return StringFunctions.truncate(_chaine,_nIdxDebut,_bImpressionUniquement);
		} finally {
			context.release();
		}
	}
	public static final WDObjet tronque(WDObjet _chaine,
			int _nIdxDebut) {
		return tronque(_chaine,_nIdxDebut,true);
	}

	public static WDBooleen contient(WDObjet _chaine, WDObjet _chaineCherchee, int _nAttribute) {
		WDContexte context = ContextManager.openContext(strings[12], false);
		try {
			return new WDBooleen(StringFunctions.findPosition(_chaine,_chaineCherchee,1,_nAttribute) > 0);
		} finally {
			context.release();
		}
	}

	public static WDBooleen contient(WDObjet _chaine, WDObjet _chaineCherchee) {
		return contient(_chaine, _chaineCherchee, 0);
	}

	public static final WDChaine chaineIncremente(String _chaine, int _nBase){
		WDContexte context = ContextManager.openContext(strings[24], false);
		try {
			return new WDChaine(StringFunctions.increment(_chaine, _nBase));
		} finally {
			context.release();
		}
	}
	public static final WDChaine chaineIncremente(String _chaine){
		return chaineIncremente(_chaine, -1);
	}

	public static final WDEntier caractType(String _caracteres){
		WDContexte context = ContextManager.openContext(strings[32], false);
		try {
			return new WDEntier(StringFunctions.characterType(_caracteres));
		} finally {
			context.release();
		}

	}

	public static final WDEntier motOccurrence(String _phrase){
		WDContexte context = ContextManager.openContext(strings[3], false);
		try {
			return new WDEntier(StringFunctions.countWords(_phrase));
		} finally {
			context.release();
		}
	}

	public static final WDChaine chaineInsere(String _chaine, String _aInsere, int _nIndice){
		WDContexte context = ContextManager.openContext(strings[31], false);
		try {
			return new WDChaine(StringFunctions.insert(_chaine, _aInsere, BooleanConverter.toZeroBasedIndex(_nIndice)));
		} finally {
			context.release();
		}
	}

	public static final WDEntier caractOccurrenceType(String _type, int _nOccurrence){
		WDContexte context = ContextManager.openContext(strings[13], false);
		try{
			return new WDEntier(StringFunctions.characterOccurrenceType(_type, _nOccurrence));
		}
		finally{
			context.release();
		}
	}

	public static final WDEntier ligneVersPosition(String _chaine, int _nLigne){
		WDContexte context = ContextManager.openContext(strings[0], false);
		try{
			if( _nLigne > 0 ){
				int nPos = StringFunctions.lineToPosition(_chaine,BooleanConverter.toZeroBasedIndex(_nLigne), false);
				return new WDEntier(nPos<0?0:BooleanConverter.toOneBasedIndex(nPos));
			}
			return new WDEntier(0);
		}
		finally{
			context.release();
		}
	}

	public static final WDEntier positionVersLigne(String _chaine, int _nPosition){
		WDContexte context = ContextManager.openContext(strings[15], false);
		try{
			if( _nPosition > 0 ){
				int nPos = StringFunctions.positionToLine(_chaine,BooleanConverter.toZeroBasedIndex(_nPosition));
				return new WDEntier(nPos<0?0:BooleanConverter.toOneBasedIndex(nPos));
			}
			return new WDEntier(0);
		}
		finally{
			context.release();
		}
	}

	public static final WDChaine extraitLigne(String _chaine, int _nLigne){
		WDContexte context = ContextManager.openContext(strings[29], false);
		try{
			if( _nLigne > 0 ){
				return new WDChaine(StringFunctions.extractLine(_chaine, BooleanConverter.toZeroBasedIndex(_nLigne)));
			}
			return new WDChaine(WdConstants.EMPTY_STRING);
		}
		finally{
			context.release();
		}
	}


	public static final WDObjet chaineSupprime(WDObjet _source, WDObjet _motsCles, int _nbSupress){
		WDContexte context = ContextManager.openContext(strings[16], false);
		try{
			// Suppression par position lorsque le second paramètre est une valeur et le nombre positif
			if( _motsCles.checkType(WDValue.class)!=null && _nbSupress>0 )
				return AllocationManager.allocateLike(StringFunctions.removeAt(_source.getString(),BooleanConverter.toZeroBasedIndex(_motsCles.getInt()),_nbSupress),_source);
			return StringFunctions.replace(_source, _motsCles, new WDChaine(""), _nbSupress);
		}
		finally{
			context.release();
		}

	}
	
	public static final WDObjet chaineSupprime(WDObjet _source, WDObjet _motsCles){
		return chaineSupprime(_source, _motsCles, 0);
	}

	// Prépare le tableau de caractères à déchiffrer (masque le caractère unique)
	private static char[] toXorChars(String _sValeur) {
		char[] t = _sValeur.toCharArray();
		if( t.length<2)
			t[0]^=51;
		return t;
	}

	// Déchiffre une chaîne masquée par un XOR à clé cyclique de 5 caractères
	private static String decodeXorString(char[] _values) {
		int i = 0;
	    for (int nbChars = _values.length; i < nbChars; i++) {
	      int nCle;
	      switch (i % 5) {
	        case 0:
	          nCle = 66;
	          break;
	        case 1:
	          nCle = 30;
	          break;
	        case 2:
	          nCle = 86;
	          break;
	        case 3:
	          nCle = 115;
	          break;
	        default:
	          nCle = 51;
	          break;
	      }
	      _values[i] = (char)(_values[i] ^ nCle);
	    }
	    return new String(_values).intern();
	}
}
