/*
 * Exposes string functions as static methods that take WDObjet arguments and return wrapped
 * results such as WDChaine, WDEntier and WDBooleen, handing the real work to StringOperations,
 * StringUtils, FileUtils and NumberUtils. Short overloads supply default arguments and forward to
 * the fullest overload. Most full overloads get a WDContexte from ContextManager.getContext, using
 * a name taken from encodedStrings, and release it in a finally block, so the release runs on a
 * normal return and when an exception escapes. A caught StringException is passed to
 * WDErreurManager, after which the method returns null, an END_OF_TEXT string or an empty array,
 * depending on the function.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.Constantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.allocation.AllocationUtils;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.text.StringException;
import fr.pcsoft.wdjava.text.StringOperations;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Has only static members, so every entry point is called on the class itself and keeps no
 * per-call state beyond the shared encodedStrings table.
 */
public class WDAPIChaine {
	/**
	 * Built once when the class is initialised by running each literal through the two private
	 * helpers at the end of the class. Methods index into it by fixed position, mostly to name the
	 * context passed to ContextManager.getContext. Index 2 is compared against a type name in
	 * sansAccent, and index 9 is passed to NumberUtils.encodeCharacter in complete, so reordering
	 * entries changes those checks as well as the context names.
	 */
	private static final String[] encodedStrings = {decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")),
			decodeString(toObfuscatedChars("")), decodeString(toObfuscatedChars("")) };

	public static WDEntier position(WDObjet exposant, WDObjet chaine, int casse)
	{
		// The third argument is forwarded into the cursor slot of the four-argument overload, with
		// plageMax set to 0.
		return position(exposant, chaine, casse, 0);
	}

	public static WDEntier position(WDObjet exposant, WDObjet chaine)
	{
		// Defaults to cursor 1 and plageMax 0.
		return position(exposant, chaine, 1, 0);
	}

	public static WDEntier position(WDObjet exposant, WDObjet chaine, int cursor, int plageMax)
	{
		return new WDEntier(StringOperations.position(exposant, chaine, cursor, plageMax));
	}

	static public WDEntier asc(WDObjet chaine)
	{
		return new WDEntier(StringOperations.charCode(chaine));
	}

	static public WDChaine caract(int valeur)
	{
		// The context is released in finally, so it is released even when fromCharCode throws.
		WDContexte contexte = ContextManager.getContext(encodedStrings[13],false);
		try {
			return StringOperations.fromCharCode(valeur);
		} catch (StringException e) {
			WDErreurManager.handleException(e);
		} finally {
			contexte.release();
		}
		// Reached only when fromCharCode threw and handleException returned, so callers get null
		// in that case.
		return null;
	}

	static public WDEntier chaineOccurrence(final WDObjet source,final WDObjet chaineRef)
	{
		return chaineOccurrence(source, chaineRef, 0);
	}

	static public WDEntier chaineOccurrence(final WDObjet source,final WDObjet chaineRef, int type)
	{
		// Bit 4 of type drives both of the first two boolean flags, and bit 2 drives the third.
		// For example, type 6 gives (true, true, true), type 2 gives (false, false, true), and the
		// default 0 gives all false.
		return new WDEntier(StringOperations.countOccurrences(source.getValeur(), chaineRef.getValeur(), (type & 4) == 4,(type & 4) == 4, (type & 2) == 2));
	}

	static public WDChaine remplace(final WDObjet source,final WDObjet chaineRef,final WDObjet remplaceValeur)
	{
		return remplace(source,chaineRef,remplaceValeur,0);
	}

	static public WDChaine remplace(final WDObjet source,final WDObjet chaineRef,final WDObjet remplaceValeur,int flag)
	{
		return StringOperations.replace(source,chaineRef,remplaceValeur,flag);
	}

	static public WDChaine complete(final WDObjet source,final int longueur)
	{
		return complete(source, longueur, " ");
	}

