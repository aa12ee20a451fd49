// Stand-in for androidmask's Utils: applies and removes '#' masks on plain strings.
package br.com.jansenfelipe.androidmask;

public class Utils {

	/** Each '#' takes the next character of text; other mask characters are copied while text remains. */
	public static String mask(String text, String mask) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (int m = 0; m < mask.length() && i < text.length(); m++) {
			if (mask.charAt(m) == '#')
				sb.append(text.charAt(i++));
			else
				sb.append(mask.charAt(m));
		}
		return sb.toString();
	}

	/** Removes the separators that masks use. */
	public static String unmask(String text) {
		return text.replaceAll("[.\\-/()\\s:]", "");
	}
}
