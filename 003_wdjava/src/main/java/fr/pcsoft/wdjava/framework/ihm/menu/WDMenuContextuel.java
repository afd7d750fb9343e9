/*
 * A window's context-menu element. Options added through ajouterMenu are placed in a
 * ContextPopupMenu, which is shown either at a mouse event or at given coordinates on a window's
 * main component. As an interface element it has no real value: getValeur returns 0, setValeur
 * only reports an error, and prendreFocus always throws. It also stores the champOuverture string
 * through its accessors, and its two style setters do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class WDMenuContextuel extends ElementIhm implements ContextMenuHost {
    private JPopupMenu popup;
    private String champOuverture = "";
    /**
     * Built once when the class loads. getNomType uses index 0, setValeur uses 1 to 3, and
     * prendreFocus uses 4.
     */
    private static String[] labels = {
            decoderChaine(convertirEnTableau("")),
            decoderChaine(convertirEnTableau("")),
            decoderChaine(convertirEnTableau("")),
            decoderChaine(convertirEnTableau("")),
            decoderChaine(convertirEnTableau(""))
    };

    /**
     * Only a one-character input has that character XORed with 0x12. Any other length is returned
     * unchanged.
     */
    private static char[] convertirEnTableau(String string) {
        char[] tabChr = string.toCharArray();
        if (tabChr.length < 2 && tabChr.length > 0) {
            tabChr[0] = (char) (tabChr[0] ^ 0x12);
        }
        return tabChr;
    }

    /**
     * Unlike the other menu classes, this one XORs in place, using keys 108, 110, 64, 94, 18
     * chosen by position modulo 5. It does not touch the caller's strings, because toCharArray
     * always returns a fresh array.
     */
    private static String decoderChaine(char[] tabChr) {
        for (int i = 0; i < tabChr.length; i++) {
            char ch = tabChr[i];
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 108;
                    break;
                case 1:
                    cle = 110;
                    break;
                case 2:
                    cle = 64;
                    break;
                case 3:
                    cle = 94;
                    break;
                default:
                    cle = 18;
                    break;
            }
            tabChr[i] = (char) (ch ^ cle);
        }
        return new String(tabChr).intern();
    }

    public WDMenuContextuel() {
        popup = new ContextPopupMenu(this);
    }

    /**
     * The option is registered with the attached window, if any, before its item is added to the
     * popup. The back-reference set at the end lets the option find its menu through
     * getMenuOption.
     */
    public void ajouterMenu(WDOptionMenu wDOptionMenu) {
        if (fenetre != null) {
            fenetre.ajouterOptionMenu(wDOptionMenu);
        }
        popup.add(wDOptionMenu.getItem());
        wDOptionMenu.setMenuOption(this);
    }

    public void prendreFocus() throws WDFrameworkException {
        // Always throws. The message combines the element's name and type.
        throw new WDFrameworkException(WDMSG.formatMessage2(labels[4], getNom().getString(), getNomType()));
    }

    public void setValeur(WDObjet wDObjet) {
        // Only reports an error made of three formatted messages joined by a newline and a space.
        // No state changes.
        WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(labels[1], getNomType())).append("\n").append(WDMSG.formatMessage2(labels[3], getNom().getString(), getNomType())).append(" ").append(WDMSG.formatSecondary(labels[2])).toString());
    }

    public WDObjet getValeur() {
        return new WDEntier(0);
    }

    public String getNomType() {
        return WDMSG.formatTertiary(labels[0]);
    }

    public boolean isMenuContextuel() {
        return true;
    }

    /**
     * Coordinates are relative to the component that fired the mouse event.
     */
    public void afficherMenuContextuel(MouseEvent mouseEvent) {
        if (popup != null) {
            popup.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
        }
    }

    /** (018) Le menu ouvert à la position (x, y) de la fenêtre. */
    public void ouvrirMenu(fr.pcsoft.wdjava.framework.ihm.WDFenetre fenetre, int x, int y) {
        // The parameter fenetre shadows the inherited field. The coordinates are relative to that
        // window's main component, and nothing happens if either the popup or the window is null.
        if (popup != null && fenetre != null) {
            popup.show(fenetre.getCompPrincipal(), x, y);
        }
    }

    public String getNomMenu() {
        return getNom().getString();
    }

    public void setNomChampOuverture(String string) {
        champOuverture = string;
    }

    public String getNomChampOuverture() {
        return champOuverture;
    }
    /**
     * Both style setters accept their arguments and ignore them.
     */
    public void setStyleOptionRepos(int couleur, int fond, java.awt.Font police) { }
    public void setStyleOptionSurvol(int couleur, int fond, java.awt.Font police) { }
}
