/*
 * Resets one WDClasse member during a visit over the class's members. An associative array is
 * emptied and nothing more is done. Any other array is resized to its own current sizes. Then
 * every member that is not an associative array, array or not, goes through razVariable.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.types.collection.tableau.Tableau;

@SuppressWarnings("unused")
class ArrayMemberReset implements fr.pcsoft.wdjava.core.Visitor<WDClasse.Membre> {

    final WDClasse classe;

    @SuppressWarnings("unused")
    ArrayMemberReset(WDClasse classe) {
        this.classe = classe;
    }

    public void visit(WDClasse.Membre membre) {
        Tableau tableau =
           membre.m_refMembre.checkType(Tableau.class);
        if(tableau!=null) {
            if(tableau.isTableauAssociatif()) {
                tableau.vider();
                return;
            } else {
                // Dimensions are read 1-based: for a 3 by 4 array, getDimension(1) gives 3 and
                // getDimension(2) gives 4, so nIndice becomes {3,4}.
                int nNbDim = tableau.getNbDimensions();
                int[] nIndice = new int[nNbDim];
                for(int i=0;i<nIndice.length;i++) {
                    nIndice[i] = tableau.getDimension(i+1);
                }
                tableau.redimensionner(nIndice,0);
            }
        }
        membre.m_refMembre.razVariable();
    }
}
