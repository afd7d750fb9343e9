package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.SourceHolder;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.hyperfile.WDHFBridge;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAvecFils;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

public class WDIndirection {
    private static String dernierNom = ""; // Deux champs conservent le nom
    // de la DERNIERE variable
    // recherchée
    private static int dernierType = -1; // ET le type de recherche
    private static WDObjet dernierObjet = null; // La reponse en cache
    private static WDAbstractFenetre dernierFenetre = null;

    private static String[] messageKeys = {decodeString(encodeChars("")), // 0
            decodeString(encodeChars("")), // 1
            decodeString(encodeChars(""))}; // 2

    /**
     * Retourne l'objet possédant le nom passe en parametre
     *
     * @param chaineNom
     *            Chaine contenant le nom de l'objet dont ont veut recuperer l'instance
     * @return l'objet ou null si non trouve.
     */
    public static WDObjet get(String chaineNom) {
        return get(chaineNom, 0);
    }

    /**
     * Retourne l'objet possédant le nom et le type passé en paramètre
     *
     * @param chaineNom
     *            Chaine contenant le nom de l'objet dont ont veut recuperer l'instance
     * @param type
     *            Le type de l'objet ( @see WDObjetLocator )
     * @return l'objet ou null si aucun objet avec ce type et ce nom ne correspond.
     */
    public static WDObjet get(String chaineNom, int type) {
        if (chaineNom == null || chaineNom.equals("")) {
            WDAPIJava.signalerErreur(WDMSG.getMessage(messageKeys[1]));
        }
        WDObjet iobj = get2(chaineNom, type);
        if (iobj == null) {
            WDAPIJava.signalerErreur(WDMSG.getMessageFormate(messageKeys[2], chaineNom));
        }
        return iobj;
    }

    public static WDObjet get2(String chaineNom, int type) {
        // Si la chaine est nulle ou vide, alors on renvoit null tout simplement.
        if (chaineNom == null || chaineNom.equals("")) {
            return null;
        }

        if (chaineNom.equalsIgnoreCase(dernierNom) && type == dernierType && dernierObjet != null
                && WDAppelContexte.getContexte().getFenetreEnCours() == dernierFenetre) {
            return dernierObjet;
        }

        WDObjet iobj = null;

        // Test si l'expression contient un point, auquel cas il peut s'agir d'accéder a une
        // "sous-" variable.
        if (chaineNom.indexOf('.') != -1) {
            // Rejet des noms mal formés
            if (chaineNom.indexOf((messageKeys[0])) != -1 || chaineNom.startsWith("")
                    || chaineNom.endsWith("")) {
                return null;
            }

            // Separation de la chaine afin de pouvoir accéder aux "sous-" variables via
            // une hierarchie "superieur.inferieur".
            StringTokenizer jetonizer = new StringTokenizer(chaineNom, "");
            // Si le nombre d'elements composants le nom est superieur a 2, le prefixe est
            // recherché parmi les champs et les fenetres.
            if (jetonizer.countTokens() > 2) {
                iobj = chercherObjet(jetonizer.nextToken(), 4);
            } // sinon il faut vérifier si ce prefixe correspond a un conteneur connu.
            else {
                String prefixe = jetonizer.nextToken();

                switch (type) {
                    case 0:
                        // Recherche parmi les sources hyperfile
                        iobj = chercherObjet(prefixe, 3);
                        // Puis parmi les champs et les fenetres
                        if (iobj == null) {
                            iobj = chercherObjet(prefixe, 4);
                        }
                        break;
                    case 4:
                        iobj = chercherObjet(prefixe, 4);
                        break;
                    case 5:
                        iobj = chercherObjet(prefixe, 4);
                        break;
                    case 6:
                        iobj = chercherObjet(prefixe, 3);
                        break;
                }

            }
            while (iobj != null && jetonizer.hasMoreTokens()) {
                iobj = rechercherVariableDans(jetonizer.nextToken(), iobj, type);
            }
        } else {
            iobj = chercherObjet(chaineNom, type);
        }

        dernierNom = chaineNom;
        dernierType = type;
        dernierObjet = iobj;
        dernierFenetre = WDAppelContexte.getContexte().getFenetreEnCours();

        return iobj;
    }

