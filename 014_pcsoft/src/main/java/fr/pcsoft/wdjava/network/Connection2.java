package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.DatabaseNames;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

/**
 * <code>Connection2</code> est la classe abstraite pour toutes les connexions réseau :
 * client/serveur UDP, client/serveur TCP. Elle couvre les opérations suivantes :
 * <ul>
 *  <li>envoi de données.</li>
 *  <li>attente et réception de données avec des modes : 
 *    <ul>
 *      <li>taille fixe de données à lire.</li>
 *      <li>taille préfixée par la donnée.</li>
 *      <li>attente de bloc d'information délimité par un terminateur.</li>
 *    </ul>
 *  </li>
 * </ul>
 */
public abstract class Connection2
{
	/**
	 * taille du bloc de relecture.
	 */
	private static final int BUFFER_SIZE = 4096;
	
	
	/**
	 * le mode d'exploitation de la connexion : 0 et 2 avec terminateur, 1 taille préfixée, 3 taille fixe.
	 */
	protected int mode = 1;
	/**
	 * le terminateur utilisé dans le mode avec terminateur.
	 */
	protected String terminator = CHAINES[1];
	/**
	 * flux d'entrée de la connexion Socket.
	 */
	protected InputStream input = null;
	/**
	 * flux de sortie de la connexion Socket.
	 */
	protected OutputStream output = null;

	
	/**
	 * Libère les références de la connexion (terminateur et flux) sans les fermer.
	 */
	public void reset()
	{
		terminator = null;
		input = null;
		output = null;
	}
	
	public void setMode(int nMode)
	{
		mode = nMode;
	}
	
	public void setTerminator(String sTerminator)
	{
		terminator = sTerminator;
	}
	
	
	/**
	 * Ferme la connexion.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	public synchronized void close2() throws IOException
	{
		// Fermer le flux d'entrée
		if( input != null )
		{
			try
			{
				input.close();
			}
			catch( IOException e )
			{
			}
			input = null;
		}
		
		// Fermer le flux de sortie
		if( output != null )
		{
			try
			{
				output.close();
			}
			catch( IOException e )
			{
			}
			output = null;
		}
	}

	/**
	 * attente de données dans la limite du delai.
	 * 
	 * @param nTimeout le delai de l'attente.
	 * @return <code>true</code> il y a des données à lire, <code>false</code> sans réponse.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	public abstract boolean waitForData(int nTimeout) throws IOException;

	/**
	 * Extrait la première connexion présente dans la file d'attente des connexions. Si aucune connexion n'attend, null est retourné.
	 * 
	 * @return La nouvelle connexion ou null.
	 */
	public abstract TcpConnection accept() throws IOException;
	
	/**
	 * Vide les connexions en attente.
     * @throws IOException erreur d'entrée/sortie.
	 */
	public abstract boolean discardPendingConnections() throws IOException;
	
    /**
     * @return le port de la connexion ou <code>-1</code> si elle n'existe plus.
     */
    public abstract int getPort();
    /**
     * @return l'adresse distante de la connexion.
     */
    public abstract String getHost();

    /**
     * Indique si la connexion est active.
     *
     * @return <code>true</code> si la connexion est ouverte, <code>false</code> sinon.
     * @throws IOException erreur d'entrée/sortie.
     */
    public abstract boolean isConnected() throws IOException;

    /**
     * configuration du temps d'attente lors de la réception des données
     * @param nTimeout la durée de l'attente.
     * @throws SocketException exception Socket.
     */
    public abstract void setTimeout(int nTimeout) throws SocketException;

