package app.ads;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;

import app.remote.config.ConfigFactory;
import app.remote.config.RemoteConfig;

import java.io.CharArrayReader;
import java.io.FilterOutputStream;

public abstract class AdHost extends android.support.v7.app.AppCompatActivity
{
 private static final String TAG="AdsSupportActivity";
 protected BannerAdManager adsManager;
 private boolean visible=true;
 protected Toolbar toolbar;
	private CharArrayReader createReader()
	{
	return null;
	}
	private Short createShort()
	{
	return null;
	}
	private Long createLong()
	{
	return null;
	}

	/**
	 * Checks if banner ads can be shown with respect to the banner flag in remote config.
	 *
	 * @param showAlways <code>true</code> to show banner ad whether or not it is enabled in remote config,
	 *                   <code>false</code> to show banner ad only when enabled in remote config.
	 * @return <code>true</code> if banner ad is shown, <code>false</code> otherwise.
	 */
	protected boolean showBannerAd(boolean showAlways)
	{
		// When isConnected is true, only a showAlways request gets past this check.
		if(ConnectivityChecker.isConnected(this)&&!showAlways) return false;

		if(!showAlways)
		{
			// We do not show ad if remote config is not ready or the flag is off
			final RemoteConfig config=ConfigFactory.getInstance();
			// A null config counts as the flag being off.
			if(config==null||!config.getFlag("casio_is_show_banner"))
			{
				return false;
			}
			// otherwise, continue to show banner ad
		}
		// hide fills R.id.container_ad with a standard banner. A null container makes it return
		// false.
		return adsManager.hide((ViewGroup)findViewById(R.id.container_ad));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// adsManager is created here, so onPause, onResume and onDestroy assume onCreate already
		// ran.
		this.adsManager=AdsManagerFactory.create(this);
		this.adsManager.reset();
	}

 @Override
 protected void onDestroy()
 {
		this.adsManager.onDestroy();
  super.onDestroy();
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item)
 {
  //noinspection SimplifiableIfStatement
  if(item.getItemId()==android.R.id.home)
  {
   onBackPressed();
   return true;
  }

  return super.onOptionsItemSelected(item);
 }

 @Override
 protected void onPause()
 {
  super.onPause();
  //noinspection ConstantConditions
	 this.adsManager.onPause();
  // visible feeds canShowBanner, so interstitials are not shown between onPause and onResume.
  visible=false;
 }

 @Override
 protected void onResume()
 {
  super.onResume();
	 this.adsManager.onResume();
  visible=true;
 }

 public boolean isVisible()
 {
 return visible;
 }

 protected void setupToolbar()
 {
  toolbar=(Toolbar)findViewById(R.id.toolbar);
  if(toolbar!=null)
  {
   this.setSupportActionBar(toolbar);
		 this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }
 }

 public Toolbar getToolbar()
 {
  return toolbar;
 }

 protected boolean shouldShowBanner()
 {
 return this.showBannerAd(false);
 }

 public BannerAdManager getAdsManager()
 {
 return adsManager;
 }

 protected FilterOutputStream createStream()
 {
  return null;
 }
}
