/*
 * Both setAdRequest overloads take a standard or publisher request builder and leave it unchanged.
 * The two other methods return null.
 */
package app.ads;

import java.io.IOException;
import java.nio.MappedByteBuffer;

public class AdRequestBuilder
{
 private IOException error;
 private MappedByteBuffer createMappedBuffer()
 {
  return null;
 }
 public Character getSymbol()
 {
  return null;
 }
 public void setAdRequest(com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder request){}
 public void setAdRequest(com.google.android.gms.ads.AdRequest.Builder request){}
}
