/*
 * Holds a currency amount as a BigDecimal and implements the runtime's value protocol for it:
 * construction from strings, numbers, booleans and other values, conversion getters, and
 * arithmetic and comparison operators. Values built by the conversion constructors and setters are
 * rescaled to six decimals with half-up rounding. Most operators resolve the operand with
 * getValeur, pick a branch from its type flags, and return a new WDMonetaire, which rescales the
 * result again. Unsupported operand types and division by zero go to WDErreurManager.raiseError
 * with messages built from the encodedStrings table. The operators then return null or false.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.DoubleUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.math.BigDecimal;

/**
 * utiliser la classe BigDecimal prendre en compte 6 chiffres après la virgule
 */
public class WDMonetaire extends BaseType implements NumericType {
    /**
     * The amount itself. Constructors and setters that convert input store it at scale 6. The
     * no-argument constructor and razVariable store a scale-0 zero, and release sets it to null,
     * after which any getter or operator that dereferences it fails.
     */
    private BigDecimal montant;

    /**
     * Décode des données chiffrées (via prepareChars) en chaîne caractère.
     *
     * @param arcCont Contenu chiffré à déchiffrer
     * @return La chaine à retourner.
     */
    private static String decodeString(char[] arcCont) {
        // Each character is XORed with the key character at the same position modulo the key
        // length, so the key index wraps back to zero after every five characters. Applying the
        // routine twice to the same data restores it.
        String sKey = "jYE]]";
        int iLenKey = 5;
        int iIdxPass = 0;
        for (int i = 0, fin = arcCont.length; i < fin; ++i) {
            int iChar1 = (int) arcCont[i];
            int iChar2 = (int) sKey.charAt(iIdxPass++);
            arcCont[i] = (char) (iChar1 ^ iChar2);
            if (iIdxPass >= iLenKey) {
                iIdxPass = 0;
            }
        }
        // Interning makes equal decoded texts share one String instance.
        return (new String(arcCont)).intern();
    }

    /**
     * Transforme une chaine de caractère en array de char, et applique un XOR sur le premier caractère si la chaîne en contient moins de 2.
     *
     * @param str La chaine à transformer
     * @return L'array de char.
     */
    private static char[] prepareChars(String str) {
        char[] arrcResult = str.toCharArray();
        // Only inputs shorter than two characters get their first character XORed with a fixed
        // value before decodeString sees them. Longer inputs pass through unchanged.
        if (arrcResult.length < 2) arrcResult[0] = (char) (arrcResult[0] ^ 93);
        return arrcResult;
    }

    /**
     * Message keys and format strings built once when the class loads. Index 1 is resolved through
     * MessageFormatter.getMessage as this type's name. Index 3 is the format for an unsupported
     * operand, and index 5 is the division-by-zero error key.
     */
    private static final String[] encodedStrings = {
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
            , decodeString(prepareChars(""))
            , decodeString(prepareChars(""))
            , decodeString(prepareChars(""))
            , decodeString(prepareChars(""))
            , decodeString(prepareChars(""))
    };

    /**
     * Construit une variable monétaire.
     */
    public WDMonetaire() {
        // Zero here keeps scale 0, unlike the converting constructors. The compareTo-based
        // operators still treat it as equal to 0.000000.
        montant = new BigDecimal(0);
    }

