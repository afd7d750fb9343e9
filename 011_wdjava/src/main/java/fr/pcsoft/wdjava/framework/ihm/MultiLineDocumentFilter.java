package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Implémentation du filtre de contrôle des modifications effectuées sur la
 * zone de texte du champ de saisie multi-ligne.
 * <br/>
 * Cette implémentation prend en compte les propriétés d'un champ de saisie comme :
 * <ul>
 * <li> Formatage
 * <li> Nombre maximum de caractères
 * <li> Encapsulation
 * <li> Effacement automatique/Remplacement automatique en mode saisie
 * <li> Filtre de saisie
 * </ul>
 */
class MultiLineDocumentFilter extends DocumentFilter {

    /**
     * Champ de saisie associé au filtre de modification.
     */
    private final WDChampSaisieMultiLigne champ;

    /**
     * @wddoc
     * <br/>Constructeur du filtre de modification du texte.
     * @param pChamp le champs de saisie multi-lignes associé à ce filtre.
     * @throws BadLocationException . 
     */
    MultiLineDocumentFilter(final WDChampSaisieMultiLigne pChamp) throws BadLocationException {
        super();
        this.champ = pChamp;
    }

    /**
     * @wddoc
     * <br/>Insertion de nouveaux caractères.
     * @param fb the FilterBypass. Use this to mutate the document
     * @param offset the offset from the beginning >= 0 
     * @param text the text to insert, null indicates no text to insert 
     * @param attr the AttributeSet for the inserted text, null is legal 
     * @throws BadLocationException if the offset is invalid
     */
    public void insertString(final FilterBypass fb, final int offset, final String text, final AttributeSet attr) throws BadLocationException {
        replace(fb, offset, 0, text, attr);
    }

    /**
     * @wddoc
     * <br/>Suppression des contenus sélectionnés.
     * @param fb le filter bypass
     * @param offset l'index du premier caractère sélectionné
     * @param length la longueur de la plage à supprimer
     * @throws BadLocationException si une erreur est détectées.
     */
    public void remove(final FilterBypass fb, final int offset, final int length) throws BadLocationException {
        replace(fb, offset, length, "", null);
    }

    /**
     * @wddoc
     * <br/>Mise à jour de contenu texte après la gestion des propriétés standards du champ de saisie (voir description de la classe).
     * @param bypass the FilterBypass. Use this to mutate the document
     * @param offset the offset from the beginning >= 0 
     * @param length the number of characters to remove >= 0 
     * @param text the text to insert, null indicates no text to insert
     * @param attrs the AttributeSet for the inserted text, null is legal
     * @throws BadLocationException if the offset is invalid
     */
    public void replace(final FilterBypass bypass, final int offset, final int length, String text, final AttributeSet attrs) throws BadLocationException {

        // Pas de modification par l'utilisateur dans l'état 1
        if (this.champ.etat == 1 && !this.champ.enAffectation) {
            return;
        }
        
        // Teste le filtre de saisie du champ de saisie
        switch (this.champ.typeSaisie.getInt()) {

            /** Application du masque de saisie **/
            case 0:
                this.champ.masque.estValide();
                // Si la saisie n'est pas valide
                if (!this.champ.masque.estValide()) {
                    if (length < this.champ.zoneTexte.getText().length()) {
                        return;
                    }
                }
                text = this.champ.masque.appliquer(this.champ.zoneTexte, text, offset, length, this.champ.enAffectation, WDChampSaisieMultiLigne.isChanged(this.champ));
                break;

            /** Par défaut **/
            default:
                
                break;
        }

        // Nombre maximum de caractères
        String maxText = this.champ.zoneTexte.getText();

        String newText = "";
        // Ajout des caractères tapés
        if (maxText != null) {
            try {
                newText = maxText.substring(0, offset) + text + maxText.substring(offset + length, this.champ.zoneTexte.getText().length());
            } catch (final StringIndexOutOfBoundsException e) {
                newText = "";
            }
        }
        // Pas de limite à la saisie
        if (this.champ.nbMaxCaracteres == 0) {
            // On ajoute les caractères du texte
            replaceAndNotify(bypass, offset, length, text, attrs);
        }
        // Limite de caractères saisis
        if (this.champ.nbMaxCaracteres > 0) {
            // Limite déjà atteinte
            if (maxText.length() >= this.champ.nbMaxCaracteres && length == 0) {
                return;
            }
            // En dépassement de la limite de textes autorisée
            if (newText.length() > this.champ.nbMaxCaracteres) {

                // Calcul de la taille du texte à ajouter
                int added = this.champ.nbMaxCaracteres - (maxText.length() - length);

                // Pas de texte à ajouter
                if (added < 0 || added >= text.length()) {
                    return;
                }
                // Ajout partiel
                replaceAndNotify(bypass, offset, length, text.substring(0, added), attrs);
            }// Ajout complet
            else {
                // On ajoute les caractères du texte
                replaceAndNotify(bypass, offset, length, text, attrs);
            }

            // Transfert du focus en fin de saisie
            if (this.champ.transfertFocusAuto && this.champ.zoneTexte.getText().length() == this.champ.nbMaxCaracteres) {
                this.champ.transfererFocus();
            }
        }
    }

    /**
     * @wddoc
     * <br/>Mise à jour du document texte.
     * @param bypass the FilterBypass. Use this to mutate the document
     * @param offset the offset from the beginning >= 0 
     * @param length the number of characters to remove >= 0 
     * @param text the text to insert, null indicates no text to insert
     * @param attrs the AttributeSet for the inserted text, null is legal
     * @throws BadLocationException if the offset is invalid
     */
    public void replaceAndNotify(final FilterBypass bypass, final int offset, final int length, final String text, final AttributeSet attrs) throws BadLocationException {
        // On ajoute les caractères du texte
        final String ancienTexte = champ.zoneTexte.getText();
        final int ancienPos = this.champ.zoneTexte.getCaretPosition();
        super.replace(bypass, offset, length, text, attrs);
        // Contrôle des modifications multi-lignes si pas de défilement vertical
        if (!this.champ.defilementVertical() && !this.champ.enAffectation
       			// Le texte dépasse la zone visible.
       			&& this.champ.zoneTexte.getPreferredSize().getHeight()-2 > this.champ.zoneTexte.getVisibleRect().getHeight()) {
            this.champ.zoneTexte.setText(ancienTexte);
            this.champ.zoneTexte.setCaretPosition(ancienPos);
        }

        /** Gestion de la valeur du champ de saisie **/
        this.champ.valeur.setValeur(champ.zoneTexte.getText());

        // On notifie le champ de saisie des modifications
        if (!this.champ.enAffectation) {
            this.champ.appelPCode(17);
            // Si le champ appartient à une colonne, on appelle aussi l'appel du P-Code de la colonne
            if (this.champ.colonne != null) {
                // Appel de la procédure associée à la colonne
                this.champ.colonne.appelPCode(17);
            }
            // Donnée modifiée
            this.champ.setModifie(true);
        }
    }
}
