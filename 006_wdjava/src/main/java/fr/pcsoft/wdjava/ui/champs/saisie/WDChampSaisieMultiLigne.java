package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDOperateur;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JScrollPane;
import javax.swing.text.DefaultStyledDocument;

/**
 * Champ de saisie multiligne.<br>
 */
public class WDChampSaisieMultiLigne extends ChampSaisie
{

    public WDChampSaisieMultiLigne()
    {
        super();

        composantSaisie=new MultiLineTextPane(this);
        // Positionne le filtre de saisie
        SaisieDocumentFilter filter = new SaisieDocumentFilter(this);
        // Document simple
        DefaultStyledDocument doc=new DefaultStyledDocument(); 
        // Ajout du filtre
        doc.setDocumentFilter(filter);
        // Affecte le Document au composant
        composantSaisie.setDocument(doc);
        
        composantSaisie.setMargin(new Insets(1,2,1,2));
        
        // Traitement du focus
		composantSaisie.addFocusListener(new SaisieFocusHandler(this));

		// Touches de déplacement du focus : Tab
		HashSet<AWTKeyStroke> hrdKeys = new HashSet<AWTKeyStroke>(1);
		hrdKeys.add(AWTKeyStroke.getAWTKeyStroke( KeyEvent.VK_TAB, 0 ));
		composantSaisie.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, hrdKeys);
		// Sens inverse : Shift+Tab
		hrdKeys = new HashSet<AWTKeyStroke>(1);
		hrdKeys.add(AWTKeyStroke.getAWTKeyStroke( KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
		composantSaisie.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, hrdKeys);	            

		composantDefilement=creerScrollPane();
		panneau.add(composantDefilement);
        
        // Ajout de la capacité d'annuler une saisie
		ajouterUndoManager();
        // Ajout de la capacité de provoquer des actions 
		ajouterInputVerifier();		
    }
	
    /**
     * Construit le scroll pane du champ.<br>
     *
     * @return JScrollPane : 
     */
    private JScrollPane creerScrollPane()
    {
        JScrollPane scrollPane=new JScrollPane(composantSaisie);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setPreferredSize(new Dimension(250,155));
        scrollPane.setMinimumSize(new Dimension(10, 10));        
        return scrollPane;
    }

    /**
     * Multiligne<br>
     * @return true
     *
     */
    @Override
    public boolean isChampSaisieMultiLigne()
    {
        return true;
    }


	/**
	 * Valeur affichée dans le champ.
	 */
	@Override
	public WDOperateur getValeurAffichee()
	{
		return new WDChaine(composantSaisie.getText());
	}    
	
	/**
	 * Cadrage Horizontal<br>
	 * 
	 * @param cadrage 
	 */
	@Override
	public void setCadrageHorizontal(int cadrage)
	{
		switch (cadrage)
		{
			// Centre horizontal
			case 1:
				((AlignableTextPane)composantSaisie).alignCenter();
				cadrageHorizontal=1; 
				break;
			// Droite
			case 2:
				((AlignableTextPane)composantSaisie).alignRight();
				cadrageHorizontal =2;
				break;
			// Gauche ou autre
			default:
				((AlignableTextPane)composantSaisie).alignLeft();
				cadrageHorizontal =0;
		}
	}
	
	/**
	 * Cadrage Horizontal
	 * 
	 * @return le cadrage Horizontal.
	 */
	@Override
	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(cadrageHorizontal);
	}

	/**
	 * Multiligne.
	 */
	@Override
	public WDBooleen getMultiligne()
	{
		return new WDBooleen(true);
	}
	/**
	 * @see fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisie#setDefilementHorizontal(boolean)
	 */
	@Override
	public void setDefilementHorizontal(boolean autoriser)
	{
	    super.setDefilementHorizontal(autoriser);
	    ((AlignableTextPane)composantSaisie).setEnabledFlag(!autoriser);
	}
}
