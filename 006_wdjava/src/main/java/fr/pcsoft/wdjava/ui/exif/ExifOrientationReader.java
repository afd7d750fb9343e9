package fr.pcsoft.wdjava.ui.exif;

import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Lecture de l'orientation dans des metadata EXIF.
 */
public class ExifOrientationReader {

	private static final String[] strings = {
			// 0
			unscramble(toCharBuffer("")),
			// 1
			unscramble(toCharBuffer("")),
			// 2
			unscramble(toCharBuffer("")),
			// 3
			unscramble(toCharBuffer("")),
			// 4
			unscramble(toCharBuffer("")),
			// 5
			unscramble(toCharBuffer(""))
	};

	/**
	 * préfixe attendu au début d'un marqueur
	 */
	private static final String expectedMarkerPrefix = unscramble(toCharBuffer(""));

	/**
	 * retourne l'orientation retrouvée dans les metadata du média en paramètre<br>
	 */
	public static Orientation readOrientation(Object source) throws IOException {
		Orientation result = null;
		ImageInputStream in = null;
		try {
			in = ImageIO.createImageInputStream(source);
			if(in == null) {
				return result;
			}

			Iterator<ImageReader> iReader = ImageIO.getImageReaders(in);
			if(!iReader.hasNext()) {
				return result;
			}
			ImageReader reader = iReader.next();
			reader.setInput(in);

			String formatName = reader.getFormatName();
			if(!formatName.equalsIgnoreCase(strings[2]) && !formatName.equalsIgnoreCase(strings[3])) {
				return result;
			}

			IIOMetadata imageMetadata = reader.getImageMetadata(0);
			Node tree = imageMetadata.getAsTree(strings[5]);

			NodeList elements = tree.getChildNodes();
			int nodeCount = elements.getLength();
			for(int i = 0; i < nodeCount; i++) {
				Node item = elements.item(i);

				if(strings[4].equals(item.getNodeName())) {
					NodeList markerList = item.getChildNodes();
					for(int n = 0; n < markerList.getLength(); n++) {
						byte[] marker = (byte[])((IIOMetadataNode)markerList.item(n)).getUserObject();
						if(marker == null) {
							continue;
						}
						byte[] prefix = new byte[4];
						ByteBuffer buffer = ByteBuffer.wrap(marker);

						// lecture du prefixe
						buffer.get(prefix);
						String type = new String(prefix, strings[1]);

						if(type.equals(expectedMarkerPrefix)) {
							// deux octets ignorés
							buffer.get();
							buffer.get();

							// lecture de l'entête Tiff
							buffer.get(new byte[8]);

							ByteOrder byteOrder;
							if(marker[6] == 73 && marker[7] == 73) {
								// "II" : little endian
								byteOrder = ByteOrder.LITTLE_ENDIAN;
							}
							else {
								// sinon big endian
								byteOrder = ByteOrder.BIG_ENDIAN;
							}

							// lecture du nombre d'entrées IFD
							byte[] t = new byte[2];
							buffer.get(t);
							ByteBuffer bb = ByteBuffer.wrap(t).order(byteOrder);
							short countIFD = bb.getShort();

							byte[] ifdBuffer = new byte[12]; // taille d'une entrée
							for(int k = 0; k < countIFD; k++) {
								buffer.get(ifdBuffer);

								// lecture d'une entrée ifd
								IfdEntry ifdEntry = readIfdEntry(ifdBuffer, byteOrder);
								if(ifdEntry.tag == 0x112) {
									result = Orientation.getOrientation(ifdEntry.value);
									return result;
								}
							}
						}
					}
				}
			}
		}
		catch(Exception e) {
			DebugLog.logError(strings[0], e);
		}
		finally {
			if(in != null) {
				try {
					in.close();
				}
				catch(IOException ignored) {
				}
			}
		}
		return result;
	}

	/**
	 * retourne la transformation à appliquer à l'image pour l'afficher en fonction de son orientation initiale
	 * (null si aucune transformation n'est nécessaire).
	 */
	public static final AffineTransform getOrientationTransform(Orientation orientation, final int origW,
			final int origH) {
		AffineTransform transform = null;
		switch(orientation) {
			default:
				break;
			case FLIP_HORIZONTAL: // flip X
				transform = new AffineTransform();
				transform.scale(-1.0, 1.0);
				transform.translate(-origW, 0);
				break;
			case ROTATE_180:
				transform = new AffineTransform();
				transform.translate(origW, origH);
				transform.rotate(Math.PI);
				break;
			case FLIP_VERTICAL:
				transform = new AffineTransform();
				transform.scale(1.0, -1.0);
				transform.translate(0, -origH);
				break;
			case TRANSPOSE:
				transform = new AffineTransform();
				transform.rotate(-Math.PI / 2);
				transform.scale(-1.0, 1.0);
				break;
			case ROTATE_90:
				transform = new AffineTransform();
				transform.translate(origH, 0);
				transform.rotate(Math.PI / 2);
				break;
			case TRANSVERSE:
				transform = new AffineTransform();
				transform.scale(-1.0, 1.0);
				transform.translate(-origH, 0);
				transform.translate(0, origW);
				transform.rotate(3 * Math.PI / 2);
				break;
			case ROTATE_270:
				transform = new AffineTransform();
				transform.translate(0, origW);
				transform.rotate(3 * Math.PI / 2);
				break;
		}
		return transform;
	}

	/**
	 * Lecture d'une section IFD suivant l'ordre des octets
	 */
	private static IfdEntry readIfdEntry(byte[] buffer, ByteOrder byteOrder) {
		IfdEntry result = null;
		ByteBuffer bb = ByteBuffer.wrap(buffer).order(byteOrder);
		short tag = bb.getShort();
		IfdType type = IfdType.getTypeIFD(bb.getShort());
		if(type == null) {
			return result;
		}

		int count = bb.getInt();
		int value = 0;
		if(count * type.getTaille() <= 4) {
			// valeur stockée directement dans l'entrée IFD
			switch(type) {
				case SHORT:
					for(int i = 0; i < count; i++) {
						value = bb.getShort();
					}
					break;
				case ASCII:
				case BYTE:
				case UNDEFINED:
					for(int i = 0; i < count; i++) {
						value = bb.get();
					}
					break;
				default:
					value = bb.getInt();
					break;
			}
		}
		else {
			// offset
			value = bb.getInt();
		}

		result = new IfdEntry(tag, value);

		return result;
	}

	/**
	 * Convertit le texte en tableau de caractères ; un texte de moins de deux caractères reçoit un masque
	 * supplémentaire.
	 * @param contenu Le texte masqué
	 * @return Les caractères du texte
	 */
	private static char[] toCharBuffer(final String contenu) {
		final char[] result = contenu.toCharArray();
		if(result.length < 2) {
			result[0] = (char)(result[0] ^ 0x5d);
		}
		return result;
	}

	/**
	 * Démasque les caractères d'un texte masqué
	 * @param contenu le tableau des caractères du texte masqué
	 * @return Le texte démasqué (interné)
	 */
	private static String unscramble(final char[] contenu) {
		for(int i = 0, n = contenu.length; i < n; i++) {
			int av = 0;
			switch(i % 5) {
				case 0:
					av = 0x25;
					break;
				case 1:
					av = 0x18;
					break;
				case 2:
					av = 0x45;
					break;
				case 3:
					av = 0x6e;
					break;
				case 4:
					av = 0x5d;
					break;
			}
			contenu[i] = (char)(contenu[i] ^ av);
		}
		return new String(contenu).intern();
	}

}
