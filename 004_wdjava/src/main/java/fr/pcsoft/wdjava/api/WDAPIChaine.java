package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WdConstants;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.context.ContexteFactory;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.NumericValue;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.legacy.LegacyString;
import fr.pcsoft.wdjava.legacy.LegacyStringOps;

import java.util.ArrayList;
import java.util.Arrays;

public class WDAPIChaine {



	private static final String[] strings = new String[] {/* 0 */descramble(toScrambledChars("")), /* 1 */descramble(toScrambledChars("")), /* 2 */descramble(toScrambledChars("")), /* 3 */descramble(toScrambledChars("")), /* 4 */descramble(toScrambledChars("")), /* 5 */descramble(toScrambledChars("")), /* 6 */descramble(toScrambledChars("")), /* 7 */descramble(toScrambledChars("")), /* 8 */descramble(toScrambledChars("")), /* 9 */descramble(toScrambledChars("")), /* 10 */descramble(toScrambledChars("")), /* 11 */descramble(toScrambledChars("")), /* 12 */descramble(toScrambledChars("")), /* 13 */descramble(toScrambledChars("")), /* 14 */descramble(toScrambledChars("")), /* 15 */descramble(toScrambledChars("")), /* 16 */descramble(toScrambledChars("")), /* 17 */descramble(toScrambledChars("")), /* 18 */descramble(toScrambledChars("")), /* 19 */descramble(toScrambledChars("")), /* 20 */descramble(toScrambledChars("")), /* 21 */descramble(toScrambledChars("")), /* 22 */descramble(toScrambledChars("")), /* 23 */descramble(toScrambledChars("")), /* 24 */descramble(toScrambledChars("")), /* 25 */descramble(toScrambledChars("")), /* 26 */descramble(toScrambledChars("")), /* 27 */descramble(toScrambledChars("")), /* 28 */descramble(toScrambledChars("")), /* 29 */descramble(toScrambledChars("")), /* 30 */descramble(toScrambledChars("")), /* 31 */descramble(toScrambledChars("")), /* 32 */descramble(toScrambledChars("")), /* 33 */descramble(toScrambledChars("")), /* 34 */descramble(toScrambledChars("")), /* 35 */descramble(toScrambledChars("")) };