    /**
     * Construit une variable monétaire et lui affecte une chaîne.
     *
     * @param stVal  : Chaîne à affecter.
     */
    public WDMonetaire(String stVal) {
        BigDecimal bigDecVal = null;
        try {
            // The parsed double is discarded. The call only decides which branch builds the
            // BigDecimal.
            Double.parseDouble(stVal);
            bigDecVal = new BigDecimal(stVal);
        } catch (NumberFormatException e) {
            // Text that Double.parseDouble rejects is converted through WDChaine.toNumericValue
            // instead. That value then goes to the BigDecimal constructor.
            bigDecVal = new BigDecimal((new WDChaine(stVal)).toNumericValue());
        }
        // For example, "2.5000005" parses exactly and half-up rounding to six decimals stores
        // 2.500001.
        montant = bigDecVal.setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Construit une variable monétaire et lui affecte un entier.
     *
     * @param iVal : Entier à affecter.
     */
    public WDMonetaire(int iVal) {
        montant = new BigDecimal(iVal).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Construit une variable monétaire et lui affecte un entier long.
     *
     * @param lVal : Entier long à affecter.
     */
    public WDMonetaire(long lVal) {
        montant = new BigDecimal(lVal).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Construit une variable monétaire et lui affecte un réel.
     *
     * @param dVal : Réel à affecter.
     */
    public WDMonetaire(double dVal) {
        // new BigDecimal(double) takes the exact binary value. For example, 0.1 becomes
        // 0.1000000000000000055… and is then rounded to 0.100000.
        montant = new BigDecimal(dVal).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Construit une variable monétaire et lui affecte un booléen.
     *
     * @param bVal : Booleen à affecter.
     */
    public WDMonetaire(boolean bVal) {
        BigDecimal bigDecVal;
        if (bVal)
            bigDecVal = new BigDecimal(1); // VRAI vaut 1 en numérique
        else
            bigDecVal = new BigDecimal(0); // FAUX vaut 0 en numérique
        montant = bigDecVal.setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Construit une variable monétaire et lui affecte une BigDecimal.
     *
     * @param value : Objet BigDecimal à affecter.
     */
    public WDMonetaire(BigDecimal value) {
        montant = value.setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Construit une variable monétaire et lui affecte un objet.
     *
     * @param poVal : Objet à affecter.
     */
    public WDMonetaire(WDObjet poVal) {
        // The amount comes from the argument's getMonetaire and is rescaled there, so every source
        // type goes through its own monetary conversion.
        setValeur(poVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        montant = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValeur(String saVal) {
        // String assignment goes through CodeFormatter.toBigDecimal rather than the
        // parse-then-fallback path of the String constructor. Both end at scale 6.
        montant = CodeFormatter.toBigDecimal(saVal).setScale(6,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValeur(WDObjet poVal) {
        montant = poVal.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void razVariable() {
        montant = new BigDecimal(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getNomType() {
        // The displayed type name comes from the message table, so it follows the message
        // resources.
        return MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTypeVar() {
        // Fixed type code reported for every currency value.
        return 10;
    }

    // ///////////////////////////////////////////////////
    // Fonctions de demande d'infos sur le type de l'objet
    // ///////////////////////////////////////////////////
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMonetaire() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDecimal() {
        return true;
    }

    // ///////////////////////////////////////////////////
    // Fonctions de récupération de données dans l'objet.
    // ///////////////////////////////////////////////////
    /**
     * {@inheritDoc}
     */
    @Override
    public String getString() {
        // Starts from BigDecimal.toString. Trailing characters are removed only when the searched
        // marker is present, and each loop pass shortens the text by exactly one character.
        String stVal = montant.toString();
        if (stVal.indexOf("") != -1) {
            while (stVal.endsWith("")) {
                stVal = stVal.substring(0, stVal.length() - 1);
            }
            if (stVal.endsWith(""))
                stVal = stVal.substring(0, stVal.length() - 1);
        }
        return stVal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getInt() {
        // intValue drops the fraction toward zero, for example 3.9 gives 3 and -3.9 gives -3.
        // Values beyond the int range keep only the low 32 bits.
        return montant.intValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getLong() {
        return montant.longValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getDouble() {
        return montant.doubleValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getBoolean() {
        // The test goes through the truncated int, so 0.5 gives 0 and reads as false, while 1.2
        // reads as true.
        return getInt() != 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getMonetaire() {
        return (montant);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDuree() {
        return montant.longValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected double toDoubleFrom(WDObjet poVal) {
        // Returns 0 whatever the argument.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDate() {
        // A currency value has no date form. The error message combines format entry 2 with this
        // type's name and the requested target type's name.
        WDErreurManager
                .raiseError(MessageFormatter.format(
                        WDMonetaire.encodedStrings[2],
                        MessageFormatter.getMessage(WDMonetaire.encodedStrings[1])
                        , MessageFormatter.getMessage(WDMonetaire.encodedStrings[4]))
                );
        // Reached only if raiseError returns. Callers then receive null.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getHeure() {
        WDErreurManager
                .raiseError(MessageFormatter.format(
                        WDMonetaire.encodedStrings[2],
                        MessageFormatter.getMessage(WDMonetaire.encodedStrings[1])
                        , MessageFormatter.getMessage(WDMonetaire.encodedStrings[0]))
                );
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDateHeure() {
        WDErreurManager
                .raiseError(MessageFormatter.format(
                        WDMonetaire.encodedStrings[2],
                        MessageFormatter.getMessage(WDMonetaire.encodedStrings[1])
                        , MessageFormatter.getMessage(WDMonetaire.encodedStrings[11]))
                );
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNull() {
        // Emptiness is defined as equality with zero, so 0.000000 and the scale-0 zero both count
        // as null.
        return opEgal(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opPlus(WDObjet poOp2) {
        // Resolving through getValeur first lets wrapped values be tested by their actual type
        // flags.
        poOp2 = poOp2.getValeur();
        // With text, date or time operands the result is a WDChaine concatenation, not a sum.
        if (poOp2.isChaine() || poOp2.isDate() || poOp2.isHeure())
            return new WDChaine(getString() + poOp2.getString());
        else if (poOp2.isMonetaire())
            return new WDMonetaire(montant.add(poOp2.getMonetaire()));
        // Other operands are parsed from their text form. For example, 1.500000 plus the integer 2
        // gives 3.500000 after the constructor rescales.
        return new WDMonetaire(montant.add(new BigDecimal(poOp2.getValeur().getString())));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opMoins(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        // Integer, boolean and real operands are converted by parsing their getString text into a
        // BigDecimal.
        if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel())
            return new WDMonetaire(montant.subtract(
                    new BigDecimal(poOp2.getValeur().getString())));
        else if (poOp2.isMonetaire())
            return new WDMonetaire(montant.subtract(poOp2.getMonetaire()));
        // Any other operand type raises format entry 3 with this type's name and the operand's
        // type name, then returns null if raiseError returns.
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], "", MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opMult(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        // The product's scale is the sum of both scales. For example, 1.500000 × 1.500000 is
        // 2.250000000000, which the constructor rounds back to 2.250000.
        if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel())
            return new WDMonetaire(montant.multiply(
                    new BigDecimal(poOp2.getValeur().getString())));
        else if (poOp2.isMonetaire())
            return new WDMonetaire(montant.multiply(poOp2.getMonetaire()));
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], "", MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opDiv(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel()) {
            // The zero test runs before dividing so the runtime error is raised instead of
            // BigDecimal's ArithmeticException.
            if (poOp2.getDouble() == 0) {
                WDErreurManager.raiseError(MessageFormatter.getErrorMessage(WDMonetaire.encodedStrings[5]));
                return null;
            }
            // divide with a rounding mode keeps montant's scale. For example, 10.000000 / 3 gives
            // 3.333333, with the last digit rounded half-up.
            return new WDMonetaire(montant.divide(new BigDecimal(poOp2.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
        } else if (poOp2.isMonetaire()) {
            if (poOp2.getDouble() == 0) {
                WDErreurManager.raiseError(MessageFormatter.getErrorMessage(WDMonetaire.encodedStrings[5]));
                return null;
            } else {
                // Same scale rule for a currency divisor: 1.000000 / 3.000000 gives 0.333333.
                return new WDMonetaire(montant.divide(poOp2.getMonetaire(), BigDecimal.ROUND_HALF_UP));
            }
        }
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], "", MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opMod(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        // Booleans are not accepted here, unlike the other arithmetic operators.
        if (poOp2.isEntier() || poOp2.isReel() || poOp2.isMonetaire()) {
            // The zero test uses the truncated int divisor, so a divisor such as 0.5 counts as
            // zero and raises the division error.
            if (poOp2.getInt() == 0) {
                WDErreurManager.raiseError(MessageFormatter.getErrorMessage(WDMonetaire.encodedStrings[5]));
                return null;
            }
            // Both sides are truncated to int and the result is an integer, not a currency value.
            // For example, 7.9 % 2.5 computes 7 % 2 = 1, and Java's % keeps the dividend's sign,
            // so -7 % 2 = -1.
            return new WDEntier(getInt() % poOp2.getInt());
        }
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], WDMonetaire.encodedStrings[10], MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean opSup(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        // Text operands are compared lexicographically on the string forms, so ordering follows
        // characters, not magnitude: "10" sorts before "9".
        if (poOp2.isChaine())
            return getString().compareTo(poOp2.getString()) > 0;
        else if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel())
            return montant.compareTo(new BigDecimal(poOp2.getString())) > 0;
        else if (poOp2.isMonetaire())
            return montant.compareTo(poOp2.getMonetaire()) > 0;
        // Other operand types raise format entry 3 and the comparison answers false.
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], "", MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean opSupEgal(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        if (poOp2.isChaine())
            return getString().compareTo(poOp2.getString()) >= 0;
        else if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel())
            return montant.compareTo(new BigDecimal(poOp2.getString())) >= 0;
        else if (poOp2.isMonetaire())
            return montant.compareTo(poOp2.getMonetaire()) >= 0;
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], WDMonetaire.encodedStrings[8], MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean opInf(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        if (poOp2.isChaine())
            return getString().compareTo(poOp2.getString()) < 0;
        else if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel())
            return montant.compareTo(new BigDecimal(poOp2.getString())) < 0;
        else if (poOp2.isMonetaire())
            return montant.compareTo(poOp2.getMonetaire()) < 0;
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], "", MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean opInfEgal(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        if (poOp2.isChaine())
            return getString().compareTo(poOp2.getString()) <= 0;
        else if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel())
            return montant.compareTo(new BigDecimal(poOp2.getString())) <= 0;
        else if (poOp2.isMonetaire())
            return montant.compareTo(poOp2.getMonetaire()) <= 0;
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], WDMonetaire.encodedStrings[7], MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean opEgal(WDObjet poOp2) {
        // compareTo ignores scale, so 2.000000 equals the integer 2. Real operands instead go
        // through DoubleUtils.areEqual on the double values.
        poOp2 = poOp2.getValeur();
        if (poOp2.isChaine())
            return getString().compareTo(poOp2.getString()) == 0;
        else if (poOp2.isEntier() || poOp2.isBooleen())
            return montant.compareTo(new BigDecimal(poOp2.getString())) == 0;
        else if (poOp2.isReel())
            return DoubleUtils.areEqual(getDouble(), poOp2.getDouble());
        else if (poOp2.isMonetaire())
            return montant.compareTo(poOp2.getMonetaire()) == 0;
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], "", MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean opDiff(WDObjet poOp2) {
        poOp2 = poOp2.getValeur();
        // Integer, boolean and real operands are compared through the BigDecimal built from their
        // text. Currency operands use compareTo, which ignores scale.
        if (poOp2.isChaine())
            return getString().compareTo(poOp2.getString()) != 0;
        else if (poOp2.isEntier() || poOp2.isBooleen() || poOp2.isReel())
            return montant.compareTo(new BigDecimal(poOp2.getString())) != 0;
        else if (poOp2.isReel())
            return !(DoubleUtils.areEqual(getDouble(), poOp2.getDouble()));
        else if (poOp2.isMonetaire())
            return montant.compareTo(poOp2.getMonetaire()) != 0;
        WDErreurManager.raiseError(MessageFormatter.format(WDMonetaire.encodedStrings[3], WDMonetaire.encodedStrings[6], MessageFormatter.getMessage(WDMonetaire.encodedStrings[1]), poOp2.getNomType()));
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opInc() {
        // Unlike the binary operators, increment updates this object in place and returns it,
        // without going through the rescaling constructor.
        montant = montant.add(new BigDecimal(""));
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opDec() {
        // Decrement also mutates this object and returns it.
        montant = montant.subtract(new BigDecimal(""));
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseType opMoinsUnaire() {
        // negate keeps the scale, and the result is a new object, leaving this value unchanged.
        return new WDMonetaire(montant.negate());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeXMLPourSerialisation() {
        // The XML serialisation type name is a fixed entry of the message table, not a localised
        // message.
        return (WDMonetaire.encodedStrings[9]);
    }

}
