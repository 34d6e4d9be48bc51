package app.ads;

import com.facebook.ads.s;

import java.io.CharArrayWriter;

/**
 * A class to wrap the logic of google-play ads and facebook ads.
 * This class will add callback into {@link AdLifecycleListener}
 */
public abstract class AdEventListener extends com.google.android.gms.ads.a_2 implements s, com.google.android.gms.ads.reward.c_2, AdLifecycleListener {
    private static final String TAG = "AdListenerWrapper";
    protected StringBuffer buffer;
    public StringBuffer extraBuffer;
    public CharArrayWriter writer;
    public Exception exception;

    /**
     * These three hooks (loaded, closed, shown) are where every network callback below ends up, so
     * subclasses override only these.
     */
    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {}

    // ---------------------ad facebook event---------------------------------------------------------

    @Override
    public final void a(com.facebook.ads.a_2 ad) {
        onAdLoaded();
    }

    @Override
    public final void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
        // Error details are read and discarded; a failure reaches subclasses only as onAdClosed.
        adError.b();
        adError.a();
        onAdClosed();
    }

    @Override
    public final void b(com.facebook.ads.a_2 ad) {}

    @Override
    public final void c(com.facebook.ads.a_2 ad) {}

    @Override
    public final void d(com.facebook.ads.a_2 ad) {
        onAdShown();
    }

    @Override
    public final void e(com.facebook.ads.a_2 ad) {}

    @Override
    public void a(com.google.android.gms.ads.reward.a_2 reward) {

    }

    @Override
    public final void d() {
        onAdShown();
    }

    @Override
    public final void e() {

    }

    @Override
    public final void h() {

    }

    @Override
    public final void k() {

    }

    @Override
    public final void l() {

    }

    @Override
    public final void m() {
        onAdShown();
    }

    @Override
    public final void n() {

    }

    @Override
    public final void o() {
        // Passes a null reward, so any override of a(reward) must accept null.
        a((com.google.android.gms.ads.reward.a_2) null);
    }

    @Override
    public final void p() {
        onAdLoaded();
    }

    @Override
    public final void i() {
        onAdLoaded();

    }

 @Override
 public final void f()
 {
  onAdShown();
 }

  @Override
  public final void g()
  {
   // This and j() defer to the superclass instead of one of the three hooks.
   super.g();
  }

  @Override
  public final void j()
  {
   super.j();
  }

 @Override
 public final void a(int error) {
  onAdClosed();
 }
 @Override
 public final void b(int error) {
  onAdClosed();
 }
 @Override
 public void onAdShown() {
 }
 private Void resolveVoid() {
  return null;
 }
 protected StackOverflowError createStackError() {
  return null;
 }
}