	/**
	 *
	 * Recherche la position d'une sous-chaine dans une chaine 
	 * 
	 * @param inNombreOccurence
	 *            chaine recherchée alphanumérique ANSI
	 * @param recherche
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inPosition
	 *            position de départ (base 1) entier ANSI 4 octets
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 position(WDObjet inNombreOccurence, WDObjet recherche, int inPosition) {
		return position(inNombreOccurence, recherche, inPosition, 0);
	}

	/**
	 *
	 * Recherche la position d'une sous-chaine dans une chaine 
	 * 
	 * @param recherche
	 *            chaine recherchée alphanumérique ANSI
	 * @param chaine
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 position(WDObjet recherche, WDObjet chaine) {
		return position(recherche, chaine, 1, 0);
	}

	/**
	 *
	 * Recherche la position d'une sous-chaine dans une chaine 
	 * 
	 * @param recherche
	 *            chaine recherchée alphanumérique ANSI
	 * @param chaine
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inPosition
	 *            position de départ (base 1) entier ANSI 4 octets
	 * @param inJustifie
	 *            à droite ou à gauche entier 2 octets optionnel
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 position(WDObjet recherche, WDObjet chaine, int inPosition, int inJustifie) {
		return new WDEntier4(LegacyStringOps.findPosition(recherche, chaine, inPosition, inJustifie));
	}

	/**
	 *
	 * Renvoie le code ASCII du premier caractère d'une chaine 
	 * 
	 * @param inChaine
	 *            chaine à convertir alphanumérique ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 asc(WDObjet inChaine) {
		return new WDEntier4(LegacyStringOps.asciiCode(inChaine));
	}

	/**
	 *
	 * Renvoie le caractère correspondant à un code ASCII 
	 * 
	 * @param inNombre
	 *            code à convertir entier ANSI 4 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine caract(int inNombre) {
		WDContexte ctx = ContexteFactory.enter(strings[28], false);
		try {
			return LegacyStringOps.charFromCode(inNombre);
		} catch (LegacyString exception) {
			WDErreurManager.signalError(exception);
			return null;
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Recherche le nombre d'occurrences d'une chaine au sein d'une autre chaine
	 * 
	 * @param chaineARechercher
	 *            chaine recherchée alphanumérique ANSI
	 * @param chaineDeRecherche
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineOccurrence(WDObjet chaineARechercher, WDObjet chaineDeRecherche) {
		return chaineOccurrence(chaineARechercher, chaineDeRecherche, 0);
	}

	/**
	 *
	 * Recherche le nombre d'occurrences d'une chaine au sein d'une autre chaine
	 * 
	 * @param chaineARechercher
	 *            chaine recherchée alphanumérique ANSI
	 * @param chaineDeRecherche
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inSensRecherche
	 *            options de recherche entier 2 octets optionnel
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineOccurrence(WDObjet chaineARechercher, WDObjet chaineDeRecherche, int inSensRecherche) {
		return new WDEntier4(LegacyStringOps.countOccurrences(chaineARechercher.getValeur(), chaineDeRecherche.getValeur(), (inSensRecherche & 4) == 4, (inSensRecherche & 4) == 4,
				(inSensRecherche & 2) == 2));
	}

	/**
	 *
	 * Remplace les occurrences d'une chaine par une autre dans une chaine 
	 * 
	 * @param chaineOriginale
	 *            chaine contenant les occurrences à substituer alphanumérique
	 *            ANSI
	 * @param chaineARemplacer
	 *            chaine à substituer lorsqu'elle existe dans la chaine
	 *            originale alphanumérique ANSI
	 * @param chaineDeRemplacement
	 *            chaine de remplacement alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine remplace(WDObjet chaineOriginale, WDObjet chaineARemplacer, WDObjet chaineDeRemplacement) {
		return remplace(chaineOriginale, chaineARemplacer, chaineDeRemplacement, 0);
	}

	/**
	 *
	 * Remplace les occurrences d'une chaine par une autre dans une chaine 
	 * 
	 * @param chaineOriginale
	 *            chaine contenant les occurrences à substituer alphanumérique
	 *            ANSI
	 * @param chaineARemplacer
	 *            chaine à substituer lorsqu'elle existe dans la chaine
	 *            originale alphanumérique ANSI
	 * @param chaineDeRemplacement
	 *            chaine de remplacement alphanumérique ANSI
	 * @param inFlagCasse
	 *            flag du type de remplacement de la chaine entier ANSI 4
	 *            octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine remplace(WDObjet chaineOriginale, WDObjet chaineARemplacer, WDObjet chaineDeRemplacement, int inFlagCasse) {
		return LegacyStringOps.replace(chaineOriginale, chaineARemplacer,
				chaineDeRemplacement, inFlagCasse);
	}

	/**
	 *
	 * Complète une chaine par des espaces 
	 * 
	 * @param inChaine
	 *            chaine à compléter alphanumérique ANSI
	 * @param inNombre
	 *            nombre de caractères dans la chaine finale entier ANSI 4 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine complete(WDObjet inChaine, int inNombre) {
		return complete(inChaine, inNombre, " ");
	}

	/**
	 *
	 * Complète une chaine par des caractères spécifiés 
	 * 
	 * @param inChaine
	 *            chaine à compléter alphanumérique ANSI
	 * @param inNombre
	 *            nombre de caractères dans la chaine finale entier ANSI 4 octets
	 * @param inCaractereATraiter
	 *            caractère à traiter pour compléter la chaine alphanumérique
	 *            ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine complete(WDObjet inChaine, int inNombre, String inCaractereATraiter) {
		if (inChaine.isMemoBinaire() == true) {
			return new WDChaine(LegacyStringOps.completeBinary(inChaine.getDonneeBinaire(), inNombre, CalendarFactory.encode(inCaractereATraiter, strings[27])));
		}
		return WDObjetAllocator.createLike(StringComparator.complete(inChaine
				.getString(), inNombre, inCaractereATraiter), inChaine);
	}

	/**
	 *
	 * Complète la chaine par un backslash si nécessaire 
	 * 
	 * @param inChaine
	 *            chaine à compléter alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine completeRep(String inChaine) {
		return new WDChaine(WDFileUtils.addTrailingSeparator(inChaine));
	}

	/**
	 *
	 * Décompléte la chaine par un backslash si nécessaire 
	 * 
	 * @param inChaine
	 *            chaine à décompléter alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine decompleteRep(String inChaine) {
		return new WDChaine(WDFileUtils.removeTrailingSeparator(inChaine));
	}

	/**
	 *
	 * Renvoie la chaine en majuscule 
	 * 
	 * @param inChaine
	 *            chaine à transtyper alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine majuscule(WDObjet inChaine) {
		return new WDChaine(LegacyStringOps.toUpperCase(inChaine.getString()));
	}

	/**
	 *
	 * Renvoie la chaine en minuscule 
	 * 
	 * @param inChaine
	 *            chaine à transtyper alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine minuscule(WDObjet inChaine) {
		return new WDChaine(LegacyStringOps.toLowerCase(inChaine.getString()));
	}

	/**
	 *
	 * Multiplie une chaine par un entier 
	 * 
	 * @param inChaine
	 *            chaine du motif répété alphanumérique ANSI
	 * @param inOccurrences
	 *            nombre de répétitions entier ANSI 4 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine repete(WDObjet inChaine, int inOccurrences) {
		return new WDChaine(LegacyStringOps.repeat(inChaine.getString(), inOccurrences));
	}

	/**
	 *
	 * Supprime les espaces d'une chaine 
	 * 
	 * @param inChaine
	 *            chaine à transtyper alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine sansEspace(WDObjet inChaine) {
		return new WDChaine(LegacyStringOps.removeSpaces(inChaine.getString()));
	}

	/**
	 *
	 * Supprime les accents d'une chaine 
	 * 
	 * @param inChaine
	 *            chaine à traiter alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine sansAccent(WDObjet inChaine) {
		WDChaine string = inChaine.checkType(WDChaine.class);
		if ((string != null) && string.getSubType().equals(strings[14])) {
			return new WDChaine(StringComparator.removeAccentsExtended(string.getString()));
		} else {
			return new WDChaine(StringComparator.removeAccents(inChaine.getString()));
		}
	}

	/**
	 *
	 * Retourne le nombre de caractères d'une chaine 
	 * 
	 * @param inChaine
	 *            chaine à mesurer alphanumérique ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 taille(WDObjet inChaine) {
		return new WDEntier4(LegacyStringOps.length(inChaine));
	}

	/**
	 *
	 * Extrait la fin d'une chaine de caractères 
	 * 
	 * @param inChaine
	 *            chaine à traiter alphanumérique ANSI
	 * @param inNbCar
	 *            nombre de caractères à extraire entier ANSI 4 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine droite(WDObjet inChaine, int inNbCar) {
		WDContexte ctx = ContexteFactory.enter(strings[18], false);

		try {
			return LegacyStringOps.right(inChaine, inNbCar);
		} catch (LegacyString exception) {
			WDErreurManager.signalErrorInContext(ctx, exception.getMessage(), exception.getErrorCode());
			return new WDChaine(WdConstants.EOF_CHAR);
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Retourne le caractère le plus à droite d'une chaine 
	 * 
	 * @param inChaine
	 *            chaine à traiter alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine droite(WDObjet inChaine) {
		return new WDChaine(LegacyStringOps.rightChar(inChaine.getString()));
	}

	/**
	 *
	 * Extrait le début d'une chaine de caractères dans une chaine 
	 * 
	 * @param inChaine
	 *            chaine à traiter alphanumérique ANSI
	 * @param inNbCar
	 *            nombre de caractères à extraire entier ANSI 4 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine gauche(WDObjet inChaine, int inNbCar) {
		WDContexte ctx = ContexteFactory.enter(strings[12], false);

		try {
			return LegacyStringOps.left(inChaine, inNbCar);
		} catch (LegacyString exception) {
			WDErreurManager.signalErrorInContext(ctx, exception.getMessage(), exception.getErrorCode());
			return new WDChaine(WdConstants.EOF_CHAR);
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Retourne le caractère le plus à gauche d'une chaine 
	 * 
	 * @param inChaine
	 *            chaine à traiter alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine gauche(WDObjet inChaine) {
		return new WDChaine(LegacyStringOps.leftChar(inChaine.getString()));
	}

	/**
	 *
	 * Extrait une partie au milieu d'une chaine de caractères dans une chaine 
	 * 
	 * @param inChaine
	 *            chaine à traiter alphanumérique ANSI
	 * @param inPosDepart
	 *            position de départ dans la chaine à traiter entier ANSI 4
	 *            octets
	 * @param inNbCar
	 *            nombre de caractères à extraire entier ANSI 4 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine milieu(WDObjet inChaine, int inPosDepart, int inNbCar) {
		WDContexte ctx = ContexteFactory.enter(strings[6], false);

		try {
			return LegacyStringOps.middle(inChaine, inPosDepart, inNbCar);
		} catch (LegacyString exception) {
			WDErreurManager.signalErrorInContext(ctx, exception.getMessage(), exception.getErrorCode());
			return new WDChaine(WdConstants.EOF_CHAR);
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Extrait une partie au milieu d'une chaine de caractères dans une chaine 
	 * 
	 * @param inChaine
	 *            chaine à traiter alphanumérique ANSI
	 * @param inPosDepart
	 *            position de départ dans la chaine à traiter entier ANSI 4
	 *            octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine milieu(WDObjet inChaine, int inPosDepart) {
		return milieu(inChaine, inPosDepart, inChaine.getString().length());
	}

	/**
	 *
	 * Extrait une sous chaine dans une chaine après x occurences d'un séparateur 
	 * 
	 * @param inChaine
	 *            chaine de référence alphanumérique ANSI
	 * @param inNieme
	 *            occurrence du séparateur choisi entier ANSI 4 octets
	 * @param inSep
	 *            chaine du séparateur alphanumérique ANSI
	 * @param inSensRecherche
	 *            sens de recherche entier 2 octets optionnel
	 * @return variant
	 * 
	 */
	public static WDObjet extraitChaine(WDObjet inChaine, int inNieme, WDObjet inSep, int inSensRecherche) {
		WDContexte ctx = ContexteFactory.enter(strings[30], false);

		try {
			return LegacyStringOps.extractString(inChaine, inNieme, inSep.getValeur(), inSensRecherche);
		} catch (LegacyString exception) {
			WDErreurManager.signalError(exception);
			return null;
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Extrait une sous chaine dans une chaine après x occurences d'un séparateur 
	 * 
	 * @param inChaine
	 *            chaine de référence alphanumérique ANSI
	 * @param inNieme
	 *            occurrence du séparateur choisi entier ANSI 4 octets
	 * @param inSep
	 *            chaine du séparateur alphanumérique ANSI
	 * @return variant
	 * 
	 */
	public static WDObjet extraitChaine(WDObjet inChaine, int inNieme, WDObjet inSep) {
		return extraitChaine(inChaine, inNieme, inSep, 0);
	}

	/**
	 *
	 * Extrait une sous chaine dans une chaine après x occurences d'un séparateur 
	 * 
	 * @param inChaine
	 *            chaine de référence alphanumérique ANSI
	 * @param inNieme
	 *            occurrence du séparateur choisi entier ANSI 4 octets
	 * @return variant
	 * 
	 */
	public static WDObjet extraitChaine(WDObjet inChaine, int inNieme) {
		return extraitChaine(inChaine, inNieme, new WDChaine("\t"), 0);
	}

	/**
	 *
	 * Inverse une chaine 
	 * 
	 * @param inChaine
	 *            chaine à inverser alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine inverse(WDObjet inChaine) {
		return LegacyStringOps.inverse(inChaine);
	}

	/**
	 *
	 * Contrôle la concordance d'une chaine avec une syntaxe 
	 * 
	 * @param inChaine
	 *            chaine à vérifier alphanumérique ANSI
	 * @param inMasque
	 *            chaine de contrôle alphanumérique ANSI
	 * @param inParams
	 *            paramètres optionnels variant optionnel
	 * @return booléen
	 * 
	 */
	public static WDBooleen verifieExpressionReguliere(WDObjet inChaine, String inMasque, WDObjet... inParams) {
		WDContexte ctx = ContexteFactory.enter(strings[11], false);

		try {
			return new WDBooleen(LegacyStringOps.matchesRegex(inChaine.getString(), inMasque,
					inParams));
		} catch (LegacyString exception) {
			WDErreurManager.signalError(exception);
			return null;
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Contrôle la concordance d'une chaine avec une syntaxe 
	 * 
	 * @param inChaine
	 *            chaine à vérifier alphanumérique ANSI
	 * @param inMasque
	 *            chaine de contrôle alphanumérique ANSI
	 * @return booléen
	 * 
	 */
	public static WDBooleen verifieExpressionReguliere(WDObjet inChaine, String inMasque) {
		return verifieExpressionReguliere(inChaine, inMasque, (WDObjet[]) null);
	}

	/**
	 *
	 * Retourne la valeur l'expression résultant de l'interprétation de la
	 * chaine passée 
	 * 
	 * @param inValeurAutomatique
	 *            type de la variable de retour variant
	 * @return variant
	 * 
	 */
	public static WDObjet val(WDObjet inValeurAutomatique) {
		return val(inValeurAutomatique, 10);
	}

	/**
	 *
	 * Retourne la valeur l'expression résultant de l'interprétation de la
	 * chaine passée 
	 * 
	 * @param inValeurAutomatique
	 *            type de la variable de retour variant
	 * @param inSyntaxe
	 *            syntaxe de la chaine en entrée alphanumérique ANSI
	 * @return variant
	 * 
	 */
	public static WDObjet val(WDObjet inValeurAutomatique, String inSyntaxe) {
		if (inSyntaxe.equals("")) {
			// Hexadécimal
			return val(inValeurAutomatique, 16);
		} else if (inSyntaxe.equals("")) {
			// Octal
			return val(inValeurAutomatique, 8);
		} else
			return val(inValeurAutomatique, 10);
	}

	/**
	 *
	 * Retourne la valeur l'expression résultant de l'interprétation de la
	 * chaine passée 
	 * 
	 * @param inValeurAutomatique
	 *            type de la variable de retour variant
	 * @param inBase
	 *            base numérique de départ variant
	 * @return variant
	 * 
	 */
	public static WDObjet val(WDObjet inValeurAutomatique, int inBase) {
		if (inBase == 10) {
			return new WDReel(CalendarFactory.parseReal(inValeurAutomatique.getString()));
		} else
			return new WDEntier8(CalendarFactory.parseLong(inValeurAutomatique
					.getString(), inBase));
	}

	/**
	 *
	 * Retourne la valeur l'expression résultant de l'interprétation de la
	 * chaine passée 
	 * 
	 * @param inValeurAutomatique
	 *            type de la variable de retour variant
	 * @param inBase
	 *            base numérique de départ variant
	 * @return variant
	 * 
	 */
	public static WDObjet val(WDObjet inValeurAutomatique, WDObjet inBase) {
		if (inBase.isNumerique()) {
			return val(inValeurAutomatique, inBase.getInt());
		} else {
			return val(inValeurAutomatique, inBase.getString());
		}
	}

	/**
	 *
	 * Compare deux chaines (apparition) 
	 * 
	 * @param inChaine1
	 *            première chaine à comparer alphanumérique ANSI
	 * @param inChaine2
	 *            deuxième chaine à comparer alphanumérique ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineCompare(WDObjet inChaine1, WDObjet inChaine2) {
		return chaineCompare(inChaine1, inChaine2, 0);
	}

	/**
	 *
	 * Compare deux chaines (apparition) 
	 * 
	 * @param inChaine1
	 *            première chaine à comparer alphanumérique ANSI
	 * @param inChaine2
	 *            deuxième chaine à comparer alphanumérique ANSI
	 * @param inSensCase
	 *            option de casse entier ANSI 4 octets
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineCompare(WDObjet inChaine1, WDObjet inChaine2, int inSensCase) {
		return new WDEntier4(StringComparator.compare(inChaine1.getString(), inChaine2
				.getString(), inSensCase));
	}

	/**
	 *
	 * Formate une chaine 
	 * 
	 * @param inFormat
	 *            format alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine chaineFormate(WDObjet inFormat) {
		return new WDChaine(inFormat.getString());
	}

	/**
	 *
	 * Formate une chaine 
	 * 
	 * @param inFormat
	 *            format alphanumérique ANSI
	 * @param inType
	 *            options de formatage entier ANSI 4 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine chaineFormate(WDObjet inFormat, int inType) {
		return new WDChaine(StringComparator.format(inFormat.getString(), inType, 0));
	}

	/**
	 *
	 * Compose une chaine avec un format passé et des arguments de
	 * remplacement 
	 * 
	 * @param inFormatConstruire
	 *            format de la chaine à construire alphanumérique ANSI
	 * @param inValeursConstruire
	 *            noms de valeurs de remplacement tableau simple chaine ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine chaineConstruit(WDObjet inFormatConstruire, String[] inValeursConstruire) {
		return new WDChaine(StringComparator.build(inFormatConstruire.getString(), inValeursConstruire));
	}

	/**
	 *
	 * Compose une chaine avec un format passé et des arguments de
	 * remplacement 
	 * 
	 * @param inFormatConstruire
	 *            format de la chaine à construire alphanumérique ANSI
	 * @param inValeursConstruire
	 *            noms de valeurs de remplacement tableau simple chaine ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine chaineConstruit(WDObjet inFormatConstruire, WDObjet inValeursConstruire) {
		String[] tableauDeChaines;
		IWDCollection collectionDeChaines = inValeursConstruire
				.checkType(IWDCollection.class);
		if (collectionDeChaines != null) {
			int taille = (int) collectionDeChaines.getNbElementTotal();
			tableauDeChaines = new String[taille];
			for (int indice = 0; indice < taille; ++indice) {
				tableauDeChaines[indice] = collectionDeChaines
						.getElementByIndice(indice).getString();
			}
		} else {
			tableauDeChaines = new String[1];
			tableauDeChaines[0] = inValeursConstruire.getString();
		}
		return chaineConstruit(inFormatConstruire, tableauDeChaines);
	}

	/**
	 *
	 * Compose une chaine avec un format passé et des arguments de
	 * remplacement 
	 * 
	 * @param inFormatConstruire
	 *            format de la chaine à construire alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine chaineConstruit(WDObjet inFormatConstruire) {
		return chaineConstruit(inFormatConstruire, new String[0]);
	}

	/**
	 *
	 * Recherche la Nième occurrence d'une chaine dans une chaine à partir
	 * d'une position donnée 
	 * 
	 * @param inChaineCherche
	 *            chaine recherchée alphanumérique ANSI
	 * @param rechercheDans
	 *            chaine dans laquelle s'effectue la recherche alphanumérique
	 *            ANSI
	 * @param position
	 *            position dans la chaine à partir de laquelle on recherche
	 *            entier ANSI 4 octets
	 * @param nombreOccurrences
	 *            occurrence imposée entier ANSI 4 octets
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 positionOccurrence(WDObjet inChaineCherche, WDObjet rechercheDans, int position, int nombreOccurrences) {
		WDContexte ctx = ContexteFactory.enter(strings[20], false);

		try {
			return new WDEntier4(LegacyStringOps.occurrencePosition(
					inChaineCherche, rechercheDans, position, nombreOccurrences)
					+ 1);
		} catch (LegacyString exception) {
			WDErreurManager.signalError(exception);
			return null;
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Recherche la Nième occurrence d'une chaine dans une chaine à partir
	 * d'une position donnée 
	 * 
	 * @param inChaineCherche
	 *            chaine recherchée alphanumérique ANSI
	 * @param rechercheDans
	 *            chaine dans laquelle s'effectue la recherche alphanumérique
	 *            ANSI
	 * @param position
	 *            position dans la chaine à partir de laquelle on recherche
	 *            entier ANSI 4 octets
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 positionOccurrence(WDObjet inChaineCherche, WDObjet rechercheDans, int position) {
		return positionOccurrence(inChaineCherche, rechercheDans, position, 0);
	}

	/**
	 *
	 * Fournit la taille de la partie commune des deux chaines passées en
	 * paramètre 
	 * 
	 * @param chaine1
	 *            première chaine à analyser alphanumérique ANSI
	 * @param chaine2
	 *            seconde chaine à analyser alphanumérique ANSI
	 * @param inOptionDeCasse
	 *            sensibilité à la casse entier 2 octets optionnel
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 tailleCommune(WDObjet chaine1, WDObjet chaine2, int inOptionDeCasse) {
		WDContexte ctx = ContexteFactory.enter(strings[8], false);

		try {
			return new WDEntier4(LegacyStringOps.commonLength(chaine1, chaine2,
					inOptionDeCasse));
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Fournit la taille de la partie commune des deux chaines passées en
	 * paramètre 
	 * 
	 * @param chaine1
	 *            première chaine à analyser alphanumérique ANSI
	 * @param chaine2
	 *            seconde chaine à analyser alphanumérique ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 tailleCommune(WDObjet chaine1, WDObjet chaine2) {
		return tailleCommune(chaine1, chaine2, 0);
	}

	/**
	 *
	 * Renvoie, sous forme de chaine, la taille formatée par unité 
	 * 
	 * @param inTaille
	 *            taille entier 8 octets
	 * @param inTaillePage
	 *            taille page entier 4 octets optionnel
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine tailleVersChaine(long inTaille, int inTaillePage) {
		WDContexte ctx = ContexteFactory.enter(strings[23], false);

		try {
			return new WDChaine(StringComparator.formatSize(inTaille, inTaillePage));
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Renvoie, sous forme de chaine, la taille formatée par unité 
	 * 
	 * @param inTaille
	 *            taille entier 8 octets
	 * @return chaine ANSI
	 * 
	 */
	public static WDChaine tailleVersChaine(long inTaille) {
		return tailleVersChaine(inTaille, 5182);
	}

	/**
	 *
	 * Convertit une chaine en UTF8 si la conversion est possible, sinon la
	 * chaine est renvoyée inchangée 
	 * 
	 * @param inChaine
	 *            chaine à transcoder unicode
	 * @param inPageCodeSource
	 *            page de code de la chaine à transcoder entier ANSI 4 octets
	 *            optionnel
	 * @return chaine ANSI UTF8
	 * 
	 */
	public static WDChaine chaineVersUTF8(WDObjet inChaine, int inPageCodeSource) {
		WDContexte ctx = ContexteFactory.enter(strings[32], false);

		try {
			return LegacyStringOps.toUtf8(inChaine,
					inPageCodeSource);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Convertit une chaine en UTF8 si la conversion est possible, sinon la
	 * chaine est renvoyée inchangée 
	 * 
	 * @param inChaine
	 *            chaine à transcoder unicode
	 * @return chaine ANSI UTF8
	 * 
	 */
	public static WDChaine chaineVersUTF8(WDObjet inChaine) {
		return chaineVersUTF8(inChaine, 255);
	}

	
	/**
	 *
	 * Renvoie une chaine UTF8 sous forme unicode ou ANSI 
	 * 
	 * @param inChaineUTF8
	 *            chaine à transcoder alphanumérique ANSI
	 * @param inRenvoiUnicode
	 *            page de code utilisée pour le résultat ANSI entier ANSI 4
	 *            octets optionnel
	 * @return chaine
	 * 
	 */
	public static WDChaine UTF8VersChaine(WDObjet inChaineUTF8, int inRenvoiUnicode) {
		WDContexte ctx = ContexteFactory.enter(strings[5], false);

		try {
			WDAppelContexte appelContexte = WDAppelContexte.getContexte();
			if (!appelContexte.isAnsiMode())
				return LegacyStringOps.utf8ToUnicode(inChaineUTF8);
			return LegacyStringOps.utf8ToAnsi(inChaineUTF8, inRenvoiUnicode);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Renvoie une chaine UTF8 sous forme unicode ou ANSI 
	 * 
	 * @param inChaineUTF8
	 *            chaine à transcoder alphanumérique ANSI
	 * @return chaine
	 * 
	 */
	public static WDChaine UTF8VersChaine(WDObjet inChaineUTF8) {
		return UTF8VersChaine(inChaineUTF8, 255);
	}

	
	/**
	 *
	 * Renvoie une chaine UTF8 sous forme ANSI 
	 * 
	 * @param inChaineUTF8
	 *            chaine à transcoder
	 * @param inPageCode
	 *            page de code à utiliser entier ANSI 4 octets optionnel
	 * @return chaine ANSI
	 * 
	 */
	final public static WDObjet UTF8VersAnsi(WDObjet inChaineUTF8, int inPageCode) {
		WDContexte ctx = ContexteFactory.enter(strings[33], false);

		try {
			return LegacyStringOps.utf8ToAnsi(inChaineUTF8, inPageCode);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Renvoie une chaine UTF8 sous forme ANSI 
	 * 
	 * @param inChaineUTF8
	 *            chaine à transcoder alphanumérique ANSI
	 * @return chaine ANSI
	 * 
	 */
	final public static WDObjet UTF8VersAnsi(WDObjet inChaineUTF8) {
		return UTF8VersAnsi(inChaineUTF8, 255);
	}

	/**
	 *
	 * Renvoie une chaine UTF8 sous forme Unicode 
	 * 
	 * @param inChaineUTF8
	 *            chaine UTF8 à transcoder alphanumérique ANSI
	 * @return variant
	 * 
	 */
	final public static WDObjet UTF8VersUnicode(WDObjet inChaineUTF8) {
		WDContexte ctx =  ContexteFactory.enter(strings[10], false);
		try {
			return LegacyStringOps.utf8ToUnicode(inChaineUTF8);
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Convertit une chaine ANSI en Unicode 
	 * 
	 * @param inChaine
	 *            chaine à transcoder
	 * @param inPageCode
	 *            page de code source entier ANSI 4 octets optionnel
	 * @return chaine
	 * 
	 */
	public static WDChaine ansiVersUnicode(WDObjet inChaine, int inPageCode) {
		WDContexte ctx = ContexteFactory.enter(strings[15], false);
		try {
			return LegacyStringOps.ansiToUnicode(inChaine, inPageCode);
		} finally {
			ctx.release();
		}
	}

	public static WDChaine ansiVersUnicode(WDObjet inChaine) {
		return ansiVersUnicode(inChaine, 255);
	}

	public  static WDChaine UnicodeVersAnsi(WDObjet inChaine, int inPageCode) {
		WDContexte ctx = ContexteFactory.enter(strings[25], false);
		try {
			return LegacyStringOps.unicodeToAnsi(inChaine, inPageCode);
		} finally {
			ctx.release();
		}
	}


	public static WDChaine UnicodeVersAnsi(WDObjet inChaine) {
		return UnicodeVersAnsi(inChaine, 255);
	}


	public static WDChaine caractUnicode(int inNombre) {
		return new WDChaine(LegacyStringOps.unicodeChar(inNombre));
	}


	public static WDChaine sansCaractere(String inChaine, String inACRemplacer) {
		WDContexte ctx = ContexteFactory.enter(strings[2], false);
		try {
			return new WDChaine(LegacyStringOps.removeChars(inChaine, inACRemplacer, true, true));
		} finally {
			ctx.release();
		}
	}

	public static WDChaine sansCaractereGauche(String inChaine, String inACRemplacer) {
		WDContexte ctx =  ContexteFactory.enter(strings[1], false);
		try {
			return new WDChaine(LegacyStringOps.removeChars(inChaine, inACRemplacer, false, true));
		} finally {
			ctx.release();
		}
	}


	public  static WDChaine sansCaractereDroite(String inChaine, String inACRemplacer) {
		WDContexte ctx =  ContexteFactory.enter(strings[17], false);
		try {
			return new WDChaine(LegacyStringOps.removeChars(inChaine, inACRemplacer, true, false));
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Vérifie que une chaine commence par une autre chaine 
	 * 
	 * @param inChaine1
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inChaine2
	 *            chaine recherche au debut de inChaine1 alphanumérique ANSI
	 * @param inSensCmpValeur
	 *            flag sur le type de recherche (casse) entier 2 octets
	 *            optionnel
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineCommencePar(WDObjet inChaine1, WDObjet inChaine2, int inSensCmpValeur) {
		WDContexte ctx = ContexteFactory.enter(strings[29], false);
		try {
			return new WDEntier4(LegacyStringOps.startsWith(inChaine1, inChaine2, inSensCmpValeur));
		} finally {
			ctx.release();
		}
	}

	/**
	 *
	 * Vérifie que une chaine commence par une autre chaine 
	 * 
	 * @param inChaine1
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inChaine2
	 *            chaine recherche au debut de inChaine1 alphanumérique ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineCommencePar(WDObjet inChaine1, WDObjet inChaine2) {
		return chaineCommencePar(inChaine1, inChaine2, 0);
	}

	/**
	 *
	 * Vérifie si une chaine se termine par une autre 
	 * 
	 * @param inChaine1
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inChaine2
	 *            chaine recherche a la fin dans inChaine1 alphanumérique ANSI
	 * @param inSensCmpValeur
	 *            flag sur le type de recherche (casse) entier 4 octets
	 *            optionnel
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineFinitPar(WDObjet inChaine1, WDObjet inChaine2, int inSensCmpValeur) {
		WDContexte ctx =  ContexteFactory.enter(strings[9], false);

		try {
			return new WDEntier4(LegacyStringOps.endsWith(inChaine1, inChaine2, inSensCmpValeur));
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Vérifie si une chaine se termine par une autre 
	 * 
	 * @param inChaine1
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inChaine2
	 *            chaine recherche a la fin dans inChaine1 alphanumérique ANSI
	 * @return entier ANSI 4 octets
	 * 
	 */
	public static WDEntier4 chaineFinitPar(WDObjet inChaine1, WDObjet inChaine2) {
		return chaineFinitPar(inChaine1, inChaine2, 0);
	}

	/**
	 *
	 * Inverse une chaine de caractères 
	 * 
	 * @param inChaineAInverser
	 *            chaine à inverser alphanumérique ANSI
	 * @return variant
	 * 
	 */
	final public static WDObjet chaineInverse(WDObjet inChaineAInverser) {
		WDContexte ctx =  ContexteFactory.enter(strings[35], false);

		try {
			return LegacyStringOps.reverse(inChaineAInverser);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDObjet tronque(WDObjet strIn, final int iLength) {
		return tronque(strIn, iLength, true);
	}

	final public static WDObjet tronque(WDObjet strIn, final int iLength, final boolean bAjouterPoints) {
		WDContexte ctx = ContexteFactory.enter(strings[21], false);

		try {
			return LegacyStringOps.truncate(strIn, iLength, bAjouterPoints);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Recherche si une chaine contient une autre 
	 * 
	 * @param inChaine1
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inChaine2
	 *            chaine recherchée alphanumérique ANSI
	 * @param inSensCmpValeur
	 *            flag sur le type de recherche (casse) entier 4 octets
	 *            optionnel
	 * @return booléen
	 * 
	 */
	public static WDBooleen contient(WDObjet inChaine1, WDObjet inChaine2, int inSensCmpValeur) {
		WDContexte ctx = ContexteFactory.enter(strings[7], false);

		try {
			return new WDBooleen(LegacyStringOps.findPosition(inChaine1, inChaine2, 1, inSensCmpValeur) > 0);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	/**
	 *
	 * Recherche si une chaine contient une autre 
	 * 
	 * @param inChaine1
	 *            chaine dans laquelle est effectuée la recherche alphanumérique
	 *            ANSI
	 * @param inChaine2
	 *            chaine recherchée alphanumérique ANSI
	 * @return booléen
	 * 
	 */
	public static WDBooleen contient(WDObjet inChaine1, WDObjet inChaine2) {
		return contient(inChaine1, inChaine2, 0);
	}

	final public static WDChaine chaineIncremente(String inChaine, int inPosInc) {
		WDContexte ctx =  ContexteFactory.enter(strings[26], false);
		try {
			return new WDChaine(LegacyStringOps.increment(inChaine, inPosInc));
		} finally {
			ctx.release();
		}
	}

	final public static WDChaine chaineIncremente(String inChaine) {
		return chaineIncremente(inChaine, -1);
	}

	final public static WDEntier4 caractType(String inChaine) {
		WDContexte ctx = ContexteFactory.enter(strings[4], false);

		try {
			return new WDEntier4(LegacyStringOps.charType(inChaine));
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDEntier4 motOccurrence(String inChaineOriginale) {
		WDContexte ctx =  ContexteFactory.enter(strings[19], false);

		try {
			return new WDEntier4(LegacyStringOps.wordCount(inChaineOriginale));
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDChaine chaineInsere(String inChaineDest, String inChaineAIns, int inPosition) {
		WDContexte ctx = ContexteFactory.enter(strings[13], false);

		try {
			return new WDChaine(LegacyStringOps.insert(inChaineDest, inChaineAIns, CalendarFactory.toZeroBased(inPosition)));
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDEntier4 caractOccurrenceType(String inChaine, int inCodeASCII) {
		WDContexte ctx =  ContexteFactory.enter(strings[34], false);

		try {
			return new WDEntier4(LegacyStringOps.charTypeCount(inChaine, inCodeASCII));
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDEntier4 ligneVersPosition(String inChaine, int inLigne) {
		WDContexte ctx = ContexteFactory.enter(strings[22], false);
		try {
			if (inLigne>0) {
				int position = LegacyStringOps.linePosition(inChaine, CalendarFactory.toZeroBased(inLigne), false);
				return new WDEntier4((position<0)?0:CalendarFactory.toOneBased(position));
			}
			return new WDEntier4(0);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDEntier4 positionVersLigne(String inChaine, int inPosition) {
		WDContexte ctx =  ContexteFactory.enter(strings[24], false);

		try {
			if (inPosition>0) {
				int ligne = LegacyStringOps.positionLine(inChaine, CalendarFactory.toZeroBased(inPosition));
				return new WDEntier4((ligne<0)?0:CalendarFactory.toOneBased(ligne));
			}
			return new WDEntier4(0);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDChaine extraitLigne(String inChaine, int inLigne) {
		WDContexte ctx =  ContexteFactory.enter(strings[16], false);

		try {
			if (inLigne>0) {
				return new WDChaine(LegacyStringOps.extractLine(inChaine, CalendarFactory.toZeroBased(inLigne)));
			}
			return new WDChaine(WdConstants.EOF_CHAR);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDObjet chaineSupprime(WDObjet chaine, WDObjet position, int longueur) {
		WDContexte ctx = ContexteFactory.enter(strings[31], false);
		try {
			if ((position.checkType(NumericValue.class) != null) && (longueur>0)) {
				String chaineSource = chaine.getString();
				int index = CalendarFactory.toZeroBased(position.getInt());

				return WDObjetAllocator.createLike(LegacyStringOps.deleteRange(chaineSource, index, longueur), chaine);
			}
			return LegacyStringOps.replace(chaine, position, new WDChaine(""), longueur);
		}// try
		finally {
			ctx.release();
		}// finally
	}

	final public static WDObjet chaineSupprime(WDObjet chaine, WDObjet position) {
		return chaineSupprime(chaine, position, 0);
	}

	final public static WDObjet chaineDecoupe(WDObjet chaine, WDObjet separator, int flagFormat) {
		WDContexte ctx = ContexteFactory.enter(strings[0], false);
		try {
			int indexPosition = 1;

			ArrayList<WDObjet> values = new ArrayList<WDObjet>();
			WDObjet wdObjet;
			String sValeur;
			do {
				wdObjet = LegacyStringOps.extractString(chaine, indexPosition++, separator, 0);
				sValeur = wdObjet.getString();
				if (sValeur.equals(WdConstants.EOF_CHAR) == true)
					break;
				if (flagFormat != 0) {
					wdObjet = new WDChaine(StringComparator.format(sValeur, flagFormat, 0) );
				}
				values.add(wdObjet);
			} while (true);

			return new WDTableauSimple(values, WDChaine.getTypeDefinition());
		}
		// try
		catch (LegacyString error) {
			WDErreurManager.signalRecoverableError(error);
			ArrayList<WDObjet> vide = new ArrayList<WDObjet>(0);
			return new WDTableauSimple(vide, WDChaine.getTypeDefinition());
		}
		// catch
		finally {
			ctx.release();
		}
		// finally
	}

	final public static WDObjet chaineDecoupe(WDObjet chaine, WDObjet... separator) {
		WDContexte ctx = ContexteFactory.enter(strings[0], false);
		try {
			if (separator.length<2) {
				return chaineDecoupe(chaine, separator[0], 0);
			}

			WDObjet lastItem = separator[separator.length-1];
			if (lastItem.checkType(NumericValue.class)!=null){
				return LegacyStringOps.split(chaine, Arrays.copyOfRange(separator, 0, separator.length-1), lastItem.getInt());
			}
			return LegacyStringOps.split(chaine, separator, 0);
		}// try
		catch (LegacyString error) {
			WDErreurManager.signalRecoverableError(error);
			return new WDTableauSimple(1, new int[] {0}, 0, chaine.getTypeVar());
		}
		// catch
		finally {
			ctx.release();
		}
		// finally
	}

	final public static WDObjet chaineDecoupe(WDObjet chaine) {
		return chaineDecoupe(chaine, new WDChaine("\t"), 0);
	}

	public static WDObjet chaineSupprimeDoublon(WDObjet inChaineASupp, WDObjet inChaineSep, int inCasse) {
		WDContexte ctx = ContexteFactory.enterDefault(strings[3]);
		try {
			return LegacyStringOps.removeDuplicates(inChaineASupp, inChaineSep, inCasse);
		}// try
		catch (LegacyString exception) {
			WDErreurManager.signalRecoverableError(exception);
			return new WDChaine(exception.getFallbackValue());
		}// catch
		finally {
			ctx.release();
		}
	}

	public static WDObjet chaineSupprimeDoublon(WDObjet inChaineASupp, WDObjet inChaineSep) {
		return chaineSupprimeDoublon(inChaineASupp, inChaineSep, 0);
	}

	public static WDObjet chaineSupprimeDoublon(WDObjet inChaineASupp) {
		return chaineSupprimeDoublon(inChaineASupp, new WDChaine("\t"), 0);
	}

	/*
	 * First step in descrambling all the strings from the strings array.
	 */
	private static char[] toScrambledChars(String txt) {
		final char[] stringChars = txt.toCharArray();
		// Strings shorter than two characters get an extra XOR on their first character.
		if (stringChars.length < 2) {
			stringChars[0] ^= 0x3b;
		}
		return stringChars;
	}

	/*
	 * Decodes the scrambled strings of the strings array into Java Strings:
	 * each character is XORed in place with a key that repeats every five
	 * characters.
	 */
	private static String descramble(char[] strChars) {
		for (int i = 0, len = strChars.length; i < len; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 0x67;
				break;
			case 1:
				key = 0x1a;
				break;
			case 2:
				key = 0x5d;
				break;
			case 3:
				key = 0x39;
				break;
			case 4:
			default:
				key = 0x3b;
				break;
			}
			strChars[i] = (char) (strChars[i] ^ key);
		}
		return new String(strChars).intern();
	}

}
