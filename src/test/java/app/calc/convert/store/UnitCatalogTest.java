/*
 * Tests the unit catalogue that UnitDataSource builds and UnitStore caches: each category's
 * fragment class and unit data, one numeric conversion, hiding a unit through UnitEntryConverter,
 * and a HistoryEntry round trip through Java serialisation. UnitStore keeps one instance, so it is
 * reset after each test and after a unit is hidden, letting the next getInstance rebuild from
 * current settings.
 */
package app.calc.convert.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.calc.convert.history.HistoryEntry;
import app.converter.ui.BaseConverterFragment;
import app.matrix.TermList;
import app.model.Category;
import app.model.Unit;
import app.settings2.UnitEntryConverter;
import app.tools.UnitDataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitCatalogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Without this reset the next test would receive the store cached by this one.
        UnitStore.reset();
    }

    @Test
    public void eachCategoryReachesItsFragmentAndUnitsTakeTheirFactors() throws Exception {
        for (Category category : UnitDataSource.createCategories()) {
            // The unit class must be a BaseConverterFragment subclass with a public no-argument
            // constructor, because newInstance calls it. The icon code must name one of the
            // category's own units.
            assertTrue(category.getCode(), BaseConverterFragment.class.isAssignableFrom(category.getUnitClass()));
            assertNotNull(category.getCode(), category.getUnitClass().newInstance());
            assertNotNull(category.getCode(), category.findUnit(category.getIcon()));
            for (Unit unit : category.getUnits()) {
                assertNotNull(unit.getCode(), unit.getConverter());
                assertFalse(unit.getCode(), context.getString(unit.getNameId()).isEmpty());
            }
        }
        Category length = UnitStore.getInstance(context).findCategory("length");
        // 5 km in miles is 5 / 1.609344 = 3.106855961…, which rounds HALF_UP at 8 places to
        // 3.10685596.
        BigDecimal miles = length.findUnit("kilometre").getConverter()
                .convert(context, new BigDecimal("5"), length.findUnit("mile").getConverter());
        assertEquals(new BigDecimal("3.10685596"), miles.setScale(8, RoundingMode.HALF_UP));
    }

    @Test
    public void aDisabledUnitDropsOut() {
        assertNotNull(UnitStore.getInstance(context).findCategory("length").findUnit("russia_Verst"));
        UnitEntryConverter.getInstance().hideUnit(context, "length", "russia_Verst");
        // The store is rebuilt so the hidden setting takes effect; the check that follows shows
        // the unit gone while metre stays valid.
        UnitStore.reset();

        assertNull(UnitStore.getInstance(context).findCategory("length").findUnit("russia_Verst"));
        assertFalse(UnitEntryConverter.isValidUnit(context, "length", "russia_Verst"));
        assertTrue(UnitEntryConverter.isValidUnit(context, "length", "metre"));
    }

    @Test
    public void aHistoryEntryComesBackWithItsCategoryUnitsAndValue() throws Exception {
        HistoryEntry entry = new HistoryEntry(new TermList(), new TermList());
        entry.setCategoryCode("length");
        entry.setSourceUnitCode("kilometre");
        entry.setTargetUnitCode("mile");
        entry.setSourceValue("5");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject throws NotSerializableException unless HistoryEntry and everything it holds,
        // including the two empty TermLists, are Serializable.
        new ObjectOutputStream(bytes).writeObject(entry);
        HistoryEntry back = (HistoryEntry) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // The codes read back must still resolve to units in a freshly built store, and the value
        // string must survive unchanged.
        Category category = UnitStore.getInstance(context).findCategory(back.getCategoryCode());
        assertNotNull(category.findUnit(back.getSourceUnitCode()));
        assertNotNull(category.findUnit(back.getTargetUnitCode()));
        assertEquals("5", back.getSourceValue());
    }
}
