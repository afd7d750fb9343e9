package fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBindingView;

public class ScrollSelectionModel extends FichierSelectionModel {

    public ScrollSelectionModel(FichierBindingView ab) {
        super(ab);
    }

    /**
     * Cette méthode est appelée pour ajouter une ligne à la sélection courante.
     *
     * @param numeroEnregistrement
     */
    public void addSelection(int numeroEnregistrement) {
        addSelectionInterval(numeroEnregistrement, numeroEnregistrement);
    }

    /**
     * Cette méthode est appelée pour initialiser les indexs de lignes sélectionnées.
     *
     * @param lignes Les indexes de lignes sélectionnées.
     */
    public void setSelectedRows(int[] lignes) {
        clearSelection();
        int nb = lignes.length;
        for (int i = 0; i < nb; i++) {
            addSelectionInterval(i, i);
        }
    }

    /**
     * Ce model ne permet pas de récupérer la sélection courante dans une chaine de caractères.
     *
     * @param sep Le caractère servant de SEPARATEUR.
     * @return <code>""</code>
     */
    public String joinSelection(char sep) {
        return "";
    }

    /**
     * Non géré par ce model.
     *
     * @return 0
     */
    public int getSelectedRow(int i) {
        return 0;
    }

    /**
     * @return l'index de la première ligne sélectionnée, -1 si la sélection est vide.
     */
    public int getFirstSelected() {
        return getMinSelectionIndex();
    }

    /**
     * Non géré par ce model.
     *
     * @return 0
     */
    public int getSelectionCount() {
        return 0;
    }

    /**
     * Cette méthode est utilisée pour vérifier si la sélection est vide.
     *
     * @return <code>true</code> si la sélection est vide<br>
     * <code>false</code> sinon.
     */
    public boolean isEmpty() {
        return getMinSelectionIndex() == -1;
    }

    /**
     * Cette méthode permet de savoir si la ligne dont l'index est donné en paramètre est sélectionnée ou pas.
     *
     * @param i L'index de la ligne visuelle à tester.
     * @return <code>true</code> si la ligne visuelle d'index i est sélectionnée.<br>
     * <code>false</code> sinon.
     */
    public boolean isRowSelected(int i) {
        return isSelectedIndex(i);
    }

    /**
     * Rien à recalculer pour ce model.
     */
    public void refreshSelection(int premiereLigneMemoire) {
    }

    /**
     * @param debutSelection La ligne dont il faut supprimer la sélection.
     */
    public void removeSelection(int debutSelection) {
        removeSelectionInterval(debutSelection, debutSelection);
    }

    /**
     * @param debutSelection La première ligne dont il faut supprimé la sélection.
     * @param finSelection   La dernière ligne dont il faut supprimé la sélection.
     */
    public void removeSelectionRange(int debutSelection, int finSelection) {
        removeSelectionInterval(debutSelection, finSelection);
    }

    /**
     * Prévient le scroller puis ajoute l'intervalle à la sélection.
     *
     * @param debutSelection
     * @param finSelection
     */
    @Override
    public void addSelectionInterval(int debutSelection, int finSelection) {
        binding.getScrollerFichier().onSelectionChanged(debutSelection, finSelection, true);
        super.addSelectionInterval(debutSelection, finSelection);
    }

    /**
     * Prévient le scroller puis remplace la sélection par l'intervalle.
     *
     * @param debutSelection
     * @param finSelection
     */
    @Override
    public void setSelectionInterval(int debutSelection, int finSelection) {
        binding.getScrollerFichier().onSelectionChanged(debutSelection, finSelection, true);
        super.setSelectionInterval(debutSelection, finSelection);
    }

}
