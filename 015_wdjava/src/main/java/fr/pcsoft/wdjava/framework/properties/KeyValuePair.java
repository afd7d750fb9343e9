package fr.pcsoft.wdjava.framework.properties;

import java.util.StringTokenizer;

/**
 * Classe permettant de manager un couple clé-valeur.
 */
class KeyValuePair {

    /**
     * Séparateur de paire Clé-valeur.
     */
    private static final char EQUALS_SIGN = '=';

    /**
     * Caractères supprimés de la valeur lors de son formatage.
     */
    private static final String delimiter = xorDecode(toXorChars(""));

    /**
     * La clé du couple clé-valeur.
     */
    private String key;

    /**
     * La valeur associée à la clé du couple.
     */
    private String value;

    /**
     * <p>
     * Constructeur du couple clé valeur.
     * </p>
     * <p>
     * La valeur passée à la construction est formatée par {@link #setValue(String)}.
     * </p>
     *
     * @param key   la clé de la propriété.
     * @param value la valeur de la propriété.
     */
    public KeyValuePair(String key, String value) {
        // la clé de la propriété ne doit pas être vide ni contenir le
        // caractère '='
    	if (!isValidKey(key)) {
            // sinon, elle est vidée.
            key = "";
        }
        this.key = key;
        // initialisation du contenu de la propriété.
        this.value = value;
        // formatage de la valeur passée en paramètre.
        setValue(value);
    }

    /**
     * Initialise tous les types {@link String} de la propriété à <code>NULL</code>
     */
    public void clear() {
        key = null;
        value = null;
    }

    /**
     * Renvoi la clé associée au couple clé-valeur.
     *
     * @return clé associée au couple
     */
    public String getKey() {
        return key;
    }

    /**
     * @return la valeur associée à la clé du couple
     */
    public String getValue() {
        return value;
    }

    /**
     * Modifie la valeur associée à la clé du couple Clé-Valeur.
     * <p>
     * La valeur est passée au travers d'un {@link StringTokenizer}
     * </p>
     *
     * @param _sValue nouvelle valeur du couple
     * @return toujours <code>true</code>
     */
    public boolean setValue(String _sValue) {
        if (_sValue == null) {
            this.value = _sValue;
        } else {
            StringTokenizer st = new StringTokenizer(_sValue.trim(), delimiter);
            StringBuffer buffer = new StringBuffer();
            while (st.hasMoreTokens()) {
                buffer.append(st.nextToken());
            }
            this.value = buffer.toString();
        }
        // Cette méthode renvoi toujours OK,
        // même si la valeur n'est pas modifiée.
        return true;
    }

    /**
     * Renvoi la chaine formatée qui représente le couple Clé-Valeur.
     */
    @Override
    public String toString() {
        // format de la chaine générée :
        // NOM_CLE = valeur
        return key.trim() + ' ' + EQUALS_SIGN + ' ' + value.trim();
    }

    /**
     * Renvoi <code>TRUE</code> si la clé passée en paramètre peut être associée
     * à un couple Clé-Valeur c'est-à-dire si la chaine n'est pas vide et ne
     * contient pas le séparateur de paire "=".
     *
     * @param sKey clé que l'on souhaite ajouter au couple clé-valeur.
     * @return si la clé est valide
     */

    private static boolean isValidKey(String sKey) {
        if (sKey.trim().equals("")) {
            return false;
        }
        if (sKey.indexOf(EQUALS_SIGN) >= 0) {
            return false;
        }
        return true;
    }

    private static final char[] toXorChars(String _sIn) {
        char[] asCharsOut = _sIn.toCharArray();
        if (asCharsOut.length == 1) {
            asCharsOut[0] = (char) (asCharsOut[0] ^ 0x5D);
        }
        return asCharsOut;
    }

    private static final String xorDecode(char[] _tcIn) {
        char[] cEncode = _tcIn;
        for (int i = 0, size = cEncode.length; size > i; i++) {
            cEncode[i] = (char) (cEncode[i] ^ (i % 5 == 0 ? 0X1F : (i % 5 == 1 ? 0X2B : (i % 5 == 2 ? 0XA : (i % 5 == 3 ? 0X78 : 0x5d)))));
        }
        return new String(cEncode).intern();
    }
}
