package fr.pcsoft.wdjava.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * <code>ContinuationLineReader</code> est une variante de <code>BufferedReader</code>.
 * <p/>
 * Elle permet de gérer les lignes de continuations dans les fichiers lus.
 * Une ligne de continuation est une ligne commençant par un caractère blanc ; elle est concaténée
 * à la ligne précédente.
 */
public class ContinuationLineReader extends BufferedReader {

	private String pendingLine = null;

	private boolean continuationEnabled = true;

	private int lineCount = 0;
	
	/**
	 * <code>ContinuationLineReader</code> construit un lecteur sur le flux texte donné.
	 *
	 * @param in Le flux texte à lire.
	 */
	public ContinuationLineReader(Reader in) {
		super(in);
	}

	/**
	 * Lit une ligne non vide et mettre à jour le compteur de ligne.
	 *
	 * @return la ligne non vide suivante.
	 * @throws IOException Si une erreur d'I/O survient
	 */
	protected String readNonEmptyLine() throws IOException {
		String sLine;
		do {
			if ((sLine = this.readLine()) != null) {
				lineCount++;
			}
		} while (sLine != null && sLine.length() == 0);
		return sLine;
	}
	
    /**
     * Lit une ligne (ou plusieurs s'il y a des lignes de continuations)
     * dans le flux texte.
     * 
     * @return la ligne contenant le contenu de la ligne lue.
     * @throws IOException if an I/O error occurs
     * @see java.io.BufferedReader#readLine()
     */
    @Override
    public String readLine() throws IOException {
    	// Si on a une ligne en attente, on la prend
    	String firstLine = pendingLine == null ? super.readLine() : pendingLine;
    	if (null == firstLine) {
    		return null;
    	}
    	
    	// La ligne en attente est consommée
    	pendingLine = null;

    	// Pour construire la chaîne résultat
    	StringBuilder sb = new StringBuilder(firstLine);
    	
		// On concatène les lignes de continuation suivantes
    	for (;;) {
    		String nextLine =  super.readLine();
    		if (nextLine == null) {
    			break;
    		}
    		if ( nextLine.length() > 0 && Character.isWhitespace(nextLine.charAt(0)) ) {
    			if (!continuationEnabled) {
    				int idx = 1;
    				while (idx < nextLine.length() && Character.isWhitespace(nextLine.charAt(idx))) { idx++; }
    				sb.append(nextLine.substring(idx));
    			} else
    				sb.append(nextLine.substring(1));
    		} else {
        		pendingLine = nextLine;
        		break;
    		}
    	}
		return sb.toString();
    }

	public final int getLineCount() {
		return lineCount;
	}
}