	/**
	 * récupère le flux d'entrée.
	 * @return flux d'entréee du Socket.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	public abstract InputStream getInputStream() throws IOException;
	/**
	 * récupère le flux de sortie.
	 * @return flux de sortie du Socket.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	public abstract OutputStream getOutputStream() throws IOException;

	
	/**
	 * Emission de données vers la machine distante (connexion directe vers cette machine : Cliente/Serveur TCP).
	 * 
	 * @param nData information dans le format tableau d'octets.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	public synchronized void send( final byte[] nData ) throws IOException
	{
		if (isConnected())
		{
			// Récupérer le flux de sortie
			OutputStream os = getOutputStream();
			if (os != null)
			{
				switch( mode )
				{
      			case 1:
      			{ // Ecrire le nombre d'octets à envoyer et le séparateur
      				final String tailleBloc = String.valueOf( nData.length ) + CHAINES[4];
      				os.write( tailleBloc.getBytes() );
      				os.write( nData );
      				os.flush();
      				break;
      			}
      			case 0:
      			case 2:
      			{ // Ecrire l'information et le terminateur
      				os.write( nData );
      				os.write( terminator.getBytes() );
      				os.flush();
      				break;
      			}
      			case 3:
      			// Ecrire l'information (pas d'informations additionnelles)
      			os.write( nData );
      			os.flush();
      			break;
      			default:
      			throw new SocketException( CHAINES[3] );
				}
			}
			else
			{
				throw new SocketException( WDMSG.getFormattedMessage(CHAINES[0]));
			}
		}
		else
		{
			throw new SocketException( WDMSG.getFormattedMessage(CHAINES[0]));
		}
	}

	public synchronized void sendTo( final byte[] nData, final String psIpDestination, final int pnPortDestination ) throws IOException
	{
	}
	
	/**
	 * Réception d'informations selon le mode.
	 * 
	 * @param nTimeout durée maximale de l'attente (ms), <code>0</code> attente non limitée.
	 * @param nTailleBloc taille de l'information en mode taille fixe ; si elle est nulle ou négative, rien n'est lu.
	 * @return information dans le format tableau d'octets.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	public synchronized byte[] receive(final int nTimeout, final int nTailleBloc) throws IOException
	{
    if (isConnected())
    {
			setTimeout(nTimeout);
			switch (mode)
			{
      	case 1:
      	return receivePrefixed();
      	case 0:
      	return receiveUntilTerminator( true );
      	case 2:
      	return receiveUntilTerminator( false );
      	case 3:
      	return receiveFixed( nTailleBloc );
      	default:
      	throw new SocketException( CHAINES[3] );
			}
		}
    throw new SocketException(WDMSG.getFormattedMessage(CHAINES[0]));
	}

	/**
	 * Réception d'information préfixée. Le format de l'information préfixée est <longueur><fin de ligne><information:nData>.<br>
	 * <br>
	 * longueur: le nombre d'octets de l'information en codage ASCII.<br>
	 * <br>
	 * 
	 * @return information dans le format tableau d'octets.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	private byte[] receivePrefixed() throws IOException
	{
		// Prévoir un flux de lecture bufférisé (imposé par la création)
		DataInputStream brd = null;
		byte nData[] = null;
		int nLongueur = 0;
		try
		{
			InputStream is = getInputStream();
			if( is != null )
			{
				brd = new DataInputStream( is );
				// lire une ligne
				final String sLongueur = brd.readLine();
				if( sLongueur != null )
				{
					nLongueur = DatabaseNames.toInt( sLongueur );
				}
				if( nLongueur < 0 )
				{
					throw new IOException( sLongueur );
				}
				setTimeout( 0 ); // attente sans limite pour la lecture du bloc annoncé
				// Demande la lecture de nLongueur octets et n'est terminée qu'ici
				nData = readBlocks( brd, nLongueur );
			}
			else
			{
				throw new SocketException( WDMSG.getFormattedMessage(CHAINES[0]) );
			}
		}
		finally
		{
			brd = null;
		}
		return nData;
	}

	/**
	 * Lecture de nLongueur octets par blocs de BUFFER_SIZE au fur et à mesure de leur réception.
	 */
	private static byte[] readBlocks( final InputStream is, final int nLongueur ) throws IOException
	{
		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream( Math.min( nLongueur, BUFFER_SIZE ) );
		final byte[] bloc = new byte[BUFFER_SIZE];
		int nReste = nLongueur;
		while( nReste > 0 )
		{
			final int nLu = is.read( bloc, 0, Math.min( nReste, BUFFER_SIZE ) );
			if( nLu < 0 )
			{
				throw new EOFException();
			}
			byteStream.write( bloc, 0, nLu );
			nReste -= nLu;
		}
		return byteStream.toByteArray();
	}

