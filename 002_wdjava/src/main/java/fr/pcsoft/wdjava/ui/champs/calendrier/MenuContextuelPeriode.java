package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.cadre.BordureMenuXP;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.fonte.FontManager;
import fr.pcsoft.wdjava.ui.menu.WDMenuItem;
import fr.pcsoft.wdjava.ui.menu.WDMenuListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Menu contextuel par défaut associé à un calendrier.
 * <p>
 */
public class MenuContextuelPeriode extends JPopupMenu implements WDMenuListener, ActionListener {
	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeUn;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeDeux;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeTrois;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeQuatre;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeCinq;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeSix;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeSept;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeHuit;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeNeuf;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeDix;

	/**
	 * L'item du menu contextuel.
	 */
	private JMenuItem menuItemPeriodeOnze;

	/**
	 * Référence au composant à l'origine de l'appel au menu.
	 */
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 * <p>
	 * @param p_calendrier le composant à l'origine de l'appel au menu.
	 */
	public MenuContextuelPeriode( WDCalendrier p_calendrier ) {
		super();

		calendrier = p_calendrier;

		// Créer les objets contenus dans le menu.
		boolean bVisualStyle = false;
		if ( calendrier.getFenetreMere() != null ) {
			bVisualStyle = ( (WDFenetre) calendrier.getFenetreMere() ).isThemeXPMenu();
			if ( bVisualStyle )
				setBorder( new BordureMenuXP() );
		}

		FontManager font = FontManager.getFonteParDefaut();

		menuItemPeriodeUn = new WDMenuItem( MessageBundle.getMessage( chainesCodees[6] ),
				bVisualStyle );
		menuItemPeriodeUn.setFont( font );
		menuItemPeriodeUn.addActionListener( this );
		add( menuItemPeriodeUn );

		menuItemPeriodeDeux = new WDMenuItem( MessageBundle.getMessage( chainesCodees[9] ),
				bVisualStyle );
		menuItemPeriodeDeux.setFont( font );
		menuItemPeriodeDeux.addActionListener( this );
		add( menuItemPeriodeDeux );

		menuItemPeriodeTrois = new WDMenuItem( MessageBundle.getMessage( chainesCodees[3] ),
				bVisualStyle );
		menuItemPeriodeTrois.setFont( font );
		menuItemPeriodeTrois.addActionListener( this );
		add( menuItemPeriodeTrois );

		menuItemPeriodeQuatre = new WDMenuItem( MessageBundle.getMessage( chainesCodees[10] ),
				bVisualStyle );
		menuItemPeriodeQuatre.setFont( font );
		menuItemPeriodeQuatre.addActionListener( this );
		add( menuItemPeriodeQuatre );

		menuItemPeriodeCinq = new WDMenuItem( MessageBundle.getMessage( chainesCodees[8] ),
				bVisualStyle );
		menuItemPeriodeCinq.setFont( font );
		menuItemPeriodeCinq.addActionListener( this );
		add( menuItemPeriodeCinq );

		menuItemPeriodeSix = new WDMenuItem( MessageBundle.getMessage( chainesCodees[4] ),
				bVisualStyle );
		menuItemPeriodeSix.setFont( font );
		menuItemPeriodeSix.addActionListener( this );
		add( menuItemPeriodeSix );

		menuItemPeriodeSept = new WDMenuItem( MessageBundle.getMessage( chainesCodees[2] ),
				bVisualStyle );
		menuItemPeriodeSept.setFont( font );
		menuItemPeriodeSept.addActionListener( this );
		add( menuItemPeriodeSept );

		menuItemPeriodeHuit = new WDMenuItem( MessageBundle.getMessage( chainesCodees[1] ),
				bVisualStyle );
		menuItemPeriodeHuit.setFont( font );
		menuItemPeriodeHuit.addActionListener( this );
		add( menuItemPeriodeHuit );

		menuItemPeriodeNeuf = new WDMenuItem( MessageBundle.getMessage( chainesCodees[7] ),
				bVisualStyle );
		menuItemPeriodeNeuf.setFont( font );
		menuItemPeriodeNeuf.addActionListener( this );
		add( menuItemPeriodeNeuf );

		menuItemPeriodeDix = new WDMenuItem( MessageBundle.getMessage( chainesCodees[0] ), bVisualStyle );
		menuItemPeriodeDix.setFont( font );
		menuItemPeriodeDix.addActionListener( this );
		add( menuItemPeriodeDix );

		menuItemPeriodeOnze = new WDMenuItem( MessageBundle.getMessage( chainesCodees[5] ), bVisualStyle );
		menuItemPeriodeOnze.setFont( font );
		menuItemPeriodeOnze.addActionListener( this );
		add( menuItemPeriodeOnze );

	}

