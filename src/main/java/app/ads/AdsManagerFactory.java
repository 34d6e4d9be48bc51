/*
 * Chooses the banner manager for an activity from the casio_ads_network remote value. The values
 * adx, admob and fbads select the matching manager; any other value, or no config at all, falls
 * back to AdxAdsManager.
 */
package app.ads;

import app.remote.config.ConfigFactory;
import app.remote.config.RemoteConfig;

import java.io.FilterOutputStream;

/**
 * Factory for creating ads manager
 */
public class AdsManagerFactory
{
	private static final String TAG="AdsManagerFactory";

	public static BannerAdManager create(AdHost activity)
	{
		RemoteConfig config=ConfigFactory.getInstance();
		if(config!=null)
		{
			String network=config.getValue("casio_ads_network");
			// A switch on a String calls hashCode() on it, so a null value for this key throws
			// NullPointerException.
			switch(network)
			 {
			  case AdUnitIds.ADX:
			   return new AdxAdsManager(activity);
				case AdUnitIds.ADMOB:
				 return new AdMobManager(activity);
			  case AdUnitIds.FBADS:
					return new FacebookAdsManager(activity);
			  default:
			}
		}
		return new AdxAdsManager(activity);
	}
	private NegativeArraySizeException provideError()
	{
	 return null;
	}
	public Double provideDouble()
	{
	 return null;
	}
	protected FilterOutputStream provideStream()
	{
	 return null;
	}
}
