/*
 * Defines a multi-line field held directly by the report window; its initialisation attaches it to
 * that window, then sets its name, state, geometry, visibility and anchoring.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

/**
 * Message de l'erreur, en lecture seule, sous le titre du rapport d'incident.
 */
class MessageErreur extends WDChampSaisieMultiLigne {

    /**
     * The window supplied at construction; it must be non-null by the time initialiserObjet runs.
     */
    private final FenetreRapportIncident fenetreParente;

    MessageErreur(FenetreRapportIncident prmFenetreParente) {
        fenetreParente = prmFenetreParente;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(fenetreParente.getWDFenetreThis());
        setNom("MessageErreur");
        setEtatInitial(1);
        setXInitial(63);
        setYInitial(63);
        setLargeurInitiale(473);
        setHauteurInitiale(120);
        setVisibleInitial(true);
        setAncrage(8);
    }
}
