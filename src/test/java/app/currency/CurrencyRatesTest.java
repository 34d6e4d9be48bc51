/*
 * Exercises the currency converter against its seeded rate table and against a local HTTP server
 * that serves a rate file with one currency. Before each test, setUp resets the ConverterFactory
 * singleton by reflection, starts a server on a free port and puts its URL in the
 * currency.rates.url system property. tearDown stops the server and restores the property's
 * earlier value. Refreshes are awaited by pumping the main looper and polling the last update
 * time. Only after that do the assertions count downloads or compare a conversion of 100 USD to
 * EUR.
 */
package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.units.convert2.ConvertibleUnit;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Currency rates: the seeded table (R.raw.usd), a refresh from a rate server on this machine (the
 * address set through the system property currency.rates.url), the refresh interval, and a refresh
 * with the server down.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {
    /**
     * The served table has only EUR, at rate 0.5, so after a successful refresh 100 USD converts
     * to 50 EUR instead of the seeded 92.145, which shows which table is in use.
     */
    private static final String RATES = "{\"eur\":{\"code\":\"EUR\",\"alphaCode\":\"EUR\",\"numericCode\":\"978\","
            + "\"name\":\"Euro\",\"rate\":0.5,\"date\":\"Tue, 2 Apr 2024 00:00:01 GMT\",\"inverseRate\":2}}";

    private Context context;
    private HttpServer server;
    private String configuredUrl;
    /**
     * Counts the requests the handler receives; the handler runs on the server's thread, not the
     * test's, hence an atomic counter.
     */
    private final AtomicInteger downloads = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Clearing the static singleton field makes getInstance build a new factory in each test,
        // so rates stored by an earlier test do not carry over.
        Field instance = ConverterFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a fresh factory seeds the cleared preferences again
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/daily/usd.json", exchange -> {
            downloads.incrementAndGet();
            byte[] body = RATES.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not the string's character
            // count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // setProperty returns the previous value, which is kept so that tearDown can restore it,
        // or clear the property if there was none.
        configuredUrl = System.setProperty("currency.rates.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/daily/usd.json");
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (configuredUrl == null) System.clearProperty("currency.rates.url");
        else System.setProperty("currency.rates.url", configuredUrl);
    }

    /**
     * Builds a unit with nothing set but its label, the currency code given.
     */
    private static ConvertibleUnit currency(String code) {
        ConvertibleUnit unit = new ConvertibleUnit();
        unit.setLabel(code);
        return unit;
    }

    private BigDecimal usdToEur(ConverterFactory factory) {
        return factory.convert(context, new BigDecimal(100), currency("USD"), currency("EUR"));
    }

    /** Runs the main looper (where the storage fallback reports) for up to the given time or until done. */
    private void waitFor(ConverterFactory factory, long millis, boolean untilUpdated) throws InterruptedException {
        // The loop stops at the deadline, or early once the factory reports a non-zero update time
        // when untilUpdated is set. With untilUpdated false it always runs the full time, giving
        // an unwanted second download the chance to show up.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !(untilUpdated && factory.getLastUpdateTime(context) != 0)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void seededRatesConvert100UsdToEur() {
        ConverterFactory factory = ConverterFactory.getInstance(context);
        assertEquals(0, new BigDecimal("92.145").compareTo(usdToEur(factory)));
        // 43 is the number of currency codes in the seeded table.
        assertEquals(43, factory.getCurrencyCodes(context).size());
    }

    @Test
    public void refreshDownloadsOnceInsideTheInterval() throws Exception {
        ConverterFactory factory = ConverterFactory.getInstance(context);
        factory.refreshIfNeeded(context);
        // Allows up to ten seconds for the first download to be stored.
        waitFor(factory, 10000, true);
        assertEquals(1, downloads.get());
        assertEquals(0, new BigDecimal("50").compareTo(usdToEur(factory)));

        factory.refreshIfNeeded(context); // within the 12 hour default interval
        // Waits half a second with no early exit, so a second request, if one were made, would
        // show in the counter.
        waitFor(factory, 500, false);
        assertEquals(1, downloads.get());
    }

    @Test
    public void serverDownKeepsTheSeededRates() throws Exception {
        // Stopping the server before the refresh makes the download fail.
        server.stop(0);
        ConverterFactory factory = ConverterFactory.getInstance(context);
        factory.refreshIfNeeded(context);
        waitFor(factory, 1500, true);
        // An update time of zero means the failed refresh stored nothing, so the seeded rate of
        // 92.145 must still apply.
        assertEquals(0, factory.getLastUpdateTime(context));
        assertEquals(0, new BigDecimal("92.145").compareTo(usdToEur(factory)));
        assertTrue(factory.getCurrencyCodes(context).contains("EUR"));
    }
}
