package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDCheckBox;
import fr.pcsoft.wdjava.ext.ui.IWDOption;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

/**
 * Classe implémentant l'objet linguistique interrupteur.
 */
@SuppressWarnings("serial")
public class WDInterrupteur extends AbstractChampOptions implements IWDCheckBox {

	/**
	 * Ecouteur des clics des cases à cocher.
	 */
	protected ItemListener itemListener;
	/**
	 * Valeur initiale.
	 */
	protected int initialValue = 0;
	private static String[] libTxt = { WDInterrupteur.decodeChars( WDInterrupteur.encodeChars( "" ) ), WDInterrupteur.decodeChars( WDInterrupteur.encodeChars( "" ) ) };

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		super.release();
		itemListener = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void activerEcouteurModification() {
		if( itemListener == null ) {
			itemListener = new InterrupteurItemListener( this );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur( boolean l ) {
		// On passe en mode modification
		modificationEnCours = true;
		// On affecte la sélection sur la première case à cocher.
		if( nbOptions > 0 ) {
			options[0].setValeur( l );
		}
		modificationEnCours = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur( WDObjet p ) {
		if( formatChaine != null && p.isChaine() ) {
			// On passe en mode modification
			modificationEnCours = true;
			String[] termes = p.getString().split( "" );
			for( int i = 0; i < nbOptions; i++ ) {

				// On affecte la sélection sur chacune des cases à cocher selon
				// la chaine p.
				if( i < termes.length ) {
					options[i].setValeur( !termes[i].equals( "" ) );
				}
				if( WDFlags.triMultiple ) {
					break;
				}
			}
			modificationEnCours = false;
			if( !WDFlags.triMultiple ) {
				return;
			}
		}
		setValeur( p.getInt() > 0 );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getValeur() {
		if( nbOptions > 0 ) {
			if( formatChaine != null ) {
				StringBuffer v = new StringBuffer();
				for( int i = 0; i < nbOptions; i++ ) {
					if( i > 0 ) {
						v.append( "" );
					}
					v.append( options[i].getCompOption().isSelected() ? "" : "" );
					if( WDFlags.triMultiple ) {
						break;
					}
				}
				return new WDChaine( v.toString() );
			}
			return new WDBooleen( options[0].isSelectionnee() );
		} else {
			return new WDBooleen( false );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomType() {
		return WDMSG.getFormattedMessageC( libTxt[1] );
	}

	/**
	 * Retourne la valeur initiale de la case à cocher.
	 * 
	 * @return WDObjet : la valeur initiale de la case à cocher.
	 */
	public WDObjet getValeurInitiale() {
		return new WDEntier( initialValue );
	}

	/**
	 * positionne la valeur initiale de la case à cocher à l'aide d'un booléen.
	 * 
	 * @param l
	 *            valeur de la case à cocher.
	 */
	public void setValeurInitiale( boolean l ) {
		initialValue = l ? 1 : 0;
		setValeur( l );
	}

	/**
	 * positionne la valeur initiale de la case à cocher à l'aide d'un entier.
	 * 
	 * @param n
	 *            valeur de la case à cocher.
	 */
	public void setValeurInitiale( int n ) {
		initialValue = n;
		setValeur( n > 0 );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeurInitiale( WDObjet oValeurInitiale ) {
		initialValue = oValeurInitiale.getInt();
		setValeur( initialValue > 0 );
	}

	/**
	 * Ajout une option à l'interrupteur.
	 * 
	 * @param libelle
	 *            chaîne.
	 * @return boolean.
	 */
	public boolean ajouterOption( String libelle ) {
		WDCaseACocher option = new WDCaseACocher();
		option.setLibelle( libelle );
		return ajouterOption( option );
	}

	/**
	 * Ajoute une option à l'interrupteur.
	 * 
	 * @param option
	 *            Option à ajouter.
	 */
	protected boolean ajouterOption( final AbstractCheckOption option ) {
		boolean bAjout = super.ajouterOption( option );
		// On positionne la valeur initiale si c'est la première option qui est
		// ajoutée...

		if( initialValue > 0 ) {
			if( nbOptions == 1 ) {
				option.setValeur( true );
			}
		}
		if( itemListener != null ) {
			option.getCompOption().addItemListener( itemListener );
		}
		return bAjout;
	}

	/**
	 * RAZ de l'interrupteur.
	 */
	public void raz( boolean bStandard ) {
		modificationEnCours = true;
		for( int i = 0; i < nbOptions; i++ ) {
			options[i].setValeur( false );
			if( WDFlags.triMultiple ) {
				break;
			}

		}
		setValeur( initialValue );
		modificationEnCours = false;
	}

	/**
	 * Sauvegarde des valeurs sélectionnées dans l'interrupteur en mémoire persistante.
	 */
	public void sauverValeur() {
		if( persistant ) {
			String tmp = "";
			for( int i = 0; i < nbOptions; i++ ) {
				if( options[i].isSelectionnee() ) {
					tmp += "";
					if( WDFlags.triMultiple ) {
						tmp += libTxt[0];
					}
				} else {
					tmp += libTxt[0];
				}
				if( i < nbOptions - 1 ) {
					tmp += "";
				}
				if( WDFlags.triMultiple ) {
					break;
				}
			}
			PersistenceManager.getInstance().save( this, tmp );
		}
	}

	/**
	 * Restauration des options de l'interrupteur à partir de la valeur sauvegardée en mémoire persistante.
	 */
	public boolean restaurerValeur() {
		if( persistant ) {
			String tmp = PersistenceManager.getInstance().load( this );
			if( tmp != null ) {
				StringTokenizer st = new StringTokenizer( tmp, "" );
				int i = 0;
				while( st.hasMoreElements() ) {
					tmp = st.nextToken();
					if( i < nbOptions ) {
						options[i].setValeur( tmp.equals( "" ) );
					}
					i++;
					if( WDFlags.triMultiple ) {
						break;
					}
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public IWDOption getOption( int indice ) {
		return null;
	}

	@Override
	public void setHorizontalAlignment( int iAlignment ) {
		try {
			this.setCadrageHorizontal( iAlignment );
		} catch( WDException e ) {}
	}

	@Override
	public int getHorizontalAlignment() {
		try {
			return getCadrageHorizontal().getInt();
		
		} catch( WDException e ) {
			return 0;
		}
	}

	@Override
	public void setVerticalAlignment( int iAlignment ) {
		try {
			this.setCadrageVertical( iAlignment );
		} catch( WDException e ) {}
	}

	@Override
	public int getVerticalAlignment() {
		try {
			return getCadrageVertical().getInt();
		} catch( WDException e ) {
			return 0;
		}
	}

	@Override
	public void setColumnCount( int iColumnCount ) {
		try {
			this.setNombreColonne( iColumnCount );
		} catch( WDException e ) {}
	}

	@Override
	public int getColumnCount() {
		try {
			return getNombreColonne().getInt();
		} catch( WDException e ) {
			return 1;
		}
	}

	@Override
	public int getOptionCount() {
		try {
			return getOccurrence().getInt();
		} catch( WDException e ) {
			return 0;
		}

	}

	@Override
	public void setSelectedOption( int iIndex ) {
		try {
			this.setValeur( iIndex );
		} catch( WDException e ) {}
	}

	@Override
	public boolean isSelectedOption( int iIndex ) {
		if( iIndex > 0 && iIndex <= options.length ) {
			return options[iIndex - 1].getValeur().getBoolean();
		}
		throw new IllegalArgumentException();
	}

	private static char[] encodeChars( String s ) {
		char[] aChar = s.toCharArray();
		if( aChar.length < 2 ) {
			aChar[0] = (char)( aChar[0] ^ (char)65 );
		}
		return aChar;
	}

	@SuppressWarnings( "null" )
	private static String decodeChars( char[] aChar ) {
		int len;
		int i;
		for( len = aChar.length, i = 0; len > i; i++ ) {
			aChar[i] = (char)( aChar[i] ^ (char)( ( ( i % 5 ) == 0 ) ? 38 : ( ( ( i % 5 ) == 1 ) ? 59 : ( ( ( i % 5 ) == 2 ) ? 29 : ( ( ( i % 5 ) == 3 ) ? 43 : 65 ) ) ) ) );
		}
		return new String( aChar ).intern();
	}
}
