package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.query.DatabaseConnection;
import fr.pcsoft.wdjava.framework.ihm.DelaiComposant;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.msgbox.MessageBoxManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * <b>Classe regroupant les implementations des actions des codes internes.<br>
 * <br>
 * </b><br>
 */
public class WDActionPredefinie implements ActionCodes {
    /** Messages d'erreur stockes dans un tableau pour pouvoir les utiliser facilement via un index */
    private static final String[] errorMessages =
            {
                    WDActionPredefinie.xorDecode(WDActionPredefinie.toXorChars("")),
                    WDActionPredefinie.xorDecode(WDActionPredefinie.toXorChars(""))
            };

    /**
     * Execution d'un champs d'action predefinie<br>
     * (les arguments doivent etre passes dans le bon ordre)
     */
    public static boolean executeActionPredefinie(final int action, final WDObjet[] args) {
        switch (action) {
            case NO_OP:// aucune
                return true;
            case QUIT_APPLICATION:// quitter
                return quitApplication(args);
            case CLOSE_WINDOW:// fermer
            case MAXIMIZE_WINDOW:// maximiser
            case ICONIFY_WINDOW:// iconiser
            case RESTORE_WINDOW:// restaurer
            case CAPTURE_SCREEN:// capture ecran
            case TOGGLE_MAXIMIZE:// bascule maximisation
            case CLOSE_WITH_VALUE:
                return executeWindowAction(action, args);
            case COPY:// copier
            case CUT:// couper
            case PASTE:// coller
                return executeEditAction(action, args);
            case OPEN_WINDOW: {// ouvrir une fenetre
                checkArgCount(1, args);
                ParentWindow.ouvrirFenetre(args[0], 1, null);
                return true;
            }
            case EXECUTE_EXTERNAL_PROGRAM:// executer une commande
                return executeCommand(args);
            case CALL_PCODE: {// appeler le pcode
                checkArgCount(1, args);
                final WDObjet field = args[0];
                if (field instanceof DelaiComposant) {
                    ((BaseControl) field).appelPCode(18);
                }
                return true;
            }
            case BROWSE_FILE_16:
            case BROWSE_FILE_17:
            case BROWSE_FILE_18:
            case BROWSE_FILE_19:
                return executeBrowse(action, args);
            case EXECUTE_CLASS_METHOD:// executerMethodeClasse
            case EXECUTE_CLASS_METHOD_21:
            case EXECUTE_CLASS_METHOD_29:
                return ReflectiveActionDispatcher.dispatchAction(action, args);
            case EXECUTE_PROCEDURE:// executerProcedure
            case EXECUTE_PROCEDURE_1001:
                checkArgCount(1, args);

                // recuperation des arguments de la procedure a appeler
                final WDObjet[] procedureArgs = new WDObjet[args.length - 1];
                System.arraycopy(args, 1, procedureArgs, 0, procedureArgs.length);

                // appel de la procedure
                WDCallback.executerProcWL(args[0].getString(), procedureArgs);
                return true;
            case RESET_RETURN_VALUE:// Remise a zero de la fenetre en cours
                // récupération de la fenêtre
                final ParentWindow win = (ParentWindow) WDAppelContexte.getContexte().getFenetreEnCours();
                // on remet à zéro
                if (win != null) {
                    win.raz(true);
                }
                return true;
            case SHOW_MESSAGE: // affichage de message
                checkArgCount(1, args);
                MessageBoxManager.getInstance().showMessage(0, args[0].getString(), new String[0], 0);
                return true;
            case NO_OP_34:
                return true;
            default:
                WDErreurManager
                        .raiseError(WDMSG.getMessage(WDActionPredefinie.errorMessages[0], String.valueOf(action)));
                return false;
        }
    }

