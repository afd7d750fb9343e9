package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.ihm.border.BorderStyles;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.misc.CryptUtil;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;

/**
 * Champ de saisie simple ligne.
 */
public class WDChampSaisieSimple extends WDChampSaisieBase
{
    // Determine si le champ a ete modifie par l'utilisateur.
    private boolean hasChanged = false;
    // Les differentes references aux touches propre au composant.
    private static String[] keyNames = { decryptString(prepareKey("")), decryptString(prepareKey("")) };

    /**
     * Constructeur par defaut du champ de saisie.
     */
    public WDChampSaisieSimple()
    {
        super();

        // Positionne l'alignement vertical du libelle en haut.
        getCompLibelle().setVerticalAlignment(SwingConstants.TOP);

        // Creation du composant propre au controle.
        textComponent = new SimpleTextField(this);

        // Ajoute un filter a notre texte.
        SimpleDocumentFilter df = new SimpleDocumentFilter(this);
        ((AbstractDocument) textComponent.getDocument()).setDocumentFilter(df);

        textComponent.addFocusListener(new WDChampSaisie.EcouteurFocusChampSaisie(this));

        // Creation du panel contenant le JTextField, permet l'ajout de barre de scroll
        scrollPane = new JScrollPane(textComponent);
        scrollPane.setBorder( BorderFactory.createEmptyBorder() );
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER); // Positionne par defaut l'ascenseur
                                                                              // vertical
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);// Positionne par defaut l'ascenseur
                                                                                 // horizontal

        // Ajout le composant au panel appropri
        panel.add(scrollPane);

        // Notifie le controleur de toute modification.
        textComponent.getDocument().addUndoableEditListener(new SimpleUndoListener(this));

        // Ajoute les touches personnalisees au comportement par defaut.
        SimpleKeyAction lko_action = new SimpleKeyAction(this , keyNames[0]);
        // Ajoute l'action dans le gestionnaire d'action.
        textComponent.getActionMap().put(keyNames[0] , lko_action);
        // Lie une touche a l'action personnalisee.
        textComponent.getInputMap().put(KeyStroke.getKeyStroke(keyNames[1]) , keyNames[0]);
    }

    @Override
    public WDObjetBase getValeurAffichee()
    {
        return new WDChaine(textComponent.getText());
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
               ((JTextField)textComponent).setHorizontalAlignment(SwingConstants.RIGHT);
               horizontalAlignment = 2;
               break;
           case 1:
               ((JTextField)textComponent).setHorizontalAlignment(SwingConstants.CENTER );
               horizontalAlignment = 1;
               break;
           case 0:
           default:
               ((JTextField)textComponent).setHorizontalAlignment(SwingConstants.LEFT );
               horizontalAlignment = 0;
       }
   }

    @Override
    public WDEntier getCadrageHorizontal()
    {
        return new WDEntier(horizontalAlignment);
    }

    @Override
    protected void setAscenseurHorizontal(int vAscenseurHorizontal)
    {
        switch(vAscenseurHorizontal)
        {
            case 2:
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                break;
            default :
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                break;
        }
    }

    @Override
    protected void setCadreInterne(int vTypeCadre, int vEpaisseurCadre, int vCouleurPrincipal, int vCouleurSecondaire, int couleurOmbre3D, int couleurSurbrillance3D)
    {
        innerBorder = BorderStyles.createBorder(vTypeCadre , WDAPIJava.toColor(vCouleurPrincipal) , WDAPIJava.toColor(vCouleurSecondaire) , couleurOmbre3D,
                couleurSurbrillance3D);
        if(innerBorder == null)
        {
            textComponent.setBorder( BorderFactory.createEmptyBorder() );
        }
        else
        {
            textComponent.setBorder(new CompoundBorder(innerBorder , new EmptyBorder(0 , 2 , 0 , 2)));
        }
    }

    @Override
    public WDBooleen getMultiligne()
    {
        return new WDBooleen(false);
    }

    /**
    * Methode appelee lors d'une nouvelle saisie d'un champ
    */
    @Override
    public void sauverValeur()
    {
        if(rememberValue)
        {
            String ls_temp = getValeur().getString();
            if(encryptValue)
            {
                try
                {
                    // On crypte si autorise la valeur
                    ls_temp = CryptUtil.encrypt(ls_temp);
                }
                catch(Exception e)
                {
                    ls_temp = "";
                }
            }
            // Enregistre la valeur.
            PersistenceManager.getBackend().saveValue(this , ls_temp);
        }
    }

    @Override
    public boolean restaurerValeur()
    {
        if(rememberValue)
        {
            // Recupere la valeur enregistree.
            final String ls_variable = PersistenceManager.getBackend().loadValue(this);
            // Verifie qu'une valeur a ete enregistree.
            if(ls_variable != null && !ls_variable.equals(""))
            {
                String ls_temp = ls_variable;
                if(encryptValue)
                {
                    // On decrypte si autorise
                    try
                    {
                        ls_temp = CryptUtil.decrypt(ls_variable);
                    }
                    catch(Exception e)
                    {
                        ls_temp = "";
                    }
                }

                setValeur(ls_temp);
                return true;
            }
        }
        return false;
    }

    /**
     * Methode d'acces, positionne le champ comme modifie ou non.
     *
     * @param pz_changed
     *            Indique si le champ a ete modifie.
     */
    static boolean setChanged( WDChampSaisieSimple poChampSaisieSimple , boolean pz_changed )
    {
        poChampSaisieSimple.hasChanged = pz_changed;
        return pz_changed;
    }

    /**
     * Methode d'acces, indique si le champ a ete modifie.
     */
    static boolean isChanged( WDChampSaisieSimple poChampSaisieSimple )
    {
        return poChampSaisieSimple.hasChanged;
    }

    // Decodage des references aux touches
    private static char[] prepareKey( String ps_key )
    {
    	char[] lc_cles = ps_key.toCharArray();
    	if( lc_cles.length < 2 )
    		lc_cles[0] ^= 0x38;
    	return lc_cles;
    }
	private static String decryptString( char[] pc_cles )
	{
		for( int i=0, l=pc_cles.length; i<l; i++ )
		{
			switch( i%5 )
			{
				case 0: pc_cles[i] ^= 0x0c; break;
				case 1: pc_cles[i] ^= 0x2c; break;
				case 2: pc_cles[i] ^= 0x4e; break;
				case 3: pc_cles[i] ^= 0x56; break;
				default: pc_cles[i] ^= 0x38; break;
			}
		}
		return new String( pc_cles ).intern();
	}
}
