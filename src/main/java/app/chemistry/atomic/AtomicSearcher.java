/*
 * Matches an atomic entry when its normalized formula starts with the normalized first keyword;
 * invalid entries never match.
 */
package app.chemistry.atomic;

import app.chemistry.data.ChemistryAtomic;
import app.search.ListSearcher;

import java.util.List;

public class AtomicSearcher extends ListSearcher<ChemistryAtomic>{
	AtomicSearcher(List<ChemistryAtomic> atomics){
		super(atomics);
	}

	@Override
	public boolean matches(ChemistryAtomic item, String[] keywords) {
		String keyword = keywords[0];
		// An empty query matches nothing, so it does not list every entry.
		if (keyword.isEmpty()) return false;
		if (!item.isValid()){
			return false;
		}

		String substr = normalize(keyword);
		return normalize(item.getFormula()).startsWith(substr);
	}

	private String normalize(String keyword) {
		keyword = keyword.replaceAll("", "");
		return keyword.toLowerCase();
	}
}
