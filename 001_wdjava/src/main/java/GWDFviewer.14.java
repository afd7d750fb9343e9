import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFviewer extends WDFenetre {
    public GWDREP mWD_REP;
    public GWDDESC mWD_DESC;
    public GWDL_PERS mWD_L_PERS;
    public GWDJauge1 mWD_Jauge1;
    public GWDJauge2 mWD_Jauge2;

    public void fWD_cree_mem_l() {
        initExecProcLocale("cree_mem_l");
        WDObjet local_nb0 = new WDEntier();
        WDObjet local_fichier1 = new WDChaine();
        WDObjet local_p_mem2 = new WDEntier();
        WDObjet local_desc_mem3 = new WDChaine();
        WDObjet local_rep_mem4 = new WDChaine();
        WDObjet local_handle_mem5 = new WDEntier();
        WDObjet local_taille6 = new WDEntier();
        WDObjet local_lu7 = new WDChaine();
        WDObjet local_b8 = new WDEntier();
        WDObjet local_mot9 = new WDChaine();
        WDObjet local_p_liste10 = new WDChaine();
        WDObjet local_pers11 = new WDChaine();
        try {
            WDAPIDivers.message("");

            if (WDAPIMem.memExiste("filtre").getBoolean()) {
                // Descriptions already in memory: rebuild the index lists from them
                mWD_Jauge1.setValeur(0);
                mWD_Jauge2.setValeur(0);

                mWD_Jauge1.setBorneMin(new WDEntier(1));
                mWD_Jauge1.setBorneMax(WDAPIMem.memOccurrence("filtre"));
                local_desc_mem3.setValeur(WDAPIMem.memPremier("filtre"));

                while (WDAPIMem.memEnDehors("filtre").getBoolean() == false) {
                    WDAPIDivers.message(WDAPIMem.memEnCours("filtre").opPlus("\\")
                            .opPlus(WDAPIMem.memOccurrence("filtre")).getString());

                    mWD_Jauge1.setValeur(WDAPIMem.memEnCours("filtre"));
                    local_b8.setValeur(1);
                    while (WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))
                            .opDiff("\u0004")) {
                        if (WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(mWD_DESC, local_b8.getInt(), new WDChaine(" "))).opDiff("")
                                && WDAPIListe.listeCherche(new WDChaine("INDEX"), WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine("")).getString()).opInf(1)
                                && WDAPIChaine.taille(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" ")))).opSup(3)
                                && WDAPIChaine.position(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" ")), new WDChaine(",")).opInf(1)
                                && WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine(""))).opDiff("")) {
                            WDAPIListe.listeAjoute(new WDChaine("INDEX"),
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine("")).getString());
                        }
                        local_b8.opInc();
                    }

                    if (WDAPIChaine.position(local_desc_mem3, new WDChaine("l-pers")).opSup(0)) {
                        local_p_liste10.setValeur(WDAPIChaine.extraitChaine(local_desc_mem3, 2, new WDChaine("l-pers ")));
                        local_b8.setValeur(1);
                        local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                        while (local_pers11.opDiff(" \r\n") & local_pers11.opDiff("\u0004") & local_pers11.opDiff("\r\n")) {
                            if (WDAPIListe.listeCherche(new WDChaine("L_PERS"),
                                    WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":")).getString()).opInf(1)
                                    && WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":")))
                                    .opDiff("\u0004")) {
                                WDAPIListe.listeAjoute(new WDChaine("L_PERS"),
                                        WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":")).getString());
                            }
                            local_b8.opInc();
                            local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                        }
                    }

                    local_desc_mem3.setValeur(WDAPIMem.memSuivant("filtre"));
                }
            }
            else {
                if (WDAPIChaine.taille(mWD_REP).opInfEgal(2)) {
                    mWD_REP.setValeur(mWD_REP);
                }

                // Count the images to size the progress gauges
                local_fichier1.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
                while (local_fichier1.opDiff("")) {
                    local_nb0.opInc();
                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                local_fichier1.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
                while (local_fichier1.opDiff("")) {
                    local_nb0.opInc();
                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                mWD_Jauge1.setBorneMin(new WDEntier(1));
                mWD_Jauge2.setBorneMin(new WDEntier(1));

                mWD_Jauge1.setBorneMax(local_nb0);
                mWD_Jauge2.setBorneMax(local_nb0);

                mWD_Jauge1.setValeur(0);
                mWD_Jauge2.setValeur(0);

                local_p_mem2.setValeur(0);

                local_rep_mem4.setValeur(mWD_REP);

                WDAPIMem.memCree("filtre");

                local_fichier1.setValeur(WDAPIFichier.fRep(local_rep_mem4.opPlus("*.jpg").getString()));
                while (local_fichier1.opDiff("")) {
                    WDAPIVM.multitache(-1);
                    // Ctrl held down: abort indexing and clear everything built so far
                    if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean()) {
                        if (WDAPIMem.memExiste("filtre").getBoolean()) {
                            WDAPIMem.memSupprimeTout("filtre");
                        }

                        WDAPIListe.listeSupprimeTout(new WDChaine("INDEX"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.index"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.T_pers"));
                        GWDPGH_HQVIS.vWD_rech_filtre.setValeur("");

                        mWD_Jauge1.setValeur(0);
                        mWD_Jauge2.setValeur(0);

                        WDAPIDivers.message("");

                        return;
                    }
                    local_p_mem2.opInc();
                    mWD_Jauge1.setValeur(local_p_mem2);

                    local_handle_mem5.setValeur(WDAPIFichier.fOuvre(local_rep_mem4.opPlus(local_fichier1).getString(), 1));
                    if (local_handle_mem5.opSup(0)) {
                        // Only the first 32000 bytes are searched for the description tags
                        if (WDAPIFichier.fTaille(local_rep_mem4.opPlus(local_fichier1).getString()).opSup(32000)) {
                            local_taille6.setValeur(32000);
                        }
                        else {
                            local_taille6.setValeur(WDAPIFichier.fTaille(local_rep_mem4.opPlus(local_fichier1).getString()));
                        }
                        local_lu7.setValeur(WDAPIFichier.fLit(local_handle_mem5.getInt(), local_taille6.getInt()));

                        if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC>")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("<GHDESC")).opSup(0)) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")), new WDChaine("<CR>"),
                                    new WDChaine("  ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC)")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("(GHDESC")).getBoolean()) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC)")), 1, new WDChaine("(GHDESC")), new WDChaine("(CR)"),
                                    new WDChaine("  ")));
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(local_desc_mem3, new WDChaine("_"), new WDChaine(" ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else {
                            local_desc_mem3.setValeur("");
                        }

                        if (local_desc_mem3.opDiff("")) {
                            local_b8.setValeur(1);
                            while (WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))
                                    .opDiff("\u0004")) {
                                local_mot9.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_desc_mem3,
                                        local_b8.getInt(), new WDChaine(" "))));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("("), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(")"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(":"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(";"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("->"), new WDChaine("")));

                                local_mot9.setValeur(WDAPIChaine.minuscule(local_mot9));

                                if (local_mot9.opDiff("") & local_mot9.extraireSousChaine(1, 4).opDiff("[ref")
                                        & local_mot9.extraireSousChaine(1, 2).opDiff("__")
                                        && WDAPIListe.listeCherche(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString()).opInf(1)
                                        && WDAPIChaine.taille(local_mot9).opSup(3) & WDAPIChaine.val(local_mot9).opInf(1)
                                        && WDAPIChaine.position(local_mot9, new WDChaine(",")).opInf(1)
                                        && WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine(""))).opDiff("")) {
                                    WDAPIListe.listeAjoute(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString());
                                    WDAPIDivers.message(local_mot9.opPlus("..............").opPlus(local_fichier1).opPlus("    ").opPlus(WDChaineMultilangue.getString("Ctrl pour interrompre", "Ctrl zum Abbrechen", "", "", "")).getString());
                                }

                                local_b8.opInc();
                            }

                            if (WDAPIChaine.position(local_desc_mem3, new WDChaine("L-PERS")).opSup(0)) {
                                local_p_liste10.setValeur(WDAPIChaine.extraitChaine(local_desc_mem3, 2, new WDChaine("L-PERS ")));

                                local_b8.setValeur(1);
                                local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                while (local_pers11.opDiff(" \r\n") &
                                        local_pers11.opDiff("\u0004") &
                                        local_pers11.opDiff("\r\n")) {
                                    if (WDAPIListe.listeCherche(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine
                                            (local_pers11, 2, new WDChaine(":"))).getString()).opInf(1) &&
                                    WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).opDiff("\u0004"))
                                    {
                                        WDAPIListe.listeAjoute(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).getString());
                                    }
                                    local_b8.opInc();
                                    local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                }
                            }
                        }

                        WDAPIFichier.fFerme(local_handle_mem5.getInt());
                    }

                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                local_fichier1.setValeur(WDAPIFichier.fRep(local_rep_mem4.opPlus("*.png").getString()));
                while (local_fichier1.opDiff("")) {
                    WDAPIVM.multitache(-1);
                    // Ctrl held down: abort indexing and clear everything built so far
                    if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean()) {
                        if (WDAPIMem.memExiste("filtre").getBoolean()) {
                            WDAPIMem.memSupprimeTout("filtre");
                        }

                        WDAPIListe.listeSupprimeTout(new WDChaine("INDEX"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.index"));
                        WDAPIListe.listeSupprimeTout(new WDChaine("viewer.T_pers"));
                        GWDPGH_HQVIS.vWD_rech_filtre.setValeur("");

                        mWD_Jauge1.setValeur(0);
                        mWD_Jauge2.setValeur(0);

                        WDAPIDivers.message("");

                        return;
                    }
                    local_p_mem2.opInc();
                    mWD_Jauge1.setValeur(local_p_mem2);

                    WDAPIFichier.fFerme(local_handle_mem5.getInt());

                    local_handle_mem5.setValeur(WDAPIFichier.fOuvre(new WDChaine("").opPlus(local_rep_mem4).opPlus(local_fichier1).opPlus("")
                            .getString(), 1));
                    if (local_handle_mem5.opDiff(-1)) {
                        // Only the first 32000 bytes are searched for the description tags
                        if (WDAPIFichier.fTaille(new WDChaine("").opPlus(local_rep_mem4).opPlus(local_fichier1).opPlus("").getString())
                                .opSup(32000)) {
                            local_taille6.setValeur(32000);
                        }
                        else {
                            local_taille6.setValeur(WDAPIFichier.fTaille(new WDChaine("").opPlus(local_rep_mem4).opPlus(local_fichier1)
                                    .opPlus("").getString()));
                        }
                        local_lu7.setValeur(WDAPIFichier.fLit(local_handle_mem5.getInt(), local_taille6.getInt()));

                        if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC>")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("<GHDESC")).opSup(0)) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")), new WDChaine("<CR>"),
                                    new WDChaine("  ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else if (WDAPIChaine.position(local_lu7, new WDChaine("GHDESC)")).opSup(0)
                                & WDAPIChaine.position(local_lu7, new WDChaine("(GHDESC")).getBoolean()) {
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_lu7,
                                    2, new WDChaine("GHDESC)")), 1, new WDChaine("(GHDESC")), new WDChaine("(CR)"),
                                    new WDChaine("  ")));
                            local_desc_mem3.setValeur(WDAPIChaine.remplace(local_desc_mem3, new WDChaine("_"), new WDChaine(" ")));
                            WDAPIMem.memAjoute("filtre", local_fichier1,
                                    WDAPIChaine.remplace(WDAPIChaine.minuscule(local_desc_mem3), new WDChaine("\u0004"),
                                    new WDChaine(" ")));
                        }
                        else {
                            local_desc_mem3.setValeur("");
                        }

                        if (local_desc_mem3.opDiff("")) {
                            local_b8.setValeur(1);
                            while (WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))
                                    .opDiff("\u0004")) {
                                local_mot9.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_desc_mem3,
                                        local_b8.getInt(), new WDChaine(" "))));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("("), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(")"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(":"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine(";"), new WDChaine("")));
                                local_mot9.setValeur(WDAPIChaine.remplace(local_mot9, new WDChaine("->"), new WDChaine("")));

                                local_mot9.setValeur(WDAPIChaine.minuscule(local_mot9));

                                if (local_mot9.opDiff("") & local_mot9.extraireSousChaine(1, 4).opDiff("[ref")
                                        & local_mot9.extraireSousChaine(1, 2).opDiff("__")
                                        && WDAPIListe.listeCherche(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString()).opInf(1)
                                        && WDAPIChaine.taille(local_mot9).opSup(3) & WDAPIChaine.val(local_mot9).opInf(1)
                                        && WDAPIChaine.position(local_mot9, new WDChaine(",")).opInf(1)
                                        && WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(local_desc_mem3, local_b8.getInt(), new WDChaine(" "))), new WDChaine(";"), new WDChaine(""))).opDiff("")) {
                                    WDAPIListe.listeAjoute(new WDChaine("INDEX"), WDAPIChaine.sansEspace(local_mot9).getString());
                                    WDAPIDivers.message(local_mot9.opPlus("..............").opPlus(local_fichier1).opPlus("    ").opPlus(WDChaineMultilangue.getString("Ctrl pour interrompre", "Ctrl zum Abbrechen", "", "", "")).getString());
                                }

                                local_b8.opInc();
                            }

                            if (WDAPIChaine.position(local_desc_mem3, new WDChaine("L-PERS")).opSup(0)) {
                                local_p_liste10.setValeur(WDAPIChaine.extraitChaine(local_desc_mem3, 2, new WDChaine("L-PERS ")));

                                local_b8.setValeur(1);
                                local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                while (local_pers11.opDiff(" \r\n") &
                                        local_pers11.opDiff("\u0004") &
                                        local_pers11.opDiff("\r\n")) {
                                    if (WDAPIListe.listeCherche(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine
                                            (local_pers11, 2, new WDChaine(":"))).getString()).opInf(1) &&
                                    WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).opDiff("\u0004"))
                                    {
                                        WDAPIListe.listeAjoute(new WDChaine("T_PERS"), WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(local_pers11, 2, new WDChaine(":"))).getString());
                                    }
                                    local_b8.opInc();
                                    local_pers11.setValeur(WDAPIChaine.extraitChaine(local_p_liste10, local_b8.getInt(), new WDChaine(";")));
                                }
                            }
                        }

                        WDAPIFichier.fFerme(local_handle_mem5.getInt());
                    }

                    local_fichier1.setValeur(WDAPIFichier.fRep(""));
                }

                if (WDAPIListe.listeOccurrence(new WDChaine("l_pers")).opSup(0)) {
                    mWD_L_PERS.setValeur(1);
                }
                WDAPIDivers.message("");
            }

            if (WDAPIListe.listeOccurrence(new WDChaine("l_pers")).opSup(0)) {
                mWD_L_PERS.setValeur(1);
            }
            WDAPIDivers.message("");

            mWD_Jauge1.setValeur(0);
            mWD_Jauge2.setValeur(0);

        } finally {
            finExecProcLocale();
        }
    }


}
