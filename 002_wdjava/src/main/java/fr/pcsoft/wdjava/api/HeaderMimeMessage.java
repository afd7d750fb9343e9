package fr.pcsoft.wdjava.api;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * Classe de sur-chargement marquant sur l'entête du message quelques options
 * supplémentaires facultatives. ( AccuseReception, ConfirmationLecture,
 * MessageID, Priorite, Categorie, Confidentialite )
 */
final class HeaderMimeMessage extends MimeMessage {
  /**
   * Drapeau indiquant si on doit prendre en compte le message-id dans l'entête
   */
  final boolean messageIdEnabled;

  /**
   * Drapeau indiquant si on doit prendre en compte la référence dans l'entête
   */
  final boolean referenceEnabled;
  
  private static final String[] headerStrings;

	static {
	  // Initialisation des noms et valeurs d'entêtes
	  headerStrings = new String[] {
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")), //$NON-NLS-1$
	    decodeString(stringToChars("")) //$NON-NLS-1$
	  };
  }

  /**
   * Constructeur
   * @param _session session à associer au message
   * @param _useMessageId indication sur la prise en compte du message-id
   * @param _useReference indication sur la prise en compte de la référence
   */
  HeaderMimeMessage(Session _session, boolean _useMessageId, boolean _useReference) {
    super(_session);
    messageIdEnabled = _useMessageId;
    referenceEnabled = _useReference;
  }

  /**
   * Methode de sur-chargement insérant ses entêtes complémentaires facultatives 
   * @throws javax.mail.MessagingException si une erreur est générée par le service de mail
   * @see javax.mail.internet.MimeMessage#updateHeaders()
   */
  @Override
  protected void updateHeaders() throws javax.mail.MessagingException {
    // Appeler la méthode père
    super.updateHeaders();
    // Traiter la confirmation de lecture
    if (WDAPIEmail.ConfirmationLecture.getBoolean()) {
      setHeader(headerStrings[13],WDAPIEmail.Expediteur.getString());
    }
    // Traitement du message ID
    if (messageIdEnabled && !WDAPIEmail.MessageID.getString().trim().equals("")) { //$NON-NLS-1$
      setHeader(headerStrings[3],WDAPIEmail.MessageID.getString());
    }
    // Traitement des références
    if (referenceEnabled && !WDAPIEmail.Reference.getString().trim().equals("")) { //$NON-NLS-1$
      setHeader(headerStrings[7],WDAPIEmail.Reference.getString());
    }
    // Traitement de la catégorie
    if (!WDAPIEmail.Categorie.getString().trim().equals("")) { //$NON-NLS-1$
      setHeader(headerStrings[11],WDAPIEmail.Categorie.getString());
    }
    // Traitement de l'accusé de réception
    if (WDAPIEmail.AccuseReception.getBoolean()) {
      setHeader(headerStrings[6],WDAPIEmail.Expediteur.getString());
    }
    // Traiter la confidentialité
    switch (WDAPIEmail.Confidentialite.getInt()) {
    case 2:
      setHeader(headerStrings[10],headerStrings[1]);
      break;
    case 1:
      setHeader(headerStrings[10],headerStrings[2]);
      break;
    case 3:
      setHeader(headerStrings[10],headerStrings[9]);
      break;
    default:
      break;
    }
    // Traiter la priorité
    switch (WDAPIEmail.Priorite.getInt()) {
    case 0:
      setHeader(headerStrings[0],""); //$NON-NLS-1$
      setHeader(headerStrings[5],headerStrings[12]);
      setHeader(headerStrings[8],headerStrings[12]);
      break;
    case 200:
      setHeader(headerStrings[0],""); //$NON-NLS-1$
      setHeader(headerStrings[5],headerStrings[4]);
      setHeader(headerStrings[8],headerStrings[4]);
      break;
    default:
      break;
    }
  }

  /**
   * Convertit la chaîne en tableau de caractères, en appliquant un masque
   * au premier caractère si la chaîne compte moins de deux caractères.
   * @param s chaine à convertir
   * @return tableau de caractères à décoder.
   */
  private static char[] stringToChars(String s) {
    char[] c = s.toCharArray();
    if (c.length < 2) {
      c[0] ^= 87;
    }
    return c;
  }

  /**
   * Décode un tableau de caractères par un masque XOR cyclique sur cinq positions.
   * @param s tableau de caractères encodés
   * @return chaine au format String.
   */
  private static String decodeString(char[] s) {
    for (int i = 0, _sz = s.length; i < _sz; i++) {
      s[i] ^= ((i % 5)==0) ? 20 : ((i % 5)==1) ? 107 : ((i % 5)==2) ? 28 : ((i % 5)==3) ? 6 : 87;
    }
    return new String(s).intern();
  }

}