    // Implantation de la nouvelle méthode de recherche avec possibilité de définir la
    // recherche dans un nombre restreint de type
    private static WDObjet chercherObjet(String nom,
                                         int type) {
        // Les étapes de recherche sont numérotées; le type définit la plage d'étapes
        // parcourue pour trouver l'objet correspondant au nom passé en paramètre.
        WDObjet iobj = null;
        WDContexte contexte = WDAppelContexte.getContexte();
        String nomLower = nom.toLowerCase();

        // Initialisation des bornes de la plage d'étapes.
        int debutTableau = 0;
        int finTableau = 9;
        switch (type) {
            // Recherche uniquement dans les fils de la fenetre en cours.
            case 1:
                debutTableau = 5;
                finTableau = 6;
                break;
            // Recherche uniquement parmi les sources hyperfile.
            case 3:
                debutTableau = 6;
                finTableau = 7;
                break;
            // Si la recherche est faite sur des objets Page.
            case 4:
                debutTableau = 2;
                finTableau = 6;
                break;
            // Recherche uniquement parmi les variables globales.
            case 5:
                debutTableau = 0;
                finTableau = 2;
                break;
            // Recherche uniquement dans la requete en cours.
            case 6:
                debutTableau = 8;
                finTableau = 9;
                break;
            // Recherche uniquement parmi les connexions hyperfile.
            case 8:
                debutTableau = 7;
                finTableau = 8;
                break;
            // Si la recherche doit se faire globalement
            default:
                debutTableau = 0;
                finTableau = 9;
                break;
        }

        SessionContext analyse = SessionContext.getInstance(!WDProjet.getInstance()
                .getNomAnalyseProjet().equals(""));

        // Recherche sur chaque paramètre en fonction de la marge définie par le type d'objet
        // recherché.
        while (iobj == null && debutTableau < finTableau) {
            switch (++debutTableau) {
                // Recherche dans les variables globales de la fenetre en cours et de ses meres.
                case 1:
                    if (contexte.getFenetreEnCours() != null) {
                        iobj = chercherDansFenetre(nomLower, contexte.getFenetreEnCours());
                    }
                    break;

                // Si l'objet recherché est une variable globale.
                case 2:
                    // Recherche dans l'objet applicatif
                    iobj = WDProjet.getInstance().chercheVariableGlobale(nomLower);
                    break;

                // Si l'objet recherché est a un niveau inferieur sur la page.
                case 3:
                    if (contexte.getObjetEnCours() != null) {
                        // Recherche dans les fils de l'objet sélectionné (attention uniquement
                        // au premier niveau)
                        iobj = contexte.getObjetEnCours().getFils(nomLower);
                    }
                    break;

                // Si l'objet recherché est au même niveau sur la page.
                case 4:
                    if (contexte.getObjetEnCours() != null) {
                        iobj = contexte.getObjetEnCours().getFrere(nomLower);
                    }
                    break;

                case 5:
                    if (contexte.getFenetreEnCours() != null && contexte.getFenetreEnCours().estOuverte()) {
                        // Recherche dans le fils de la page
                        iobj = contexte.getFenetreEnCours().getFils(nomLower);
                    }
                    break;

                // Si l'objet recherché est une page ou une fenetre ouverte.
                case 6:
                    iobj = WDProjet.getInstance().getFenetre(nomLower, true);
                    if (iobj != null && !((WDAbstractFenetre) iobj).estOuverte()) {
                        iobj = null;
                    }
                    break;

                case 7:

                    if (analyse != null) {
                        iobj = WDHFBridge.findSourceByName(analyse, nomLower,
                                true);
                    }
                    break;
                case 8:

                    if (analyse != null) {
                        iobj = analyse.getConnection(nomLower);
                    }

                    break;

                case 9:

                    if (analyse != null) {
                        DataSource cbsql = analyse.getCurrentQuery();
                        if (cbsql != null) {
                            iobj = cbsql.chercherParNom(nomLower);
                        }
                    }
                    break;

            }
        }

        return iobj;
    }

