/*
 * Builds random strings of a requested length. With a non-empty alphabet, each character is drawn
 * from that alphabet. Otherwise the result is assembled from pairs of characters taken from the
 * two charSets, from fragments combined with a charSets character through StringHelper.join, and
 * from an optional short run of digits. fragments and charSets are built at class load by the
 * private XOR helpers.
 */
package fr.pcsoft.wdjava.core.encoding;

import java.util.Random;

public class RandomStringGenerator {
	private static final String[] fragments = { xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), };

	private static final String[] charSets = {
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")) };

	private static char[] toXorChars(String str) {
		char[] result = str.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x46;
		}
		return result;
	}

	/**
	 * Same in-place, index-mod-5 XOR as in the other helpers of this package, with its own key
	 * values.
	 */
	private static String xorDecode(char[] xorChars) {
		char[] decodedChars = xorChars;
		for (int i = 0, len = decodedChars.length; i < len; i++) {
			int xorByte;
			switch (i % 5) {
			case 0:
				xorByte = 0x5C;
				break;
			case 1:
				xorByte = 0x15;
				break;
			case 2:
				xorByte = 0x76;
				break;
			case 3:
				xorByte = 0x57;
				break;
			default:
				xorByte = 0x46;
				break;
			}
			decodedChars[i] ^= xorByte;
		}
		return new String(decodedChars).intern();
	}

	/**
	 * A length of zero or less returns an empty string.
	 */
	public static final String generate(int length, String alphabetToUse) {
		String sResult = "";
		if (length > 0) {
			Random rand = new Random();
			if (StringHelper.isNullOrEmpty(alphabetToUse)) {
				if (length == 1) {
					// A one-character result comes from either character set with equal odds.
					if (Math.abs(rand.nextInt()) % 2 == 0) {
						sResult = String.valueOf(pickSecondSetChar(rand));
					} else {
						sResult = String.valueOf(pickFirstSetChar(rand));
					}
				} else {
					StringBuilder sRandomString = new StringBuilder(length);
					String sResolvedString;
					// intoValue marks where the digit run begins.
					int intoValue = Math.abs(rand.nextInt()) % length;
					// buttValue ranges from 0 to 4, and for lengths 2 and 3 it is always 0.
					// Example: intoValue 3 and buttValue 4 put digits '2'-'9' at positions 4, 5
					// and 6.
					int buttValue = Math.abs(rand.nextInt()) % (length / 2) % 5;
					for (int i = 0; i < length; i++) {
						if (i > intoValue && i < intoValue + buttValue) {
							sRandomString.append((char) ('2' + Math.abs(rand
									.nextInt()) % 8));
						} else if ((length - i) == 3 || (length - i) >= 5) {
							if (Math.abs(rand.nextInt()) % 2 == 0) {
								sResolvedString = StringHelper
										.join(fragments[Math.abs(rand.nextInt())
												% fragments.length],
												new String[] { String.valueOf(pickFirstSetChar(rand)) });
								sRandomString.append(sResolvedString);
								// Skips i past the appended characters; the loop increment covers
								// the last one.
								i += sResolvedString.length() - 1;
							} else {
								sResolvedString = String
										.valueOf(pickSecondSetChar(rand))
										+ String.valueOf(pickFirstSetChar(rand));
								sRandomString.append(sResolvedString);
								i += sResolvedString.length() - 1;
							}
						} else {
							sResolvedString = String
									.valueOf(pickSecondSetChar(rand))
									+ String.valueOf(pickFirstSetChar(rand));
							sRandomString.append(sResolvedString);
							i += sResolvedString.length() - 1;
						}
					}
					sResult = sRandomString.toString();
				}
			} else {
				int nAlphabetLen = alphabetToUse.length();
				if (nAlphabetLen == 1) {
					// a one-character alphabet yields an empty string
				} else {
					StringBuilder builder = new StringBuilder(length);
					// Each position picks an alphabet index independently with Math.abs(nextInt())
					// % nAlphabetLen.
					for (int i = 0; i < length; i++) {
						builder.append(alphabetToUse.charAt(Math.abs(rand
								.nextInt()) % nAlphabetLen));
					}
					sResult = builder.toString();
				}
			}
		}
		return sResult;
	}

	private static final char pickFirstSetChar(Random rand) {
		// Only the first 11 characters of charSets[0] can be picked.
		return charSets[0].charAt(Math.abs(rand.nextInt()) % 11);
	}

	private static final char pickSecondSetChar(Random rand) {
		// Only the first 39 characters of charSets[1] can be picked.
		return charSets[1].charAt(Math.abs(rand.nextInt()) % 39);
	}
}
