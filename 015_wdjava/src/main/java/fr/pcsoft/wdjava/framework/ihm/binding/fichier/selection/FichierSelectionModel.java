package fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBindingView;

import javax.swing.DefaultListSelectionModel;

public abstract class FichierSelectionModel extends DefaultListSelectionModel {

    /**
     * binding associé
     */
    protected FichierBindingView binding = null;

    public FichierSelectionModel(FichierBindingView ab) {
        super();

        binding = ab;
    }

    /**
     * Détache ce model de sélection de son binding.
     */
    public void detach() {
        binding = null;
    }

    /**
     * Recalcule la sélection visuelle à partir de la première ligne mémoire affichée.
     */
    public abstract void refreshSelection(int premiereLigneMemoire);

    /**
     * Cette méthode est appelée pour remettre à 0 la liste des index de lignes sélectionnées.
     */
    public void reset() {
        clearSelection();
    }

    /**
     * Cette méthode est invoquée pour que le buffer demande à ce model de sélection de sélectionner
     * tous les éléments du buffer.
     *
     * @param nbEnregMemoire Le nombre de lignes contenues dans le buffer
     */
    public void selectAll(int nbEnregMemoire) {
        setSelectionInterval(0, binding.getNbEnregAffiche() - 1);
    }

    /**
     * Cette méthode est appelée pour ajouter une ligne à la sélection courante.
     *
     * @param numeroEnregistrement
     */
    public abstract void addSelection(int numeroEnregistrement);

    /**
     * @param debutSelection La ligne dont il faut supprimer la sélection.
     */
    public abstract void removeSelection(int debutSelection);

    /**
     * @param debutSelection La première ligne dont il faut supprimé la sélection.
     * @param finSelection   La dernière ligne dont il faut supprimé la sélection.
     */
    public abstract void removeSelectionRange(int debutSelection, int finSelection);

    /**
     * Cette méthode est appelée pour initialiser les indexs de lignes sélectionnées.
     *
     * @param lignes Les indexes de lignes sélectionnées.
     */
    public abstract void setSelectedRows(int[] lignes);

    /**
     * Cette méthode est utilisée pour vérifier si la sélection est vide.
     *
     * @return <code>true</code> si la sélection est vide<br>
     * <code>false</code> sinon.
     */
    public abstract boolean isEmpty();

    /**
     * Cette méthode permet de savoir si la ligne dont l'index est donné en paramètre est sélectionnée ou pas.
     *
     * @param i L'index de la ligne à tester.
     * @return <code>true</code> si la ligne d'index i est sélectionnée.<br>
     * <code>false</code> sinon.
     */
    public abstract boolean isRowSelected(int i);

    /**
     * Cette méthode permet d'obtenir le numéro mémoire de l'enregistrement sélectionné.
     *
     * @return le numéro mémoire du premier enregistrement sélectionnée.
     */
    public abstract int getFirstSelected();

    /**
     * Cette méthode permet d'obtenir le numéro mémoire du ieme enregistrement sélectionné.
     *
     * @return le numéro mémoire du ieme enregistrement sélectionné.
     */
    public abstract int getSelectedRow(int i);

    /**
     * Cette méthode est utilisée pour obtenir le nombre enregistrements du buffer mémoire sélectionnées.
     *
     * @return le nombre d'enregistrements du buffer mémoire sélectionnée.
     */
    public abstract int getSelectionCount();

    /**
     * Cette méthode permet d'obtenir une chaine de caractères représentant la sélection courante actuellement contenue dans ce model.
     *
     * @param sep Le caractère servant de SEPARATEUR.
     * @return la chaine de caractères représentant la sélection courante.<br>
     * <code>""</code> si la sélection est vide ou si le model ne permet pas de récupérer dans une chaine de caractère la sélection courante.
     */
    public abstract String joinSelection(char sep);

    /**
     * Cette méthode permet de sélectionner les enregistrements mémoire en mode programmatique.
     *
     * @param debutSelection
     * @param finSelection
     */
    public void selectRangeProgrammatic(int debutSelection, int finSelection) {
        final boolean selectMode = binding.isSelectionParProgrammation();
        binding.setSelectionParProgrammation(true);
        try {
            setSelectionInterval(debutSelection, finSelection);
        } finally {
            binding.setSelectionParProgrammation(selectMode);
        }
    }

}
