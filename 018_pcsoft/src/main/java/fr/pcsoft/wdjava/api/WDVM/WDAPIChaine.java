/*
 * Exposes string functions for a scripting runtime as static methods. Each method takes `WDObjet`
 * values and picks a byte-array path in `StringUtil` when the value is a binary memo, otherwise a
 * `String` path. Script indexes are 1-based, so the methods shift them to 0-based before calling
 * `StringUtil` and shift results back. Many methods open a call context with
 * `WDContextManager.beginCall` and close it with `finExecFoncWL` in a `finally`. `position` and
 * `tailleCommune` read and update the shared `WDAPIVM_Commun.flowFlag` and `WDObjet.flowCounter`.
 * `stringTable` is filled at class load by `decodeString` and `xorToChars`, and its entries serve
 * as context names, charset names, log tags and a message key.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.ErrorLog;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDTableauBase;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIChaine {
  /**
   * Built once during class initialisation by `decodeString(xorToChars(...))`. Callers pick
   * entries by index (0, 2, 6 and 12 as charset names; 1, 3, 5, 7, 8, 10 and 13 to 19 as context
   * names; 4 and 11 as log tags; 9 as a message key), so reordering entries silently changes every
   * caller.
   */
  final static private String[] stringTable = {
      decodeString(xorToChars("")), decodeString(xorToChars("")),
      decodeString(xorToChars("")), decodeString(xorToChars("")),
      decodeString(xorToChars("")),
      decodeString(xorToChars("")), decodeString(xorToChars("")),
      decodeString(xorToChars("")),
      decodeString(xorToChars("")), decodeString(xorToChars("")),
      decodeString(xorToChars("")),
      decodeString(xorToChars("")), decodeString(xorToChars("")),
      decodeString(xorToChars("")), decodeString(xorToChars("")),
      decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")),
      decodeString(xorToChars("")), decodeString(xorToChars(""))
  };

  static public WDEntier position(WDObjet pString1, WDObjet pString2, int pIndex) {
    return position(pString1, pString2, pIndex, 0);
  }

  static public WDEntier position(WDObjet pString1, WDObjet pString2) {
    return position(pString1, pString2, 1, 0);
  }

  /**
   * Flag bits: 1 searches backward, 2 ignores accents, 4 is passed as the case flag. The 1-based
   * `pIndex` becomes 0-based for `StringUtil`, and every path adds 1 to the result. For example, a
   * `StringUtil` result of 3 returns 4, and a result of -1 returns 0.
   */
  static public WDEntier position(WDObjet pString1, WDObjet pString2, int pIndex, int pFlags) {
    // Captured before any branch, because it decides both the early return for a one-element array
    // and the flag's new value at the end.
    boolean bOldAppel = WDAPIVM_Commun.flowFlag;

    boolean bInverse = (pFlags & 1) == 1;
    boolean bCasse = (pFlags & 4) == 4;
    boolean bAccent = (pFlags & 2) == 2;

    // An array with more than one element is searched with `positionInArray`, which receives all
    // the elements at once; its result gets the same +1 shift.
    if ((pString2.isTableau() && (((WDTableauBase) pString2).getNbElement() > 1)))
      return new WDEntier(StringUtil.positionInArray(pString1,
          (WDTableauBase) pString2,
          pIndex - 1,
          bCasse,
          bInverse,
          bAccent,
          false,
          null) + 1);
    else if (pString2.isTableau() && ((WDTableauBase) pString2).getNbElement() == 1) {
      // A one-element array is unwrapped and searched like a plain value, unless the flag captured
      // at entry is set, in which case 0 is returned at once.
      pString2 = ((WDTableauBase) pString2).getXiemeElement(1L);
      if (bOldAppel)
        return new WDEntier(0);
    }
    else if (pString2.isTableau())
      return new WDEntier(0);

    // Only `pString1` decides binary mode, but `pString2` is then read as bytes as well. The case
    // and accent flags are not passed on this path.
    if (pString1.isMemoBinaire())
      return new WDEntier(StringUtil.positionBinary(pString1.getDonneeBinaire(),
          pString2.getDonneeBinaire(),
          pIndex - 1,
          bInverse) + 1);
    else if (bAccent)
      return new WDEntier(StringUtil.positionIgnoreAccent(pString1.getString(),
          pString2.getString(),
          pIndex - 1,
          bCasse,
          bInverse) + 1);

    // Only this plain text path reaches the shared-flag update; the binary, accent and array
    // returns above leave `flowFlag` as it was.
    WDEntier iPos = new WDEntier(StringUtil.position(pString1.getString(), pString2.getString(), pIndex - 1, bCasse, bInverse) + 1);

    // When the shared counter is nonzero, `flowFlag` becomes the negation of the value captured at
    // entry.
    if (WDObjet.flowCounter != 0) {
      WDAPIVM_Commun.flowFlag = !bOldAppel;
    }

    return iPos;
  }

  static public WDEntier asc(WDObjet pCaractere) {
    // bytes 0x81, 0x8D, 0x8F, 0x90 and 0x9D are returned as their unsigned value
    if (StringUtil.getCharsetName().equalsIgnoreCase(stringTable[0]) && pCaractere.isMemoBinaire()) {
      byte[] arrByte = pCaractere.getDonneeBinaire();
      // An empty byte array skips the switch and falls through to `charCode` on the string form.
      if (arrByte.length > 0) {
        switch (arrByte[0]) {
          case -127:
          case -115:
          case -113:
          case -112:
          case -99:
            // Java bytes are signed, so adding 256 gives the unsigned code. For example, byte -127
            // becomes 256 + (-127) = 129.
            return new WDEntier(256 + arrByte[0]);
        }
      }
      return new WDEntier(StringUtil.charCode(pCaractere.getString()));
    }

    return new WDEntier(StringUtil.charCode(pCaractere.getString()));
  }

  /**
   * Mirrors `asc`: under the same charset, the five codes 129, 141, 143, 144 and 157 become a
   * single raw byte instead of going through `charFromCode`. For example, 129 is stored as byte
   * -127.
   */
  static public WDChaine caract(int pCode) {
    try {
      if (StringUtil.getCharsetName().equalsIgnoreCase(stringTable[0])) {
        switch (pCode) {
          case 129:
          case 141:
          case 143:
          case 144:
          case 157:
            return new WDChaine(new byte[]{(byte) pCode});
        }
      }
      return new WDChaine(String.valueOf(StringUtil.charFromCode(pCode)));
    } catch (WDRuntimeException e) {
      // After reporting, the method returns null rather than a string.
      ErrorReporter.reportError(e.getMessage(), e.getDetails(), WDMSG.getMainMessage(stringTable[9]));
    }
    return null;
  }

  static public WDEntier chaineOccurrence(WDObjet pString1, WDObjet pString2) {
    return chaineOccurrence(pString1, pString2, 0);
  }

  /**
   * Only bits 4 and 2 of `pFlags` reach `countOccurrences`; other bits are ignored. It reads
   * `getValeur()`, not `getString()`.
   */
  static public WDEntier chaineOccurrence(WDObjet pString1, WDObjet pString2, int pFlags) {
    return new WDEntier(StringUtil.countOccurrences(pString1.getValeur(), pString2.getValeur(),
        (pFlags & 4) == 4,
        (pFlags & 2) == 2));
  }

  static public WDChaine remplace(WDObjet pString1, WDObjet pString2, WDObjet pString3) {
    return remplace(pString1, pString2, pString3, 0);
  }

  /**
   * Bit 4 is the case flag on both paths. Bit 2 chooses accent-insensitive replacement only for
   * text; the binary path ignores it. Binary mode is decided by `pString1` alone, and the other
   * two arguments are then read as bytes.
   */
  static public WDChaine remplace(WDObjet pString1, WDObjet pString2, WDObjet pString3, int pFlags) {
    boolean bCasse = (pFlags & 4) == 4;

    if (pString1.isMemoBinaire()) {
      return new WDChaine(StringUtil.replace(pString1.getDonneeBinaire(),
          pString2.getDonneeBinaire(),
          pString3.getDonneeBinaire(),
          bCasse));
    } else {
      if ((pFlags & 2) == 2) {
        return new WDChaine(StringUtil.replaceIgnoreAccent(pString1.getString(),
            pString2.getString(),
            pString3.getString(),
            bCasse));
      } else {
        return new WDChaine(StringUtil.replace(pString1.getString(),
            pString2.getString(),
            pString3.getString(),
            bCasse));
      }
    }
  }

  static public WDChaine complete(WDObjet pString, int pIndex) {
    return complete(pString, pIndex, " ");
  }

  static public WDChaine complete(WDObjet pString, int pIndex, String pCaractere) {
    if (pString.isMemoBinaire()) {
      // On the binary path the fill string is turned into bytes with the platform default charset.
      return new WDChaine(StringUtil.pad(pString.getDonneeBinaire(), pIndex, pCaractere.getBytes()));
    } else {
      return new WDChaine(StringUtil.pad(pString.getString(), pIndex, pCaractere));
    }
  }

  static public WDChaine completeRep(String pChemin) {
    return new WDChaine(FileUtil.addTrailingSeparator(pChemin));
  }

  static public WDChaine decompleteRep(String pChemin) {
    return new WDChaine(FileUtil.removeTrailingSeparator(pChemin));
  }

  static public WDChaine majuscule(WDObjet pString) {
    return new WDChaine(StringUtil.toUpperCase(pString.getString()));
  }

  static public WDChaine minuscule(WDObjet pString) {
    return new WDChaine(StringUtil.toLowerCase(pString.getString()));
  }

  static public WDChaine repete(WDObjet pString, int pCount) {
    return new WDChaine(StringUtil.repeat(pString.getString(), pCount));
  }

  static public WDChaine sansEspace(WDObjet pString) {
    return new WDChaine(StringUtil.trimSpaces(pString.getString()));
  }

  static public WDChaine sansAccent(WDObjet pString) {
    return new WDChaine(StringUtil.removeAccents(pString.getString()));
  }

  /**
   * Binary values count bytes. Text counts UTF-16 units, so a supplementary character counts 2.
   */
  static public WDEntier taille(WDObjet pString) {
    if (pString.isMemoBinaire()) {
      return new WDEntier(pString.getDonneeBinaire().length);
    }
    return new WDEntier(pString.getString().length());
  }

  /**
   * Runs inside the context named by `stringTable[17]`. A `WDRuntimeException` is reported in that
   * context and an empty string is returned. `finExecFoncWL` runs on every exit, including the
   * early binary return.
   */
  static public WDChaine droite(WDObjet pString, int pCount) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[17], false);
    try {
      if (pString.isMemoBinaire()) {
        return new WDChaine(StringUtil.right(pString.getDonneeBinaire(), pCount));
      }
      return new WDChaine(StringUtil.right(pString.getString(), pCount));

    } catch (WDRuntimeException e) {
      ErrorReporter.reportErrorInContext(cxt, e.getMessage(), e.getDetails());
      return new WDChaine(IWDConstante.CHAINE_VIDE);
    } finally {
      cxt.finExecFoncWL();
    }
  }

  /**
   * Unlike the counted form, this one has no context or error handling and always works on the
   * string form.
   */
  static public WDChaine droite(WDObjet pString) {
    return new WDChaine(StringUtil.lastChar(pString.getString()));
  }

  static public WDChaine gauche(WDObjet pString, int pCount) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[15], false);
    try {
      if (pString.isMemoBinaire()) {
        return new WDChaine(StringUtil.left(pString.getDonneeBinaire(), pCount));
      }
      return new WDChaine(StringUtil.left(pString.getString(), pCount));

    } catch (WDRuntimeException e) {
      ErrorReporter.reportErrorInContext(cxt, e.getMessage(), e.getDetails());
      return new WDChaine(IWDConstante.CHAINE_VIDE);
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine gauche(WDObjet pString) {
    return new WDChaine(StringUtil.firstChar(pString.getString()));
  }

  /**
   * `pIndex` is 1-based, and 0 is treated like 1. For example, `milieu(s, 3, 2)` asks `StringUtil`
   * for offset 2 and length 2.
   */
  static public WDChaine milieu(WDObjet pString, int pIndex, int pCount) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[18], false);
    try {
      if (pString.isMemoBinaire()) {
        return new WDChaine(StringUtil.middle(pString.getDonneeBinaire(), (pIndex == 0) ? 0 : pIndex - 1, pCount));
      }

      return new WDChaine(StringUtil.middle(pString.getString(), (pIndex == 0) ? 0 : pIndex - 1, pCount));

    } catch (WDRuntimeException e) {
      ErrorReporter.reportErrorInContext(cxt, e.getMessage(), e.getDetails());
      return new WDChaine(IWDConstante.CHAINE_VIDE);
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine milieu(WDObjet pString, int pIndex) {
    // The string length as count reaches past the end from any start. For a binary memo this
    // length comes from the string form, not the byte count.
    return milieu(pString, pIndex, pString.getString().length());
  }

  /**
   * Unlike `droite`, `gauche` and `milieu`, errors are reported with `reportError` outside the
   * context, and null is returned.
   */
  static public WDChaine extraitChaine(WDObjet pString, int pIndex, WDObjet pSeparator, int pIndice) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[16], false);
    try {
      return new WDChaine(StringUtil.extractString(pString.getValeur(), pIndex, pSeparator.getValeur(), pIndice));
    } catch (WDRuntimeException e) {
      ErrorReporter.reportError(e.getMessage(), e.getDetails());
      return null;
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine extraitChaine(WDObjet pString, int pIndex, WDObjet pSeparator) {
    return extraitChaine(pString, pIndex, pSeparator, 0);
  }

  /**
   * Defaults to a tab separator and 0 for the last argument.
   */
  static public WDChaine extraitChaine(WDObjet pString, int pIndex) {
    return extraitChaine(pString,
        pIndex,
        new WDChaine("\t"),
        0);
  }

  static public WDChaine inverse(WDObjet pString) {
    // Always reverses the binary data, even for plain text values.
    return new WDChaine(StringUtil.reverse(pString.getDonneeBinaire()));
  }

  static public WDBooleen verifieExpressionReguliere(WDObjet pExpression, String pChaine) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[1], false);
    try {
      // On `WDRuntimeException` the caller gets null, not false.
      return new WDBooleen(StringUtil.matchesRegex(pExpression.getString(), pChaine));
    } catch (WDRuntimeException e) {
      ErrorReporter.reportError(e.getMessage(), e.getDetails());
      return null;
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDReel val(WDObjet pString) {
    return new WDReel(fr.pcsoft.wdjava.codec.ValueConverter.parseDouble(pString.getString()));
  }

  static public WDReel val(WDObjet pString, String pExp) {
    if (pExp.equals("")) {
      return new WDReel(fr.pcsoft.wdjava.codec.ValueConverter.parseRadix(pString.getString(), 16));
    } else if (pExp.equals(""))
    {
      return new WDReel(fr.pcsoft.wdjava.codec.ValueConverter.parseRadix(pString.getString(), 8));
    }
    return new WDReel(fr.pcsoft.wdjava.codec.ValueConverter.parseDouble(pString.getString()));
  }

  /**
   * `pExp` goes straight to `parseRadix` as the radix; for example, 16 parses hexadecimal text.
   */
  static public WDReel val(WDObjet pString, int pExp) {
    return new WDReel(fr.pcsoft.wdjava.codec.ValueConverter.parseRadix(pString.getString(), pExp));
  }

  /**
   * A numeric second argument is used as a radix. Anything else goes to the `String` overload,
   * which falls back to a decimal parse when neither comparison matches.
   */
  static public WDReel val(WDObjet pString, WDObjet pExp) {
    if (pExp.isNumerique()) {
      return val(pString,
          pExp.getInt());
    }
    return val(pString,
        pExp.getString());
  }

  static public WDEntier chaineCompare(WDObjet pString1, WDObjet pString2) {
    return chaineCompare(pString1, pString2, 0);
  }

  /**
   * Any positive comparison result becomes 1 and any negative one becomes -1, so callers only see
   * -1, 0 or 1; for example, 7 becomes 1. `pFlags` is passed through unchanged.
   */
  static public WDEntier chaineCompare(WDObjet pString1, WDObjet pString2, int pFlags) {
    int iRet = StringUtil.compare(pString1.getString(), pString2.getString(), pFlags);

    if (iRet > 0) {
      iRet = 1;
    } else if (iRet < 0) {
      iRet = -1;
    }
    return new WDEntier(iRet);
  }

  static public WDChaine chaineFormate(WDObjet pValeur) {
    return new WDChaine(pValeur.getString());
  }

  static public WDChaine chaineFormate(WDObjet pValeur, int pPrecision) {
    return new WDChaine(StringUtil.format(pValeur.getString(), pPrecision));
  }

  static public WDChaine chaineConstruit(WDObjet pFormat, String[] pListeIndice) {
    return new WDChaine(StringUtil.build(pFormat.getString(), pListeIndice));
  }

  static public WDChaine chaineConstruit(WDObjet pFormat) {
    // Passes null as the index list.
    return chaineConstruit(pFormat, null);
  }

  static public WDEntier positionOccurrence(WDObjet pString1,
                                            WDObjet pString2,
                                            int pCount,
                                            int pFlags) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[13], false);
    try {
      // `pFlags` is passed unchanged; the 0-based result is shifted to 1-based, so -1 becomes 0.
      return new WDEntier(StringUtil.positionOccurrence(pString1, pString2, pCount, pFlags) + 1);
    } catch (WDRuntimeException e) {
      ErrorReporter.reportError(e.getMessage(), e.getDetails());
      return null;
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDEntier positionOccurrence(WDObjet pString1, WDObjet pString2, int pCount) {
    return positionOccurrence(pString1, pString2, pCount, 0);
  }

  /**
   * The flag bits differ from `position`: here 1 ignores spaces, 2 is the case flag and 4 the
   * accent flag.
   */
  static public WDEntier tailleCommune(WDObjet pString1, WDObjet pString2, int pFlags) {
    boolean b = WDAPIVM_Commun.flowFlag;
    WDContexte cxt = WDContextManager.beginCall(stringTable[14], false);
    WDEntier iRet;

    try {
      boolean bCasse = (pFlags & 2) == 2;
      boolean bAccent = (pFlags & 4) == 4;
      boolean bEspace = (pFlags & 1) == 1;

      // If either side is a `WDBuffer`, the case and accent options are both cleared.
      if ((pString1 instanceof WDBuffer) || (pString2 instanceof WDBuffer)) {
        bAccent = bCasse = false;
      }

      // If either operand is binary, both are compared as bytes with only the space option. This
      // return also skips the counter increment below.
      if (pString1.isMemoBinaire() || pString2.isMemoBinaire()) {
        return new WDEntier(StringUtil.commonLength(pString1.getDonneeBinaire(), pString2.getDonneeBinaire(), bEspace));
      } else {
        iRet = new WDEntier(StringUtil.commonLength(pString1.getString(), pString2.getString(), bCasse, bAccent, bEspace));
      }
    } finally {
      cxt.finExecFoncWL();
    }
    // When the flag captured at entry was set, the shared counter checked by `position` is
    // incremented after a text comparison.
    if (b) {
      ++WDObjet.flowCounter;
    }
    return iRet;
  }

  static public WDEntier tailleCommune(WDObjet pString1, WDObjet pString2) {
    return tailleCommune(pString1, pString2, 0);
  }

  /**
   * Runs in the context named by `stringTable[7]`. There is no catch, so exceptions propagate
   * after `finExecFoncWL`.
   */
  static public WDChaine tailleVersChaine(long pTaille, int pType) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[7], false);
    try {
      return new WDChaine(StringUtil.sizeToString(pTaille, pType));
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine tailleVersChaine(long pTaille) {
    return tailleVersChaine(pTaille, 5182);
  }

  /**
   * Any `pFlags` other than 0x7f returns an empty string. Binary input is first read with charset
   * `stringTable[6]`; text input skips that step. Both are then encoded with `stringTable[2]`. An
   * unsupported charset is logged and gives an empty string.
   */
  static public WDChaine chaineVersUTF8(WDObjet pValeur, int pFlags) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[5], false);
    try {
      // only flag value 0x7f is handled
      if (pFlags != 0x7f) {
        return new WDChaine(IWDConstante.CHAINE_VIDE);
      }

      String strSrc = null;
      if (pValeur.isMemoBinaire()) {
        strSrc = new String(pValeur.getDonneeBinaire(), stringTable[6]);
      } else {
        strSrc = pValeur.getString();
      }
      return new WDChaine(strSrc.getBytes(stringTable[2]));

    } catch (java.io.UnsupportedEncodingException e) {
      ErrorLog.log(stringTable[4], e);
      return new WDChaine(IWDConstante.CHAINE_VIDE);
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine chaineVersUTF8(WDObjet pValeur) {
    return chaineVersUTF8(pValeur,
        0x7f);
  }

  /**
   * Always reads the binary data with charset `stringTable[2]`, whatever the value's type. Any
   * `pFlags` other than 0x7f returns an empty string.
   */
  static public WDChaine UTF8VersChaine(WDObjet pValeur, int pFlags) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[3], false);
    try {
      // only flag value 0x7f is handled
      if (pFlags != 0x7f) {
        return new WDChaine(IWDConstante.CHAINE_VIDE);
      }

      return new WDChaine(new String(pValeur.getDonneeBinaire(), stringTable[2]));

    } catch (java.io.UnsupportedEncodingException e) {
      ErrorLog.log(stringTable[4], e);
      return new WDChaine(IWDConstante.CHAINE_VIDE);
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine UTF8VersChaine(WDObjet pValeur) {
    return UTF8VersChaine(pValeur,
        0x7f);
  }

  /**
   * Binary input is read with the platform default charset and then encoded with
   * `stringTable[12]`. A charset failure is logged under `stringTable[11]`.
   */
  static public WDChaine ansiVersUnicode(WDObjet pValeur, int pFlags) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[10], false);
    try {
      // only flag value 0x7f is handled
      if (pFlags != 0x7f) {
        return new WDChaine(IWDConstante.CHAINE_VIDE);
      }

      String strSrc = null;
      if (pValeur.isMemoBinaire()) {
        strSrc = new String(pValeur.getDonneeBinaire());
      } else {
        strSrc = pValeur.getString();
      }
      return new WDChaine(strSrc.getBytes(stringTable[12]));

    } catch (java.io.UnsupportedEncodingException e) {
      ErrorLog.log(stringTable[11], e);
      return new WDChaine(IWDConstante.CHAINE_VIDE);
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine ansiVersUnicode(WDObjet pValeur) {
    return ansiVersUnicode(pValeur,
        0x7f);
  }

  /**
   * Reverses `ansiVersUnicode`: the bytes are read with `stringTable[12]` and re-encoded with the
   * platform default charset. It always reads the binary data.
   */
  static public WDChaine UnicodeVersAnsi(WDObjet pValeur, int pFlags) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[19], false);
    try {
      // only flag value 0x7f is handled
      if (pFlags != 0x7f) {
        return new WDChaine(IWDConstante.CHAINE_VIDE);
      }

      return new WDChaine(new String(pValeur.getDonneeBinaire(), stringTable[12]).getBytes());

    } catch (java.io.UnsupportedEncodingException e) {
      ErrorLog.log(stringTable[4], e);
      return new WDChaine(IWDConstante.CHAINE_VIDE);
    } finally {
      cxt.finExecFoncWL();
    }
  }

  static public WDChaine UnicodeVersAnsi(WDObjet pValeur) {
    return UnicodeVersAnsi(pValeur,
        0x7f);
  }

  /**
   * Code points outside the valid range give an empty string. Values below the supplementary range
   * become one char; higher values become a surrogate pair.
   */
  static public WDChaine caractUnicode(int pValeur) {
    if (pValeur < Character.MIN_CODE_POINT || pValeur > Character.MAX_CODE_POINT) {
      return new WDChaine();
    }
    if (pValeur < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
      return new WDChaine(new String(new char[]{(char) pValeur}));
    }
    final char chars[] = new char[2];
    // Example: 0x1F600 − 0x10000 = 0xF600. The low surrogate is (0xF600 & 0x3FF) + 0xDC00 =
    // 0xDE00, and the high surrogate is (0xF600 >>> 10) + 0xD800 = 0xD83D.
    pValeur -= Character.MIN_SUPPLEMENTARY_CODE_POINT;

    chars[1] = (char) ((pValeur & 0x3ff) + Character.MIN_LOW_SURROGATE);
    chars[0] = (char) ((pValeur >>> 10) + Character.MIN_HIGH_SURROGATE);
    return new WDChaine(new String(chars));
  }

  /**
   * Runs in the context named by `stringTable[8]` without a catch, so errors from `removeChars`
   * propagate after the context closes.
   */
  public static WDChaine sansCaractere(String pChaine, String pCaracteres) {
    WDContexte cxt = WDContextManager.beginCall(stringTable[8], false);
    try {
      return new WDChaine(StringUtil.removeChars(pChaine, pCaracteres));
    } finally {
      cxt.finExecFoncWL();
    }
  }

  /**
   * Only an array shorter than two chars has its index 0 XORed with 0x52; longer arrays are
   * returned unchanged.
   */
  private static char[] xorToChars(String pVal) {
    char[] xv = pVal.toCharArray();
    if (xv.length < 2) {
      xv[0] ^= 0x52;
    }
    return xv;
  }

  /**
   * XORs each char in place with a key chosen by `i % 5` from a five-value cycle, then interns the
   * result. For example, i = 7 gives 7 % 5 = 2, so the key is 0x4e. The caller's array is
   * modified.
   */
  private static String decodeString(char[] pValue) {
    for (int i = 0, c = pValue.length; i < c; i++) {
      pValue[i] ^= ((i % 5 == 0) ? 0x7b : (i % 5 == 1) ? 0x2c : (i % 5 == 2) ? 0x4e : (i % 5 == 3) ? 0x1f : 0x52);
    }
    return new String(pValue).intern();
  }
}