    /**
     * Retourne l'objet recherché en fonction du nom et de la position passés en paramètre.
     *
     * @param chaineNom
     *            Chaine contenant le nom de l'objet recherche.
     * @param objetConteneur
     *            L'objet contenant duquel il faut raisonnablement chercher l'objet donné par son nom.
     * @param type
     *            Le type de la recherche
     * @return L'objet ou null si introuvable.
     */
    public static WDObjet rechercherVariableDans(String chaineNom, WDObjet objetConteneur, int type) {
        // On procede au test pour verifier de quel type est le prefixe saisi s'il ne s'agit pas
        // d'un conteneur reconnu.
        WDObjet iobj = null;

        // Il reviendra a l'objet contenu de proceder a la recherche comme il le veut.
        if (objetConteneur.isSourceDonnees()) {
            if (type == 0
                    || type == 6) {
                DataSource cbSQL = ((SourceHolder) objetConteneur).getSourceDonnees();
                String chaine = StringUtils.normaliserNom(chaineNom
                        .toLowerCase());
                iobj = cbSQL.chercherRubrique(chaine);
                if (iobj == null) {
                    // en cas d'échec, on va rechercher les colonnes de la query.
                    iobj = cbSQL.chercherColonne(chaine);
                }
            }

        } else if (objetConteneur.isFenetre()) {
            WDAbstractFenetre fenetre = (WDAbstractFenetre) objetConteneur;
            if (type == 0
                    || type == 5) {
                iobj = fenetre.chercheVariableGlobale(chaineNom);
            }

            if (iobj == null
                    && (type == 0
                    || type == 4 || type == 1)) {
                iobj = fenetre.getFils(chaineNom);
            }
        } else if (objetConteneur.isSuperChamp()) {
            WDSuperChamp scConteneur = (WDSuperChamp) objetConteneur;
            if (type == 0
                    || type == 5) {
                iobj = scConteneur.chercheVariableGlobale(chaineNom);
            }

            if (iobj == null
                    && (type == 0
                    || type == 4 || type == 1)) {
                iobj = ((WDObjetAvecFils) scConteneur).getFils(chaineNom);
            }
        } else if (objetConteneur.isNoeud()) {
            if (type == 0
                    || type == 4) {
                iobj = ((WDObjetAvecFils) objetConteneur).getFils(chaineNom);
            }
        }
        return iobj;
    }

    private static WDObjet chercherDansFenetre(String nom,
                                               WDAbstractFenetre fenetre) {

        // 1 - Variable globale.

        WDObjet resultRecherche = fenetre.chercheVariableGlobale(nom);
        if (resultRecherche != null) {
            return resultRecherche;
        }
        // 2 - Recherche dans la fenetre mere.
        WDAbstractFenetre fenetreMere = fenetre.getFenetreMere();
        if (fenetreMere != null && fenetreMere != fenetre) {
            return chercherDansFenetre(nom, fenetreMere);
        }
        return null;
    }

    private static char[] encodeChars(String input) {
        char[] tab = input.toCharArray();
        if (tab.length < 2) {
            tab[0] ^= 0x34;
        }
        return tab;
    }

    private static String decodeString(char[] obfus) {
        int l = obfus.length;
        char[] tab = obfus;
        for (int i = 0; i < l; i++) {
            char[] t = tab;
            char c = t[i];

            int key;
            switch (i % 5) {
                case 0:
                    key = 0x7d;
                    break;
                case 1:
                    key = 0x79;
                    break;
                case 2:
                    key = 0x21;
                    break;
                case 3:
                    key = 0x2a;
                    break;
                default:
                    key = 0x34;
                    break;
            }

            t[i] = (char) (c ^ key);
        }
        return new String(tab).intern();
    }

}
