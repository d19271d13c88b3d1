/*
 * Gson model for one element of the ads JSON array. Each field is bound to its JSON key by
 * @SerializedName, so the Java names can differ from the keys. Every value is kept as a String,
 * including flags and ids, so numeric or boolean JSON values are read as text and absent keys stay
 * null. AdsCallback picks an entry by comparing getBundleId with AdsState.BUNDLE_ID and publishes
 * it through AdsState.current.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsData {


    /**
     * The ads1 to ads5 slots each carry the same four keys: name, image URL, description and link,
     * for example ads3_name, ads3_image_url, ads3_description and ads3_link.
     */
    @SerializedName("ads3_name")
    @Expose
    private String ads3Name;

    @SerializedName("ads3_image_url")
    @Expose
    private String ads3ImageUrl;

    /**
     * Banner id for this entry, kept as text.
     */
    @SerializedName("ads_banner_id")
    @Expose
    private String adsBannerId;

    @SerializedName("ads2_image_url")
    @Expose
    private String ads2ImageUrl;

    @SerializedName("ads1_name")
    @Expose
    private String ads1Name;

    @SerializedName("ads2_link")
    @Expose
    private String ads2Link;

    @SerializedName("ads3_description")
    @Expose
    private String ads3Description;

    @SerializedName("ads4_description")
    @Expose
    private String ads4Description;

    @SerializedName("ads5_link")
    @Expose
    private String ads5Link;

    @SerializedName("ads4_name")
    @Expose
    private String ads4Name;

    @SerializedName("ads5_description")
    @Expose
    private String ads5Description;

    /**
     * The interstitial value, kept as a string.
     */
    @SerializedName("ads_interstitial")
    @Expose
    private String adsInterstitial;

    @SerializedName("ads5_image_url")
    @Expose
    private String ads5ImageUrl;

    @SerializedName("ads1_link")
    @Expose
    private String ads1Link;

    @SerializedName("ads2_description")
    @Expose
    private String ads2Description;

    @SerializedName("ads5_name")
    @Expose
    private String ads5Name;

    @SerializedName("ads1_description")
    @Expose
    private String ads1Description;

    @SerializedName("ads4_link")
    @Expose
    private String ads4Link;

    /**
     * Read from the start_app_id key and returned by getStartAppId.
     */
    @SerializedName("start_app_id")
    @Expose
    private String startAppId;

    /**
     * The availability flag is held as a string, so callers must compare its text rather than test
     * a boolean.
     */
    @SerializedName("ads_available")
    @Expose
    private String adsAvailable;

    @SerializedName("ads3_link")
    @Expose
    private String ads3Link;

    @SerializedName("ads1_image_url")
    @Expose
    private String ads1ImageUrl;

    /**
     * The entry's own id, distinct from the bundle id used for matching.
     */
    @SerializedName("ads_id")
    @Expose
    private String adsId;

    /**
     * The only field AdsCallback inspects. It keeps the raw server text, and only the comparison
     * trims it.
     */
    @SerializedName("bundle_id")
    @Expose
    private String bundleId;

    @SerializedName("ads4_image_url")
    @Expose
    private String ads4ImageUrl;

    @SerializedName("ads2_name")
    @Expose
    private String ads2Name;

    /**
     * The JSON key isForceUpdate maps to forceUpdate here and is exposed through getForceUpdate as
     * a string.
     */
    @SerializedName("isForceUpdate")
    @Expose
    private String forceUpdate;

    /**
     * Uses a camelCase JSON key, unlike most of the snake_case keys above.
     */
    @SerializedName("updateBundleId")
    @Expose
    private String updateBundleId;

    public String getAds1Description() {
        return ads1Description;
    }

    public String getAds1Link() {
        return ads1Link;
    }

    public String getAds1Name() {
        return ads1Name;
    }

    public String getAds2Description() {
        return ads2Description;
    }

    public String getAds2Link() {
        return ads2Link;
    }

    public String getAds2Name() {
        return ads2Name;
    }

    public String getAdsAvailable() {
        return adsAvailable;
    }

    public String getAdsBannerId() {
        return adsBannerId;
    }

    public String getAdsId() {
        return adsId;
    }

    public String getAdsInterstitial() {
        return adsInterstitial;
    }

    /**
     * Returns the value untrimmed, possibly with spaces or null when the key was absent.
     */
    public String getBundleId() {
        return bundleId;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getStartAppId() {
        return startAppId;
    }

    public String getUpdateBundleId() {
        return updateBundleId;
    }

    /**
     * Lists every field under its JSON key name, printing null for any missing value.
     */
    @Override
    public String toString() {
        return "Flam_Data_Bana{" +
                "ads3_name='" + ads3Name + '\'' +
                ", ads3_image_url='" + ads3ImageUrl + '\'' +
                ", ads_banner_id='" + adsBannerId + '\'' +
                ", ads2_image_url='" + ads2ImageUrl + '\'' +
                ", ads1_name='" + ads1Name + '\'' +
                ", ads2_link='" + ads2Link + '\'' +
                ", ads3_description='" + ads3Description + '\'' +
                ", ads4_description='" + ads4Description + '\'' +
                ", ads5_link='" + ads5Link + '\'' +
                ", ads4_name='" + ads4Name + '\'' +
                ", ads5_description='" + ads5Description + '\'' +
                ", ads_interstitial='" + adsInterstitial + '\'' +
                ", ads5_image_url='" + ads5ImageUrl + '\'' +
                ", ads1_link='" + ads1Link + '\'' +
                ", ads2_description='" + ads2Description + '\'' +
                ", ads5_name='" + ads5Name + '\'' +
                ", ads1_description='" + ads1Description + '\'' +
                ", ads4_link='" + ads4Link + '\'' +
                ", start_app_id='" + startAppId + '\'' +
                ", ads_available='" + adsAvailable + '\'' +
                ", ads3_link='" + ads3Link + '\'' +
                ", ads1_image_url='" + ads1ImageUrl + '\'' +
                ", ads_id='" + adsId + '\'' +
                ", bundle_id='" + bundleId + '\'' +
                ", ads4_image_url='" + ads4ImageUrl + '\'' +
                ", ads2_name='" + ads2Name + '\'' +
                ", isForceUpdate='" + forceUpdate + '\'' +
                ", updateBundleId='" + updateBundleId + '\'' +
                '}';
    }
}