	/**
	 * Relâchement du menu contextuel.
	 */
	public void release() {
		menuItemPeriodeUn = null;
		menuItemPeriodeDeux = null;
		menuItemPeriodeTrois = null;
		menuItemPeriodeQuatre = null;
		menuItemPeriodeCinq = null;
		menuItemPeriodeSix = null;
		menuItemPeriodeSept = null;
		menuItemPeriodeHuit = null;
		menuItemPeriodeNeuf = null;
		menuItemPeriodeDix = null;
		menuItemPeriodeOnze = null;
	}

	/**
	 * Affiche le menu contextuel à la postion indiqué par l'évènement souris.
	 * <p>
	 * @param p_evt le MouseEvent.
	 */
	public void afficherMenuContextuel( MouseEvent p_evt ) {
		show( p_evt.getComponent(), p_evt.getX(), p_evt.getY() );
	}

	/**
	 * Retourne le Menu créé implémentant l'interface WDMenuListener.
	 * <p>
	 * {@inheritDoc}
	 */
	public Object getPopupMenu() {
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getNomMenu() {
		return "";
	}

	/**
	 * @see javax.swing.JComponent#isFocusable()
	 */
	@Override
	public boolean isFocusable() {
		return false;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed( ActionEvent p_event ) {
		calendrier.onSelectPeriode( p_event.getActionCommand() );
	}

	///////////////////////////////////////////////////////////////////////
	// Chaines de caractères codées en dur
	///////////////////////////////////////////////////////////////////////
	/**
	 * Les chaines codées en dur dans le code.
	 */
	private static final String[] chainesCodees;

	/**
	 * Convertit une chaine codée en tableau de caractères ; pour une chaine de moins de
	 * deux caractères, le premier caractère est transformé.
	 * <p>
	 * @param chaine
	 * @return les caractères de la chaine.
	 */
	private static char[] chaineVersCaracteres( String chaine ) {
		char[] res = chaine.toCharArray();
		if ( res.length < 2 )
			res[0] ^= 0x54;
		return res;
	}

	/**
	 * Décode une chaine codée.
	 * <p>
	 * @param src la chaine codée source (sous forme de tableau de caractères).
	 * @return la chaine décodée (sous forme de String).
	 */
	private static String decoderChaine( char[] src ) {
		int i = 0;
		int longueurTableau = src.length;
		while ( i < longueurTableau ) {
			char c = src[i];
			switch ( i % 5 ) {
				case 0:
					c ^= 0x5B;
					break;
				case 1:
					c ^= 0x38;
					break;
				case 2:
					c ^= 0x12;
					break;
				case 3:
					c ^= 0x72;
					break;
				default:
					c ^= 0x54;
					break;
			}
			src[i++] = c;
		}
		return new String( src ).intern();
	}

	static {
		// Chaines générées par programme. On décode
		chainesCodees = new String[] { decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ), //$NON-NLS-1$
				decoderChaine( chaineVersCaracteres( "" ) ) //$NON-NLS-1$
		};
	}
}