	static public WDChaine complete(final WDObjet source,final int longueur,String caractere)
	{
		// Binary memo values are padded as bytes. The fill character is first converted with
		// NumberUtils.encodeCharacter using encodedStrings[9]; text values go through
		// StringUtils.pad instead.
		if(source.isMemoBinaire()){
			return new WDChaine(StringOperations.padBinary(source.getDonneeBinaire(), longueur,NumberUtils.encodeCharacter(caractere,encodedStrings[9])));

		} else {
			// The padded text is built through AllocationUtils.allocateString, with the source
			// also passed in, rather than through a plain new WDChaine.
			return AllocationUtils.allocateString(StringUtils.pad(source.getString(), longueur,caractere), source);
		}
	}

	static public WDChaine completeRep(final String chemin)
	{
		return new WDChaine(FileUtils.completePath(chemin));
	}

	static public WDChaine decompleteRep(final String chemin)
	{
		return new WDChaine(FileUtils.decompletePath(chemin));
	}

	static public WDChaine majuscule(final WDObjet source)
	{
		return new WDChaine(StringOperations.toUpperCase(source.getString()));
	}

	static public WDChaine minuscule(final WDObjet source)
	{
		return new WDChaine(StringOperations.toLowerCase(source.getString()));
	}

	static public WDChaine repete(final WDObjet source,int occurence)
	{
		return new WDChaine(StringOperations.repeat(source.getString(), occurence));
	}

	static public WDChaine sansEspace(final WDObjet source)
	{
		return new WDChaine(StringOperations.removeSpaces(source.getString()));
	}

	static public WDChaine sansAccent(final WDObjet source)
	{
		// checkType can yield null. Strict accent removal is chosen only when the value is a
		// WDChaine whose type name equals encodedStrings[2]; every other case takes the
		// removeAccents branch.
		WDChaine caractere = source.checkType(WDChaine.class);
		if(caractere != null &&  caractere.getTypeName().equals(encodedStrings[2])){
			return new WDChaine(StringUtils.removeAccentsStrict(caractere.getString()));

		} else {
			return new WDChaine(StringUtils.removeAccents(caractere.getString()));
		}
	}

	static public WDEntier taille(final WDObjet source)
	{
		return new WDEntier(StringOperations.length(source));
	}

