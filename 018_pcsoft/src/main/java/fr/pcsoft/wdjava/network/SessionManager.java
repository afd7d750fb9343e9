package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.net.NetworkException;
import fr.pcsoft.wdjava.framework.net.UnsupportedConnection;
import fr.pcsoft.wdjava.framework.net.UnsupportedSocket;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe de gestion des sessions.<br>
 */
public class SessionManager {
	private final static String[] _Mb = { "urx~VT}DiyYP\u000e\f=T coH]>fW+im<KG",
			"qPY/g\u001ei2Oxe@Z\u0019 pZ`Y>\u0006\u0012\u0007>V\\\u0017",
			"L#y.a\u0000{\u0016\u001b=B\u0017Hh6O^G]cA",
			"lBAb5&)\u0013C0\u0010\u0006.\u0017~ \t\f&U4\u0001ce" };

	/**
	 * Permet d'ouvrir une session.
	 * @param name Nom de la session.
	 * @param host Nom du server.
	 * @param port Numéro de port.
	 * @param size Taille associée à la session.
	 * @return true si la connection est ouverte, false sinon.
	 * @throws NetworkException En cas d'échec de l'ouverture de la session.
	 */
	public static boolean openSession(final String name, final String host,final String port, final int size) throws NetworkException {
		if (name == null || name.equals("")) {
			ErrorReporter.report(WDMSG.getFormattedMessage(_Mb[0]));
		}
		if (SocketRegistry.isOpen(name)) {
			ErrorReporter.report(WDMSG.getMessageWithArg(_Mb[2], name));
		}

		try {
			final UnsupportedConnection udp = new UnsupportedConnection(port, host,
					size);

			if (udp == null) {
				return false;
			}
			SocketRegistry.register(name, udp);
		} catch (final Exception e) {
			throw new NetworkException(WDMSG.getMessageWithArg(_Mb[3],
					e.getMessage()));
		}

		return true;
	}

	/**
	 * Permet d'ouvrir une session.
	 * @param name Nom de la session.
	 * @param host Nom du server.
	 * @param port Numéro de port.
	 * @return true si la connection est ouverte, false sinon.
	 * @throws NetworkException En cas d'échec de l'ouverture de la session.
	 */
	public final static synchronized boolean openNamedSession(final String name, final String host,final String port) throws NetworkException {
		if (name == null || name.equals("")) {
			ErrorReporter.report(WDMSG.getFormattedMessage(_Mb[0]));
		}
		if (SocketRegistry.isOpen(name)) {
			ErrorReporter.report(WDMSG.getMessageWithArg(_Mb[2], name));
		}

		UnsupportedSocket udp = null;
		try {
			udp = new UnsupportedSocket(host, port);

			if (udp == null) {
				return false;
			}
			SocketRegistry.register(name, udp);
		} catch (final Exception e) {
			throw new NetworkException(WDMSG.getMessageWithArg(_Mb[1], name),
					e.getMessage());
		}

		return true;
	}
	static
	{
		for (int i=0;i<_Mb.length;i++)
		{
			_Mb[i]=decodeString(encodeChars(_Mb[i]));
		}
	}
	private static final char[] encodeChars(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length == 1)
		{
			chars[0]^= 0x1F; 
		}
		return chars;
	}

	private static final String decodeString(char[] chars)
	{
		int len2;
		for(int i=0,len=chars.length;i<(len2=len);i++)
		{
			char[] rgc=chars; 
			int i2=i;
			char ch=rgc[i2];
		switch(i%5)
		{
			case 0:
				ch^=0x27; 
				break;
			case 1:
				ch^=0x44; 
				break;
			case 2:
				ch^=0x28; 
				break;
			case 3:
				ch^=0x1F; 
				break;
			default:
				ch^=0x1F; 
		}
			rgc[i2]=ch;
		}
		return (new String(chars)).intern();
	}

}
