package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.ihm.texte.TextComponentAlignable;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.DefaultStyledDocument;

/**
 * Champ de saisie multi-ligne.
 */
public class WDChampSaisieMultiLigne extends WDChampSaisieBase
{

    // Determine si le champ a ete modifie par l'utilisateur.
    private boolean hasChanged = false;
    // Les differentes references aux touches propre au composant.
    private static String[] keyNames = { decryptString(prepareKey("")), decryptString(prepareKey("")) };

    /**
     * Constructeur par defaut du champ de saisie.
     */
    public WDChampSaisieMultiLigne()
    {
        super();

        // Creation du composant propre au controle.
        textComponent = new MultiLineTextField(this);

        // Remplace le document du composant par un document filtre.
        MultiLineDocumentFilter ddp = new MultiLineDocumentFilter(this);
        DefaultStyledDocument sdp = new DefaultStyledDocument();
        sdp.setDocumentFilter(ddp);
        textComponent.setDocument(sdp);

        // Positionne les marges du textArea.
        textComponent.setMargin(new Insets(1, 2, 1, 2));

        textComponent.addFocusListener(new WDChampSaisie.EcouteurFocusChampSaisie(this));

        // Passe au composant suivant
        final HashSet<AWTKeyStroke> forwardKeys = new HashSet<AWTKeyStroke>(1);
        forwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
        textComponent.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
        // Passe au composant precedent
        final HashSet<AWTKeyStroke> backwardKeys = new HashSet<AWTKeyStroke>(1);
        backwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
        textComponent.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);

        // Creation du panel contenant le TextArea, permet l'ajout de barre de scroll
        scrollPane = new JScrollPane(textComponent);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER); // Positionne par defaut l'ascenseur
                                                                              // vertical
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);// Positionne par defaut l'ascenseur
                                                                                 // horizontal
        scrollPane.setPreferredSize(new Dimension(250, 155));

        // Reduit la taille minimum.
        scrollPane.setMinimumSize(new Dimension(10, 10));

        // Ajout le composant au panel appropri
        panel.add(scrollPane);

        // Notifie le controleur en cas de modification.
        textComponent.getDocument().addUndoableEditListener(new MultiLineUndoListener(this));

        // Ajoute les touches personnalisees au comportement par defaut..
        MultiLineKeyAction action = new MultiLineKeyAction(this, keyNames[1]);
        // Ajoute l'action dans le gestionnaire d'action.
        textComponent.getActionMap().put(keyNames[1], action);
        // Lie une touche a l'action personnalisee.
        textComponent.getInputMap().put(KeyStroke.getKeyStroke(keyNames[0]), keyNames[1]);
    }

    @Override
    public WDObjetBase getValeurAffichee()
    {
        return new WDChaine(textComponent.getText());
    }

    @Override
    public boolean isChampSaisieMultiLigne()
    {
        return true;
    }

    /**
     * Configure l'alignement horizontal dans le champ de saisie.
     *
     * @param vCadrageHorizontal
     *            Un entier du choix [CarNormalClassique 0] , [CarCentre 1] , [CarDroite 2]
     */
    @Override
    public void setCadrageHorizontal(int vCadrageHorizontal)
    {
        switch(vCadrageHorizontal)
        {
            case 2:
                ((TextComponentAlignable) textComponent).alignRight();
                horizontalAlignment = 2;
                break;
            case 1:
                ((TextComponentAlignable) textComponent).alignCenter();
                horizontalAlignment = 1;
                break;
            case 0:
            default:
                ((TextComponentAlignable) textComponent).alignLeft();
                horizontalAlignment = 0;
        }
    }

    @Override
    public WDEntier getCadrageHorizontal()
    {
        return new WDEntier(horizontalAlignment);
    }

    @Override
    protected void setDefilementHorizontal(boolean vb_defilement)
    {
        super.setDefilementHorizontal(vb_defilement);
        ((TextComponentAlignable) textComponent).setWordWrap(!vb_defilement);
    }

    @Override
    public WDBooleen getMultiligne()
    {
        return new WDBooleen(true);
    }

    /**
     * Indique si le defilement vertical est actif.
     */
    public boolean defilementVertical()
    {
        return verticalScrolling || (scrollPane.getVerticalScrollBarPolicy() != ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    }

    /**
     * Methode d'acces, positionne le champ comme modifie ou non.
     *
     * @param pz_changed
     *            Indique si le champ a ete modifie.
     */
    static boolean setChanged( WDChampSaisieMultiLigne poChampSaisieMultiLigne , boolean pz_changed )
    {
        poChampSaisieMultiLigne.hasChanged = pz_changed;
        return pz_changed;
    }

    /**
     * Methode d'acces, indique si le champ a ete modifie.
     */
    static boolean isChanged( WDChampSaisieMultiLigne poChampSaisieMultiLigne )
    {
        return poChampSaisieMultiLigne.hasChanged;
    }

    // Decodage des references aux touches
    private static char[] prepareKey( String ps_key )
    {
    	char[] lc_cles = ps_key.toCharArray();
    	if( lc_cles.length < 2 )
    		lc_cles[0] ^= 0x72;
    	return lc_cles;
    }
	private static String decryptString( char[] pc_cles )
	{
		for( int i=0, l=pc_cles.length; i<l; i++ )
		{
			switch( i%5 )
			{
				case 0: pc_cles[i] ^= 0x65; break;
				case 1: pc_cles[i] ^= 0x49; break;
				case 2: pc_cles[i] ^= 0x68; break;
				case 3: pc_cles[i] ^= 0x7a; break;
				default: pc_cles[i] ^= 0x72; break;
			}
		}
		return new String( pc_cles ).intern();
	}
}