	static public WDChaine droite(final WDObjet source,int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[24],false);
		try {
			// A StringException from right is reported through handleError with the live context,
			// and the caller then gets END_OF_TEXT instead of an exception.
			return StringOperations.right(source, position);
		} catch (StringException e) {
			WDErreurManager.handleError(contexte, e.getMessage(), e.getDetails());
			return new WDChaine(Constantes.END_OF_TEXT);
		} finally {
			contexte.release();
		}
	}

	static public WDChaine droite(final WDObjet source)
	{
		// With no count, only the last character is returned, and no context is opened.
		return new WDChaine(StringOperations.lastCharacter(source.getString()));
	}

	static public WDChaine gauche(final WDObjet source,int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[26],false);
		try {
			// Handles errors the same way as droite: handleError with the context, then an
			// END_OF_TEXT result.
			return StringOperations.left(source, position);
		} catch (StringException e) {
			WDErreurManager.handleError(contexte, e.getMessage(), e.getDetails());
			return new WDChaine(Constantes.END_OF_TEXT);
		} finally {
			contexte.release();
		}
	}

	static public WDChaine gauche(final WDObjet source)
	{
		// With no count, only the first character is returned, and no context is opened.
		return new WDChaine(StringOperations.firstCharacter(source.getString()));
	}

	static public WDChaine milieu(final WDObjet source,final int position,final int longueur)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[8],false);
		try {
			return StringOperations.middle(source, position, longueur);
		} catch (StringException e) {
			WDErreurManager.handleError(contexte, e.getMessage(), e.getDetails());
		} finally {
			contexte.release();
		}
		// Reached only after a StringException has been reported; a successful call returns from
		// inside the try.
		return new WDChaine(Constantes.END_OF_TEXT);
	}

	static public WDChaine milieu(final WDObjet source,final int position)
	{
		// Passes the whole string's length as the count, which is never shorter than what remains
		// after position. For example, "abcdef" with position 3 asks middle for 6 characters.
		return milieu(source, position, source.getString().length());
	}

	static public WDObjet extraitChaine(final WDObjet source,final int propriete,final WDObjet delimiteur,final int removeEspace)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[3],false);
		try {
			// Only the delimiter's getValeur() is passed on, not the WDObjet itself. On a
			// StringException the method falls through to return null.
			return StringOperations.extractString(source, propriete, delimiteur.getValeur(), removeEspace);
		} catch (StringException e) {
			WDErreurManager.handleException(e);
		} finally {
			contexte.release();
		}
		return null;
	}

	static public WDObjet extraitChaine(final WDObjet source,final int propriete,final WDObjet delimiteur)
	{
		return extraitChaine(source, propriete, delimiteur, 0);
	}

	static public WDObjet extraitChaine(final WDObjet source,final int propriete)
	{
		// Defaults to a tab delimiter and a removeEspace value of 0.
		return extraitChaine(source, propriete,new WDChaine("\t"),0);
	}

	static public WDChaine inverse(final WDObjet source)
	{
	    return StringOperations.invert(source);
	}

	static public WDBooleen verifieExpressionReguliere(final WDObjet source,final String expression,final WDObjet... resultat)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[28],false);
		try {
			// resultat is handed straight to matchesRegex. On a StringException the method returns
			// null after handleException.
			return new WDBooleen(StringOperations.matchesRegex(source.getString(), expression, resultat));
		} catch (StringException e) {
			WDErreurManager.handleException(e);
		} finally {
			contexte.release();
		}
		return null;
	}

	static public WDBooleen verifieExpressionReguliere(final WDObjet source,final String expression)
	{
		// The cast makes the varargs parameter itself null, instead of an array holding one null
		// element.
		return WDAPIChaine.verifieExpressionReguliere(source, expression, (WDObjet[])null);
	}

	static public WDObjet val(final WDObjet chaine)
	{
		// Base 10 makes the result a WDReel parsed by parseDouble, not an integer.
		return WDAPIChaine.val(chaine, 10);
	}

	static public WDObjet val(final WDObjet chaine,final String type)
	{
		if(type.equals("")) {
			return WDAPIChaine.val(chaine, 16);

		} else if(type.equals("")){
			return WDAPIChaine.val(chaine, 8);

		} else {
			return WDAPIChaine.val(chaine, 10);
		}
	}

	static public WDObjet val(final WDObjet chaine,final int base)
	{
		// Only base 10 yields a floating value. Any other base is passed to NumberUtils.parseLong
		// and wrapped as a WDEntier8. For example, val(x, 16) returns a WDEntier8, while val(x)
		// returns a WDReel.
		return base == 10 ? new WDReel(NumberUtils.parseDouble(chaine
				.getString())) : new WDEntier8(NumberUtils.parseLong(
				chaine.getString(), base));
	}

	static public WDObjet val(final WDObjet chaine,final WDObjet base)
	{
		// A numeric base is taken as a radix. Any other base is handed to the String overload as
		// text.
		return base.isNumerique() ? val(chaine, base.getInt()) : val(chaine, base.getString());
	}

	static public WDEntier chaineCompare(final WDObjet chaine1,final WDObjet chaine2)
	{
		return chaineCompare(chaine1, chaine2, 0);
	}

	static public WDEntier chaineCompare(final WDObjet chaine1,final WDObjet chaine2,int option)
	{
		// option is passed unchanged to StringUtils.compare; the two-argument form uses 0.
		return new WDEntier(StringUtils.compare(chaine1.getString(), chaine2.getString(), option));
	}

	static public WDChaine chaineFormate(final WDObjet source)
	{
		// With no format type, the source text is wrapped unchanged, without calling
		// StringUtils.format.
		return new WDChaine(source.getString());
	}

	static public WDChaine chaineFormate(final WDObjet source,final int type)
	{
		// The third argument to StringUtils.format is always 0 here, the same value chaineDecoupe
		// uses when it reformats pieces.
		return new WDChaine(StringUtils.format(source.getString(), type,0));
	}

	static public WDChaine chaineConstruit(final WDObjet chaineRef,final String[] params)
	{
		return new WDChaine(StringUtils.build(chaineRef.getString(), params));
	}

	static public WDChaine chaineConstruit(final WDObjet chaineRef,final WDObjet params)
	{
		// A collection is expanded element by element, in index order from 0 to getCount()-1, into
		// the parameter array. Any other value becomes a single parameter. An empty collection
		// gives an empty array, the same as the one-argument overload.
		WDCollection collection = params.checkType(WDCollection.class);
		String[]args = null;

		if(collection != null) {
			// The count is narrowed to int to size the Java array.
			int max =(int)collection.getCount();
			args = new String[max];
			for(int i=0;i<max;i++) {
				args[i] = collection.getElementAt(i).getString();
			}
		} else {
			args = new String[]{params.getString()};
		}

		return chaineConstruit(chaineRef,args);
	}

	static public WDChaine chaineConstruit(final WDObjet chaineRef)
	{
		return chaineConstruit(chaineRef, new String[]{});
	}

	static public WDEntier positionOccurrence(final WDObjet source,final WDObjet car,final int indice,final int scope)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[7],false);
		try {
			// One is added to whatever occurrencePosition returns; for example, a returned 4
			// becomes 5. On a StringException the method returns null after handleException.
			return new WDEntier(StringOperations.occurrencePosition(source, car, indice, scope)+1);
		} catch (StringException e) {
			WDErreurManager.handleException(e);
		} finally {
			contexte.release();
		}
		return null;
	}

	static public WDEntier positionOccurrence(final WDObjet source,final WDObjet car,final int indice)
	{
		return positionOccurrence(source, car, indice, 0);
	}

	static public WDEntier tailleCommune(final WDObjet chaine1,final WDObjet chaine2,final int scope)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[25],false);
		try {
			// No StringException is caught here; the finally block only releases the context.
			return new WDEntier(StringOperations.commonLength(chaine1,chaine2,scope));
		} finally {
			contexte.release();
		}
	}

	static public WDEntier tailleCommune(final WDObjet chaine1,final WDObjet chaine2)
	{
		return tailleCommune(chaine1, chaine2, 0);
	}

	static public WDChaine tailleVersChaine(final long taille,final int format)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[1],false);
		try {
			return new WDChaine(StringUtils.sizeToString(taille, format));
		} finally {
			contexte.release();
		}
	}

	static public WDChaine tailleVersChaine(final long taille)
	{
		// Supplies the fixed format code 5182 when the caller gives none.
		return tailleVersChaine(taille, 5182);
	}

	static public WDChaine chaineVersUTF8(final WDObjet source,final int type)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[21],false);
		try {
			return StringOperations.toUtf8(source, type);
		} finally {
			contexte.release();
		}
	}

	static public WDChaine chaineVersUTF8(final WDObjet source)
	{
		// The default type is 255; the other conversion overloads below also default their extra
		// argument to 255.
		return chaineVersUTF8(source, 255);
	}

	static public WDChaine UTF8VersChaine(final WDObjet source,final int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[34],false);
		try {
			// The project's ANSI mode chooses the conversion. In non-ANSI mode, position is
			// ignored and utf8ToUnicode is used.
			if (!WDProjet.getInstance().isModeAnsi()) {
				return StringOperations.utf8ToUnicode(source);
			} else {
				return StringOperations.utf8ToAnsi(source, position);
			}
		} finally {
			contexte.release();
		}
	}

	static public WDChaine UTF8VersChaine(final WDObjet source)
	{
		return UTF8VersChaine(source, 255);
	}

	public final static WDObjet UTF8VersAnsi(final WDObjet source,final int taille)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[4],false);
		try {
			// Unlike UTF8VersChaine, this always converts to ANSI, whatever the project mode.
			return StringOperations.utf8ToAnsi(source,taille);
		} finally {
			contexte.release();
		}
	}

	public final static WDObjet UTF8VersAnsi(final WDObjet source)
	{
		return UTF8VersAnsi(source, 255);
	}

	public final static WDObjet UTF8VersUnicode(final WDObjet source)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[27],false);
		try {
			// Always converts to Unicode, whatever the project mode, and takes no size argument.
			return StringOperations.utf8ToUnicode(source);
		} finally {
			contexte.release();
		}
	}

	static public WDChaine ansiVersUnicode(final WDObjet source,final int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[20],false);
		try {
			return StringOperations.ansiToUnicode(source,position);
		} finally {
			contexte.release();
		}
	}

	static public WDChaine ansiVersUnicode(final WDObjet source)
	{
		return ansiVersUnicode(source, 255);
	}

	static public WDChaine UnicodeVersAnsi(final WDObjet source,final int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[5],false);
		try {
			return StringOperations.unicodeToAnsi(source,position);
		} finally {
			contexte.release();
		}
	}

	static public WDChaine UnicodeVersAnsi(final WDObjet source)
	{
		return UnicodeVersAnsi(source, 255);
	}

	static public WDChaine caractUnicode(final int pos)
	{
		return new WDChaine(StringOperations.unicodeChar(pos));
	}

	static public WDChaine sansCaractere(final String ignore,final String source)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[11],false);
		try {
			// The two booleans are what set the three variants apart: both true here, (false,
			// true) in sansCaractereGauche, and (true, false) in sansCaractereDroite. Note the
			// argument order: the characters to drop come before the source text.
			return new WDChaine(StringOperations.removeCharacters(ignore, source, true, true));
		} finally {
			contexte.release();
		}
	}

	static public WDChaine sansCaractereGauche(final String ignore,final String source)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[10],false);
		try {
			return new WDChaine(StringOperations.removeCharacters(ignore, source, false, true));
		} finally {
			contexte.release();
		}
	}

	static public WDChaine sansCaractereDroite(final String ignore,final String source)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[6],false);
		try {
			return new WDChaine(StringOperations.removeCharacters(ignore, source, true, false));
		} finally {
			contexte.release();
		}
	}

	static public WDEntier chaineCommencePar(final WDObjet chaine,final WDObjet chaineReference,final int sensibiliteAccent)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[16],false);
		try {
			// sensibiliteAccent is passed through unchanged, and the boolean-like result is
			// returned as a WDEntier.
			return new WDEntier(StringOperations.startsWith(chaine, chaineReference, sensibiliteAccent));
		} finally {
			contexte.release();
		}
	}

	static public WDEntier chaineCommencePar(final WDObjet chaine,final WDObjet chaineReference)
	{
		return chaineCommencePar(chaine, chaineReference, 0);
	}

	static public WDEntier chaineFinitPar(final WDObjet chaine,final WDObjet chaineReference,final int sensibiliteAccent)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[19],false);
		try {
			// Mirrors chaineCommencePar, with the same accent option and return type.
			return new WDEntier(StringOperations.endsWith(chaine, chaineReference, sensibiliteAccent));
		} finally {
			contexte.release();
		}
	}

	static public WDEntier chaineFinitPar(final WDObjet chaine,final WDObjet chaineReference)
	{
		return chaineFinitPar(chaine, chaineReference, 0);
	}

	public final static WDObjet chaineInverse(final WDObjet chaine)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[22],false);
		try {
			return StringOperations.reverse(chaine);
		} finally {
			contexte.release();
		}
	}

	public final static WDObjet tronque(final WDObjet source,final int taille,final boolean aVirgule)
	{
		WDContexte contexte = ContextManager.getContext(WDAPIChaine.encodedStrings[32], false);
		try {
			// The two-argument overload passes true for aVirgule.
			return StringOperations.truncate(source, taille, aVirgule);
		} finally {
			contexte.release();
		}
	}

	public final static WDObjet tronque(final WDObjet source,final int taille)
	{
		return tronque(source, taille, true);
	}

	static public WDBooleen contient(final WDObjet chaine,final WDObjet contenu,final int clefOption)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[15],false);
		try {
			// Reuses position with cursor 1 and the option in the plageMax slot. The answer is
			// true only when the returned position is greater than zero.
			return new WDBooleen(StringOperations.position(chaine, contenu, 1, clefOption) > 0);
		} finally {
			contexte.release();
		}
	}

	static public WDBooleen contient(final WDObjet chaine,final WDObjet contenu)
	{
		return contient(chaine, contenu, 0);
	}

	public final static WDChaine chaineIncremente(final String chaine,final int decalage)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[33],false);
		try {
			// The one-argument overload passes -1 as decalage.
			return new WDChaine(StringOperations.increment(chaine, decalage));
		} finally {
			contexte.release();
		}
	}

	public final static WDChaine chaineIncremente(final String chaine)
	{
		return chaineIncremente(chaine, -1);
	}

	public final static WDEntier caractType(final String caractere)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[12],false);
		try {
			return new WDEntier(StringOperations.charType(caractere));
		} finally {
			contexte.release();
		}
	}

	public final static WDEntier motOccurrence(final String chaine)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[17],false);
		try {
			return new WDEntier(StringOperations.countWords(chaine));
		} finally {
			contexte.release();
		}
	}

	public final static WDChaine chaineInsere(final String caractere,final String source,final int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[23],false);
		try {
			// The caller's position is converted with toZeroBased before the insert. Note the
			// argument order: the text to insert comes first, then the source.
			return new WDChaine(StringOperations.insert(caractere, source, NumberUtils.toZeroBased(position)));
		} finally {
			contexte.release();
		}
	}

	public final static WDEntier caractOccurrenceType(final String caractere,final int occurrence)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[18],false);
		try {
			return new WDEntier(StringOperations.countCharType(caractere, occurrence));
		} finally {
			contexte.release();
		}
	}

	public final static WDEntier ligneVersPosition(final String source,final int ligne)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[0],false);
		try {
			// Line numbers of 0 or below return 0 without calling lineToPosition.
			if(ligne > 0){
				// The line is converted to zero-based, and the found position is converted back
				// with toOneBased. A negative result from lineToPosition is reported as 0.
				int pos = StringOperations.lineToPosition(source, NumberUtils.toZeroBased(ligne), false);
				return new WDEntier(pos < 0 ? 0 : NumberUtils.toOneBased(pos));

			} else {
				return new WDEntier(0);
			}
		} finally {
			contexte.release();
		}
	}

	public final static WDEntier positionVersLigne(final String source,final int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[31],false);
		try {
			// Positions of 0 or below return 0 directly. Otherwise the same zero-based in,
			// one-based out conversion is applied, and a negative line becomes 0.
			if(position > 0){
				int ligne = StringOperations.positionToLine(source, NumberUtils.toZeroBased(position));
				return new WDEntier(ligne < 0 ? 0 : NumberUtils.toOneBased(ligne));

			} else {
				return new WDEntier(0);
			}
		} finally {
			contexte.release();
		}
	}

	public final static WDChaine extraitLigne(final String source,final int position)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[30],false);
		try {
			// Positions of 0 or below give END_OF_TEXT instead of calling extractLine.
			if(position >0) {
				return new WDChaine(StringOperations.extractLine(source, NumberUtils.toZeroBased(position)));
			} else {
				return new WDChaine(Constantes.END_OF_TEXT);
			}
		} finally {
			contexte.release();
		}
	}

	public final static WDObjet chaineSupprime(final WDObjet source,final WDObjet pattern,final int cursor)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[14],false);
		try {
			// Index-based deletion happens only when the pattern is numeric and cursor is
			// positive. The pattern is read as a position and converted with toZeroBased, and
			// cursor is passed to deleteAt as its third argument. A numeric pattern with cursor 0
			// falls through to the replace path.
			if (pattern.checkType(WDNumerique.class) != null && cursor > 0)
			{
				return AllocationUtils.allocateString(StringOperations.deleteAt(source.getString(),
						NumberUtils.toZeroBased(pattern.getInt()),cursor), source);
			}
			// Otherwise the pattern is replaced with an empty string, and cursor is passed as the
			// replace flag.
			return StringOperations.replace(source, pattern, new WDChaine(""), cursor);
		} finally {
			contexte.release();
		}
	}

	public final static WDObjet chaineSupprime(final WDObjet source,final WDObjet pattern)
	{
		return chaineSupprime(source,pattern,0);
	}

	public final static WDObjet chaineDecoupe(final WDObjet chaine,final WDObjet delimiteur,final int taille)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[29],false);
		try {
			// Pieces are requested by their index, starting at 1 and increasing by one on each
			// pass.
			int nrInd = 1;
			ArrayList<WDObjet> liste = new ArrayList<WDObjet>();
			WDObjet res1;
			String chaineCourante;
			// The loop ends only when extractString returns END_OF_TEXT or throws. An input that
			// never yields END_OF_TEXT would keep the loop running.
			do {
				res1 = StringOperations.extractString(chaine, nrInd++, delimiteur, 0);

				chaineCourante = res1.getString();
				// The END_OF_TEXT marker itself is never added to the list.
				if (chaineCourante.equals(Constantes.END_OF_TEXT)) {
					return new WDTableauSimple(liste, WDChaine.getTypeInfo());
				}
				// A non-zero taille reformats each piece through StringUtils.format; 0 keeps the
				// piece extracted by extractString.
				if (taille != 0) {
					res1 = new WDChaine(StringUtils.format(chaineCourante, taille,
							0));
				}
				liste.add(res1);
			} while (true);
		} catch (StringException e1) {
			WDErreurManager.handleException(e1);
			// On failure the caller gets an empty WDChaine array, not null.
			return new WDTableauSimple(new ArrayList<WDObjet>(0),WDChaine.getTypeInfo());
		} finally {
			contexte.release();
		}
	}

	public final static WDObjet chaineDecoupe(final WDObjet chaine,final WDObjet... options)
	{
		WDContexte contexte = ContextManager.getContext(encodedStrings[29],false);
		try {
			if (options.length >= 2) {
				// A trailing numeric argument is the format option, the others are delimiters
				WDObjet last = options[options.length - 1];
				// With two or more options, a numeric last option is stripped off and used as the
				// format value. Otherwise every option is treated as a delimiter and the format is
				// 0. For example, (";", ",", 1) splits on two delimiters with format 1.
				if (last.checkType(WDNumerique.class) != null)
				{
					return StringOperations.split(chaine, Arrays.copyOfRange(options, 0,
							options.length - 1), last.getInt());
				} else {
					return StringOperations.split(chaine, options,0);
				}
			} else {
				// A single option is forwarded to the loop-based overload with taille 0. That
				// overload opens its own context with the same name while this one is still held.
				return chaineDecoupe(chaine, options[0], 0);
			}
		} catch (StringException e) {
			WDErreurManager.handleException(e);
			// On a StringException, a fresh WDTableauSimple built with the source's getTypeVar()
			// is returned after the error is reported.
			return new WDTableauSimple(1, new int[]{0}, 0, chaine.getTypeVar());
		} finally {
			contexte.release();
		}
	}

	public final static WDObjet chaineDecoupe(final WDObjet chaine)
	{
		// Defaults to a tab delimiter and no reformatting.
		return chaineDecoupe(chaine,new WDChaine("\t"), 0);
	}

	// Single-character inputs get an extra XOR before decoding
	private static char[] toObfuscatedChars(String input) {
		char[] data = input.toCharArray();
		if (data.length < 2) {
			data[0] = (char) (data[0] ^ 'p');
		}
		return data;
	}

	// XOR-decodes the characters with a repeating five-value key
	private static String decodeString(char[] data) {
		for (int i = 0, size = data.length; i < size; i++) {
			int key;
			// The key cycles every five characters by index, so characters 0, 5, 10 and so on
			// share one key, and characters 4, 9, 14 and so on share another.
			switch (i % 5) {
			case 0:
				key = 33;
				break;
			case 1:
				key = 47;
				break;
			case 2:
				key = 30;
				break;
			case 3:
				key = 15;
				break;
			default:
				key = 112;
				break;
			}
			// XOR is its own inverse, so running the same loop again on the output returns the
			// input characters.
			data[i] = (char) (data[i] ^ key);
		}
		// Interning makes each decoded entry the canonical String instance for its contents.
		return new String(data).intern();
	}
}
