package fr.pcsoft.wdjava.core.datetime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reader specialisé dans la lecture d'un flux ou le contenu d'une ligne
 * peut se poursuivre sur les lignes suivantes commençant par un blanc.
 * 
 * Exemple 1: (seul le premier blanc est retiré si "singleSpaceForIndent" à true (défaut))
 * 
 * 		le texte continue, il        
 *     se poursuit ici
 * 
 * Exemple 2:
 * 
 * 		le texte continue       
 * 		  ici
 * 
 */
public class ContinuedLineReader extends BufferedReader {

	private String line = null;
	private boolean singleSpaceForIndent = true;
	private int lineNumber = 0;
	
	public ContinuedLineReader(Reader reader) {
		super(reader);
	}
	
	protected String readNonEmptyLine() throws IOException {
		String l;
		do {
			l = readLine();
			if(l!=null) {
				lineNumber++;
			}
		} while(l!=null && l.length()==0);
		return l;
	}
	
	/**
	 * Retourne automatiquement les lignes partagées (si existantes) sur d'autres lignes
	 * 
	 * retour null si plus de lignes
	 * 
	 * @throws IOException 
	 */
	@Override
	public String readLine() throws IOException {
		String l;
		if(line==null) {
			l = super.readLine();
		} else {
			l = line;
		}
		
		if(l==null) {
			return null;
		}
		line = null;
		
		StringBuilder b = new StringBuilder(l);
		
		do {
			line = super.readLine();
			if(line==null) {
				break;
			}
			if(line.length()>0 && Character.isWhitespace(line.charAt(0))) {
				
				// recherche de la première occurence de char suivant le padding
				int sepIndex = 1;
				if(!singleSpaceForIndent) {
					while(sepIndex<line.length() && Character.isWhitespace(line.charAt(sepIndex))) {
						sepIndex++;
					}
				}
				
				b.append(line.substring(sepIndex));
				line = null;
			} else {
				break;
			}
			
		} while(true);
		
		
		return b.toString();
	}

	public final int getLineCount() {
		return lineNumber;
	}
	
}
