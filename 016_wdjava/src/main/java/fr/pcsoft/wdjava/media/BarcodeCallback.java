package fr.pcsoft.wdjava.media;

/**
 * Reçoit le résultat d'une lecture de code-barres.
 */
public interface BarcodeCallback {

    /** Le code lu : son contenu et son format. */
    void onBarcode(String content, String format);

    /** Aucun code n'a été trouvé dans l'image. */
    void onNoBarcode();
}
