package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.AbstractTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/**
 * Gestion des champs de type tableau.
 * <br>
 */
public class WDAPITable extends WDAPITable_Commun
{
    private static final String[] contextNames = {
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars(""))
    };
    
    private static char[] toXorChars(String v) {
        char[] tmp = v.toCharArray();
        if (tmp.length <= 1) tmp[0] ^= 0x6c;
        return tmp;
    }
    
    private static String xorDecode(char[] v) {
        char[] scramble = v;
        for(int i=0,max=scramble.length;i < max; i++) {
            switch (i % 5) {
                case 0:
                    scramble[i] ^= 99;
                    break;
                case 1:
                    scramble[i] ^= 91;
                    break;
                case 2:
                    scramble[i] ^= 52;
                    break;
                case 3:
                    scramble[i] ^= 113;
                    break;
                default:
                    scramble[i] ^= 108;
                    break;
            }
        }        
        return new String(scramble).intern();
    }
    
    /**
     * Déplace une colonne. 
     * <br>
     * <code>PROCEDURE TableDéplaceColonne(Table, PositionOrigine, PositionDestination)</code>
     * @param wdt 
     * @param src Colonne à déplacer
     * @param dest Position de destination de la colonne à déplacer
     */
    synchronized public static void tableDeplaceColonne(WDObjet wdt, String src, int dest) {
        WDContexte context = ContextManager.enter(contextNames[1]);
        WDTable cpt = null;
        try {
            cpt = checkTableControl(wdt,1,WDTable.class);
            cpt.setSelectionParProgrammation(true);
            cpt.deplacerColonne(src, dest);
        } finally {
            if (cpt != null) {
                cpt.setSelectionParProgrammation(false);
            }
            context.release();
        }        
    }
    
    /**
     * Indique si une saisie est en cours dans une colonne de table. 
     * <br>
     * <code>FONCTION TableSaisieEnCours(Table): Booléen</code>
     * @param wdt 
     * @return Retourne Vrai si une saisie est en cours dans une colonne de table.
     */
    synchronized public static WDBooleen tableSaisieEnCours(WDObjet wdt) {
        WDContexte context = ContextManager.enter(contextNames[2]);
        try {
            WDTable cpt = checkTableControl(wdt,1,WDTable.class);
            return new WDBooleen(cpt.getTable().isEditing());
        } finally {
            context.release();
        }
     }
    
    /**
     * Ajuste dynamiquement la largeur des colonnes d'une table. 
     * <br>
     * <code>PROCEDURE TableAjuste(Table [, Dimension])</code>
     * @param wdt 
     * @param dimension Spécifie quelles colonnes seront ajustées.
     */
    synchronized public static void tableAjuste(WDObjet wdt, String dimension) {
        WDContexte context = ContextManager.enter(contextNames[4]);
        try {
            WDTable cpt = checkTableControl(wdt,1,WDTable.class);
            cpt.ajusterColonnes(dimension);
        } finally {
            context.release();
        }      
    }
    
    /**
     * Effectue la mise à jour des contenus des cellules de la table. 
     * <br>
     * <code>PROCEDURE TableEnregistre(Table)</code>
     */
    synchronized public static void tableEnregistre(WDObjet table) {
        WDContexte context = ContextManager.enter(contextNames[3]);
        try {
            checkTableControl(table, 1, AbstractTable.class)._tableEnregistre();
        } finally {
            context.release();
        }
    }
    
    /**
     * Retourne l'indice de la colonne en cours d'édition. 
     * <br>
     * <code>FONCTION ColonneEnCours(Table): Entier</code>
     * @return Retourne un numérique spécifiant l'indice de colonne en cours d'édition.
     */
    public static WDEntier colonneEnCours(WDObjet wdt) {
        WDContexte context = ContextManager.enter(contextNames[0]);
        try {
            WDTable cpt = checkTableControl(wdt,1,WDTable.class);
            return new WDEntier(cpt.getIndiceColonneEditee(true));
        } finally {
            context.release();
        }
    }
    
}
