package fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBindingView;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.FichierScroller2;

import java.util.Arrays;

public class IndexSelectionModel extends FichierSelectionModel {

    /**
     * Cette structure est utilisée afin de garder la sélection sur les lignes quand le scroller fait son scroll
     */
    private int[] selectedRows = new int[0];

    /**
     * Indicateur permettant de savoir si le model de sélection est en cours de mise à jour ou pas.
     */
    private boolean updating = false;

    public IndexSelectionModel(FichierBindingView ab) {
        super(ab);
    }

    /**
     * Cette méthode est appelée pour libérer les ressources internes de ce model de données.
     */
    @Override
    public void detach() {
        super.detach();
        selectedRows = null;
    }

    /**
     * Recalcule la sélection visuelle à partir de la première ligne mémoire affichée.
     *
     * @param premiereLigneMemoire
     */
    @Override
    public void refreshSelection(int premiereLigneMemoire) {
        updating = true;

        final boolean selectMode = binding.isSelectionParProgrammation();
        binding.setSelectionParProgrammation(true);
        try {
            if (selectedRows != null) {
                clearSelection();
                int sel = 0;
                int memSel = 0;
                final int taille = selectedRows.length;
                for (int i = 0; i < taille; i++) {
                    // On suppose que les indexes sont triés
                    sel = selectedRows[i];
                    if (sel >= premiereLigneMemoire && sel < premiereLigneMemoire + binding.getNbEnregAffiche()) {
                        memSel = sel - premiereLigneMemoire;
                        if (i == 0 && !isSelectedIndex(memSel)) {
                            ((FichierScroller2) binding.getScrollerFichier()).onSelectionChanged(memSel, memSel, true);
                        }
                        super.addSelectionInterval(memSel, memSel);
                    }
                }
            }
        } finally {
            binding.setSelectionParProgrammation(selectMode);
            updating = false;
        }
    }

    /**
     * Cette méthode est appelée pour remettre à 0 la liste des index de lignes sélectionnées.
     */
    @Override
    public void reset() {
        super.reset();
        selectedRows = new int[0];
    }

    /**
     * Cette méthode est invoquée pour que le buffer demande à ce model de sélection de sélectionner
     * tous les éléments du buffer.
     *
     * @param nbEnregMemoire Le nombre de lignes contenues dans le buffer
     */
    @Override
    public void selectAll(int nbEnregMemoire) {
        super.selectAll(nbEnregMemoire);
        selectedRows = new int[nbEnregMemoire];
        for (int i = 0; i < selectedRows.length; i++) {
            selectedRows[i] = i;
        }
    }

    @Override
    public void addSelection(int numeroEnregistrement) {
        // Il faut insérer cet indice au bon endroit pour gérer le tri.
        final int[] nouvelleSelection = new int[selectedRows.length + 1];
        System.arraycopy(selectedRows, 0, nouvelleSelection, 0, selectedRows.length);
        selectedRows = nouvelleSelection;
        selectedRows[selectedRows.length - 1] = numeroEnregistrement;
        Arrays.sort(selectedRows);
    }

    /**
     * @param debutSelection La ligne dont il faut supprimer la sélection.
     */
    @Override
    public void removeSelection(int debutSelection) {
        final int idx = Arrays.binarySearch(selectedRows, debutSelection);
        if (idx >= 0) {
            final int[] nouvelleSelection = new int[selectedRows.length - 1];
            System.arraycopy(selectedRows, 0, nouvelleSelection, 0, idx);
            if (idx < selectedRows.length - 1) {
                System.arraycopy(selectedRows, idx + 1, nouvelleSelection, idx, selectedRows.length - idx - 1);
            }
            selectedRows = nouvelleSelection;
            selectedRows = nouvelleSelection;
        }
    }

    /**
     * @param debutSelection La première ligne dont il faut supprimé la sélection.
     * @param finSelection   La dernière ligne dont il faut supprimé la sélection.
     */
    public void removeSelectionRange(int debutSelection, int finSelection) {
        final int offset = binding.getScrollerFichier().getFirstDisplayedIndex();
        final int idx = Arrays.binarySearch(selectedRows, debutSelection + offset);
        if (idx >= 0) {
            final int interval = finSelection - debutSelection + 1;
            int fin = idx + interval;
            if (selectedRows.length >= interval) {
                final int[] nouvelleSelection = new int[selectedRows.length - interval];
                System.arraycopy(selectedRows, 0, nouvelleSelection, 0, idx);
                System.arraycopy(selectedRows, fin, nouvelleSelection, idx, selectedRows.length - fin);
                selectedRows = nouvelleSelection;
            }
        }
    }

    /**
     * Cette méthode est appelée pour initialiser les indexs de lignes sélectionnées.
     *
     * @param lignes Les indexes de lignes sélectionnées.
     */
    public void setSelectedRows(int[] lignes) {
        if (!binding.isSansSelection()) {
            selectedRows = lignes;
        }
    }

