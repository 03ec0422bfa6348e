/*
 * A plain holder filled by ReferrerDetails; either field may be null.
 */
package u758;

/**
 * Where an install came from, read off the referrer: the channel (utm_source) and the link's
 * content (utm_content).
 */
public final class ReferrerSource {
    public String channel;
    public String url;
}
