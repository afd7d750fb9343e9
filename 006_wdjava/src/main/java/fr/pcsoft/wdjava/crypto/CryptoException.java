package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.exception.WDAbstractException;

/**
 * Exception spécialisée pour les opérations cryptographiques.
 * <p>
 * Cette classe hérite de {@link fr.pcsoft.wdjava.core.exception.WDAbstractException}
 * et ne nécessite actuellement aucune personnalisation spécifique.
 * <p>
 * Utilisée pour distinguer les erreurs liées aux opérations de chiffrement,
 * déchiffrement, ou génération de clés des autres types d'exceptions du
 * framework.
 * 
 */
public class CryptoException extends WDAbstractException {
    /**
     * Constructeur de l'exception avec message.
     *
     * @param message
     *            Description de l'erreur crypto
     */
    public CryptoException(String message) {
        super(message);
    }

    /**
     * Constructeur de l'exception avec message et message complémentaire.
     *
     * @param message
     *            Description de l'erreur crypto
     * @param alternateMessage
     *            Message complémentaire
     */
    public CryptoException(String message, final String alternateMessage) {
        super(message, alternateMessage);
    }
}