    /**
     * Cette méthode est utilisée pour vérifier si la sélection est vide.
     *
     * @return <code>true</code> si la sélection est vide<br>
     * <code>false</code> sinon.
     */
    @Override
    public boolean isEmpty() {
        // Pas très sécurisé, mais bon...
        return selectedRows.length == 0;
    }

    /**
     * Cette méthode permet de savoir si la ligne dont l'index est donné en paramètre est sélectionnée ou pas.
     *
     * @param i L'index de la ligne à tester.
     * @return <code>true</code> si la ligne d'index i est sélectionnée.<br>
     * <code>false</code> sinon.
     */
    @Override
    public boolean isRowSelected(int i) {
        if (selectedRows != null) {
            return Arrays.binarySearch(selectedRows, i) >= 0;
        }
        return false;
    }

    /**
     * Cette méthode permet d'obtenir le numéro mémoire de l'enregistrement sélectionné.
     *
     * @return le numéro mémoire du premier enregistrement sélectionnée.
     */
    public int getFirstSelected() {
        if (selectedRows.length > 0) {
            return selectedRows[0];
        }
        return -1;
    }

    /**
     * Cette méthode permet d'obtenir le numéro mémoire du ieme enregistrement sélectionné.
     *
     * @return le numéro mémoire du ieme enregistrement sélectionné.
     */
    public int getSelectedRow(int i) {
        if (i > 0 && i <= selectedRows.length) {
            return selectedRows[i - 1];
        }
        return -1;
    }

    /**
     * Cette méthode est utilisée pour obtenir le nombre enregistrements du buffer mémoire sélectionnées.
     *
     * @return le nombre d'enregistrements du buffer mémoire sélectionnée.
     */
    public int getSelectionCount() {
        return selectedRows.length;
    }

    /**
     * Cette méthode permet d'obtenir une chaine de caractères représentant la sélection courante actuellement contenue dans ce model.
     *
     * @param sep Le caractère servant de SEPARATEUR.
     * @return la chaine de caractères représentant la sélection courante.<br>
     * <code>""</code> si la sélection est vide.
     */
    public String joinSelection(char sep) {
        final StringBuffer lstIdx = new StringBuffer();
        for (int i = 0; i < selectedRows.length; i++) {
            if (i > 0) {
                lstIdx.append(sep);
            }
            lstIdx.append(selectedRows[i]);
        }
        return lstIdx.toString();
    }

    /**
     * Ajoute l'intervalle à la sélection et mémorise les numéros d'enregistrements correspondants.
     *
     * @param debutSelection
     * @param finSelection
     */
    @Override
    public void addSelectionInterval(int debutSelection, int finSelection) {
        final FichierScroller2 scroll = (FichierScroller2) binding.getScrollerFichier();
        if (!scroll.isScrollMode()) {
            final int[] nouvelleSelection = new int[selectedRows.length + (finSelection - debutSelection) + 1];
            System.arraycopy(selectedRows, 0, nouvelleSelection, 0, selectedRows.length);
            final int ligneIdx = scroll.getFirstDisplayedIndex();
            for (int i = 0; i < (finSelection - debutSelection + 1); i++) {
                nouvelleSelection[selectedRows.length + i] = ligneIdx + debutSelection + i;
            }
            selectedRows = nouvelleSelection;
            Arrays.sort(selectedRows);
        }
        if (!updating) {
            scroll.onSelectionChanged(debutSelection, finSelection, true);
        }
        super.addSelectionInterval(debutSelection, finSelection);
    }

    /**
     * Remplace la sélection par l'intervalle et mémorise les numéros d'enregistrements correspondants.
     *
     * @param debutSelection
     * @param finSelection
     */
    @Override
    public void setSelectionInterval(int debutSelection, int finSelection) {
        final FichierScroller2 scroll = (FichierScroller2) binding.getScrollerFichier();
        if (!scroll.isScrollMode()) {
            final int idxMin = Math.min(debutSelection, finSelection);
            final int idxMax = Math.max(debutSelection, finSelection);
            selectedRows = new int[idxMax - idxMin + 1];
            for (int i = 0; i < selectedRows.length; i++) {
                selectedRows[i] = scroll.getFirstDisplayedIndex() + idxMin + i;
            }
        }

        if (!updating) {
            scroll.onSelectionChanged(debutSelection, finSelection, false);
        }
        super.setSelectionInterval(debutSelection, finSelection);
    }

    /**
     * Retire l'intervalle de la sélection et des numéros d'enregistrements mémorisés.
     *
     * @param debutSelection
     * @param finSelection
     */
    @Override
    public void removeSelectionInterval(int debutSelection, int finSelection) {
        super.removeSelectionInterval(debutSelection, finSelection);
        if (!((FichierScroller2) binding.getScrollerFichier()).isScrollMode()) {
            removeSelectionRange(debutSelection, finSelection);
        }
    }

}
