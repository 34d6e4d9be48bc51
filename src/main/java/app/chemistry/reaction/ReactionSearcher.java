package app.chemistry.reaction;

import app.chemistry.data.ChemistryEquation;
import app.search.ListSearcher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ReactionSearcher extends ListSearcher<ChemistryEquation>{
	private HashMap<String, String[]> cache = new HashMap<>();

	public ReactionSearcher(List<ChemistryEquation> items) {
		super(items);
	}

	/**
	 * check that every element of array1 is contained in some element of keyArray
	 * @param keyArray - array of parts to search in
	 * @return true if each element of array1 is found in keyArray
	 */
	private boolean containsAll(String[] array1, String[] keyArray) {
		for (String key : array1) {
			boolean has = false;

			final int length = keyArray.length;
			for (int i1 = 0; i1 < length; i1++) {
				if (keyArray[i1].contains(key)) {
					has = true;
				}
			}

			if (!has) {
				return false;
			}
		}
		return true;
	}

	/**
	 * split the string into lower-cased, sorted parts; results are cached per input
	 * @param s - string input
	 * @return sorted parts of the string
	 */
	private String[] sortedChars(String s) {
		String[] chars = cache.get(s);
		if (chars != null) return chars;

		String[] split = s.split("");
		chars = new String[split.length];

		for (int i = 0; i < split.length; i++) {
			String aSplit = split[i];
			chars[i] = aSplit
					.replaceAll("", "")
					.toLowerCase();
		}

		Arrays.sort(chars);
		cache.put(s, chars);
		return chars;
	}

	/**
	 * @param item - equation to check
	 * @param keywords - keys for the left and the right side of the equation
	 * @return true if both sides match their keys
	 */
	@Override
	public boolean matches(ChemistryEquation item, String[] keywords) {
		String key1 = keywords[0];
		String key2 = keywords[1];
		if (key1.isEmpty() && key2.isEmpty()) return false;

		String[] product = item.getEquation().split("=");
		return matchesPair(key1, product[0]) && matchesPair(key2, product[1]);
	}

	boolean matchesPair(String k, String product){
		return containsAll(sortedChars(k), sortedChars(product));
	}
}
