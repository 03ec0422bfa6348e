/*
 * Stores the constructor's values unchanged and fills source once, in the constructor.
 */
package u758;

import android.net.Uri;

/**
 * The install referrer the Play Store reported, with its source read off the referrer text.
 */
public final class ReferrerDetails {
    public final String installReferrer;
    public final long referrerClickTimestampSeconds;
    public final long installBeginTimestampSeconds;
    public final boolean googlePlayInstant;
    public final long referrerClickTimestampServerSeconds;
    public final long installBeginTimestampServerSeconds;
    public final String installVersion;
    /**
     * Always a ReferrerSource, even with no referrer; in that case channel and url stay null.
     */
    public final ReferrerSource source = new ReferrerSource();

    public ReferrerDetails(String installReferrer, long referrerClickTimestampSeconds,
                           long installBeginTimestampSeconds, boolean googlePlayInstant,
                           long referrerClickTimestampServerSeconds, long installBeginTimestampServerSeconds,
                           String installVersion) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.googlePlayInstant = googlePlayInstant;
        this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
        this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
        this.installVersion = installVersion;
        if (installReferrer != null) {
            // The "?" makes the referrer text parse as a query string:
            // "utm_source=promo&utm_content=abc" gives channel "promo" and url "abc". A missing
            // key gives null, and encoded values come back decoded.
            Uri query = Uri.parse("?" + installReferrer);
            source.channel = query.getQueryParameter("utm_source");
            source.url = query.getQueryParameter("utm_content");
        }
    }
}
