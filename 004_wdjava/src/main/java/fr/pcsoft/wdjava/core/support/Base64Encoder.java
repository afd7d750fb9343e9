package fr.pcsoft.wdjava.core.support;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Encoder {
    /**
     * <code>ALPHABET</code> est la table des caractères de 6 bits utilisée pour
     * l'encodage en base 64.
     * <p>
     * L'index de l'alphabet correspond à la valeur qui se trouve dans le tableau.
     * </p>
     */
    private static byte[] ALPHABET = new byte[64];

    /** <code>PAD_CHAR</code> le caractère de <i>bourrage</i>. */

    private final static char PAD_CHAR = '=';

    //
    // Initialisation de la table des BYTES
    //
    static {
        int index = 0;
        for (char c = 'A'; c <= 'Z'; c++) {
            ALPHABET[index++] = (byte) c;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            ALPHABET[index++] = (byte) c;
        }
        for (char c = '0'; c <= '9'; c++) {
            ALPHABET[index++] = (byte) c;
        }
        ALPHABET[index++] = (byte) '+';
        ALPHABET[index++] = (byte) '/';
    }

    /** Renvoie le 1er sextet du groupe. */
    private static final int sextet0(byte[] buffer, int offset) {
        return (buffer[offset] & 0xFC) >> 2;
    }

    /** Renvoie le 2e sextet du groupe. */

    private static final int sextet1(byte[] buffer, int offset) {
        return ((buffer[offset] & 0x03) << 4) | ((buffer[offset + 1] & 0xF0) >>> 4);
    }

    /** Renvoie le 3e sextet du groupe. */

    private static final int sextet2(byte[] buffer, int offset) {
        return ((buffer[offset + 1] & 0x0F) << 2) | ((buffer[offset + 2] & 0xC0) >>> 6);
    }

    /** Renvoie le 4e sextet du groupe. */

    private static final int sextet3(byte[] buffer, int offset) {
        return (buffer[offset + 2] & 0x3F);
    }

    public static byte[] encode(byte[] data) throws IOException {
        ByteArrayInputStream input = new ByteArrayInputStream(
                data);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            // Buffer lecture / encodage de 1024 octets.
            byte[] buffer = new byte[1024];
            int i = -1;
            int pending = 0;

            // Time to read !
            do {
                int count;
                if ((count = input.read(buffer, pending, buffer.length - pending)) > 0) {
                    // Si moins de 3 octets ont été lus, on ne les encode pas
                    // encore : il faut un groupe complet de 3 octets.
                    if (count < 3) {
                        pending += count;
                        continue;
                    }
                    int total = pending + count;
                    // Traitement complet des groupes de 3 octets.
                    int offset = 0;
                    while (offset + 3 <= total) {
                        int sA = sextet0(buffer, offset);
                        int sB = sextet1(buffer, offset);
                        int sC = sextet2(buffer, offset);
                        int sD = sextet3(buffer, offset);
                        // Encodage et insertion des sextets dans le buffer.
                        output.write(ALPHABET[sA]);
                        output.write(ALPHABET[sB]);
                        output.write(ALPHABET[sC]);
                        output.write(ALPHABET[sD]);

                        offset += 3;
                    }
                    // On insère les octets non encodables en début
                    // de buffer de lecture pour la passe suivante.
                    int j = 0;
                    while (j < 3) {
                        buffer[j] = j < total - offset ? buffer[offset + j] : 0;
                        j++;
                    }
                    pending = total - offset;
                    continue;
                }
                // On traite les octets restants en début de buffer.
                switch (pending) {
                    case 1:
                        // 1 octet restant : 2 sextets et 2 bourrages.
                        output.write(ALPHABET[sextet0(buffer, 0)]);
                        output.write(ALPHABET[sextet1(buffer, 0)]);
                        output.write(PAD_CHAR);
                        output.write(PAD_CHAR);
                        break;
                    case 2:
                        // 2 octets restants : 3 sextets et 1 bourrage.
                        output.write(ALPHABET[sextet0(buffer, 0)]);
                        output.write(ALPHABET[sextet1(buffer, 0)]);
                        output.write(ALPHABET[sextet2(buffer, 0)]);
                        output.write(PAD_CHAR);
                        break;
                    case 3:
                        // 1 groupe complet de 3 octets.
                        output.write(ALPHABET[sextet0(buffer, 0)]);
                        output.write(ALPHABET[sextet1(buffer, 0)]);
                        output.write(ALPHABET[sextet2(buffer, 0)]);
                        output.write(ALPHABET[sextet3(buffer, 0)]);
                        break;
                }
                return output.toByteArray();
            } while (true);
        } finally {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }
}
