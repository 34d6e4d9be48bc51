/*
 * A Formula built with one fixed string id and no lines, which insertAds adds to lists.
 */
package app.formula.model;

import com.soltavik.tool.calc.fx580.R;

public class AdvertisementFormula extends Formula {
    public AdvertisementFormula() {
        super();
        addStringId(R.string.advertisement);
    }
}
