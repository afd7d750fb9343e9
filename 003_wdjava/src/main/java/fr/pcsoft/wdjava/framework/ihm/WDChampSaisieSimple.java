/*
 * Builds a single-line text input: the constructor creates a ChampSaisieSimpleField and attaches a
 * document filter, a focus listener, an undo listener and one key binding to it. It then wraps the
 * field in a border-less JScrollPane whose scroll bars start switched off, and adds that pane to
 * the panel. Horizontal alignment and scroll-bar policy are set from integer codes, and the
 * alignment code is kept in cadrageHorizontal. viderChamp raises formatMemorise only for the
 * duration of its clear. The editionInterne flag is reached through two static accessors that take
 * the instance.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDOperand;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

/**
 * Composant de saisie simple.<br>
 */
public class WDChampSaisieSimple extends AbstractTextInput {

    /**
     * Starts false and is changed only through setEditionInterne.
     */
    private boolean editionInterne = false;
    /**
     * Built once at class load by passing each literal through toXorChars and then xorToString.
     * Entry 0 is parsed as a KeyStroke; entry 1 is the action name, used both as the action-map
     * key and as the input-map value.
     */
    private static String[] nomsActionClavier = {
            xorToString(toXorChars("")),  //$NON-NLS-1$
            xorToString(toXorChars(""))   //$NON-NLS-1$
    };

    /**
     * Constructeur.<br>
     */
    public WDChampSaisieSimple() {
        super();

        getCompLibelle().setVerticalAlignment(SwingConstants.CENTER);

        // The field must exist before the filter, listeners, scroll pane and key binding below are
        // attached to it.
        this.textComponent = new ChampSaisieSimpleField(this);
        // The cast requires the field's document to be an AbstractDocument, which Swing's default
        // plain-text document is.
        SimpleDocumentFilter sdf = new SimpleDocumentFilter(this);
        ((AbstractDocument) textComponent.getDocument()).setDocumentFilter(sdf);
        textComponent.addFocusListener(new WDChampSaisie.EcouteurFocusChampSaisie(this));
        scrollPane = new JScrollPane(textComponent);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        panneau.add(scrollPane);
        textComponent.getDocument().addUndoableEditListener(new SimpleUndoListener(this));


        // The input map sends the key stroke to the name in entry 1, and the action map sends that
        // name to this action, so both maps must use the same string.
        ActionToucheSaisie actionSaisie = new ActionToucheSaisie(this, nomsActionClavier[1]);

        textComponent.getActionMap().put(nomsActionClavier[1], actionSaisie);
        KeyStroke ks = KeyStroke.getKeyStroke(nomsActionClavier[0]);
        textComponent.getInputMap().put(ks, nomsActionClavier[1]);
    }

    /**
     * Permet de récupèrer la valeur affichée dans le champ de saisie.<br>
     *
     * @return Valeur affichée
     */
    public WDOperand getValeurAffichee() {
        // Returns the raw text of the field as it stands, with no conversion.
        return new WDChaine(this.textComponent.getText());
    }

    /**
     * When ElementIhm.controle is 0: code 1 centres, code 2 right-aligns, and any other code
     * left-aligns and is stored as 0 (for example 7 gives left and 0). When controle is nonzero,
     * code 2 still right-aligns, but code 1 and other codes continue through centre and end
     * right-aligned, with the code stored as given.
     */
    public void setCadrageHorizontal(int _iCadrageHorizontal) {
        int controle = ElementIhm.controle;

        switch (_iCadrageHorizontal) {
            case 1:
                break;
            case 2:
                ((JTextField) this.textComponent).setHorizontalAlignment(SwingConstants.RIGHT);
                this.cadrageHorizontal = _iCadrageHorizontal;
                return;
            default:
                ((JTextField) this.textComponent).setHorizontalAlignment(SwingConstants.LEFT);
                this.cadrageHorizontal = 0;
                if (controle != 0) {
                    break;
                }
                return;
        }

        ((JTextField) this.textComponent).setHorizontalAlignment(SwingConstants.CENTER);
        this.cadrageHorizontal = _iCadrageHorizontal;
        if (controle == 0) {
            return;
        }

        ((JTextField) this.textComponent).setHorizontalAlignment(SwingConstants.RIGHT);
        this.cadrageHorizontal = _iCadrageHorizontal;
    }

    public WDEntier getCadrageHorizontal() {
        return new WDEntier(cadrageHorizontal);
    }

    /**
     * Code 2 turns the horizontal bar off. Any other code turns it on, unless ElementIhm.controle
     * is nonzero, in which case it is turned off again.
     */
    protected void setAscenseurHorizontal(int _iAscenseurHorizontal) {
        switch (_iAscenseurHorizontal) {
            case 2:
                this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                break;
            default:
                this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                if (ElementIhm.controle != 0) {
                    this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                }
                break;
        }
    }

    public WDBooleen getMultiligne() {
        return new WDBooleen(false);
    }

    /**
     * formatMemorise is true only while setText runs. If setText throws, the reset line is not
     * reached and the flag stays true.
     */
    public void viderChamp() {
        this.formatMemorise = true;
        this.textComponent.setText("");
        this.formatMemorise = false;
    }

   /**
    * Returns the value it stored, so the call can be used inside an expression.
    */
   static boolean setEditionInterne(WDChampSaisieSimple _this, boolean _b) {
      _this.editionInterne = _b;
      return _b;
   }

   static boolean isEditionInterne(WDChampSaisieSimple _this) {
      return _this.editionInterne;
   }

    /**
     * Changes only a one-character array, XOR-ing that character with 111. Empty arrays and arrays
     * of two or more characters come back unchanged.
     */
    private static char[] toXorChars(String txt) {
        char[] cs = txt.toCharArray();
        if (cs.length < 2 && cs.length > 0) {
            cs[0] ^= 111;
        }
        return cs;
    }


    /**
     * Works in place. The key cycles every five positions through 43, 77, 7, 61 and 111; for
     * example, index 6 gives 6 % 5 = 1, so that character is XOR-ed with 77.
     */
    private static String xorToString(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            cs[i] ^= switch (i % 5) {
                case 0 -> 43;
                case 1 -> 77;
                case 2 -> 7;
                case 3 -> 61;
                default -> 111;
            };
        }
        // Interning makes equal names share one String instance.
        return new String(cs).intern();
    }


}
