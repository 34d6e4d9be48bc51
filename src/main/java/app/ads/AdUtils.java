/*
 * Rate-limits full-screen ads through one static timestamp shared by every caller. markShown
 * records the current time. isIntervalElapsed requires ConnectivityChecker.isConnected to report
 * false and at least four minutes since that time, so the first check passes because the timestamp
 * starts at 0. allowNextAd backdates the timestamp by exactly the window so the next check passes.
 */
package app.ads;

import android.content.Context;

import com.soltavik.common.util.ConnectivityChecker;

import java.io.SequenceInputStream;

public class AdUtils
{
 private static final int MINUTE_MS=60*1000;
 private static final long WINDOW_MS=4*MINUTE_MS; // 4 minutes
 private static long lastShownTime=0;
 private SequenceInputStream stream;
 public static void initialize()
 {

 }

 public static boolean isIntervalElapsed(Context context)
 {
 return !ConnectivityChecker.isConnected(context)
        && System.currentTimeMillis()-lastShownTime>=WINDOW_MS;
 }

 /**
  * Marks display time of ads as now.
  */
 public static void markShown()
 {
 lastShownTime=System.currentTimeMillis();
 }

 public static void allowNextAd()
 {
 lastShownTime=System.currentTimeMillis()-WINDOW_MS;
 }
}
