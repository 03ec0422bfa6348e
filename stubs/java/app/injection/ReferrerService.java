package app.injection;

/**
 * Stand-in for the Play Store's referrer service interface; the client only checks whether it has
 * one.
 */
public interface ReferrerService {
}
