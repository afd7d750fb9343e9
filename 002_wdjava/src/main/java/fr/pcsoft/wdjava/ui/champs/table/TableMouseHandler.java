package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseHandler extends MouseAdapter {
    final WDTable table;

    TableMouseHandler(WDTable wdtable) {
        super();
        table = wdtable;
    }

    @Override
    public void mousePressed(MouseEvent evnt) {
        if (evnt.getButton() == MouseEvent.BUTTON1 && !evnt.isControlDown() && !evnt.isShiftDown()) {
            // Repère le clic dans la table.
            Point pointClic = evnt.getPoint();
            // Récupère l'indice de la ligne de la table.
            int ligne = table.tableSwing.rowAtPoint(pointClic);

            // Si on est hors des lignes de la table ou dans l'état 4, on ne fait rien.
            if (ligne < 0 || table.etat == 4) {
                evnt.consume();
                return;
            }
            int colonne = table.tableSwing.getSelectedColumn();
            // Repère la colonne concernée.
            WDColonne wdColonne = table.getColumnByIndex(colonne, false);
            // Récupère le composant associé à l'endroit ou on a cliqué.
            Component composantAt = table.getComposantAt(wdColonne, evnt.getPoint());
            if (table.isCelluleEditable(ligne, wdColonne)) {
                // On test si on est dans une colonne spéciale.

                if (!table.clicColonneSpeciale(composantAt, wdColonne, ligne, colonne, evnt)) {
                    // On relance un repaint des cellules de la ligne au clic souris.
                    table.repeindreLigne(ligne);

                    table.editionEffectuee = false;
                    // Déclenchement du double click si besoin.
                    if (evnt.getClickCount() == 2) {
                        if (table.champAssocie != null) {
                            table.champAssocie.appelPCode(18);
                        }
                        table.appelPCode(31);
                    }
                    // On a pas encore effectué l'édition, on y procède.
                    if (!table.editionEffectuee) {
                        table.editerCellule(ligne, colonne, false);
                    }
                }
            } else {
                // Stop l'édition en cours si elle existe.
                table.stopperEdition();

                table.clicColonneSpeciale(composantAt, wdColonne, ligne, colonne, evnt);
                // On relance un repaint des cellules de la ligne au clic souris.
                table.repeindreLigne(ligne);
            }
        }
        evnt.consume();
    }

    @Override
    public void mouseExited(MouseEvent evnt) {
        table.finSurvol();
    }
}
