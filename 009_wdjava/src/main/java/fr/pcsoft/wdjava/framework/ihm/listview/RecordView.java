/*
 * Operations the list-view helpers need from the record control: display sizes and orientation,
 * the element height used as the scroll step, record add and delete, access to the selection model
 * and scroller, and redraw.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import fr.pcsoft.wdjava.framework.WDObjet;

import javax.swing.JComponent;

public interface RecordView {
    boolean isOrientationVerticale();

    /**
     * The selection model and key handler treat this as the number of rows currently shown.
     */
    int getNbEnregAffiche();

    boolean isVide();

    int supprimerEnreg(final int p0, final boolean p1);

    /**
     * The key handler uses this as the number of items per visible line.
     */
    int getNbMaxColonneVisible();

    int getNbLigneAffiche();

    int getNbLigneAfficheApresAjout(final int p0);

    /**
     * Scroll values are multiples of this height: the scroll listener divides by it and the key
     * handler steps by it.
     */
    int getHauteurElement();

    void ajouterEnreg(final String p0, final String p1, final int p2, final int p3);

    void ajouterEnreg(final String p0, final String p1, final WDObjet p2, final int p3, final int p4);

    String getNomChampLie();

    void setSelectionParProgrammation(final boolean p0);

    int getPositionHFEnreg(final int p0);

    IndexSelectionModel getModeleSelectionFichier();

    void setValeurMemoriseeElement(final int p0, final WDObjet p1);

    Object getElement(final int p0);

    Object creerElement(final String p0, final String p1, final int p2);

    Object creerElement(final String p0, final String p1, final WDObjet p2, final int p3);

    RecordScrollPane getScrollerFichier();

    void majAffichage();

    boolean isExecCodeInit();

    void execCodeInit();

    JComponent getCompPrincipal();
}
