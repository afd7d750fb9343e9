/*
 * Contract for a table view that can save and restore its file position along with its first
 * visible record, report direct access, and search for a field value.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.query.Checkable;
import fr.pcsoft.wdjava.framework.ihm.TableColonnes;

/**
 * Information sur la position dans un fichier.
 */
public interface PositionFichier extends TableColonnes {
	public int sauverPosition() ;
	public void restaurerPosition(final int taHF, final int iPremierEnregVisible) ; 
	public boolean isAccesDirect() ;
	public int getPremierEnregVisible() ;
	public int chercheValeurRubrique(final Checkable smaChecking, final String sValRubrique, final boolean bRecherchePartielle, final int iCouleur) ;
}