    /**
     * Action sur les composants de saisie
     * 
     * @param action Action a executer (COPY, CUT ou PASTE)
     * @param args   Arguments
     * @return boolean True si action autorisée, false sinon
     */
    private static boolean executeEditAction(final int action, final WDObjet[] args) {
        // on vérifie que sa fenêtre en cours ait bien un champs précédent
        final ParentWindow win = (ParentWindow) WDAppelContexte.getContexte().getFenetreEnCours();
        if (win != null) {
            // récupération du nom du champs précédent
            final String name = win.getChampPrecedent();
            if (name != null) {
                // on recupère le champs precedent
                final WDObjet field = WDIndirection.get2(name, 4);

                // executer l'action sur le champ
                if ((field != null) && field.isChamp()) {
                    switch (action) {
                        case COPY:// copier
                            ((BaseControl) field).copier();
                            break;
                        case CUT:// couper
                            ((BaseControl) field).couper();
                            break;
                        case PASTE:// coller
                            ((BaseControl) field).coller();
                            break;
                        default:
                            // action inconnue
                            return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Se deplacer par enregistrement dans un fichier
     * 
     * @param action int
     * @return boolean
     */
    private static boolean executeBrowse(final int action, final WDObjet[] args) {
        final ParentWindow win = (ParentWindow) WDAppelContexte.getContexte().getFenetreEnCours();
        if (win != null) {
            return ((DatabaseConnection) WDAppelContexte.getOrCreateContexte(DatabaseConnection.class)).evaluate(action,
                    win.getFichierParcouru(), win.getRubriqueParcourue());
        }
        return false;
    }

    /**
     * Quitte l'application, apres confirmation si elle est demandee.
     * <code>({boolean confirmer, String message})</code>
     * 
     * @param args WDObjet[]
     * @return boolean
     */
    private static boolean quitApplication(WDObjet[] args) {
        checkArgCount(2, args);

        if (args[0].getBoolean()) {
            int res =
                    MessageBoxManager.getInstance().showMessage(2, args[1].getString(),
                            new String[0], 1);

            if (res == 0) {
                return false;
            }
        }

        WDProjet.getInstance().terminerApplication();

        return true;
    }

    /**
     * Execute une commande systeme
     * <code>({String prog,String param,boolean attendre})</code>
     * 
     * @param args WDObjet[]
     * @return boolean
     */
    private static boolean executeCommand(WDObjet[] args) {
        checkArgCount(3, args);

        try {
            Process pr = Runtime.getRuntime().exec(args[0].getString() + " " + args[1].getString(), null, null);
            try {
                if (args[2].getBoolean()) {
                    pr.waitFor();
                }
                return true;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Execute une commande sur la fenetre active
     */
    private static boolean executeWindowAction(final int action, final WDObjet[] args) {
        final ParentWindow win = (ParentWindow) WDAppelContexte.getContexte().getFenetreEnCours();
        if (win != null) {
            switch (action) {
                case CLOSE_WINDOW:
                    // fermer
                    win.ferme(true, true, null);
                    break;
                case MAXIMIZE_WINDOW:
                    // maximiser
                    win.maximise();
                    break;
                case ICONIFY_WINDOW:
                    // iconiser
                    win.iconise();
                    break;
                case RESTORE_WINDOW:
                    // restaurer
                    win.restaure();
                    break;
                case CAPTURE_SCREEN:
                    // capture l'ecran
                    win.captureEcran();
                    break;
                case TOGGLE_MAXIMIZE:
                    // bascule maximisation
                    if (win.isMaximisee()) {
                        win.restaure();
                    } else {
                        win.maximise();
                    }
                    break;
                case CLOSE_WITH_VALUE:
                    // Fermer avec valeur retour
                    if (args != null && args.length > 0) {
                        win.setValeurRenvoyee(args[0]);
                    }
                    win.ferme(true, true, null);
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Verification de la validite du nombre d'arguments passes par rapport a une valeur attendue
     * 
     * @param argMin Nombre d'arguments requis
     * @param args   Arguments passes a l'action
     */
    protected static void checkArgCount(int argMin, WDObjet[] args) {
        final int nb = args != null ? args.length : 0;
        if (nb < argMin) {
            WDErreurManager.raiseError(WDMSG.formatMessage(WDActionPredefinie.errorMessages[1], String.valueOf(argMin),
                    String.valueOf(nb)));
        }
    }

    private static char[] toXorChars(String src) {
        char[] out = src.toCharArray();
        if (out.length < 2) {
            out[0] ^= 88;
        }
        return out;
    }

    private static String xorDecode(char[] data) {
        for (int i = 0, size = data.length; i < size; i++) {
            data[i] ^= switch (i % 5) {
                case 0 -> 24;
                case 1 -> 100;
                case 2 -> 35;
                case 3 -> 96;
                default -> 88;
            };
        }
        return new String(data).intern();
    }
}