	/**
	 * Réception d'information délimitée par un terminateur.
	 * 
	 * @param pbDeterminationNombreOctetsMessage si <code>true</code>, les octets reçus après le terminateur dans le
	 *        même bloc sont signalés par une erreur.
	 * @return information dans le format tableau d'octets (sans le terminateur).
	 * @throws IOException
	 */
	private byte[] receiveUntilTerminator(final boolean pbDeterminationNombreOctetsMessage) throws IOException
	{
		byte[] nData = null;
		BufferedInputStream bufferedDis = null;
		ByteArrayOutputStream byteStream = null;
		try
		{
			bufferedDis = new BufferedInputStream(getInputStream());
			if (bufferedDis != null)
			{
				// Intialisation de la mémoire tampon
				byteStream = new ByteArrayOutputStream();

				int nIndexEndTerminator = -1;
				final byte mECharacter[] = new byte[BUFFER_SIZE];
				byte[] tabTerminatorBuff = null;
				int numChar = 0;
				int nCountByteRead = 0;
				boolean terminatorDetecte = false;
				final byte[] terminatorBuffer = terminator.getBytes();
				byte matchchar = terminatorBuffer[numChar];
				// Marquer la position de lecture dans le buffer
				bufferedDis.mark( BUFFER_SIZE );
				// Lecture du premier bloc
				while( ( nCountByteRead = bufferedDis.read( mECharacter, 0, BUFFER_SIZE ) ) >= 0 )
				{
					// Indice de parcours des octets lus
					int i = 0;
					// Parcours du bloc jusqu'à récupération du terminator
					while( i < nCountByteRead )
					{
						// Octet égal au caractère attendu du terminateur
						if( mECharacter[i] == matchchar )
						{
							// mémoriser le numéro du caractère
							numChar++;
							// Le terminateur est détecté lorsque l'on a trouvé le dernier caractère
							if( numChar >= terminatorBuffer.length )
							{
								terminatorDetecte = true;
								// anticiper l'éventualité que ce n'est pas le dernier octet !
								if( i < ( nCountByteRead - 1 ) )
								{
									// il y a des reliquats de trames!!
									if( pbDeterminationNombreOctetsMessage )
									{
										// signaler le bloc reçu contenant des octets après le terminateur
										final byte[] trame = new byte[nCountByteRead];
										System.arraycopy( mECharacter, 0, trame, 0, nCountByteRead );
										ErrorHandler.raise(WDMSG.formatMessage1(CHAINES[2], new String(trame)));
									}
									// Réinitialiser le stream
									bufferedDis.reset();
									// Se placer juste après le terminateur
									bufferedDis.skip( i + 1 );
								}
								// Fin du parcours : le terminateur est complet
								break;
							}
							else
							{
								matchchar = terminatorBuffer[numChar];
							}
						}
						else
						{
							// Réinitialisation du compteur car nous n'avons pas
							// trouvé le caractère
							if (numChar > 0)
							{
								numChar = 0;
								matchchar = terminatorBuffer[numChar];
								// compenser les caractères lus par erreur
								if( tabTerminatorBuff != null )
								{
								  byteStream.write( tabTerminatorBuff );
								  tabTerminatorBuff = null;
								}
							}
						}
						// Octet suivant ...
						i++;
					}
					// Marquer à chaque lecture de BUFFER_SIZE !!
					bufferedDis.mark( BUFFER_SIZE );
					// Le terminateur a été trouvé : on s'arrete
					if( terminatorDetecte )
					{
						// Ecrire le dernier bloc sans le terminateur
				  	byteStream.write( mECharacter, 0, Math.max( 0, i - numChar + 1 ) );
						break;
					}
					// ne pas compter ce caractère dans la trame!
					if (numChar > 0) 
					{
						tabTerminatorBuff = new byte[numChar];
						System.arraycopy(terminatorBuffer, 0, tabTerminatorBuff, 0, numChar);
					}
					// Recopie de l'information utile (sans le terminator)
			  	byteStream.write( mECharacter, 0, Math.max( 0, nCountByteRead - numChar ) );
				}
				// Récupération de l'information
				nData = byteStream.toByteArray();
			}
			else
			{
				throw new SocketException(WDMSG.getFormattedMessage(CHAINES[0]));
			}
		}
		finally
		{
			if( byteStream != null )
			{
				byteStream.close();
			}
		}
		return nData;
	}


	/**
	 * Réception d'information de longueur fixe.
	 * 
	 * @param nLongueurMesssage nombre d'octets attendus dans le format tableau d'octets.
	 * @return information dans le format tableau d'octets.
	 * @throws IOException erreur d'entrée/sortie.
	 */
	private byte[] receiveFixed(final int nLongueurMesssage) throws IOException
	{
		byte[] nData = null;
		if( nLongueurMesssage > 0 )
		{
			BufferedInputStream bufferedDis = null;
			bufferedDis = new BufferedInputStream( getInputStream() );
			if( bufferedDis != null )
			{
				// Allocation du buffer
				nData = new byte[nLongueurMesssage];
				int nCount = 0;
				int nIndex = 0;
				// Chargement limité à ce buffer
				nIndex = bufferedDis.read( nData, 0, nLongueurMesssage );
				if( nIndex >= 0 )
				{
					if( nIndex < nLongueurMesssage )
					{
						// Too long byte array : need to reallocate
						final byte[] newBuffer = new byte[nIndex];
						System.arraycopy( nData, 0, newBuffer, 0, nIndex );
						nData = newBuffer;
					}
				}
				else
				{
					nData = null;
					nIndex = 0;
				}
			}
			else
			{
				throw new SocketException( WDMSG.getFormattedMessage(CHAINES[0]));
			}
		}
		return nData;
	}
	
	// décodage des chaînes masquées par XOR
	    private static char[] toXorChars(String s)
	    {
	        char[] xorChars = s.toCharArray();
	        if(xorChars.length < 2)
	            xorChars[0] ^= 0x62;
	        return xorChars;
	    }
	    private static String xorDecode(char[] xorChars)
	    {
	        for(int i = 0, len=xorChars.length; i < len; i++)
	            xorChars[i] ^= (CHAINES_XOR_KEYS)[i % CHAINES_XOR_KEYS.length];
	        return (new String(xorChars)).intern();
	    }
	    private static final int[] CHAINES_XOR_KEYS = new int[] {0x76,0x44,0x6a,0x52,0x62};
	
	private static String CHAINES[] = new String[] { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

  public static boolean debugFlag = false;


}
